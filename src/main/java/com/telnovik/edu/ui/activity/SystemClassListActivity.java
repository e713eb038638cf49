/*
 * Shows the system classes of one second-level project passed in by runActivity, loading them from
 * queryCourseMore each time the screen resumes. runActivity packs the project and a time value
 * into the Intent. initData unpacks them and builds the title bar, initView sets up the recycler
 * view over mList, and setListener registers the activity as the row click handler. Each response
 * refills the shared mList, which both the adapter and the empty-state toggle read. Tapping a row
 * checks the stored token: with a token, the server time is fetched and the details screen opens;
 * without one, the login screen opens.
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
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.model.bean.TwoProjectBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.model.request.SystemClassRequestBean;
import com.telnovik.edu.ui.adapter.SystemClassListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemClassListActivity extends BaseActivity implements SystemClassListAdapter.SystemClassListOnClickListener {


    @BindView(R.id.system_class_list_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.system_class_list_no_data_ll)
    LinearLayout noDataLl;

    /**
     * Key under which the project bean travels in the Intent's extras bundle; runActivity and
     * getIntentData must use the same key.
     */
    private static final String FRAGMENT_INTENT_FLAG = "FRAGMENT_INTENT_FLAG";

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * One list instance shared with the adapter; responses clear and refill it instead of
     * replacing it.
     */
    private List<IndexSystemClassBean.SystemClassBean> mList = new ArrayList<>();
    private SystemClassListAdapter systemClassListAdapter;

    /**
     * Neither pageSize nor pageNum is changed anywhere here, and the paging gestures are off, so
     * each load asks for page 1 with up to 40 items.
     */
    private int pageSize = 40;
    private int pageNum = 1;//当前是第几页
    /**
     * Read in onResume, so a login made on LoginActivity is seen when this screen comes back;
     * systemClassOnClick treats null or empty as logged out.
     */
    private String token;
    private TwoProjectBean twoProjectBean;
    /**
     * Time value from the caller, 0 when the extra is absent; it is handed to the adapter in
     * initRecyclerView.
     */
    private long time;

    /**
     * 跳转
     *
     * @param context
     */
    public static void runActivity(Context context, TwoProjectBean twoProjectBean, long time) {
        // The project goes into a Bundle as a Serializable, while time travels as a separate long
        // extra named "time".
        Intent intent = new Intent(context, SystemClassListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(FRAGMENT_INTENT_FLAG, twoProjectBean);
        intent.putExtras(bundle);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast matches what runActivity stores under FRAGMENT_INTENT_FLAG.
            twoProjectBean = (TwoProjectBean) intent.getExtras().getSerializable(FRAGMENT_INTENT_FLAG);
            time = intent.getLongExtra("time", 0L);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before showTitle, which reads twoProjectBean's name, and before any request,
        // which reads its id.
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        // The title is the project name, an underscore, then the system-class string resource.
        mRootView.showTitle(twoProjectBean.getName() + "_" + getResources().getString(R.string.str_system_class));
        // The message icon opens a fixed chat page through HomeH5MessageActivity.
        mRootView.showRightImg(R.drawable.ic_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeH5MessageActivity.startActivity(SystemClassListActivity.this, "https://support-chat.example/chat/t1/chat.html?mcid=YOUR_MCID&mpid=YOUR_MPID");
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        token = SharedPrefUtil.get("token", null);
        // Reloads on every resume, so the list refreshes after returning from the details or login
        // screen.
        systemClassObservable(pageSize, pageNum);

    }

    @Override
    public void setData() {
        super.setData();

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_system_class_list;
    }

    private void initRecyclerView() {
        systemClassListAdapter = new SystemClassListAdapter(this);
        // setTime comes before setDataList so the adapter has the time before rows are bound.
        systemClassListAdapter.setTime(time);
        systemClassListAdapter.setDataList(mList);
        // The plain adapter is wrapped in an LRecyclerViewAdapter, and the recycler view is given
        // the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(systemClassListAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds10)
                .setColorResource(R.color.color_FFFFFF)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh and load-more are both off, so onResume is the only trigger for a
        // reload.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void setListener() {
        super.setListener();
        // systemClassListAdapter is created in initRecyclerView, so this needs initView to have
        // run first.
        systemClassListAdapter.setSystemClassOnClickListener(this);

    }


    /**
     * 获取系统课列表
     * <p>
     * queryCourseMore
     */
    private void systemClassObservable(int pageSize, int pageNum) {
        showLoadDialog();
        // The body is {pageSize, pageNum, condition}. condition carries a fixed company id, the
        // project's id as a string, and the agent and channel from AppConstants.
        Map<String, Object> map = new HashMap<>();

        SystemClassRequestBean systemClassRequestBean = new SystemClassRequestBean();
        systemClassRequestBean.setCompanyId("6149");
        systemClassRequestBean.setSecondProductId(String.valueOf(twoProjectBean.getId()));
        systemClassRequestBean.setServiceAgentId(AppConstants.serviceAgentId);
        systemClassRequestBean.setChannel(AppConstants.channel);

        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);

        map.put("condition", systemClassRequestBean);


        Http.post(Http.createService(Api.class).queryCourseMore(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<IndexSystemClassBean>>() {
                    @Override
                    public void onResponse(BaseResponse<IndexSystemClassBean> response) {
                        hideLoadDialog();
                        // Only flag 1 counts as success; any other flag leaves mList and the
                        // visibility of both views untouched.
                        if (response.flag == 1) {
                            // Clearing before adding stops a reload from appending the same rows
                            // to the previous load.
                            if (mList.size() > 0) {
                                mList.clear();
                            }

                            // With null data or null page info, the list stays cleared and neither
                            // view's visibility changes.
                            if (response.data != null) {
                                IndexSystemClassBean.PageInfoBean pageInfoBean = response.data.getPageInfo();
                                if (pageInfoBean != null) {
                                    List<IndexSystemClassBean.SystemClassBean> list = pageInfoBean.getList();
                                    // A non-empty page shows the list and hides the empty view; an
                                    // empty page does the reverse.
                                    if (list.size() > 0) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        noDataLl.setVisibility(View.GONE);
                                        mList.addAll(list);
                                    } else {
                                        mRecyclerView.setVisibility(View.GONE);
                                        noDataLl.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {
                        // hideLoadDialog is called on success, failure and completion, so the
                        // dialog closes whichever path runs.
                        hideLoadDialog();

                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        // The adapter gets the refilled list here, after onResponse has updated
                        // mList.
                        systemClassListAdapter.setDataList(mList);
                    }
                });

    }


    @Override
    public void systemClassOnClick(IndexSystemClassBean.SystemClassBean systemClassBean, int position) {
        // Login is decided by whether the token read in onResume is non-empty.
        if (!TextUtils.isEmpty(token)) {
            getDate(systemClassBean);
        } else {
            LoginActivity.startActivity(this);
        }
    }

    /**
     * 获取服务器时间后进入系统课详情
     *
     * @param systemClassBean
     */
    private void getDate(IndexSystemClassBean.SystemClassBean systemClassBean) {
        // The request body is built from an empty map; only the server time in the reply is used.
        Map<String, String> map = new HashMap<>();
        Http.post(Http.createService(Api.class).getDate(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Long>>() {
                    @Override
                    public void onResponse(BaseResponse<Long> response) {
                        // The details screen gets the server's current time, not the device clock;
                        // with a flag other than 1 the tap has no effect.
                        if (response.flag == 1) {
                            long now = response.data;
                            SystemClassDetailsActivity.startActivity(SystemClassListActivity.this, systemClassBean, now);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String msg) {

                        return super.onFailure(isNetWorkError, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }

}
