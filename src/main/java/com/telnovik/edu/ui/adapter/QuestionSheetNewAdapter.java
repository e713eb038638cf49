/*
 * Builds a test's answer sheet as one flat list that mixes section headers with numbered question
 * cells. getItemViewType picks a header for items whose getItemType is 0 and a number cell
 * otherwise. onCreateViewHolder inflates the matching layout into a OneHolder or TwoHolder, and
 * onBindViewHolder fills it. Headers turn the question type code into a fixed label. Number cells
 * show the question's own index, not its list position, so headers do not shift the numbering.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题的题卡
 */
public class QuestionSheetNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values; ONE_ITEM is also the getItemType value that marks a header row.
     */
    private static final int ONE_ITEM = 0;
    private static final int TWO_ITEM = 1;
    private SheetOnClickListener sheetOnClickListener;
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    private Context context;

    public QuestionSheetNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every item twice. Nothing
     * is notified here, so a refresh has to be triggered separately once the adapter is attached.
     */
    public void setDataList(List<QuestionItemBean> questionSheetItem) {
        questionItemBeanList.addAll(questionSheetItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ONE_ITEM) {
            View view = View.inflate(parent.getContext(),
                    R.layout.item_question_sheet_top_title,
                    null);
            return new OneHolder(view);

        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_question_sheet, null);
            return new TwoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof OneHolder) {

            // Header items need a non-null type code, because equals is called on it directly.
            String tikuQuestionTypeCode = questionItemBeanList.get(position).getTikuQuestionTypeCode();
            String title = null;
            if (tikuQuestionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")) {
                title = "单选题";
            } else if (tikuQuestionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")) {
                title = "多选题";
            } else if (tikuQuestionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")) {
                title = "判断题";
            } else if (tikuQuestionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")) {
                title = "填空题";
            } else if (tikuQuestionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")) {
                title = "简答题";
            } else if (tikuQuestionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
                title = "不定项";
            } else if (tikuQuestionTypeCode.equals("HC_MANTIS_QUESTION_TYPE_TOPIC")) {
                // An unknown code leaves title null, so the header shows empty text.
                title = "材料题";
            }


            ((OneHolder) viewHolder).titleTv.setText(title);

        } else {

            ((TwoHolder) viewHolder).numTv.setText(String.valueOf(questionItemBeanList.get(position).getIndex() + 1));

            // The number set just before comes from getIndex() + 1. With one header first, the
            // item at position 1 with index 0 reads "1".
            String tagFlag = questionItemBeanList.get(position).getTagFlag();

            if (!TextUtils.isEmpty(questionItemBeanList.get(position).getAnswerSelect())) {
                ((TwoHolder) viewHolder).numTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);
            } else {
                ((TwoHolder) viewHolder).numTv.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
            }

            // Only "Y" shows the mark; a null or empty flag hides it too.
            if (!TextUtils.isEmpty(tagFlag)) {
                if (tagFlag.equals("N")) {
                    ((TwoHolder) viewHolder).tagFlagTv.setVisibility(View.GONE);
                } else if (tagFlag.equals("Y")) {
                    ((TwoHolder) viewHolder).tagFlagTv.setVisibility(View.VISIBLE);
                } else {
                    ((TwoHolder) viewHolder).tagFlagTv.setVisibility(View.GONE);
                }
            } else {
                ((TwoHolder) viewHolder).tagFlagTv.setVisibility(View.GONE);
            }

            ((TwoHolder) viewHolder).numTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the question's index, not its adapter position, so it
                    // matches the number shown. The listener must be set before the first tap.
                    sheetOnClickListener.sheetOnClick(questionItemBeanList.get(position).getIndex());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return questionItemBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a getItemType of exactly 0 gives a header; 1 and any other value give a number
        // cell.
        if (questionItemBeanList.get(position).getItemType() == ONE_ITEM) {
            return ONE_ITEM;
        } else {
            return TWO_ITEM;
        }
    }

    /**
     * Header holder; its title view is looked up once, when the holder is created.
     */
    class OneHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;

        public OneHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_question_sheet_top_title_tv);
        }
    }

    /**
     * Number-cell holder, reading the number and tag-mark views from the item_question_sheet
     * layout.
     */
    class TwoHolder extends RecyclerView.ViewHolder {

        private TextView numTv;
        private TextView tagFlagTv;

        public TwoHolder(View itemView) {
            super(itemView);
            numTv = itemView.findViewById(R.id.item_question_sheet_num_tv);
            tagFlagTv = itemView.findViewById(R.id.item_question_sheet_tag_flag_tv);
        }
    }

    public void setSheetOnClickListener(SheetOnClickListener sheetOnClickListener) {
        this.sheetOnClickListener = sheetOnClickListener;
    }

    public interface SheetOnClickListener {
        void sheetOnClick(int position);
    }
}
