/*
 * Binds system-class course rows: cover image, name, remark, learner count and price, with the
 * original price struck through when a promotion or favoured price applies. When a promotion has
 * both an end date and a price, the learner row is hidden and a live countdown is shown instead.
 * The countdown measures against a reference time given through setTime, advanced by the local
 * time elapsed since that call; with no call both fields stay 0 and the device clock alone is
 * used. Each countdown's subscription is kept in the date view's tag, so a reused row stops its
 * old timer before starting a new one. Row clicks go to the listener set by
 * setSystemClassOnClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.IndexSystemClassBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SystemClassListAdapter extends ListBaseAdapter<IndexSystemClassBean.SystemClassBean> {

    private SystemClassListOnClickListener systemClassOnClickListener;
    /**
     * Reference time in milliseconds supplied by setTime; with timeSetAt it yields the present as
     * time + (now - timeSetAt).
     */
    private long time;
    private long timeSetAt;
    /**
     * Latest countdown subscription only; each countdown call overwrites it, while the per-row
     * handle lives in the view tag.
     */
    private Disposable disposable;

    /**
     * Records the local clock at the same moment so elapsed time can be added later; example:
     * setTime(1,000,000) at local 5,000 and a bind at local 8,000 give a present of 1,003,000.
     */
    public void setTime(long time) {
        this.time = time;
        timeSetAt = System.currentTimeMillis();
    }

    public SystemClassListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_system_class_list;
    }

    public interface SystemClassListOnClickListener {
        void systemClassOnClick(IndexSystemClassBean.SystemClassBean systemClassBean, int position);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        IndexSystemClassBean.SystemClassBean systemClassBean = mDataList.get(position);

        ImageView img = holder.getView(R.id.item_system_class_list_img);
        TextView nameTv = holder.getView(R.id.item_system_class_list_name_tv);
        TextView remarkTv = holder.getView(R.id.item_system_class_list_remark_tv);
        TextView learningNumTv = holder.getView(R.id.item_system_class_list_learning_num_tv);
        TextView priceTv = holder.getView(R.id.item_system_class_list_price_tv);
        LinearLayout learningNumLl = holder.getView(R.id.item_system_class_list_learning_num_ll);
        TextView allPriceTv = holder.getView(R.id.item_system_class_list_all_price_tv);
        // Strikes through the original-price view, which is made visible only when a discounted
        // price is shown beside it.
        allPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView promotionDateTv = holder.getView(R.id.item_system_class_list_promotion_date_tv);
        TextView promotionAlertTv = holder.getView(R.id.item_system_class_list_promotion_alert_tv);

        if (!TextUtils.isEmpty(systemClassBean.getImage())) {
            GlideUtils.showRoundedCornersImageView(mContext, systemClassBean.getImage(), img, 10);
        }

        if (!TextUtils.isEmpty(systemClassBean.getCourseClassName())) {
            nameTv.setText(systemClassBean.getCourseClassName());
        }

        if (!TextUtils.isEmpty(systemClassBean.getRemark())) {
            remarkTv.setText(systemClassBean.getRemark());
        } else {
            remarkTv.setText(mContext.getResources().getString(R.string.str_no_remark));
        }

        if (systemClassBean.getLearningNum() >= 0) {
            learningNumTv.setText(String.valueOf(systemClassBean.getLearningNum()) + "人正在学习");
        }

        if (systemClassBean.getPrice() >= 0) {
            priceTv.setText(StringUtil.getYen() + String.valueOf(systemClassBean.getPrice()));
        }

        long promotionDate = systemClassBean.getPromotionDate();
        double promotionPrice = systemClassBean.getPromotionPrice();
        double price = systemClassBean.getPrice();
        double favouredPrice = systemClassBean.getFavouredPrice();

        // Promotion price wins over favoured price, and every branch rewrites the price text,
        // replacing what the earlier price check set; the int cast truncates, so a promotion of
        // 99.9 against a price of 199.5 shows 99 and a struck-through 199.
        if (promotionPrice > 0) {
            allPriceTv.setVisibility(View.VISIBLE);
            priceTv.setText(StringUtil.getYen() + String.valueOf((int) promotionPrice));
            allPriceTv.setText(StringUtil.getYen() + String.valueOf((int) price));
        } else if (favouredPrice > 0) {
            allPriceTv.setVisibility(View.VISIBLE);
            priceTv.setText(StringUtil.getYen() + String.valueOf((int) favouredPrice));
            allPriceTv.setText(StringUtil.getYen() + String.valueOf((int) price));
        } else {
            allPriceTv.setVisibility(View.GONE);
            priceTv.setText(StringUtil.getYen() + String.valueOf((int) price));
        }

        // A countdown needs both an end date and a promotion price; a favoured price alone keeps
        // the learner count visible.
        if (promotionDate > 0 && promotionPrice > 0) {
            learningNumLl.setVisibility(View.GONE);
            promotionDateTv.setVisibility(View.VISIBLE);
            promotionAlertTv.setVisibility(View.VISIBLE);
            DateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Both instants go through a format-and-parse round trip in the default locale,
                // which drops their milliseconds, so the difference comes out in whole seconds.
                Date endDate = mFormatter.parse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(promotionDate)));
                Date presentDate = mFormatter.parse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time + System.currentTimeMillis() - timeSetAt)));
                // Example: an end of 12:01:30 and a present of 12:00:00 give 90 seconds left.
                long secondsLeft = ((endDate.getTime() - presentDate.getTime()) / 1000);
                // A negative value makes intervalRange throw, which the empty catch absorbs; zero
                // emits nothing and completes at once.
                countdown(promotionDateTv, secondsLeft);
            } catch (Exception e) {

            }
        } else {
            learningNumLl.setVisibility(View.VISIBLE);
            promotionDateTv.setVisibility(View.GONE);
            promotionAlertTv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound.
                systemClassOnClickListener.systemClassOnClick(systemClassBean, position);
            }
        });
    }

    public void setSystemClassOnClickListener(SystemClassListOnClickListener systemClassOnClickListener) {
        this.systemClassOnClickListener = systemClassOnClickListener;
    }

    private void countdown(final TextView timeTv, final long second) {
        // A row shown again keeps one countdown: the one it showed before stops.
        if (timeTv.getTag() instanceof Disposable) {
            ((Disposable) timeTv.getTag()).dispose();
        }
        // Emits 1 through second, the first at once and then one per second, on the io scheduler,
        // and updates the label on the main thread; it shows second minus the emitted value, so a
        // 90-second countdown runs from 00:01:29 down to 00:00:00.
        disposable = Flowable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timeTv.setText("距离活动结束仅剩  " + second2TimeSecond(second - aLong));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).subscribe();
        timeTv.setTag(disposable);
    }

    /**
     * Formats seconds as zero-padded hh:mm:ss with hours not wrapped at 24; example: 3725 gives h
     * 1, m 2, s 5, so "01:02:05".
     */
    private String second2TimeSecond(long second) {
        long h = second / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        String hour = h < 10 ? h == 0 ? "0" + "0" : "0" + String.valueOf(h) : String.valueOf(h);
        String minute = m < 10 ? m == 0 ? "0" + "0" : "0" + String.valueOf(m) : String.valueOf(m);
        String second1 = s < 10 ? s == 0 ? "0" + "0" : "0" + String.valueOf(s) : String.valueOf(s);
        return hour + ":" + minute + ":" + second1;
    }

}
