/*
 * Shows a course's modules as a flat, non-refreshing list with dividers, or a no-data layout when
 * the server returns nothing. newInstance puts the id into the arguments, initData copies it into
 * commodityId, and initView builds the list and sends the query only when that id is non-empty, so
 * initData must run before initView. The response handler turns each top-level item into a tree by
 * attaching blocks and their details as sub-items, then fills mList. The adapter gets the list
 * again once the request completes. A loading dialog covers the request and is hidden on failure
 * or completion.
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
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.SystemClassDetailsClassListBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.SystemClassDetailsClassListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemClassDetailsClassListFragment extends BaseFragment {

    @BindView(R.id.system_class_details_class_list_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.system_class_details_class_list_no_data_ll)
    LinearLayout noDataLl;

    /**
     * One list instance is shared by the adapter and the response handler; it is cleared and
     * refilled in place rather than replaced.
     */
    private List<SystemClassDetailsClassListBean> mList = new ArrayList<>();

    private SystemClassDetailsClassListAdapter systemClassDetailsClassListAdapter;

    /**
     * Wraps the adapter so LRecyclerView can add its own header and footer rows around the real
     * items.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Argument key shared by newInstance and initData; both must use the same key for the id to
     * arrive.
     */
    private static String FRAGMENT_ID = "FRAGMENT_ID";
    private String commodityId;

    /**
     * A null or empty id is stored as is; initView then skips the request and the list stays
     * empty.
     */
    public static SystemClassDetailsClassListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(FRAGMENT_ID, id);
        SystemClassDetailsClassListFragment systemClassDetailsClassListFragment = new SystemClassDetailsClassListFragment();
        systemClassDetailsClassListFragment.setArguments(bundle);
        return systemClassDetailsClassListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_class_details_class_list, container, false);
    }

    @Override
    public void initData() {
        super.initData();

        // Arguments are null when the fragment was not created through newInstance, and
        // commodityId then stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            commodityId = bundle.getString(FRAGMENT_ID);
        }
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
        // TextUtils.isEmpty is true for both null and "", and in either case no request is sent
        // and visibility stays as the layout defines it.
        if (!TextUtils.isEmpty(commodityId)) {
            queryCourseModuleList(commodityId);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //初始化适配器，获取数据，并关联适配器
        systemClassDetailsClassListAdapter = new SystemClassDetailsClassListAdapter(getActivity());
        // The adapter holds the still-empty shared list from the start, so it has a valid data
        // source before any response arrives.
        systemClassDetailsClassListAdapter.setDataList(mList);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(systemClassDetailsClassListAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_E4E4E4)
                .build();
        mRecyclerView.addItemDecoration(divider);

        // Pull-to-refresh and load-more are both off because the whole list comes from the single
        // request made in initView.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

    }

    /**
     * The id from the arguments is sent under the key courseClassId.
     */
    private void queryCourseModuleList(String courseClassId) {
        // Shown here and hidden in onFailure or onComplete, whichever the request reaches.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("courseClassId", courseClassId);
        map.put("companyId", "6149");
        Http.post(Http.createService(Api.class)
                .queryCourseModuleList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<SystemClassDetailsClassListBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<SystemClassDetailsClassListBean>> response) {
                        // Earlier rows are dropped before refilling; when flag is not 1, this
                        // leaves the list empty and leaves visibility unchanged.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        if (response.flag == 1) {
                            List<SystemClassDetailsClassListBean> data = response.data;
                            // An empty data list hides the list and shows the no-data layout; a
                            // non-empty one does the reverse.
                            if (data.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                noDataLl.setVisibility(View.GONE);
                                // For each item, addSubItem is called once per detail on its
                                // block, and then once per block on the item. For example, an item
                                // with 2 blocks of 3 details gets 2 calls, and each of its blocks
                                // gets 3.
                                for (int i = 0; i < data.size(); i++) {
                                    SystemClassDetailsClassListBean systemClassDetailsClassListBean = data.get(i);
                                    // Null items are skipped here but still added to mList by the
                                    // addAll below.
                                    if (systemClassDetailsClassListBean != null) {
                                        List<SystemClassDetailsClassListBean.CourseModuleBlockListBean> courseModuleBlockList = systemClassDetailsClassListBean.getCourseModuleBlockList();
                                        for (int j = 0; j < courseModuleBlockList.size(); j++) {
                                            SystemClassDetailsClassListBean.CourseModuleBlockListBean courseModuleBlockListBean = courseModuleBlockList.get(j);
                                            List<SystemClassDetailsClassListBean.CourseModuleDetailListBean> courseModuleDetailList = courseModuleBlockListBean.getCourseModuleDetailList();
                                            for (int k = 0; k < courseModuleDetailList.size(); k++) {
                                                courseModuleBlockListBean.addSubItem(courseModuleDetailList.get(k));
                                            }
                                            systemClassDetailsClassListBean.addSubItem(courseModuleBlockList.get(j));
                                        }
                                    }
                                }
                                // Only the top-level items go into the shared list; the blocks and
                                // details are reachable through each item's sub-items.
                                mList.addAll(data);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                noDataLl.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        // The dialog is hidden here as well as in onComplete, so a failed request
                        // does not leave it showing.
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();

                        // The filled list is handed to the adapter again after the stream ends, so
                        // the rows are shown once all items have been processed.
                        systemClassDetailsClassListAdapter.setDataList(mList);
                    }
                });
    }
}
