/*
 * Each onResume posts an empty order query and splits the reply by status: status 1 orders go to
 * the top list, all others to the bottom one. The top list, payList, holds each order followed by
 * its goods; the bottom list, passList, holds several rows per order with a parallel type list the
 * adapter reads. A tap on a top row finds its order and offers paying or cancelling, while the
 * bottom adapter's delete button removes an order. Both changes go through changeOrder, whose
 * success reloads the lists.
 */
package com.telnovik.edu.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.OrderBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.adapter.MinePassOrderAdapter;
import com.telnovik.edu.ui.adapter.MinePayOrderAdapter;
import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 我的订单: the unpaid orders (a tap offers paying or cancelling one), then the paid and cancelled
 * ones, each with its delete button.
 */
public class MineOrderActivity extends BaseActivity implements OnItemClickListener, MinePassOrderAdapter.DeleteOnClickListener {

    @BindView(R.id.mine_order_pay_recycler_view)
    LRecyclerView payRecyclerView;
    @BindView(R.id.mine_order_pay_no_data_ll)
    LinearLayout payNoDataLl;
    @BindView(R.id.mine_order_pass_recycler_view)
    LRecyclerView passRecyclerView;
    @BindView(R.id.mine_order_pass_no_data_ll)
    LinearLayout passNoDataLl;

    private MinePayOrderAdapter payOrderAdapter;
    private MinePassOrderAdapter passOrderAdapter;
    /**
     * Rows of the unpaid orders: each order, then its goods.
     */
    private final List<MultipleItem> payList = new ArrayList<>();
    /**
     * Rows of the paid and cancelled orders: each order's number, one row per goods, its delete
     * button; the adapter reads the row types from passTypeList.
     */
    private final List<OrderBean.OrderInfoBean> passList = new ArrayList<>();
    /**
     * Same length as passList, one type per row: 0 for the order's number row, 1 for a goods row,
     * 2 for the delete row; the adapter is given this final instance once, so it is cleared and
     * refilled, never replaced.
     */
    private final List<Integer> passTypeList = new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_mine_order);
    }

    @Override
    public void initView() {
        super.initView();
        payOrderAdapter = new MinePayOrderAdapter(this);
        LRecyclerViewAdapter payAdapter = new LRecyclerViewAdapter(payOrderAdapter);
        payAdapter.setOnItemClickListener(this);
        initList(payRecyclerView, payAdapter);
        passOrderAdapter = new MinePassOrderAdapter(this);
        passOrderAdapter.setTypeList(passTypeList);
        passOrderAdapter.setOnClickListener(this);
        initList(passRecyclerView, new LRecyclerViewAdapter(passOrderAdapter));
    }

    /**
     * Vertical layout with refresh and load-more off; loading happens only in queryMyOrder.
     */
    private void initList(LRecyclerView recyclerView, LRecyclerViewAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so an order paid meanwhile moves down.
        queryMyOrder();
    }

    private void queryMyOrder() {
        showLoadDialog();
        Http.post(Http.createService(Api.class).queryMyOrder(RequestJsonBody.getInstance().getRequestForJson(new HashMap<String, String>())))
                .subscribe(new DefaultObservers<BaseResponse<OrderBean>>() {
                    @Override
                    public void onResponse(BaseResponse<OrderBean> response) {
                        hideLoadDialog();
                        // All three lists are cleared together so passList and passTypeList stay
                        // aligned.
                        payList.clear();
                        passList.clear();
                        passTypeList.clear();
                        for (OrderBean.OrderInfoBean order : response.data.getList()) {
                            // Only status 1 goes to the unpaid list; any other value goes to the
                            // paid and cancelled list.
                            if (order.getOrderStatus() != 1) {
                                passList.add(order);
                                passTypeList.add(0);
                                for (int i = 0; i < order.getMyOrderDetail().size(); i++) {
                                    passList.add(order.detailRow(i));
                                    passTypeList.add(1);
                                }
                                // The same order object closes its block as the delete row: a paid
                                // order with two goods adds [order, goods 0, goods 1, order] with
                                // types [0, 1, 1, 2].
                                passList.add(order);
                                passTypeList.add(2);
                            } else {
                                payList.add(order);
                                // An unpaid order with goods a and b adds [order, a, b]; the goods
                                // carry no link back to their order, so onItemClick finds it by
                                // position.
                                payList.addAll(order.getMyOrderDetail());
                            }
                        }
                        payOrderAdapter.setDataList(payList);
                        passOrderAdapter.setDataList(passList);
                        payNoDataLl.setVisibility(payList.isEmpty() ? View.VISIBLE : View.GONE);
                        passNoDataLl.setVisibility(passList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, message);
                    }
                });
    }

    /**
     * A tap on a row of the unpaid list: the order is the row's own or the one above its goods.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Walks up to the nearest order: with payList [A, a1, a2, B, b1], a tap at 2 steps to 1,
        // then 0, and picks A; a tap at 3 picks B at once.
        int i = position;
        while (!(payList.get(i) instanceof OrderBean.OrderInfoBean)) {
            i--;
        }
        final OrderBean.OrderInfoBean order = (OrderBean.OrderInfoBean) payList.get(i);
        String[] items = {getString(R.string.str_mine_go_pay), getString(R.string.str_mine_cancel_order)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Pays with the order id as a string and the commodity id of the order's first
                    // goods item.
                    PayOrderActivity.startActivity(MineOrderActivity.this, String.valueOf(order.getSaleOrderId()),
                            order.getMyOrderDetail().get(0).getCommodityId());
                } else {
                    // The second item, index 1, cancels rather than removes.
                    changeOrder(order, false);
                }
            }
        }).show();
    }

    @Override
    public void deleteOnClick(OrderBean.OrderInfoBean item, int position) {
        // The bottom list's delete removes the order, while cancelling comes from the top list's
        // dialog.
        changeOrder(item, true);
    }

    /**
     * Removes the order, or cancels it, then reads the lists again.
     */
    private void changeOrder(OrderBean.OrderInfoBean order, boolean remove) {
        RequestBody body = RequestJsonBody.getInstance().getRequestForJson(
                Collections.singletonMap("saleOrderId", String.valueOf(order.getSaleOrderId())));
        Api api = Http.createService(Api.class);
        Http.post(remove ? api.removeOrder(body) : api.cancelOrder(body))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        // Rebuilds every row and type from a fresh query instead of editing the
                        // lists; a failed call leaves them as they were.
                        queryMyOrder();
                    }
                });
    }
}
