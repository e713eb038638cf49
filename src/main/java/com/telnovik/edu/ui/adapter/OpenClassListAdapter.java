/*
 * Renders a schedule of open classes as a mixed list: type 0 rows show a day heading, and type 1
 * rows show one class with its teacher, time span, booking count and action state.
 * onBindItemHolder dispatches on getItemType and casts the item to the bean for that type, so the
 * list must hold MoreOpenClassBean for 0 and PromotionClassListBean for 1. Each class's state
 * comes from PlayTypeUtil.openGetType, using the shared time set by setTime. The same flag is
 * handed to the listener when the row is tapped.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qingchen.lib.util.DateUtil;
import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.widget.CircleImageView;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.MoreOpenClassBean;
import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;
import com.telnovik.edu.util.PlayTypeUtil;

/**
 * 开课列表
 */

public class OpenClassListAdapter extends BaseMultiAdapter<MultipleItem> {

    public OpenClassListAdapter(Context context) {
        super(context);
        // The numbers registered here are the values getItemType must return for
        // onBindItemHolder's switch to pick the matching binder.
        addItemType(0, R.layout.item_open_class_list_text);
        addItemType(1, R.layout.item_open_class_list_list);
    }

    /**
     * Reference time that every class row compares its schedule against; rows read it when bound,
     * so a change only affects rows bound afterwards.
     */
    public long time;

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        switch (multipleItem.getItemType()) {
            case 0:
                bindTextItem(holder, (MoreOpenClassBean) multipleItem);
                break;

            case 1:
                bindListItem(holder, (MoreOpenClassBean.PromotionClassListBean) multipleItem, position);
                break;

            default:
                break;
        }
    }

    private void bindTextItem(SuperViewHolder holder, MoreOpenClassBean item) {
        TextView mTimeTv = holder.getView(R.id.item_open_class_list_text_time_tv);
        if (!TextUtils.isEmpty(item.getScheduleDay())) {
            // Reformats the schedule day into a year, month and day pattern written with Chinese
            // date characters.
            mTimeTv.setText(DateUtil.getTimeFromFromat(item.getScheduleDay(), "yyyy年MM月dd日"));
        }
    }

    private void bindListItem(SuperViewHolder holder, final MoreOpenClassBean.PromotionClassListBean item, final int position) {
        CircleImageView mImgIv = holder.getView(R.id.item_open_class_list_list_img);
        TextView mNameTv = holder.getView(R.id.item_open_class_list_list_name_tv);
        TextView mResourceTeacherName = holder.getView(R.id.item_open_class_list_list_resource_teacher_name_tv);
        TextView mTimeTv = holder.getView(R.id.item_open_class_list_list_time_tv);
        LinearLayout mLiveLl = holder.getView(R.id.item_open_class_list_list_live_ll);
        TextView mAppointmentTv = holder.getView(R.id.item_open_class_list_list_appointment_tv);
        TextView mAppointmentNum = holder.getView(R.id.item_open_class_list_list_appointment_num);

        String mImage = item.getImage();
        GlideUtils.showTeacherImage(mContext, mImage, mImgIv);//设置img
        String mName = item.getName();
        if (!TextUtils.isEmpty(mName)) {
            mNameTv.setText(mName);//设置name
        }

        if (!TextUtils.isEmpty(item.getResourceTeacherName())) {
            mResourceTeacherName.setText(item.getResourceTeacherName());
        }

        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            // Joins start and end with a dash, e.g. "09:00" and "10:30" give "09:00-10:30"; both
            // must be non-empty for the text to be set.
            mTimeTv.setText(item.getStartTime() + "-" + item.getEndTime());
        }

        if (item.getAppointmentNum() >= 0) {
            // A count of zero shows "0预约"; a negative count leaves the text as it was.
            mAppointmentNum.setText(String.valueOf(item.getAppointmentNum()) + "预约");
        }

        // The flag picks the trailing view below: 2 shows the live layout, 1 the booking button
        // and 3 the replay button.
        int flag = PlayTypeUtil.openGetType(time, item.getStartTime(), item.getEndTime(), item.getScheduleDay());

        if (flag == 2) {//直播
            mLiveLl.setVisibility(View.VISIBLE);
            mAppointmentTv.setVisibility(View.GONE);
        } else if (flag == 1) {//可预约
            mLiveLl.setVisibility(View.GONE);
            mAppointmentTv.setVisibility(View.VISIBLE);
            // Booked and not-booked rows share the same colour and background and differ only in
            // their label.
            if (item.isIsappointment()) {//已预约
                mAppointmentTv.setText("已预约");
                mAppointmentTv.setBackgroundResource(R.drawable.shape_appointment_bg);
                mAppointmentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3296FA));
            } else {//立即预约
                mAppointmentTv.setText("预约");
                mAppointmentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3296FA));
                mAppointmentTv.setBackgroundResource(R.drawable.shape_appointment_bg);
            }
            mAppointmentNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_3296FA));
        } else if (flag == 3) {//回放
            mAppointmentTv.setVisibility(View.VISIBLE);
            mLiveLl.setVisibility(View.GONE);
            mAppointmentTv.setText("回放");
            mAppointmentTv.setBackgroundResource(R.drawable.shape_play_back_bg);
            mAppointmentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            mAppointmentNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the flag computed at bind time, so the listener learns whether the tap
                // means watch live, book or replay; the listener must be set before any tap.
                openClassOnClickListener.openClassOnClick(item, position, flag);
            }
        });
    }

    private OpenClassListOnClickListener openClassOnClickListener;

    public void setOpenClassOnClickListener(OpenClassListOnClickListener openClassOnClickListener) {
        this.openClassOnClickListener = openClassOnClickListener;
    }

    public interface OpenClassListOnClickListener {
        //立即预约，观看
        void openClassOnClick(MoreOpenClassBean.PromotionClassListBean item, int position, int openlivetype);

        void appointmentClassOnClick(MoreOpenClassBean.PromotionClassListBean item, int position);
    }

}
