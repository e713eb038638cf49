/*
 * Sets up a list with refresh and load-more off, then posts an empty JSON object to the user's
 * coupon query from initView. The response replaces the adapter's data and toggles the no-data
 * layout, so the list reflects the moment the screen was built.
 */
package com.telnovik.edu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.CouponsBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.MineUserCouponsAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券: the coupons the user can still use (myCoupon/queryCoupon).
 */
public class MineCouponsActivity extends BaseActivity {

    @BindView(R.id.mine_coupons_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.mine_coupons_no_data_ll)
    LinearLayout noDataLl;

    private MineUserCouponsAdapter couponsAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_coupons;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_mine_coupons);
    }

    @Override
    public void initView() {
        super.initView();
        // Created after the views are bound; the request's callback writes into it.
        couponsAdapter = new MineUserCouponsAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(couponsAdapter));
        // With refresh and load-more off, the single request below is this screen's only load.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        queryCoupon();
    }

    private void queryCoupon() {
        // An empty map serialises to {}, so the request carries no parameters.
        Http.post(Http.createService(Api.class).mineQueryCoupon(RequestJsonBody.getInstance().getRequestForJson(new HashMap<String, String>())))
                .subscribe(new DefaultObservers<BaseResponse<List<CouponsBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<CouponsBean>> response) {
                        couponsAdapter.setDataList(response.data);
                        // The placeholder depends only on this reply; nothing shows it before the
                        // reply arrives.
                        noDataLl.setVisibility(response.data.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
