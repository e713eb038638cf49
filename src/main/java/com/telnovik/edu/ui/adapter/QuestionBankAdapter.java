/*
 * Shows the user's question banks as a list of names and hands the tapped bank to the listener set
 * through setQuestionBottomClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.QuestionBankListBean;

/**
 * 我的题库
 */

public class QuestionBankAdapter extends ListBaseAdapter<QuestionBankListBean.QuestionListBean> {

    public QuestionBankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_bank;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView mNameTv = holder.getView(R.id.item_question_bank_name_tv);
        String name = mDataList.get(position).getName();

        // An empty name leaves whatever text the recycled view already holds.
        if (!TextUtils.isEmpty(name)) {
            mNameTv.setText(name);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up by the bound position at tap time; the listener must be set
                // before any tap.
                questionBottomClickListener.chapterOnClick(mDataList.get(position));
            }
        });
    }

    //跳转页面
    public interface QuestionBottomClickListener {

        //开课历史
        void chapterOnClick(QuestionBankListBean.QuestionListBean item);

    }

    private QuestionBottomClickListener questionBottomClickListener;

    public void setQuestionBottomClickListener(QuestionBottomClickListener questionBottomClickListener) {
        this.questionBottomClickListener = questionBottomClickListener;
    }

}
