/*
 * Lists past exam papers for one subject in a two-column grid and opens a tapped paper in test
 * mode. runActivity packs the subject id and parent id into the Intent, initData reads them back
 * and sets up the title bar, and each onResume posts a query built from them. A non-empty page
 * list from the response replaces the shared mList that feeds the adapter; an empty one hides the
 * recycler behind the no-data layout. Item taps come back through the adapter's click listener
 * interface.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.HistoryProblemBean;
import com.telnovik.edu.model.bean.QuestionChapterBean;
import com.telnovik.edu.model.request.ChapterConditionRequestBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.HistoryProblemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 真题汇编
 */
public class HistoryProblemActivity extends BaseActivity implements HistoryProblemAdapter.HistoryProblemItemClickListener {

    @BindView(R.id.history_problem_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.history_problem_no_data_ll)
    LinearLayout noDataLl;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<QuestionChapterBean> mList = new ArrayList<>();
    private HistoryProblemAdapter historyProblemAdapter;
    /**
     * Pull-to-refresh and load-more are both disabled, so this one page of up to 200 entries is
     * all the screen ever requests, and pageNum stays 1.
     */
    private int pageSize = 200;
    private int pageNum = 1;
    /**
     * Filled from the launching Intent and sent unchanged with each query on resume, together with
     * parentId.
     */
    private String tikuRelMainSubjectId;

    private String parentId;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_problem;
    }


    /**
     * 跳转封装
     */
    public static void runActivity(Context mContext, String tikuRelMainSubjectId, String parentId) {
        // The extra keys written here must match the ones getDataIntent reads, otherwise the query
        // runs with null ids.
        Intent mIntent = new Intent(mContext, HistoryProblemActivity.class);
        mIntent.putExtra("tikuRelMainSubjectId", tikuRelMainSubjectId);
        mIntent.putExtra("parentId", parentId);
        mContext.startActivity(mIntent);
    }

    /**
     * 获取数据
     */
    private void getDataIntent() {
        Intent mIntent = getIntent();
        // A missing extra leaves the field null.
        tikuRelMainSubjectId = mIntent.getStringExtra("tikuRelMainSubjectId");
        parentId = mIntent.getStringExtra("parentId");
    }

    @Override
    public void initData() {
        super.initData();
        // Fills the two ids that getQueryQuestion sends from onResume.
        getDataIntent();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_E4E4E4));
        mRootView.showTitle(R.string.str_history_problem_sets);
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void setView() {
        super.setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from a paper screen reloads the
        // list from the server.
        getQueryQuestion(tikuRelMainSubjectId, parentId);
    }


    private void initRecyclerView() {
        historyProblemAdapter = new HistoryProblemAdapter(this);
        // The adapter holds the same mList instance that the response handler later clears and
        // refills.
        historyProblemAdapter.setDataList(mList);

        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Two columns per row.
        mRecyclerView.setLayoutManager(layoutManager);

        //包装成LRecyclerViewAdapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(historyProblemAdapter);
        // The recycler is given the library wrapper, which delegates item views to
        // historyProblemAdapter.
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds20)
                .setColorResource(R.color.color_FFFFFF)
                .build();
        mRecyclerView.addItemDecoration(divider);

        // With refresh and load-more both off, onResume is the only thing that triggers a fetch.
        mRecyclerView.setPullRefreshEnabled(false);
        //关闭加载更多
        mRecyclerView.setLoadMoreEnabled(false);
        // Taps are delivered to historyProblemItemOnClick on this activity.
        historyProblemAdapter.setHistoryProblemItemClickListener(this);
    }


    private void getQueryQuestion(String tikuRelMainSubjectId, String parentId) {
        // Each exit path of the request (response, failure, completion) hides this dialog again.
        showLoadDialog();
        Map<String, Object> mRequest = new HashMap<>();
        ChapterConditionRequestBean mChapterConditionRequestBean = new ChapterConditionRequestBean();
        // The company id is fixed in code rather than taken from the Intent.
        mChapterConditionRequestBean.setCompanyId("6149");
        mChapterConditionRequestBean.setParentId(parentId);
        mChapterConditionRequestBean.setTikuRelMainSubjectId(tikuRelMainSubjectId);

        // The request body is a JSON map holding the condition object and paging fields, e.g.
        // condition plus pageSize 200 and pageNum 1.
        mRequest.put("condition", mChapterConditionRequestBean);
        mRequest.put("pageSize", pageSize);
        mRequest.put("pageNum", pageNum);
        Http.post(Http.createService(Api.class)
                .queryExamRecordByTikuMainSubject(RequestJsonBody.getInstance().getRequestForJson(mRequest)))
                .subscribe(new DefaultObservers<BaseResponse<HistoryProblemBean>>() {
                    @Override
                    public void onResponse(BaseResponse<HistoryProblemBean> response) {
                        hideLoadDialog();
                        // Walks data, then paperRespDTOPageDTO, then pageInfo to reach the list of
                        // paper entries.
                        List<QuestionChapterBean> mQuestionChapterBeanList = response.data.getPaperRespDTOPageDTO().getPageInfo().getList();
                        if (mQuestionChapterBeanList.size() > 0) {
                            // Clearing before addAll replaces the list rather than appending, so
                            // repeated resumes do not duplicate entries.
                            mList.clear();
                            noDataLl.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mList.addAll(mQuestionChapterBeanList);
                            historyProblemAdapter.setDataList(mList);
                        } else {
                            // An empty result swaps the recycler for the no-data layout; mList
                            // keeps whatever it held before.
                            noDataLl.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNet, String msg) {
                        hideLoadDialog();
                        // After hiding the dialog, the default observer's failure handling decides
                        // the return value.
                        return super.onFailure(isNet, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }


    @Override
    public void historyProblemItemOnClick(QuestionChapterBean data, int position) {
        // Opens the tapped paper in the template screen with the fixed "TEST_MODE" flag; position
        // is not used.
        HistoryProblemTemplateActivity.runActivity(this, data, "TEST_MODE");
    }

}
