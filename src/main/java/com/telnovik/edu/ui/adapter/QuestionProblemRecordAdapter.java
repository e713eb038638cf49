/*
 * Lists practice-exam records, each row showing a name, a correct rate and a button whose label
 * and look depend on the record's status code. Name, rate and button text are written on each bind
 * and cleared when absent, because rows are recycled. Only the button reacts to taps, passing the
 * record and its bound position to the listener set through setQuestionProblemRecordItemListener.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.QuestionProblemRecordListBean;

/**
 *  问题记录列表
 */

public class QuestionProblemRecordAdapter extends ListBaseAdapter<QuestionProblemRecordListBean> {

    public QuestionProblemRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_problem_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final QuestionProblemRecordListBean questionProblemRecordListBean = mDataList.get(position);
        TextView questionProblemRecordNameTv = holder.getView(R.id.question_problem_record_name_tv);
        TextView questionProblemRecordCorrectRateLabelTv = holder.getView(R.id.question_problem_record_correct_rate_label_tv);
        TextView questionProblemRecordCorrectRateTv = holder.getView(R.id.question_problem_record_correct_rate_tv);
        TextView questionProblemRecordSubmitTv = holder.getView(R.id.question_problem_record_submit_tv);

        String name = questionProblemRecordListBean.getDisplayName();
        String correctRate = questionProblemRecordListBean.getCorrectRate();
        String statusCode = questionProblemRecordListBean.getStatusCode();

        // Empty fields show nothing, not the text the recycled view already holds.
        if (!TextUtils.isEmpty(name)) {
            questionProblemRecordNameTv.setText(name);
        } else {
            questionProblemRecordNameTv.setText("");
        }

        if (!TextUtils.isEmpty(correctRate)) {
            // The label is the localized correct-rate string followed by a colon.
            questionProblemRecordCorrectRateLabelTv.setText(mContext.getResources().getString(R.string.str_correct) + ":");
            // 正确率可能不带 "%"，此时直接整体显示
            int percentIndex = correctRate.indexOf("%");
            // Keeps what comes before the first "%" and adds one back, so "85%" and "85" both show
            // "85%", and "85%x" shows "85%".
            questionProblemRecordCorrectRateTv.setText((percentIndex >= 0 ? correctRate.substring(0, percentIndex) : correctRate) + "%");
        } else {
            questionProblemRecordCorrectRateLabelTv.setText("");
            questionProblemRecordCorrectRateTv.setText("");
        }

        // An empty or unknown code shows no button text or background.
        questionProblemRecordSubmitTv.setText("");
        questionProblemRecordSubmitTv.setBackgroundResource(0);
        if (!TextUtils.isEmpty(statusCode)) {
            // Codes are compared literally, spelling included.
            if (statusCode.equals("SBUMITTED")) {
                //      "SBUMITTED": "已交卷",
                questionProblemRecordSubmitTv.setText(mContext.getResources().getString(R.string.str_check_the_results));
                // Submitted records offer to check results, with grey text and the replay-style
                // background.
                questionProblemRecordSubmitTv.setTextColor(mContext.getResources().getColor(R.color.color_E4E4E4));
                questionProblemRecordSubmitTv.setBackgroundResource(R.drawable.shape_play_back_bg);
            } else if (statusCode.equals("UN_SBUMITTED")) {
                //     "UN_SBUMITTED": "未交卷"
                questionProblemRecordSubmitTv.setText(mContext.getResources().getString(R.string.str_continue_problem));
                // Unsubmitted records offer to continue, with blue text and the booking-style
                // background.
                questionProblemRecordSubmitTv.setTextColor(mContext.getResources().getColor(R.color.color_3296FA));
                questionProblemRecordSubmitTv.setBackgroundResource(R.drawable.shape_appointment_bg);
            }
        }

        questionProblemRecordSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the record itself, so it can read the same status code that
                // chose the button label; it must be set before any tap.
                questionProblemRecordItemListener.questionProblemRecordItemOnClick(questionProblemRecordListBean, position);
            }
        });
    }

    //checkquestion
    public interface QuestionProblemRecordItemListener {
        void questionProblemRecordItemOnClick(QuestionProblemRecordListBean questionProblemRecord, int position);
    }

    private QuestionProblemRecordItemListener questionProblemRecordItemListener;

    public void setQuestionProblemRecordItemListener(QuestionProblemRecordItemListener questionProblemRecordItemListener) {
        this.questionProblemRecordItemListener = questionProblemRecordItemListener;
    }

}
