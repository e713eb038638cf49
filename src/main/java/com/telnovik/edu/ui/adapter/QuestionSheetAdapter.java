/*
 * Fills an answer-sheet grid from a list of QuestionItemBean, one numbered cell per question. Each
 * cell shows its list position plus one. It gets a filled background once the question has a
 * non-empty answer selection, and a mark only when the tag flag is "Y". Taps on the number report
 * the cell's position to the SheetOnClickListener set through setSheetOnClickListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;

/**
 * 答题卡的adapter
 */

public class QuestionSheetAdapter extends ListBaseAdapter<QuestionItemBean> {

    private SheetOnClickListener sheetOnClickListener;

    public QuestionSheetAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_sheet;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final QuestionItemBean questionItemBean = mDataList.get(position);
        final TextView numTv = holder.getView(R.id.item_question_sheet_num_tv);
        TextView tagFlagTv = holder.getView(R.id.item_question_sheet_tag_flag_tv);
        // Numbering follows list position, so position 0 shows "1" and position 9 shows "10".
        numTv.setText(String.valueOf(position + 1));

        // Any non-empty answerSelect counts as answered; a null or empty one gets the normal
        // background.
        if (!TextUtils.isEmpty(questionItemBean.getAnswerSelect())) {
            numTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);
        } else {
            numTv.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
        }

        String tagFlag = questionItemBean.getTagFlag();
        // Only "Y" shows the mark; "N", any other value and a null or empty flag hide it.
        if (!TextUtils.isEmpty(tagFlag)) {

            if (tagFlag.equals("N")) {
                tagFlagTv.setVisibility(View.GONE);
            } else if (tagFlag.equals("Y")) {
                tagFlagTv.setVisibility(View.VISIBLE);
            } else {
                tagFlagTv.setVisibility(View.GONE);
            }
        } else {
            tagFlagTv.setVisibility(View.GONE);
        }

        // The listener must be set before the first tap, since it is called without a null check.
        numTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetOnClickListener.sheetOnClick(position);
            }
        });
    }

    public void setSheetOnClickListener(SheetOnClickListener sheetOnClickListener) {
        this.sheetOnClickListener = sheetOnClickListener;
    }

    public interface SheetOnClickListener {
        void sheetOnClick(int position);
    }
}
