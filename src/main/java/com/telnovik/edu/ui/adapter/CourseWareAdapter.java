/*
 * Lists course-ware files by name. A tap passes the file's data part, not the whole bean, to the
 * listener set through setCourseWareItemClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.CourseWareBean;

/**
 * 课件Adapter: one row per file of the course; a tap hands the file to the listener.
 */
public class CourseWareAdapter extends ListBaseAdapter<CourseWareBean> {

    /**
     * Must be set before any row is tapped.
     */
    private CourseWareItemClickListener courseWareItemClickListener;

    public CourseWareAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final CourseWareBean courseWareBean = mDataList.get(position);
        TextView nameTv = holder.getView(R.id.item_course_ware_name_tv);
        nameTv.setText(courseWareBean.getName());
        // Rebound on every bind, so the click carries the bean of the row shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseWareItemClickListener.courseWareItemOnClick(courseWareBean.getData());
            }
        });
    }

    public void setCourseWareItemClickListener(CourseWareItemClickListener courseWareItemClickListener) {
        this.courseWareItemClickListener = courseWareItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_ware;
    }

    public interface CourseWareItemClickListener {
        void courseWareItemOnClick(CourseWareBean.DataBean data);
    }
}
