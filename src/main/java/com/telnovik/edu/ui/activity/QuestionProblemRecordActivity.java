/*
 * Lists the user's answer records for one subject and opens the matching screen when a record is
 * tapped. The subject arrives as a serializable intent extra set by startActivity. setView creates
 * the list adapter, and every onResume refills it with a single POST for up to 200 records,
 * switching between the list and an empty-state layout. Taps return through the adapter listener
 * and are routed by record status and paper type.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.QuestionProblemRecordBean;
import com.telnovik.edu.model.bean.QuestionProblemRecordListBean;
import com.telnovik.edu.model.bean.SubjectListBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.QuestionProblemRecordRequestBean;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.QuestionProblemRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionProblemRecordActivity extends BaseActivity implements QuestionProblemRecordAdapter.QuestionProblemRecordItemListener {


    @BindView(R.id.question_problem_record_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.question_problem_record_no_data_ll)
    LinearLayout noDataLl;


    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private QuestionProblemRecordAdapter questionProblemRecordAdapter;

    /**
     * The initial empty list handed to the adapter; each successful response passes the response's
     * own list to the adapter instead.
     */
    private List<QuestionProblemRecordListBean> mList = new ArrayList<>();

    // 科目
    private SubjectListBean subjectListBean;

    // 每页显示条数
    private int pageSize = 200;
    // 页码
    private int pageNum = 1;

    /**
     * The extra key "subjectListBean" must match the key read in getIntentData.
     */
    public static void startActivity(Context context, SubjectListBean subjectListBean) {
        Intent intent = new Intent(context, QuestionProblemRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjectListBean", subjectListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        // The subject is read here and again in initData; both reads take the same intent extra.
        getIntentData();
        return R.layout.activity_question_problem_record;
    }

    @Override
    public void initData() {
        super.initData();
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle(R.string.str_answer_record);
    }


    private void getIntentData() {
        subjectListBean = (SubjectListBean) getIntent().getSerializableExtra("subjectListBean");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every resume, so record statuses that changed on a test or report screen
        // appear on return.
        queryRecordList();
    }

    @Override
    public void setView() {
        super.setView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        questionProblemRecordAdapter = new QuestionProblemRecordAdapter(QuestionProblemRecordActivity.this);
        questionProblemRecordAdapter.setDataList(mList);
        // The library's wrapper adapter is the one set on the LRecyclerView, while data updates go
        // to questionProblemRecordAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(questionProblemRecordAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(QuestionProblemRecordActivity.this)
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_F7F7F7)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(QuestionProblemRecordActivity.this));
        // With pull-to-refresh and load-more off, only page 1 with pageSize 200 is ever requested,
        // so records beyond the 200th are not shown.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // Registers this activity for the item taps handled in questionProblemRecordItemOnClick.
        questionProblemRecordAdapter.setQuestionProblemRecordItemListener(this);


    }


    /**
     * 查询答题记录
     */
    private void queryRecordList() {
        // The loading dialog is hidden again in onResponse, onFailure and onComplete.
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        QuestionProblemRecordRequestBean bean = new QuestionProblemRecordRequestBean();
        bean.setCompanyId("6149");
        // subjectListBean must be non-null here, so the activity must be started with the extra
        // set.
        bean.setTikuRelMainSubjectId(String.valueOf(subjectListBean.getTikuRelMainSubjectId()));
        // Reads the customer id from shared preferences under "source_id", defaulting to 0 when
        // absent, so the request then sends "0".
        bean.setCustomerId(String.valueOf(SharedPrefUtil.get("source_id", 0)));

        // The JSON body has the shape {condition, pageSize, pageNum}, for example pageSize 200 and
        // pageNum 1 on every call.
        map.put("condition", bean);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);

        Http.post(Http.createService(Api.class)
                .queryRecordList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<QuestionProblemRecordBean>>() {

                    @Override
                    public void onResponse(BaseResponse<QuestionProblemRecordBean> response) {
                        hideLoadDialog();
                        // Takes the record list from the page info inside response.data.
                        List<QuestionProblemRecordListBean> list = response.data.getPageInfo().getList();

                        // When the list is empty, the empty-state layout replaces the list and the
                        // adapter keeps whatever data it held before.
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noDataLl.setVisibility(View.GONE);
                            questionProblemRecordAdapter.setDataList(list);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            noDataLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        hideLoadDialog();
                        // Hides the dialog, then defers to the default failure handling and
                        // returns its result.
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoadDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * 点击事件
     *
     * @param item
     * @param position
     */
    @Override
    public void questionProblemRecordItemOnClick(QuestionProblemRecordListBean item, int position) {

        // The record's status code and paper type code together choose the target screen.
        String status = item.getStatusCode();
        String typeCode = item.getTypeCode().getItemCode();

        // A null or empty status, or any value other than the two checked below, leaves the tap
        // with no effect.
        if (!TextUtils.isEmpty(status)) {
            // For submitted records, knowledge practice opens TestReportActivity with the section,
            // chapter and subject ids plus the record id passed twice, and exam papers open
            // HistoryParsingActivity by record id. For unsubmitted records, practice resumes in
            // SampleTemplateActivity in "PRACTICE_MODE" and exams resume in
            // QuestionProblemExamSampleTemplateActivity in "TEST_MODE". Any other type code does
            // nothing.
            if (status.equals("SBUMITTED")) {
                //已提交
                if (typeCode.equals("PAPER_KNOWLEDGE")) {
                    //知识点练习
                    TestReportActivity.runActivity(
                            QuestionProblemRecordActivity.this,
                            String.valueOf(item.getTikuSectionId()),
                            String.valueOf(item.getTikuChapterId()),
                            String.valueOf(item.getTikuRelMainSubjectId()),
                            String.valueOf(item.getId()),
                            String.valueOf(item.getId()));
                } else if (typeCode.equals("PAPER_EXAM")) {
                    //阶段考试
                    HistoryParsingActivity.runActivity(QuestionProblemRecordActivity.this, String.valueOf(item.getId()));
                }
            } else if (status.equals("UN_SBUMITTED")) {
                //未提交
                if (typeCode.equals("PAPER_KNOWLEDGE")) {
                    //知识点练习
                    SampleTemplateActivity.runActivity(
                            QuestionProblemRecordActivity.this,
                            String.valueOf(item.getTikuSectionId()),
                            String.valueOf(item.getTikuChapterId()),
                            String.valueOf(item.getTikuRelMainSubjectId()),
                            String.valueOf(item.getId()),
                            "PRACTICE_MODE");
                } else if (typeCode.equals("PAPER_EXAM")) {
                    //阶段考试
                    QuestionProblemExamSampleTemplateActivity.startActivity(QuestionProblemRecordActivity.this,
                            item, "TEST_MODE");
                }
            }
        }
    }
}
