/*
 * Opened through startActivity with the class to buy and its price, the screen shows both, loads
 * the coupons for that commodity and keeps the amount to pay in step with the selected coupon. The
 * coupon field is written by couponsOnClick and read by showPayAmount and addOrder. Submitting
 * posts the commodity id, plus the coupon id if one is chosen, and on success hands the new sale
 * order id to PayOrderActivity and closes this screen.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.AddOrderBean;
import com.telnovik.edu.model.bean.CouponsBean;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.OrderCouponsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单: the system class to buy, the user's coupons (at most one picked) and what is left to
 * pay; submitting makes the order (order/addOrder) and opens its payment.
 */
public class ConfirmOrderActivity extends BaseActivity implements OrderCouponsAdapter.CouponsListener {

    @BindView(R.id.confirm_order_name_tv)
    TextView nameTv;
    @BindView(R.id.confirm_order_price_tv)
    TextView priceTv;
    @BindView(R.id.confirm_order_recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.confirm_order_pay_amount_tv)
    TextView payAmountTv;

    /**
     * Only initData sets this, and initView and both requests dereference it, so initData must run
     * before them.
     */
    private IndexSystemClassBean.SystemClassBean systemClassBean;
    /**
     * The list price from the intent; 0 when the extra is missing.
     */
    private double price;
    /**
     * The coupon last reported as selected, or null; it lowers the shown amount and is sent with
     * the order.
     */
    private CouponsBean coupon;
    private OrderCouponsAdapter adapter;

    public static void startActivity(Context context, IndexSystemClassBean.SystemClassBean bean, double price) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        // Stored as a Serializable extra, which initData casts back.
        intent.putExtra("SYSTEM_CLASS_BEAN", bean);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData() {
        super.initData();
        systemClassBean = (IndexSystemClassBean.SystemClassBean) getIntent().getSerializableExtra("SYSTEM_CLASS_BEAN");
        price = getIntent().getDoubleExtra("price", 0);
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_confirm_order);
    }

    @Override
    public void initView() {
        super.initView();
        nameTv.setText(systemClassBean.getCourseClassName());
        priceTv.setText(StringUtil.getYen() + String.format("%.2f", price));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderCouponsAdapter(this);
        adapter.setCouponsListener(this);
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_E4E4E4)
                .build());
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // Runs before any coupon arrives, so the full price shows as the amount to pay until one
        // is picked.
        showPayAmount();
        queryCoupon();
    }

    @Override
    public void couponsOnClick(CouponsBean bean, boolean isSelect) {
        // A deselect clears the field whichever bean it names.
        coupon = isSelect ? bean : null;
        showPayAmount();
    }

    private void showPayAmount() {
        // Floored at zero: a price of 99 with a 120 coupon gives max(0, -21) = 0, shown as 0.00;
        // with a 20 coupon it shows 79.00.
        double pay = Math.max(0, price - (coupon == null ? 0 : coupon.getPrice()));
        payAmountTv.setText("实付：" + StringUtil.getYen() + String.format("%.2f", pay));
    }

    @OnClick(R.id.confirm_order_submit_tv)
    @Override
    public void doClick(View v) {
        addOrder();
    }

    private void queryCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", systemClassBean.getCommodityId());
        Http.post(Http.createService(Api.class).queryCoupon(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<CouponsBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<CouponsBean>> response) {
                        adapter.setDataList(response.data);
                    }
                });
    }

    private void addOrder() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", systemClassBean.getCommodityId());
        // Without a coupon the couponId key is left out, not sent empty.
        if (coupon != null) {
            map.put("couponId", coupon.getCouponId());
        }
        Http.post(Http.createService(Api.class).addOrder(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<AddOrderBean>>() {
                    @Override
                    public void onResponse(BaseResponse<AddOrderBean> response) {
                        // The loading dialog is hidden in both the success and the failure
                        // callback.
                        hideLoadDialog();
                        PayOrderActivity.startActivity(ConfirmOrderActivity.this,
                                String.valueOf(response.data.getSaleOrderId()), systemClassBean.getCommodityId());
                        // Finishing drops this screen from the back stack, so backing out of
                        // payment does not return to an order that now exists.
                        finish();
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, message);
                    }
                });
    }
}
