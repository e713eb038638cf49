package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnovik.edu.R;

/**
 * 支付成功: the order is paid in full; the button goes on to the personal and mailing details.
 */
public class PaySuccessCompleteActivity extends PaySuccessActivity {

    public static void startActivity(Context context, String saleOrderId) {
        context.startActivity(new Intent(context, PaySuccessCompleteActivity.class).putExtra("saleOrderId", saleOrderId));
    }

    @Override
    public void initView() {
        super.initView();
        tipTv.setText(R.string.str_pay_complete_tip);
        sureTv.setText(R.string.str_pay_complete_sure);
    }

    @Override
    public void doClick(View v) {
        PerfectPersonalInfoActivity.startActivity(this);
        finish();
    }
}
