/*
 * Binds the user's enrolled courses to one layout, showing each course's image, name and
 * end-of-class text. A tap on a row forwards the course bean and its bind-time position to the
 * MyClassItemOnClickListener, which must be set before any row is tapped.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qingchen.lib.util.GlideUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.MyClassBean;

/**
 * 我的课程Adapter
 */
public class MyClassAdapter extends ListBaseAdapter<MyClassBean> {

    private MyClassItemOnClickListener itemOnClickListener;

    public MyClassAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final MyClassBean myClassBean = mDataList.get(position);
        ImageView photoImg = holder.getView(R.id.item_my_class_photo_img);
        TextView nameTv = holder.getView(R.id.item_my_class_commodity_name_tv);
        TextView endTimeTv = holder.getView(R.id.item_my_class_end_time_tv);
        ProgressBar progressBar = holder.getView(R.id.item_my_class_commodity_percent_pb);
        TextView progressTv = holder.getView(R.id.item_my_class_commodity_percent_tv);
        String photo = myClassBean.getImage();
        String commodityName = myClassBean.getCommodityName();
        String endTime = myClassBean.getEndTime();
        myClassBean.getAlreadyClass();


        // Unlike the name and end time, the image path has no empty check and is always passed to
        // GlideUtils.
        GlideUtils.showRoundedCornersImageView(mContext, photo, photoImg, 20);
        if (!TextUtils.isEmpty(commodityName)) {
            nameTv.setText(commodityName);
        }
        if (!TextUtils.isEmpty(endTime)) {
            // An end time of "X" shows "本期直播课X结课"; an empty or null end time leaves the text
            // unset.
            endTimeTv.setText("本期直播课" + endTime + "结课");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean and position are captured when the row is bound.
                itemOnClickListener.itemOnClick(myClassBean, position);
            }
        });
    }

    public void setItemOnClickListener(MyClassItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface MyClassItemOnClickListener {
        void itemOnClick(MyClassBean myClassBean, int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_class;
    }
}
