package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.telnovik.edu.R;

/**
 * 超出支付限额: the order's amount is above what one payment may carry; the button goes back.
 */
public class PaySuperLimitActivity extends PaySuccessActivity {

    public static void startActivity(Context context, String saleOrderId) {
        context.startActivity(new Intent(context, PaySuperLimitActivity.class).putExtra("saleOrderId", saleOrderId));
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.showTitle(R.string.str_pay_order_pay);
        tipTv.setText(R.string.str_pay_super_limit_tip);
    }
}
