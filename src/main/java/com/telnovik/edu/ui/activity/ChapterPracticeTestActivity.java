/*
 * Shows the entries below one parent entry in a two-column grid and opens a question session for
 * the entry that is tapped. The parent entry arrives as a Serializable intent extra. Each onResume
 * posts a query with its subject id and id, and the reply refills the shared mList that the grid
 * adapter displays. A tap on an entry either starts SampleTemplateActivity in practice mode or
 * opens a dialog that offers practice or test mode. setListener uses the adapter that setView
 * creates, so setView has to run first.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.widget.dialog.IDialog;
import com.qingchen.lib.widget.dialog.SYDialog;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.ChapterPracticeBean;
import com.telnovik.edu.model.request.ChapterConditionRequestBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.ChapterPracticeTestAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's click callback, so taps on grid items arrive in itemOnClick once
 * setListener has registered this activity.
 */
public class ChapterPracticeTestActivity extends BaseActivity implements ChapterPracticeTestAdapter.ChapterPracticeTestOnClickListener {

    @BindView(R.id.chapter_practice_test_recycler_view)
    LRecyclerView mRecyclerView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * The adapter is handed this same list instance, and getQueryQuestion refills it in place
     * instead of replacing it.
     */
    private List<ChapterPracticeBean.ListBean> mList = new ArrayList<>();
    private ChapterPracticeTestAdapter chapterPracticeTestAdapter;

    /**
     * pageSize and pageNum are never changed here, so every query asks for page 1 with up to 200
     * entries; there is no paging because pull refresh and load more are disabled.
     */
    private int pageSize = 200;
    private int pageNum = 1;
    /**
     * The parent entry from the intent; its getTikuRelMainSubjectId and getId become the subject
     * id and parentId of each query.
     */
    private ChapterPracticeBean.ListBean chapterPracticeBean;

    /**
     * Puts the entry in a Bundle under the key "chapterPracticeBean", which getIntentData reads
     * back, so the two keys must stay the same.
     */
    public static void runActivity(Context context, ChapterPracticeBean.ListBean chapterPracticeBean) {
        Intent intent = new Intent(context, ChapterPracticeTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chapterPracticeBean", chapterPracticeBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void getIntentData() {
        // The value is null when the extra is missing, and onResume dereferences it, so this
        // screen should only be started through runActivity.
        chapterPracticeBean = (ChapterPracticeBean.ListBean) getIntent().getSerializableExtra("chapterPracticeBean");
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the intent during initData, so chapterPracticeBean is set before onResume builds
        // the first query.
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.hideLine();
        mRootView.showTitle(R.string.str_chapter_test);
    }

    @Override
    public void setData() {
        super.setData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the grid is queried again whenever the screen comes back to the
        // front, for example after a started session finishes. The parent's id is sent as
        // parentId.
        getQueryQuestion(String.valueOf(chapterPracticeBean.getTikuRelMainSubjectId()), String.valueOf(chapterPracticeBean.getId()));
    }

    @Override
    public void setView() {
        super.setView();
        initRecyclerView();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Needs chapterPracticeTestAdapter, which initRecyclerView creates in setView.
        chapterPracticeTestAdapter.setChapterPracticeTestOnClickListener(this);
    }

    private void initRecyclerView() {
        chapterPracticeTestAdapter = new ChapterPracticeTestAdapter(this);
        chapterPracticeTestAdapter.setDataList(mList);
        // Two columns, so six entries fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(chapterPracticeTestAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds20)
                .setColorResource(R.color.color_FFFFFF)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Pull refresh and load more are both off, because the full list arrives in one request on
        // resume.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_chapter_practice_test;
    }


    /**
     * 未提交时直接进入练习模式，否则弹窗选择练习或测试模式。
     */
    @Override
    public void itemOnClick(ChapterPracticeBean.ListBean practiceBean) {
        if (practiceBean.getStatusCode().equals("UN_SBUMITTED")) {
            // The arguments are the entry's id, its parentId, its subject id as strings, a null
            // fourth argument and the mode string. joinDialog passes the same values.
            SampleTemplateActivity.runActivity(this, String.valueOf(practiceBean.getId()), String.valueOf(practiceBean.getParentId()), String.valueOf(practiceBean.getTikuRelMainSubjectId()), null, "PRACTICE_MODE");
        } else {
            joinDialog(practiceBean);
        }
    }

    /**
     * Builds a map of the form {condition: {companyId, parentId, tikuRelMainSubjectId}, pageSize:
     * 200, pageNum: 1}. It turns the map into a JSON body and posts it, and the observer callbacks
     * update the list.
     */
    private void getQueryQuestion(String tikuRelMainSubjectId, String parentId) {
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        ChapterConditionRequestBean requestBean = new ChapterConditionRequestBean();
        // The company id is a fixed literal and does not depend on the passed entry.
        requestBean.setCompanyId("6149");
        requestBean.setParentId(parentId);
        requestBean.setTikuRelMainSubjectId(tikuRelMainSubjectId);

        map.put("condition", requestBean);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);

        Http.post(Http.createService(Api.class).queryPointRecordByTikuMainSubject(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<ChapterPracticeBean>>() {
                    @Override
                    public void onResponse(BaseResponse<ChapterPracticeBean> data) {
                        hideLoadDialog();
                        // The entries are read from data.pageInfo.list of the response.
                        List<ChapterPracticeBean.ListBean> dataList = data.data.getPageInfo().getList();
                        // The list is cleared before the new entries are added, so the same
                        // entries are not appended again on each resume.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        mList.addAll(dataList);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String message) {
                        // hideLoadDialog is called in each callback, so the loading dialog closes
                        // whichever way the request ends.
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        // The refreshed list is handed to the adapter in onComplete, after
                        // onResponse has filled mList.
                        chapterPracticeTestAdapter.setDataList(mList);
                    }
                });
    }

    /**
     * Builds a centred dialog at 0.75 of the screen width. It can be cancelled but is set not to
     * close on a touch outside it. Its three views close it or start a session.
     */
    private void joinDialog(ChapterPracticeBean.ListBean practiceBean) {
        new SYDialog.Builder(this)
                .setDialogView(R.layout.item_question_mode_dialog)
                .setScreenWidthP(0.75f)
                .setWindowBackgroundP(0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        TextView closeTv = view.findViewById(R.id.question_mode_dialog_close_tv);
                        ImageView practiceTv = view.findViewById(R.id.question_mode_dialog_practice_tv);
                        ImageView testTv = view.findViewById(R.id.question_mode_dialog_test_tv);
                        closeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        practiceTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Practice and test differ only in the mode string passed. Each
                                // button dismisses the dialog after starting the session.
                                SampleTemplateActivity.runActivity(ChapterPracticeTestActivity.this, String.valueOf(practiceBean.getId()), String.valueOf(practiceBean.getParentId()), String.valueOf(practiceBean.getTikuRelMainSubjectId()), null, "PRACTICE_MODE");
                                dialog.dismiss();
                            }
                        });
                        testTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SampleTemplateActivity.runActivity(ChapterPracticeTestActivity.this, String.valueOf(practiceBean.getId()), String.valueOf(practiceBean.getParentId()), String.valueOf(practiceBean.getTikuRelMainSubjectId()), null, "TEST_MODE");
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }
}
