/*
 * Lists the lessons of one of my courses, each row showing the lesson name and start time. A tap
 * passes that lesson's bean to the listener set through setItemOnClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.MyClassRecordedBean;

/**
 * The lessons of a course of my classes: name and start time; a tap hands the lesson to the
 * listener.
 */
public class MyClassLessonAdapter extends ListBaseAdapter<MyClassRecordedBean.LessonBean> {

    /**
     * Must be set before any row is tapped.
     */
    private LessonItemOnClickListener itemOnClickListener;

    public MyClassLessonAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MyClassRecordedBean.LessonBean lessonBean = mDataList.get(position);
        TextView nameTv = holder.getView(R.id.item_my_class_lesson_name_tv);
        TextView timeTv = holder.getView(R.id.item_my_class_lesson_time_tv);
        nameTv.setText(lessonBean.getName());
        // The start time is shown as the bean's text, without formatting.
        timeTv.setText(lessonBean.getStartTime());
        // Rebound on every bind, so the tap carries the lesson of the row shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClickListener.lessonOnClick(lessonBean);
            }
        });
    }

    public void setItemOnClickListener(LessonItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface LessonItemOnClickListener {
        void lessonOnClick(MyClassRecordedBean.LessonBean lessonBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_class_lesson;
    }
}
