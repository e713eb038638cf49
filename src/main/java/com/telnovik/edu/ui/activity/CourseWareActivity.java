/*
 * Lists the entries for one course id and opens the details screen for an entry that has a URL.
 * The course id comes from the intent. initView builds the list, and setListener registers this
 * activity for item clicks, so it needs the adapter that initView created. Each onResume posts a
 * query with the course id. An empty reply hides the list and shows the no-data layout; otherwise
 * the entries go into the shared mList.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.CourseWareBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.CourseWareAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教辅
 */
public class CourseWareActivity extends BaseActivity implements CourseWareAdapter.CourseWareItemClickListener {

    @BindView(R.id.course_ware_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.course_ware_no_data_ll)
    LinearLayout noDataLl;

    /**
     * Read from the intent and sent as "id" in every query.
     */
    private String courseId;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<CourseWareBean> mList = new ArrayList<>();
    private CourseWareAdapter adapter;

    /**
     * Puts the course id under "courseId", the key getIntentData reads.
     */
    public static void runActivity(Context context, String courseId) {
        Intent intent = new Intent(context, CourseWareActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    private void getIntentData() {
        courseId = getIntent().getStringExtra("courseId");
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.hideLine();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_teaching_aids);
        // The intent is read here, so courseId is set before the first onResume query.
        getIntentData();
        initRecyclerView();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_course_ware;
    }

    private void initRecyclerView() {
        // A vertical list with a 1-unit E4E4E4 divider. Paging is off because one request returns
        // the whole list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseWareAdapter(this);
        adapter.setDataList(mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_E4E4E4)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again on every resume with the id read in initView.
        queryCoursewareList(courseId);
    }

    @Override
    public void setListener() {
        super.setListener();
        adapter.setCourseWareItemClickListener(this);
    }

    private void queryCoursewareList(String courseId) {
        showLoadDialog();
        // The body is a JSON object with the single field "id".
        Map<String, String> map = new HashMap<>();
        map.put("id", courseId);
        Http.post(Http.createService(Api.class).queryCoursewareList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<CourseWareBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<CourseWareBean>> data) {
                        hideLoadDialog();
                        // Clears the list first, so a repeat query does not append the same
                        // entries again.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        List<CourseWareBean> dataList = data.data;
                        // An empty reply leaves mList empty, hides the list and shows noDataLl
                        // instead.
                        if (dataList.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noDataLl.setVisibility(View.GONE);
                            mList.addAll(dataList);
                            // The adapter is given the same mList instance again after it is
                            // refilled.
                            adapter.setDataList(mList);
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
                        super.onComplete();
                        hideLoadDialog();
                    }

                    // onSpecial also closes the loading dialog, as the other callbacks do.
                    @Override
                    public void onSpecial() {
                        super.onSpecial();
                        hideLoadDialog();
                    }
                });
    }

    @Override
    public void courseWareItemOnClick(CourseWareBean.DataBean bean) {
        String url = bean.getUrl();
        // A null or empty URL is ignored, so entries without a URL do nothing when tapped.
        if (!TextUtils.isEmpty(url)){
            CourseWareDetailsActivity.startActivity(this,url);
        }

    }
}
