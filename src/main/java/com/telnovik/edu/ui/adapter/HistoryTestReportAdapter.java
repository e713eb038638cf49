/*
 * Builds the answer sheet for a finished test as one RecyclerView holding two kinds of rows. Rows
 * whose item type is 0 are section headers that show a label for a question-type code. Every other
 * row is a numbered cell. Its background shows whether the question was answered and, if it was,
 * whether it was answered correctly. getItemViewType picks the row kind and onCreateViewHolder
 * inflates a layout for it. onBindViewHolder then fills the row from the same list position.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryTestReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    private static final int ONE_ITEM = 0;
    private static final int TWO_ITEM = 1;
    private Context context;

    public HistoryTestReportAdapter(Context context) {
        this.context = context;

    }

    /**
     * Appends rather than replaces. Calling this twice with 3 items gives 6 rows, and every row is
     * redrawn.
     */
    public void setDataList(List<QuestionItemBean> list) {
        questionItemBeanList.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == ONE_ITEM) {
            // The row is inflated without a parent, so the root layout parameters from the XML are
            // not applied.
            View view = View.inflate(parent.getContext(), R.layout.item_question_sheet_top_title, null);
            return new OneHolder(view);

        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_history_report_question, null);
            return new TwoHolder(view);

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OneHolder) {
            // Header rows turn the question-type code into a display label. A code that matches
            // none of the listed ones leaves itemValue null.
            String questionType = questionItemBeanList.get(position).getTikuQuestionTypeCode();
            String itemValue = null;
            if (questionType.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")) {
                itemValue = "单选题";
            } else if (questionType.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")) {
                itemValue = "多选题";

            } else if (questionType.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")) {
                itemValue = "判断题";
            } else if (questionType.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")) {
                itemValue = "填空题";
            } else if (questionType.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")) {
                itemValue = "简答题";
            } else if (questionType.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
                itemValue = "不定项";
            } else if (questionType.equals("HC_MANTIS_QUESTION_TYPE_TOPIC")) {
                itemValue = "材料题";
            }
            ((OneHolder) holder).titleTv.setText(itemValue);

        } else {
            ((TwoHolder) holder).numTv.setText(String.valueOf(questionItemBeanList.get(position).getIndex() + 1));
            String hasAnswerCode = questionItemBeanList.get(position).getStatusCode();
            String resultCode = questionItemBeanList.get(position).getResultCode();
            // The status code "Y" means answered, and the result code then picks between the
            // correct and wrong backgrounds. Any other status shows the neutral background.
            if (hasAnswerCode.equals("Y")) {
                //判断做的对或错
                if (resultCode.equals("Y")) {
                    ((TwoHolder) holder).numTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);


                } else {
                    ((TwoHolder) holder).numTv.setBackgroundResource(R.drawable.selector_one_shape_single_error);


                }
            } else {
                ((TwoHolder) holder).numTv.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
            }


        }
    }

    @Override
    public int getItemCount() {
        return questionItemBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int result = -1;
        // Only an item type of exactly 0 makes a header. Any other value, such as 1 or 5, gives a
        // numbered cell.
        if (questionItemBeanList.get(position).getItemType() == ONE_ITEM) {
            result = ONE_ITEM;
        } else {
            result = TWO_ITEM;
        }
        return result;
    }


    /**
     * Header holder that keeps a reference to the title view.
     */
    class OneHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;

        public OneHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_question_sheet_top_title_tv);

        }
    }

    /**
     * Cell holder that keeps a reference to the number view.
     */
    class TwoHolder extends RecyclerView.ViewHolder {
        private TextView numTv;

        public TwoHolder(View itemView) {
            super(itemView);
            numTv = itemView.findViewById(R.id.item_history_report_num_tv);

        }
    }


}
