/*
 * Shows the result of a practice session. It submits the record named by customerTikuRecordId and
 * draws the correct rate and time used from the reply. It then loads that record's questions into
 * a five-column answer grid, with a header row before each run of one question type. Intent extras
 * fill the ids in initData. setView starts submitExam, whose onComplete chains
 * getQueryQuestionAndAnswerByIdList, so the grid request goes out only after the submit request
 * completes. The two buttons reopen SampleTemplateActivity with the same ids in parsing or
 * practice mode.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.telnovik.edu.model.bean.ChapterPracticeBean;
import com.telnovik.edu.model.bean.SubmitExamBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.TestReportAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestReportActivity extends BaseActivity {


    private String chapterPracticeBeanId;
    private String parentId;
    private String tikuRelMainSubjectId;
    private TestReportAdapter testReportAdapter;


    private ChapterPracticeBean.ListBean chapterPracticeBean;
    private SubmitExamBean submitExamBean;
    private String customerTikuRecordId;
    private String parsingId;

    @BindView(R.id.test_report_question_progressbar)
    SemicircleProgressBar progressBar;
    @BindView(R.id.test_report_question_tv_progress)
    TextView tvProgress;
    @BindView(R.id.test_report_case_analysis_ry)
    RecyclerView mRecyclerView;
    @BindView(R.id.test_report_question_do_time_tv)
    TextView timeTv;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Shared with the adapter and read by the span lookup, so its positions must match what the
     * grid shows, header rows included.
     */
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();

    /**
     * 跳转
     *
     * @param context
     */
    public static void runActivity(Context context, String chapterPracticeBeanId, String parentId,
                                   String tikuRelMainSubjectId, String customerTikuRecordId, String parsingId) {
        Intent intent = new Intent(context, TestReportActivity.class);
        intent.putExtra("chapterPracticeBeanId", chapterPracticeBeanId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("tikuRelMainSubjectId", tikuRelMainSubjectId);
        intent.putExtra("customerTikuRecordId", customerTikuRecordId);
        intent.putExtra("parsingId", parsingId);
        context.startActivity(intent);
    }


    /**
     * Each getStringExtra result is null if the caller did not supply that extra.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        chapterPracticeBeanId = intent.getStringExtra("chapterPracticeBeanId");
        parentId = intent.getStringExtra("parentId");
        tikuRelMainSubjectId = intent.getStringExtra("tikuRelMainSubjectId");
        customerTikuRecordId = intent.getStringExtra("customerTikuRecordId");
        parsingId = intent.getStringExtra("parsingId");
    }

    @Override
    public void initData() {
        super.initData();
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
    public int getRootLayoutId() {
        return R.layout.activity_test_report;
    }

    @Override
    public void setView() {
        super.setView();

        // Starts the request chain: submitExam first, then the question list once it completes.
        submitExam(customerTikuRecordId);
    }

    /**
     * 设置数据
     *
     * @param submitExamBean
     */
    private void setDataView(SubmitExamBean submitExamBean) {
        String correctRate = submitExamBean.getCorrectRate();
        int totalTime = submitExamBean.getTotalTime();
        // Takes the text before the first "%" as a double, so "85.5%" gives 85.5, and "80%" gives
        // 80.0, shown as "80.0%"; the same value goes to the progress bar.
        if (!TextUtils.isEmpty(correctRate)) {
            int index = correctRate.indexOf("%");
            String rateText = correctRate.substring(0, index);
            double rate = Double.parseDouble(rateText);
            tvProgress.setText(rate + "%");
            progressBar.setProgress(rate);
        }

        // totalTime counts seconds, and 0 or less leaves timeTv untouched. Above 60 it splits into
        // minutes and seconds, so 125 shows 用时2分5秒, while exactly 60 still shows 用时60秒.
        if (totalTime > 0) {
            if (totalTime > 60) {
                int min = totalTime / 60;
                int sec = totalTime % 60;
                timeTv.setText("用时" + min + "分" + sec + "秒");
            } else {
                timeTv.setText("用时" + totalTime + "秒");
            }

        }

    }


    @Override
    @OnClick({R.id.test_report_check_the_parsing_tv, R.id.test_report_again_practice_tv})
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            // Parsing mode keeps this report on the back stack.
            case R.id.test_report_check_the_parsing_tv: //查看解析

                SampleTemplateActivity.runActivity(this, chapterPracticeBeanId, parentId, tikuRelMainSubjectId,
                        parsingId, "PARSING_MODE");

                break;
            // Practice mode finishes this screen, so Back from the new practice does not return to
            // the old report.
            case R.id.test_report_again_practice_tv: //再次练习
                SampleTemplateActivity.runActivity(this, chapterPracticeBeanId, parentId, tikuRelMainSubjectId,
                        parsingId, "PRACTICE_MODE");
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        testReportAdapter = new TestReportAdapter(this);
        testReportAdapter.setDataList(questionItemBeanList);
        mRecyclerView.setAdapter(testReportAdapter);


        // Five cells per row; the span lookup below lets some items fill the whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);//gridLayoutManager.VERTICAL默认垂直，如果是水平就gridLayoutManager.HORIZONTAL
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() { //这个主要是展示样式不同处理的
            @Override
            public int getSpanSize(int pos) {
                // Item type 0 spans all 5 columns and any other type takes one cell, so pos must
                // index the same list the adapter shows.
                int viewType = questionItemBeanList.get(pos).getItemType();
                //题型标题占满一行
                return viewType == 0 ? 5 : 1;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);

    }

    /**
     * 交卷
     * <p>
     * submitExam
     */

    private void submitExam(String customerTikuRecordId) {
        // Sends the record id as "id"; the reply carries the rate and time for setDataView.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", customerTikuRecordId);

        Http.post(Http.createService(Api.class).submitExam(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<SubmitExamBean>>() {
                    @Override
                    public void onResponse(BaseResponse<SubmitExamBean> response) {
                        hideLoadDialog();
                        submitExamBean = response.data;
                        setDataView(submitExamBean);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        // The question list is fetched from onComplete, so it is requested only
                        // after the submit call has finished.
                        getQueryQuestionAndAnswerByIdList();
                    }
                });
    }

    /**
     * 习题练习查询问题和答案                                                          queryQuestionAndAnswerByIdList
     */
    private void getQueryQuestionAndAnswerByIdList() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // The same record id as submitExam, plus a fixed companyId value.
        map.put("companyId", "6149");
        map.put("id", customerTikuRecordId);


        Http.post(Http.createService(Api.class).queryQuestionAndAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> response) {
                        hideLoadDialog();
                        List<QuestionItemBean> dataList = response.data;
                        // Clearing first stops repeated loads from stacking rows; for an empty
                        // reply the list stays cleared and the adapter is not called.
                        questionItemBeanList.clear();

                        if (dataList.size() > 0) {
                            questionItemBeanList.addAll(dataList);

                            // Walking backwards means each header goes in at position i, shifting
                            // only entries already visited, so positions i-1 down to 0 still hold
                            // unvisited questions. setIndex gives each question its position in
                            // the reply. Example: types A, A, B become header(A), A, A, header(B),
                            // B, with the questions indexed 0, 1, 2.
                            for (int i = questionItemBeanList.size() - 1; i >= 0; i--) {
                                questionItemBeanList.get(i).setIndex(i);
                                // The first question always gets a header for its type.
                                if (i == 0) {
                                    QuestionItemBean questionItemBean = questionItemBeanList.get(0);
                                    questionItemBeanList.add(0, new QuestionItemBean("TEXT",
                                            questionItemBean.getTikuQuestionTypeCode()));//插入题型标题
                                } else {
                                    // A header goes in front of question i when its type code
                                    // differs from the question before it.
                                    if (!questionItemBeanList.get(i).getTikuQuestionTypeCode().
                                            equals(questionItemBeanList.get(i - 1).getTikuQuestionTypeCode())) {
                                        QuestionItemBean questionItemBean = questionItemBeanList.get(i);
                                        questionItemBeanList.add(i, new QuestionItemBean("TEXT",
                                                questionItemBean.getTikuQuestionTypeCode()));//插入题型标题
                                    }
                                }
                            }
                            // The adapter receives the list with the headers already inserted.
                            testReportAdapter.setDataList(questionItemBeanList);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();

                    }
                });
    }


}
