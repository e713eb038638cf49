/*
 * Binds the user's coupons to one layout: a currency symbol, the amount as a whole number, the
 * coupon type name and the expiry text.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.CouponsBean;

/**
 * 我的优惠券
 */
public class MineUserCouponsAdapter extends ListBaseAdapter<CouponsBean> {

    public MineUserCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CouponsBean bean = mDataList.get(position);
        TextView symbolTv = holder.getView(R.id.item_mine_use_coupons_symbol_tv);
        TextView moneyTv = holder.getView(R.id.item_mine_use_coupons_money_tv);
        TextView nameTv = holder.getView(R.id.item_mine_use_coupons_name_tv);
        TextView timeTv = holder.getView(R.id.item_mine_use_coupons_time_tv);
        symbolTv.setText(StringUtil.getYen());
        // The cast drops the fraction, so 9.9 shows "9" and 0 shows "0"; a negative price leaves
        // the text unset.
        if (bean.getPrice() >= 0) {
            moneyTv.setText(String.valueOf((int) bean.getPrice()));
        }
        if (!TextUtils.isEmpty(bean.getCouponTypeName())) {
            nameTv.setText(bean.getCouponTypeName());
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            // The end time is shown as given, after "有效期至" and two spaces.
            timeTv.setText("有效期至" + "  " + bean.getEndTime());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_use_coupons;
    }
}
