/*
 * Shows each SubjectBean as a one-line title row and reports row taps to a single registered
 * callback. getLayoutId supplies the row layout, binding fills the title from mDataList, and each
 * tap passes the bean, its position and the title TextView to the listener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.SubjectBean;

public class QuestionSelectProjectAllAdapter extends ListBaseAdapter<SubjectBean> {

    private AllProjectOnClickListener allProjectOnClickListener;

    public QuestionSelectProjectAllAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_question_select_project_all;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SubjectBean subjectBean = mDataList.get(position);
        final TextView titleTv = holder.getView(R.id.item_question_select_project_all_title_tv);
        titleTv.setText(subjectBean.getTitle());

        // A tap hands the listener the bean and position captured at bind time. The listener has
        // to be set before any row is tapped, because it is called without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allProjectOnClickListener.allProjectOnClick(subjectBean, position, titleTv);
            }
        });
    }

    public void setAllProjectOnClickListener(AllProjectOnClickListener allProjectOnClickListener) {
        this.allProjectOnClickListener = allProjectOnClickListener;
    }

    public interface AllProjectOnClickListener {
        void allProjectOnClick(SubjectBean subjectBean, int position, View view);
    }
}
