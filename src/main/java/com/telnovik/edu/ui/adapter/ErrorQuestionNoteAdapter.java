/*
 * Binds each saved wrong-question note to a row that shows its question type label and its
 * question text with HTML tags removed. A tap and a long press both pass the row's bean and its
 * bound position to separate listeners, set through the two setters. Neither listener is checked
 * for null, so both must be set before rows can be tapped or long-pressed. ListBaseAdapter
 * supplies mDataList, mContext and the row layout from getLayoutId.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qingchen.lib.util.HtmlUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionCollectListBean;

public class ErrorQuestionNoteAdapter extends ListBaseAdapter<QuestionCollectListBean> {

    private ErrorQuestionNoteItemListener errorQuestionNoteItemListener;
    private ErrorQuestionNoteItemLongListener errorQuestionNoteItemLongListener;

    public ErrorQuestionNoteAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // position is final so the click handlers below can capture it. They report the position
        // as it was at bind time.
        final QuestionCollectListBean bean = mDataList.get(position);
        TextView questionTypeTv = holder.getView(R.id.item_error_question_note_type_tv);
        TextView questionNameTv = holder.getView(R.id.item_error_question_note_name_tv);

        // The type label is the item value of the bean's type-code object, not the code itself.
        String questionType = bean.getTikuQuestionTypeCode().getItemValue();
        String questionName = bean.getTikuQuestionContent();

        // An empty type or content shows nothing, not the text of a recycled row's earlier item.
        if (!TextUtils.isEmpty(questionType)) {
            questionTypeTv.setText(questionType);
        } else {
            questionTypeTv.setText("");
        }
        if (!TextUtils.isEmpty(questionName)) {
            // delHTMLTag keeps only the text between tags, because the content is stored as
            // markup.
            questionNameTv.setText(HtmlUtils.delHTMLTag(questionName));
        } else {
            questionNameTv.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {//单击

            @Override
            public void onClick(View v) {
                // Hands over the same bean and position that were bound, without looking the item
                // up again.
                errorQuestionNoteItemListener.itemErrorQuestionNoteOnClick(bean, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                errorQuestionNoteItemLongListener.itemErrorQuestionNoteOnLongClick(bean, position);
                // Consumed, so lifting the finger does not open the question as well.
                return true;
            }
        });
    }

    /**
     * Sets the listener for single taps. It has to be set before any row is tapped.
     */
    public void setQuestionCollectItemListener(ErrorQuestionNoteItemListener errorQuestionNoteItemListener) {
        this.errorQuestionNoteItemListener = errorQuestionNoteItemListener;
    }

    /**
     * Sets the listener for long presses. It has to be set before any row is long-pressed.
     */
    public void setErrorQuestionNoteItemLongListener(ErrorQuestionNoteItemLongListener errorQuestionNoteItemLongListener) {
        this.errorQuestionNoteItemLongListener = errorQuestionNoteItemLongListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_error_question_note;
    }

    public interface ErrorQuestionNoteItemListener {
        void itemErrorQuestionNoteOnClick(QuestionCollectListBean bean, int position);
    }

    public interface ErrorQuestionNoteItemLongListener {
        void itemErrorQuestionNoteOnLongClick(QuestionCollectListBean bean, int position);
    }
}
