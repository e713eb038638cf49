/*
 * Shows a two-column grid of free classes for the project passed in the intent, and opens the
 * player for a tapped class. initData reads the token and the TwoProjectBean and builds the title
 * from the project's name. initView sets up the grid, and onResume re-reads the token and reloads
 * the list each time the screen comes back. freeClassObservable refills the shared mList, switches
 * between the grid and the empty view, and hands the list to the adapter when the request
 * completes. Taps reach freeOnClick, which sends users without a token to login and otherwise asks
 * the server for a video id before starting ALiPlayerActivity.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.IndexFreeClassBean;
import com.telnovik.edu.model.bean.TwoProjectBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.model.request.SystemClassRequestBean;
import com.telnovik.edu.ui.adapter.FreeClassListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeClassListActivity extends BaseActivity implements FreeClassListAdapter.FreeClassListener {

    /**
     * runActivity and getIntentData must use the same key for the TwoProjectBean.
     */
    private final static String MORE_ACTIVITY_KEY = "FREE_CLASS_MORE";

    @BindView(R.id.free_class_list_recycler_view)
    LRecyclerView mRecyclerView;

    @BindView(R.id.free_class_list_no_data_ll)
    LinearLayout noDataLl;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private FreeClassListAdapter freeClassAdapter;
    /**
     * The adapter and this activity share this one list. Each load clears it and refills it in
     * place, and onComplete hands it to the adapter again.
     */
    private List<IndexFreeClassBean.FreeListBean> mList = new ArrayList<>();

    /**
     * pageNum is never advanced, and pull refresh and load more are both disabled, so only the
     * first page of 14 items is ever requested.
     */
    private int pageSize = 14;
    private int pageNum = 1;

    private TwoProjectBean twoProjectBean;
    private String token;

    public static void runActivity(Context context, TwoProjectBean bean) {
        Intent intent = new Intent(context, FreeClassListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MORE_ACTIVITY_KEY, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_free_class_list;
    }

    @Override
    public void initData() {
        super.initData();
        // onResume reads the token again, so a login made on another screen is picked up when the
        // user returns.
        token = SharedPrefUtil.get("token", null);
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_E4E4E4));
        // twoProjectBean must already be read here; the title joins its name and the free-class
        // label with an underscore.
        mRootView.showTitle(twoProjectBean.getName() + "_" + getResources().getString(R.string.str_free_class));
        mRootView.showRightImg(R.drawable.ic_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeH5MessageActivity.startActivity(FreeClassListActivity.this,
                        "https://chat.service.example/chat/t1/chat.html?mcid=YOUR_MCID&mpid=YOUR_MPID");
            }
        });
    }

    private void getIntentData() {
        // The intent must carry the bundle that runActivity puts there, because getExtras returns
        // null when there are no extras.
        twoProjectBean = (TwoProjectBean) getIntent().getExtras().getSerializable(MORE_ACTIVITY_KEY);
    }

    @Override
    public void initView() {
        super.initView();
        initRecyleView();
    }

    @Override
    public void setData() {
        super.setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        token = SharedPrefUtil.get("token", null);
        // The list is fetched on every resume, including the first one after creation. It is
        // therefore loaded when the screen opens and again after returning from login or the
        // player.
        freeClassObservable(pageSize, pageNum);
    }

    private void initRecyleView() {
        freeClassAdapter = new FreeClassListAdapter(this);
        freeClassAdapter.setDataList(mList);
        // The layout has two spans, and the same span count goes to the spacing decoration so the
        // gaps line up with the columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        // LRecyclerView is given the wrapper adapter, while freeClassAdapter still holds the data
        // list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(freeClassAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        int space = getResources().getDimensionPixelSize(R.dimen.ds15);
        mRecyclerView.addItemDecoration(SpacesItemDecoration.newInstance(space, space, layoutManager.getSpanCount(),
                ContextCompat.getColor(this, R.color.color_FFFFFF)));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        freeClassAdapter.setFreeClassListener(this);
    }

    private void freeClassObservable(int pageSize, int pageNum) {
        // The dialog is hidden in onResponse, onFailure and onComplete, so it closes whichever way
        // the request ends.
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        // pageSize and pageNum go at the top level of the body, and the project filter is nested
        // under condition.
        SystemClassRequestBean bean = new SystemClassRequestBean();
        bean.setCompanyId("6149");
        bean.setSecondProductId(String.valueOf(twoProjectBean.getId()));
        bean.setServiceAgentId(AppConstants.serviceAgentId);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        map.put("condition", bean);
        Http.post(Http.createService(Api.class).feeClassList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<IndexFreeClassBean>>() {
                    @Override
                    public void onResponse(BaseResponse<IndexFreeClassBean> response) {
                        hideLoadDialog();
                        int flag = response.flag;
                        if (flag == 1) {
                            // The list is cleared before new items are added, so a reload on
                            // resume replaces the earlier items instead of adding to them.
                            if (mList.size() > 0) {
                                mList.clear();
                            }
                            IndexFreeClassBean bean = response.data;
                            // If data or pageInfo is missing, the list stays empty and the grid
                            // and empty view keep their previous visibility.
                            if (bean != null && bean.getPageInfo() != null) {
                                List<IndexFreeClassBean.FreeListBean> listBeans = bean.getPageInfo().getList();
                                if (listBeans.size() > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    noDataLl.setVisibility(View.GONE);
                                    mList.addAll(listBeans);
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    noDataLl.setVisibility(View.VISIBLE);
                                }
                            }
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
                        // The adapter receives the list here, after onResponse has filled it. Any
                        // change to the flow must keep this call after the refill.
                        freeClassAdapter.setDataList(mList);
                    }
                });
    }

    @Override
    public void freeOnClick(IndexFreeClassBean.FreeListBean bean) {
        // An empty token means the user is not logged in, so the tap opens LoginActivity. onResume
        // picks up the new token when the user comes back.
        if (!TextUtils.isEmpty(token)) {
            // The play request needs both an id above zero and a non-empty course id; otherwise
            // the tap does nothing.
            if (bean.getId() > 0 && !TextUtils.isEmpty(bean.getCourseId())) {
                getAliVid(bean);
            }
        } else {
            LoginActivity.startActivity(this);
        }
    }

    /**
     * The course id is sent as videoId and the item id as recordedDetailId, with type live. A
     * non-empty string in the response data is passed to the player together with the item's name,
     * learning count and image.
     */
    private void getAliVid(IndexFreeClassBean.FreeListBean freeClassBean) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", freeClassBean.getCourseId());
        map.put("recordedDetailId", String.valueOf(freeClassBean.getId()));
        map.put("type", "live");
        Http.post(Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        int flag = response.flag;
                        if (flag == 1) {
                            String alivid = response.data;
                            if (!TextUtils.isEmpty(alivid)) {
                                ALiPlayerActivity.player(FreeClassListActivity.this,
                                        alivid, freeClassBean.getName(), freeClassBean.getLearningNum(),
                                        freeClassBean.getImage(), 1);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        return super.onFailure(isNetWorkError, msg);
                    }
                });
    }
}
