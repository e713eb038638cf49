/*
 * Shows the questions saved for one subject, which arrives as a serialized SubjectListBean. On
 * every resume it posts a request for page 1 with a page size of 200 and replaces the list
 * contents, switching between the list and an empty-state layout. Tapping an item opens
 * CollectSampleTemplateActivity. A long press asks for confirmation in a dialog, then posts a
 * request that sets the item's collect flag to N and removes the item locally when the response
 * arrives.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.widget.dialog.IDialog;
import com.qingchen.lib.widget.dialog.SYDialog;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.SubjectListBean;
import com.telnovik.edu.model.question.QuestionCollectListBean;
import com.telnovik.edu.model.question.QuestionCollectionBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.QuestionProblemRecordRequestBean;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.QuestionCollectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题目收藏页面
 */
public class QuestionCollectionActivity extends BaseActivity implements QuestionCollectAdapter.QuestionCollectItemListener, QuestionCollectAdapter.QuestionCollectItemLongListener {

    @BindView(R.id.question_collection_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.question_collection_no_data_ll)
    LinearLayout noDataLl;

    /**
     * The wrapping adapter that LRecyclerView needs; it holds questionCollectAdapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private QuestionCollectAdapter questionCollectAdapter;
    private SubjectListBean subjectListBean;
    /**
     * This same list is handed to the adapter, and queryRecordList clears and refills it on each
     * load.
     */
    private List<QuestionCollectListBean> mList = new ArrayList<>();
    /**
     * pageNum is never changed and paging is disabled, so items beyond the first 200 are never
     * requested.
     */
    private int pageSize = 200;
    private int pageNum = 1;

    /**
     * The bean is stored under the key subjectListBean, which getIntentData reads back. It must
     * not be null, because queryRecordList dereferences it.
     */
    public static void startActivity(Context context, SubjectListBean subjectListBean) {
        Intent intent = new Intent(context, QuestionCollectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjectListBean", subjectListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_question_collection;
    }

    private void getIntentData() {
        subjectListBean = (SubjectListBean) getIntent().getSerializableExtra("subjectListBean");
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the extra before any request runs, since onResume's request needs subjectListBean.
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle(R.string.str_question_collection);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from the detail screen,
        // where collection state may have changed.
        super.onResume();
        queryRecordList();
    }

    @Override
    public void setView() {
        super.setView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        questionCollectAdapter = new QuestionCollectAdapter(this);
        questionCollectAdapter.setDataList(mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(questionCollectAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_F7F7F7)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so onResume is the only thing that reloads
        // the list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        questionCollectAdapter.setQuestionCollectItemListener(this);
        questionCollectAdapter.setQuestionCollectItemLongListener(this);
    }

    /**
     * 题目收藏列表
     */
    private void queryRecordList() {
        showLoadDialog();
        // 封装参数
        Map<String, Object> params = new HashMap<>();
        QuestionProblemRecordRequestBean questionProblemRecordRequestBean = new QuestionProblemRecordRequestBean();
        // The company id is a fixed literal, and updateCollectFlag sends the same one.
        questionProblemRecordRequestBean.setCompanyId("6149");
        questionProblemRecordRequestBean.setTikuRelMainSubjectId(String.valueOf(subjectListBean.getTikuRelMainSubjectId()));
        // The customer id comes from the shared-preference key source_id with a default of 0, and
        // is sent as a string.
        questionProblemRecordRequestBean.setCustomerId(String.valueOf(SharedPrefUtil.get("source_id", 0)));
        params.put("condition", questionProblemRecordRequestBean);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // 参数转JSON
        Http.post(Http.createService(Api.class).initPaperForCollect(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<QuestionCollectionBean>>() {
            @Override
            public void onResponse(BaseResponse<QuestionCollectionBean> response) {
                hideLoadDialog();
                // Clearing before addAll keeps repeated resumes from duplicating rows. It also
                // leaves the list empty when the response has no items.
                if (mList.size() > 0) {
                    mList.clear();
                }
                List<QuestionCollectListBean> dataList = response.data.getPageInfo().getList();
                // With a non-empty page the list is shown and filled; with an empty one the
                // empty-state layout replaces it.
                if (dataList.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.GONE);
                    mList.addAll(dataList);
                    questionCollectAdapter.setDataList(mList);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    noDataLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onFailure(boolean isNetWorkError, String message) {
                hideLoadDialog();
                return super.onFailure(isNetWorkError, message);
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
                super.onComplete();
            }
        });
    }

    @Override
    public void itemQuestionCollectOnClick(QuestionCollectListBean questionCollectListBean, int position) {
        // Passes the whole current list along with the tapped item. The position is not used.
        CollectSampleTemplateActivity.runActivity(QuestionCollectionActivity.this, questionCollectListBean, subjectListBean, mList);
    }

    @Override
    public void itemQuestionCollectOnLongClick(QuestionCollectListBean questionCollectListBean, int position) {
        showDeleteDialog(questionCollectListBean);
    }

    /**
     * The dialog is 75% of screen width with a 0.7 background value. It can be cancelled with back
     * but not by tapping outside.
     */
    private void showDeleteDialog(final QuestionCollectListBean questionCollectListBean) {
        new SYDialog.Builder(this)
                .setDialogView(R.layout.item_delete_collection_dialog)
                .setScreenWidthP(0.75f)
                .setWindowBackgroundP(0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View dialogView, int layoutRes) {
                        TextView cancelTv = dialogView.findViewById(R.id.item_delete_collection_dialog_cancel_tv);
                        TextView okTv = dialogView.findViewById(R.id.item_delete_collection_dialog_sure_tv);
                        // 取消
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // 确定
                        okTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request starts before the dialog closes, and the item is
                                // removed from the list only when a response arrives.
                                updateCollectFlag(questionCollectListBean);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * 更改收藏题目状态
     */
    private void updateCollectFlag(final QuestionCollectListBean questionCollectListBean) {
        showLoadDialog();
        // 封装参数
        Map<String, String> params = new HashMap<>();
        // The item is identified by its record-detail id, and collectFlag N clears its saved
        // state.
        params.put("id", String.valueOf(questionCollectListBean.getCustomerTikuRecordDetailId()));
        params.put("companyId", "6149");
        params.put("collectFlag", "N");
        Http.post(Http.createService(Api.class).updateCollectFlag(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<Integer>>() {
            @Override
            public void onResponse(BaseResponse<Integer> response) {
                hideLoadDialog();
                // The item is removed whenever a response arrives; response.flag is not checked
                // here.
                questionCollectAdapter.getDataList().remove(questionCollectListBean);
                questionCollectAdapter.notifyDataSetChanged();
                // After the removal, whether any rows remain decides between the list and the
                // empty-state layout. Example: deleting the last row shows the empty state.
                if (questionCollectAdapter.getDataList().size() > 0) {
                    noDataLl.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    noDataLl.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onFailure(boolean isNetWorkError, String message) {
                hideLoadDialog();
                return super.onFailure(isNetWorkError, message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadDialog();
            }
        });
    }

}
