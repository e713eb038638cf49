/*
 * Lists the user's collected questions, each row showing the question type and the question text
 * with HTML tags removed. A tap and a long press go to two separate listeners, each given the item
 * and the position captured at bind time. Both listeners must be set before the user interacts
 * with the list.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qingchen.lib.util.HtmlUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionCollectListBean;

/**
 *  收藏夹
 */

public class QuestionCollectAdapter extends ListBaseAdapter<QuestionCollectListBean> {

    public QuestionCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collect;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final QuestionCollectListBean item = mDataList.get(position);
        TextView mTypeTv = holder.getView(R.id.item_question_collect_type_tv);
        TextView mNameTv = holder.getView(R.id.item_question_collect_name_tv);

        // Reads the label from the nested type code object, so every item needs a type code for
        // binding to succeed.
        String typeName = item.getTikuQuestionTypeCode().getItemValue();
        String name = item.getTikuQuestionContent();

        if (!TextUtils.isEmpty(typeName)) {
            mTypeTv.setText(typeName);
        }

        if (!TextUtils.isEmpty(name)) {
            // Strips markup so only plain question text appears in the single text view.
            mNameTv.setText(HtmlUtils.delHTMLTag(name));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind, not re-read at tap time.
                questionCollectItemListener.itemQuestionCollectOnClick(item, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                questionCollectItemLongListener.itemQuestionCollectOnLongClick(item, position);
                // Consumed, so lifting the finger does not open the question as well.
                return true;
            }
        });

    }

    // 收藏夹点击回调
    public interface QuestionCollectItemListener {
        void itemQuestionCollectOnClick(QuestionCollectListBean item, int position);
    }

    // 收藏夹长按回调
    public interface QuestionCollectItemLongListener {
        void itemQuestionCollectOnLongClick(QuestionCollectListBean item, int position);
    }

    private QuestionCollectItemListener questionCollectItemListener;

    public void setQuestionCollectItemListener(QuestionCollectItemListener questionCollectItemListener) {
        this.questionCollectItemListener = questionCollectItemListener;
    }

    private QuestionCollectItemLongListener questionCollectItemLongListener;

    public void setQuestionCollectItemLongListener(QuestionCollectItemLongListener questionCollectItemLongListener) {
        this.questionCollectItemLongListener = questionCollectItemLongListener;
    }

}
