/*
 * Shows a test report as a list mixing section headers and numbered question cells. Each item's
 * getItemType picks the row: 0 becomes a header naming the question type from its code, and any
 * other value becomes a cell showing the 1-based question index on a background for correct, wrong
 * or unanswered. Items are only appended through setDataList, after which the whole list redraws.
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

public class TestReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values; ONE_ITEM also equals the item-type value that marks a header.
     */
    private static final int ONE_ITEM = 0;
    private static final int TWO_ITEM = 1;

    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    private Context context;

    public TestReportAdapter(Context context){
        this.context = context;
    }

    /**
     * Appends to the existing items rather than replacing them, so two calls show both batches.
     */
    public void setDataList(List<QuestionItemBean> questionItemBeans){
        questionItemBeanList.addAll(questionItemBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ONE_ITEM) {
            View view = View.inflate(parent.getContext(), R.layout.item_question_sheet_top_title, null);
            return new OneHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_test_report_question, null);
            return new TwoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows getItemViewType, so header items always arrive here as
        // OneHolder.
        if (holder instanceof OneHolder) {
            String questionCode = questionItemBeanList.get(position).getTikuQuestionTypeCode();
            String title = null;
            // Maps type codes to Chinese section names (single choice, multiple choice,
            // true/false, fill-in, short answer, indefinite choice, material question); an unknown
            // code leaves title null, which a TextView shows as empty text.
            if (questionCode.equals("HC_MANTIS_QUESTION_TYPE_SINGLE")) {
                title = "单选题";
            } else if (questionCode.equals("HC_MANTIS_QUESTION_TYPE_MULTIPLE")) {
                title = "多选题";
            } else if (questionCode.equals("HC_MANTIS_QUESTION_TYPE_JUDGMENT")) {
                title = "判断题";
            } else if (questionCode.equals("HC_MANTIS_QUESTION_TYPE_VACANCY")) {
                title = "填空题";
            } else if (questionCode.equals("HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER")) {
                title = "简答题";
            } else if (questionCode.equals("HC_MANTIS_QUESTION_TYPE_INDEFINITE")) {
                title = "不定项";
            } else if (questionCode.equals("HC_MANTIS_QUESTION_TYPE_TOPIC")) {
                title = "材料题";
            }

            ((OneHolder) holder).titleTv.setText(title);
        } else {
            ((TwoHolder) holder).numTv.setText(String.valueOf(questionItemBeanList.get(position).getIndex()+1));
            // Status "Y" means answered; only then does the result code choose between the correct
            // and wrong backgrounds, and any other status gets the normal one.
            String hasAnswerCode = questionItemBeanList.get(position).getStatusCode();
            String answerCode = questionItemBeanList.get(position).getResultCode();
            if (hasAnswerCode.equals("Y")) {
                if (answerCode.equals("Y")) { //正确
                    ((TwoHolder) holder).numTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);
                } else { //错误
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
        // Any item type other than 0 is treated as a question cell.
        if (questionItemBeanList.get(position).getItemType() == ONE_ITEM) {
            return ONE_ITEM;
        } else {
            return TWO_ITEM;
        }
    }

    class OneHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;

        public OneHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_question_sheet_top_title_tv);
        }
    }

    class TwoHolder extends RecyclerView.ViewHolder {

        private TextView numTv;

        public TwoHolder(View itemView) {
            super(itemView);
            numTv = itemView.findViewById(R.id.item_test_report_num_tv);
        }
    }

}
