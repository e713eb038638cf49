/*
 * Lists the coupons that can be applied to an order and lets at most one be chosen. The chosen
 * index is held in currentSelect and mirrored in each CouponsBean's select flag. A row tap runs
 * setSelectedPos, which updates both and redraws the list, then tells the listener the tapped
 * coupon and whether anything is now selected.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.CouponsBean;

/**
 *
 * 选择优惠券
 *
 */

public class OrderCouponsAdapter extends ListBaseAdapter<CouponsBean> {

    /**
     * Index of the selected coupon, or -1 for none; it is read against mDataList, so it refers to
     * the list as it was when recorded.
     */
    private int currentSelect = -1;

    public OrderCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pay_use_coupons;
    }

    //设置选中项，再次点击已选中项则取消选中
    public void setSelectedPos(int position) {
        // Example: with coupon 2 selected, tapping 2 again clears it and sets currentSelect to -1,
        // while tapping 3 instead clears 2, selects 3 and sets currentSelect to 3.
        if (currentSelect == position) {
            CouponsBean couponsBean = mDataList.get(position);
            couponsBean.setSelect(!couponsBean.isSelect());
            if (!couponsBean.isSelect()) {
                currentSelect = -1;
            }
        } else {
            if (currentSelect != -1) {
                mDataList.get(currentSelect).setSelect(false);
            }
            mDataList.get(position).setSelect(true);
            currentSelect = position;
        }
        notifyDataSetChanged();

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final CouponsBean item = mDataList.get(position);
        ImageView mIsSelectImg = holder.getView(R.id.item_pay_use_coupons_is_select_img);
        TextView mSymbolTv = holder.getView(R.id.item_pay_use_coupons_symbol_tv);
        TextView mMoneyTv = holder.getView(R.id.item_pay_use_coupons_money_tv);
        TextView mNameTv = holder.getView(R.id.item_pay_use_coupons_name_tv);
        TextView mTimeTv = holder.getView(R.id.item_pay_use_coupons_time_tv);

        mSymbolTv.setText(StringUtil.getYen());

        if (item.getPrice() >= 0) {
            // The cast drops the fraction, so 9.9 shows as "9"; a negative price leaves the text
            // unchanged.
            mMoneyTv.setText(String.valueOf((int) item.getPrice()));
        }

        if (!TextUtils.isEmpty(item.getCouponTypeName())) {
            mNameTv.setText(item.getCouponTypeName());
        }

        if (!TextUtils.isEmpty(item.getEndTime())) {
            mTimeTv.setText("有效期至  " + item.getEndTime());
        }

        if (item.isSelect()) {
            mIsSelectImg.setVisibility(View.VISIBLE);
        } else {
            mIsSelectImg.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPos(position);
                // Reads currentSelect after setSelectedPos has run, so a second tap on the
                // selected coupon reports false; the listener must be set before any tap.
                couponsListener.couponsOnClick(item, currentSelect != -1);
            }
        });
    }

    // 优惠券Item点击回调
    public interface CouponsListener {
        void couponsOnClick(CouponsBean bean, boolean isSelect);
    }

    private CouponsListener couponsListener;

    public void setCouponsListener(CouponsListener couponsListener) {
        this.couponsListener = couponsListener;
    }

}
