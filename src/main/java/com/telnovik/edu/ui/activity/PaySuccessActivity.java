package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;

/**
 * 支付结果: the order still owes after paying, so its payment is being confirmed; the button goes
 * back. The other result screens show their own tip and button on this one's layout.
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.pay_success_tip_tv)
    TextView tipTv;
    @BindView(R.id.pay_success_order_tv)
    TextView orderTv;
    @BindView(R.id.pay_success_sure_tv)
    TextView sureTv;

    public static void startActivity(Context context, String saleOrderId) {
        context.startActivity(new Intent(context, PaySuccessActivity.class).putExtra("saleOrderId", saleOrderId));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_pay_result);
        orderTv.setText("订单编号：" + getIntent().getStringExtra("saleOrderId"));
        tipTv.setText(R.string.str_pay_success_tip);
        sureTv.setText(R.string.str_pay_back);
    }

    @OnClick(R.id.pay_success_sure_tv)
    @Override
    public void doClick(View v) {
        finish();
    }
}
