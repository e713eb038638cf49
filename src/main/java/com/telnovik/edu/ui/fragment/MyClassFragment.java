/*
 * Lists the logged-in user's classes in a vertical list that is fetched again on every resume, and
 * shows only the login prompt when no token is saved. initView builds the list once around the
 * shared mList. onResume then picks the logged-out state or calls queryMyClassList, which posts
 * the service agent id and refills mList from the reply, switching between the list and the
 * no-data layout. Tapping the prompt opens the login screen, and tapping a row opens that class's
 * detail screen through itemOnClick.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.MyClassBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.activity.LoginActivity;
import com.telnovik.edu.ui.activity.MyClassDetailsActivity;
import com.telnovik.edu.ui.adapter.MyClassAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程: the classes the logged-in user owns; a tap opens the class. Without a login the tab
 * asks the user to log in.
 */
public class MyClassFragment extends BaseFragment implements MyClassAdapter.MyClassItemOnClickListener {

    /**
     * Filled in by MyClassFragment_ViewBinding from the inflated layout and set back to null by
     * its unbind, so it is only usable between the two.
     */
    @BindView(R.id.my_class_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.my_class_no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.my_class_login_tv)
    TextView loginTv;

    /**
     * Created in initView; onResume and the request callbacks rely on it already existing.
     */
    private MyClassAdapter myClassAdapter;
    /**
     * The one list handed to the adapter; each reply clears and refills it in place and then
     * passes it to the adapter again.
     */
    private List<MyClassBean> mList = new ArrayList<>();

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_class, container, false);
    }

    @Override
    public void initData() {
        // The page shows no title bar from the base fragment.
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The adapter is given mList before it is wrapped in LRecyclerViewAdapter, which is what
        // the list view takes.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myClassAdapter = new MyClassAdapter(getActivity());
        myClassAdapter.setDataList(mList);
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(myClassAdapter));
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_E4E4E4)
                .build());
        // Pull-to-refresh and load-more are both off, so the list changes only when onResume runs
        // the query.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // Row taps come back to this fragment's itemOnClick with the tapped bean and its position.
        myClassAdapter.setItemOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read on every resume, so a login made meanwhile shows the user's classes.
        boolean loggedIn = !TextUtils.isEmpty(SharedPrefUtil.get("token", null));
        // Logged in, the prompt is hidden and the data decides between list and no-data layout;
        // logged out, both of those are hidden, so the prompt stands alone.
        loginTv.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            queryMyClassList();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            noDataLl.setVisibility(View.GONE);
        }
    }

    /**
     * The loading dialog opened here is closed in onComplete or onFailure, not in onResponse.
     */
    private void queryMyClassList() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("serviceAgentId", AppConstants.serviceAgentId);
        // The map is sent as a JSON request body, with serviceAgentId as its only key.
        Http.post(Http.createService(Api.class).queryMyClassList(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<List<MyClassBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<MyClassBean>> response) {
                        // Clearing first keeps repeated resumes from stacking results: three
                        // classes fetched on two resumes stay three rows, not six.
                        mList.clear();
                        List<MyClassBean> data = response.data;
                        // An empty result shows the no-data layout in place of the list.
                        if (data.size() > 0) {
                            noDataLl.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mList.addAll(data);
                        } else {
                            noDataLl.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        // Handing the refilled list to the adapter again makes it redraw the new
                        // rows.
                        myClassAdapter.setDataList(mList);
                    }

                    @Override
                    public boolean onFailure(boolean isNetError, String errorMsg) {
                        // The failure path closes the dialog itself and then returns whatever the
                        // base handling decides.
                        hideLoadDialog();
                        return super.onFailure(isNetError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    @OnClick(R.id.my_class_login_tv)
    public void onClick(View view) {
        // Opens the login screen; once it returns, onResume runs again and reads the token anew.
        LoginActivity.startActivity(getActivity());
    }

    @Override
    public void itemOnClick(MyClassBean myClassBean, int position) {
        // Only the bean is passed on to the detail screen.
        MyClassDetailsActivity.runActivity(getActivity(), myClassBean);
    }
}
