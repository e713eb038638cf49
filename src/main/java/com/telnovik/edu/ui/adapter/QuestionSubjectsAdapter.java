/*
 * Lists SubjectListBean items as rows showing each subject name, and passes the tapped row's bean
 * to the listener registered with setQuestionBottomClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.SubjectListBean;

/**
 * 在题库首页显示的列表信息item
 * <p>
 */

public class QuestionSubjectsAdapter extends ListBaseAdapter<SubjectListBean> {

    private SubjectBottomClickListener subjectBottomClickListener;

    public QuestionSubjectsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_subject;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView titleTv = holder.getView(R.id.item_question_subjects_name_tv);
        String tikuSubjectName = mDataList.get(position).getTikuSubjectName();
        // A null or empty name skips setText, leaving whatever text the reused view already holds.
        if (!TextUtils.isEmpty(tikuSubjectName)) {
            titleTv.setText(tikuSubjectName);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from mDataList when the tap happens, using the position
                // captured at bind time. The listener must be set before the first tap.
                subjectBottomClickListener.subjectOnClick(mDataList.get(position));
            }
        });
    }

    public void setQuestionBottomClickListener(SubjectBottomClickListener subjectBottomClickListener) {
        this.subjectBottomClickListener = subjectBottomClickListener;
    }

    public interface SubjectBottomClickListener {
        void subjectOnClick(SubjectListBean subjectListBean);
    }
}
