/*
 * Shows the report for one past practice exam, given its id: the score on a semicircle progress
 * bar, the time taken, and a grid of the questions. setView calls queryTranscript, and only when
 * that request succeeds does it call getQueryQuestionAndAnswerByIdList. That second request fills
 * questionItemBeanList, which the adapter shares, and adds a header item before each run of
 * questions of the same type. In the five-column grid a header takes a whole row and each question
 * takes one cell. The buttons open the parsing screen for the same id or close this screen.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.widget.SemicircleProgressBar;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.TranscriptBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.HistoryTestReportAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模拟做题过, 历史的 考试报告
 */

public class HistoryTestReportActivity extends BaseActivity {

    @BindView(R.id.history_test_report_question_progressbar)
    SemicircleProgressBar progressBar;

    @BindView(R.id.history_test_report_question_tv_progress)
    TextView tvProgress;

    @BindView(R.id.history_test_report_case_analysis_ry)
    RecyclerView mRecyclerView;

    @BindView(R.id.history_test_report_question_do_time_tv)
    TextView timeTv;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private String id;

    private HistoryTestReportAdapter historyTestReportAdapter;
    /**
     * The adapter gets this same list object, so clearing or refilling it changes what the grid
     * shows.
     */
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();

    /**
     * Puts the exam id in the "id" extra, which getIntentData reads back; the Bundle passed first
     * is empty.
     */
    public static void runActivity(Context context, String id) {
        Intent intent = new Intent(context, HistoryTestReportActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        id = getIntent().getStringExtra("id");
    }



    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_test_report;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads id before any request is made, because both requests send it.
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle(R.string.str_test_report);
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    public void setView() {
        super.setView();

        // Only starts the transcript request; the question list is loaded from its success
        // callback.
        queryTranscript();
    }

    @OnClick({R.id.history_test_report_check_the_parsing_tv, R.id.history_test_report_again_practice_tv})
    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.history_test_report_check_the_parsing_tv:
                // Passes the same exam id to the parsing screen.
                HistoryParsingActivity.runActivity(this, id);
                break;
            case R.id.history_test_report_again_practice_tv:
                // Starting again means finishing this screen and going back to the previous one.
                this.finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        historyTestReportAdapter = new HistoryTestReportAdapter(this);
        historyTestReportAdapter.setDataList(questionItemBeanList);
        mRecyclerView.setAdapter(historyTestReportAdapter);
        // Five columns per row. getSpanSize reads questionItemBeanList by position, so the list
        // and the adapter's data have to stay the same length.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section headers span the whole row
                if (questionItemBeanList.get(position).getItemType() == 0)
                    return 5;
                else
                    return 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * 获取全部试题
     */
    private void getQueryQuestionAndAnswerByIdList() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        // Sends a fixed companyId together with the exam id.
        params.put("companyId", "6149");
        params.put("id", id);

        Http.post(Http.createService(Api.class).queryQuestionAndAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<QuestionItemBean>> data) {
                hideLoadDialog();
                List<QuestionItemBean> beanList = data.data;
                // The old items are cleared even if the new response turns out to be empty.
                questionItemBeanList.clear();
                if (beanList.size() > 0) {
                    questionItemBeanList.addAll(beanList);
                    // Walks backwards so that inserting a header at i moves only items that have
                    // already been visited. setIndex runs before any insertion, so each question
                    // keeps its position in the server list. Example with types A, A, B: at i=2 B
                    // differs from A, giving [A0, A1, H(B), B2]; at i=1 nothing is inserted; at
                    // i=0 H(A) goes in front, giving [H(A), A0, A1, H(B), B2].
                    for (int i = questionItemBeanList.size() - 1; i >= 0; i--) {
                        questionItemBeanList.get(i).setIndex(i);
                        if (i == 0) {
                            // Header items are built with "TEXT" and the type code of the question
                            // that follows them.
                            questionItemBeanList.add(0, new QuestionItemBean("TEXT", questionItemBeanList.get(0).getTikuQuestionTypeCode()));
                        } else if (!questionItemBeanList.get(i).getTikuQuestionTypeCode().equals(questionItemBeanList.get(i - 1).getTikuQuestionTypeCode())) {
                            questionItemBeanList.add(i, new QuestionItemBean("TEXT", questionItemBeanList.get(i).getTikuQuestionTypeCode()));
                        }
                    }
                    // Hands the grown list to the adapter so it redraws with the headers included.
                    historyTestReportAdapter.setDataList(questionItemBeanList);
                }
            }

            @Override
            public boolean onFailure(boolean isNet, String msg) {
                // Hides the loading dialog here too, so it never stays on screen after an error.
                hideLoadDialog();
                return super.onFailure(isNet, msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hiding the dialog again after onResponse has no extra effect.
                hideLoadDialog();
            }
        });
    }

    /**
     * 获取试卷 成绩单
     */
    private void queryTranscript() {
        // First of the two chained requests; it loads the score and the time taken.
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("companyId", "6149");
        params.put("id", id);

        Http.post(Http.createService(Api.class).queryTranscript(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<TranscriptBean>>() {
            @Override
            public void onResponse(BaseResponse<TranscriptBean> data) {
                hideLoadDialog();
                TranscriptBean transcriptBean = data.data;
                setProgressBar(transcriptBean);
                // Questions are loaded only after a successful transcript, so if the transcript
                // fails the grid stays empty.
                getQueryQuestionAndAnswerByIdList();
            }

            @Override
            public boolean onFailure(boolean isNet, String msg) {
                hideLoadDialog();
                return super.onFailure(isNet, msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadDialog();
            }
        });
    }

    /**
     * A score below zero leaves the score text and the bar unchanged. A total time of zero or less
     * shows no time. Above 60 seconds the time is split into minutes and seconds: 125 gives
     * 用时2分5秒. At exactly 60 it shows 用时60秒.
     */
    private void setProgressBar(TranscriptBean transcriptBean){
        int score = transcriptBean.getScore();
        int totalTime = transcriptBean.getTotalTime();
        if (score >= 0 ){
            tvProgress.setText(String.valueOf(score));
            progressBar.setProgress(score);
        }
        if (totalTime > 0){
            if (totalTime > 60){
                timeTv.setText("用时"+totalTime/60 + "分" + totalTime%60 +"秒");
            }else {
                timeTv.setText("用时"+totalTime + "秒");
            }
        }
    }
}
