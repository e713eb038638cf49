/*
 * Shows the user's wrong-answer questions for one subject and lets the user take a question off
 * that list. startActivity passes a SubjectListBean in a bundle, and initData reads it and sets
 * the title. setView builds the RecyclerView around mList, and onResume queries the server every
 * time the screen becomes visible. A response replaces mList's contents and switches between the
 * list and the empty layout. A long press opens a confirm dialog. Confirming posts errorNoteFlag
 * "N" for that record, and on success the item is removed from the adapter's list.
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
import com.telnovik.edu.ui.adapter.ErrorQuestionNoteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题本
 */

public class ErrorQuestionNoteActivity extends BaseActivity implements ErrorQuestionNoteAdapter.ErrorQuestionNoteItemListener, ErrorQuestionNoteAdapter.ErrorQuestionNoteItemLongListener {
    @BindView(R.id.error_question_note_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.error_question_note_no_data_ll)
    LinearLayout noDataLl;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * The adapter receives this same list object, and item clicks pass it on to the template
     * activity. Clearing or filling it therefore changes what the adapter shows.
     */
    private List<QuestionCollectListBean> mList = new ArrayList<>();
    private ErrorQuestionNoteAdapter errorQuestionNoteAdapter;

    private SubjectListBean subjectListBean;

    /**
     * A single request asks for up to 200 records from page 1. Load-more is disabled, so pageNum
     * is never advanced.
     */
    private int pageSize = 200;
    private int pageNum = 1;

    public static void startActivity(Context context, SubjectListBean subjectListBean) {
        Intent intent = new Intent(context, ErrorQuestionNoteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjectListBean", subjectListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void getIntentData() {
        // queryRecordList reads this bean's subject id, so the activity is expected to be started
        // through startActivity with the bean in the bundle.
        subjectListBean = (SubjectListBean) getIntent().getSerializableExtra("subjectListBean");
    }

    @Override
    public void initData() {
        super.initData();
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle(R.string.str_error_question_note);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询错题列表信息
        queryRecordList();
    }

    @Override
    public void setView() {
        super.setView();
        //初始化RecyclerView
        initRecyclerView();
    }

    private void initRecyclerView() {
        errorQuestionNoteAdapter = new ErrorQuestionNoteAdapter(this);
        errorQuestionNoteAdapter.setDataList(mList);
        // LRecyclerView takes its own adapter type, so the content adapter is wrapped in
        // LRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(errorQuestionNoteAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_F7F7F7)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both pull-to-refresh and load-more are off. The list changes only through the onResume
        // query and through deletion.
        mRecyclerView.setPullRefreshEnabled(false);
        //设置是否可以上拉刷新
        mRecyclerView.setLoadMoreEnabled(false);
        errorQuestionNoteAdapter.setQuestionCollectItemListener(this);
        errorQuestionNoteAdapter.setErrorQuestionNoteItemLongListener(this);
    }

    private void queryRecordList() {
        showLoadDialog();
        // The JSON body holds a condition object plus pageSize and pageNum.
        Map<String, Object> map = new HashMap<>();
        QuestionProblemRecordRequestBean requestBean = new QuestionProblemRecordRequestBean();
        requestBean.setCompanyId("6149");
        requestBean.setTikuRelMainSubjectId(String.valueOf(subjectListBean.getTikuRelMainSubjectId()));
        // The customer id comes from the saved "source_id" value and is sent as text. When nothing
        // is saved it falls back to 0, which is sent as "0".
        requestBean.setCustomerId(String.valueOf(SharedPrefUtil.get("source_id",0)));
        map.put("condition", requestBean);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        Http.post(Http.createService(Api.class).initPaperForErrorNote(
                RequestJsonBody.getInstance().getRequestForJson(map)
        )).subscribe(new DefaultObservers<BaseResponse<QuestionCollectionBean>>() {
            @Override
            public void onResponse(BaseResponse<QuestionCollectionBean> response) {
                hideLoadDialog();
                // Clearing first makes each reload replace the list. Without it, every onResume
                // would append duplicate entries.
                if (mList.size() > 0) {
                    mList.clear();
                }
                List<QuestionCollectListBean> dataList = response.data.getPageInfo().getList();
                if (dataList.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.GONE);
                    mList.addAll(dataList);
                    // Passes the refilled mList to the adapter again so it shows the new contents.
                    errorQuestionNoteAdapter.setDataList(mList);
                } else {
                    // mList was already cleared above, so an empty response leaves only the
                    // no-data layout showing.
                    mRecyclerView.setVisibility(View.GONE);
                    noDataLl.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public boolean onFailure(boolean isNetWorkError, String msg) {
                hideLoadDialog();
                // After hiding the dialog, the base observer handles the error and decides the
                // return value.
                return super.onFailure(isNetWorkError, msg);
            }

            @Override
            public void onComplete() {
                // The dialog is hidden on each way the request can end: response, failure or
                // completion.
                hideLoadDialog();
                super.onComplete();
            }
        });
    }

    /**
     * Opens the template screen with the tapped record, the subject and the full list.
     */
    @Override
    public void itemErrorQuestionNoteOnClick(QuestionCollectListBean questionCollectListBean, int position) {
        //试卷模板
        ErrorQuestionNoteSampleTemplateActivity.runActivity(this, questionCollectListBean, subjectListBean, mList);
    }

    private void showDeleteDialog(QuestionCollectListBean questionCollectListBean) {
        // The dialog takes 75% of the screen width. Back can dismiss it, but a touch outside it
        // cannot.
        new SYDialog.Builder(ErrorQuestionNoteActivity.this)
                .setDialogView(R.layout.item_delete_error_question_note_dialog)
                .setScreenWidthP(0.75f)
                .setWindowBackgroundP(0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        TextView cancelTextView = view.findViewById(R.id.item_delete_error_question_note_dialog_cancel_tv);
                        TextView sureTextView = view.findViewById(R.id.item_delete_error_question_note_dialog_sure_tv);

                        cancelTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        sureTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //更新错题本标记
                                updateErrorNoteFlag(questionCollectListBean);
                                // The dialog closes right away, without waiting for the server.
                                // The loading dialog covers the request.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    private void updateErrorNoteFlag(QuestionCollectListBean questionCollectListBean) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // The record is identified by its detail id. Sending errorNoteFlag "N" clears its
        // wrong-answer mark.
        map.put("id", String.valueOf(questionCollectListBean.getCustomerTikuRecordDetailId()));
        map.put("companyId", "6149");
        map.put("errorNoteFlag", "N");
        Http.post(Http.createService(Api.class).updateErrorNoteFlag(
                RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Integer>>() {
                    @Override
                    public void onResponse(BaseResponse<Integer> response) {
                        hideLoadDialog();
                        // The item is removed from the adapter's list only after the server
                        // succeeds, and that list is mList. For example, deleting one of 3 leaves
                        // 2 and the list stays visible, while deleting the last one shows the
                        // no-data layout.
                        errorQuestionNoteAdapter.getDataList().remove(questionCollectListBean);
                        errorQuestionNoteAdapter.notifyDataSetChanged();
                        if(errorQuestionNoteAdapter.getDataList().size() > 0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noDataLl.setVisibility(View.GONE);
                        }else{
                            mRecyclerView.setVisibility(View.GONE);
                            noDataLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        // Here the base completion handling runs before the dialog is hidden,
                        // which is the reverse of the order in queryRecordList.
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * A long press does not delete directly. It only opens the confirm dialog.
     */
    @Override
    public void itemErrorQuestionNoteOnLongClick(QuestionCollectListBean questionCollectListBean, int position) {
        //长按
        showDeleteDialog(questionCollectListBean);
    }

    @Override
    public int getRootLayoutId() {
        // The layout supplies the RecyclerView and the no-data layout that the ViewBinding class
        // looks up by id.
        return R.layout.activity_error_question_note;
    }
}
