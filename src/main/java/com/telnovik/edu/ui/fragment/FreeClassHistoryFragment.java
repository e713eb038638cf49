/*
 * Loads a list of free-class items from the server and opens the player for an item that is
 * tapped. initView builds the recycler view around mList, and each onResume calls queryPublicHis,
 * which posts the serviceAgentId, refills mList in place and switches between the list and the
 * empty-state layout. The adapter calls back into freeClassHistoryOnClick, which posts the tapped
 * item's ids to the play endpoint and starts ALiPlayerActivity with the non-empty string it
 * returns.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.IndexFreeClassBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.MineFreeClassHistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeClassHistoryFragment extends BaseFragment implements MineFreeClassHistoryAdapter.FreeClassHistoryClickListener {


    /**
     * Bound by FreeClassHistoryFragment_ViewBinding; queryPublicHis makes it visible when a
     * successful query returns items and hides it when it returns none.
     */
    @BindView(R.id.free_class_history_recycler_view)
    LRecyclerView mRecyclerView;

    /**
     * Empty-state layout, always toggled opposite to mRecyclerView in queryPublicHis.
     */
    @BindView(R.id.free_class_history_no_data_ll)
    LinearLayout noDataLl;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private MineFreeClassHistoryAdapter mineFreeClassHistoryAdapter;

    /**
     * The one list handed to the adapter; queryPublicHis clears and refills it instead of
     * replacing it, so the same reference is passed in initRecyclerView and again in onComplete.
     */
    private List<IndexFreeClassBean.FreeListBean> mList = new ArrayList<>();



    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_class_history, container, false);
    }

    @Override
    public void initData() {
        // mRootView comes from BaseFragment; this screen shows no title bar of its own.
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the player reloads the list, and each call
        // shows a loading dialog first.
        queryPublicHis();
    }

    /**
     * 初始化recycler view
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineFreeClassHistoryAdapter = new MineFreeClassHistoryAdapter(getActivity());
        mineFreeClassHistoryAdapter.setDataList(mList);
        // LRecyclerView is given the wrapper, not the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mineFreeClassHistoryAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_E4E4E4)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Pull-to-refresh and load-more are both off, so the list is only reloaded through
        // onResume.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // Item taps arrive in freeClassHistoryOnClick.
        mineFreeClassHistoryAdapter.setHistoryClickListener(this);
    }


    /**
     * Posts serviceAgentId as a JSON body to feeClassHis and replaces the contents of mList with
     * the returned items.
     */
    private void queryPublicHis() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("serviceAgentId", AppConstants.serviceAgentId);
        Http.post(Http.createService(Api.class).feeClassHis(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<List<IndexFreeClassBean.FreeListBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<IndexFreeClassBean.FreeListBean>> response) {
                        // Clearing happens before the flag check, so a response whose flag is not
                        // 1 leaves mList empty while both views keep their current visibility.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        if (response.flag == 1) {
                            List<IndexFreeClassBean.FreeListBean> data = response.data;
                            // Example: three returned items hide noDataLl, show the list and
                            // append all three; zero items show the empty layout and hide the
                            // list.
                            if (data.size() > 0) {
                                noDataLl.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mList.addAll(data);
                            } else {
                                noDataLl.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetError, String errorMsg) {
                        // The dialog is hidden here as well as in onComplete, so a failed request
                        // also closes the dialog opened in queryPublicHis.
                        hideLoadDialog();
                        return super.onFailure(isNetError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hands mList to the adapter again once onResponse has cleared and
                        // refilled it.
                        mineFreeClassHistoryAdapter.setDataList(mList);
                        hideLoadDialog();
                    }
                });
    }

    @Override
    public void freeClassHistoryOnClick(IndexFreeClassBean.FreeListBean bean) {
        getAliVid(bean);
    }

    /**
     * 根据视频id获取ali 钥匙
     */
    private void getAliVid(IndexFreeClassBean.FreeListBean freeClassBean) {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", freeClassBean.getCourseId());
        params.put("recordedDetailId", String.valueOf(freeClassBean.getId()));
        Http.post(Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        if (response.flag == 1) {
                            String data = response.data;
                            if (!TextUtils.isEmpty(data)) {
                                ALiPlayerActivity.player(getActivity(), data, freeClassBean.getName(),
                                        freeClassBean.getLearningNum(), freeClassBean.getImage(), 1);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetError, String errorMsg) {
                        return super.onFailure(isNetError, errorMsg);
                    }
                });
    }
}
