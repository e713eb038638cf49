/*
 * Binds unpaid or cancelled orders from a flat list that mixes two bean kinds: OrderInfoBean rows
 * show the order number and MyOrderDetailBean rows show one item's image, name and price. Binding
 * dispatches on each item's getItemType, so the caller must add each order's header and its detail
 * items as separate entries, with type 0 on headers and type 1 on details.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.qingchen.lib.util.GlideUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.OrderBean;
import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;

/**
 * 我的未支付或者已取消
 */
public class MinePayOrderAdapter extends BaseMultiAdapter<MultipleItem> {

    public MinePayOrderAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_mine_pay_order);
        addItemType(1, R.layout.item_mine_pay_order_list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        // The casts below rely on type 0 items being OrderInfoBean and type 1 items being
        // MyOrderDetailBean; any other type binds nothing.
        int type = multipleItem.getItemType();
        switch (type) {
            case 0:
                bindTextItem(holder, (OrderBean.OrderInfoBean) multipleItem);
                break;
            case 1:
                bindListItem(holder, (OrderBean.MyOrderDetailBean) multipleItem);
                break;
        }
    }

    private void bindTextItem(SuperViewHolder holder, OrderBean.OrderInfoBean bean) {
        TextView saleOrderTv = holder.getView(R.id.item_mine_pay_order_sale_order_tv);
        // An id of 0 writes nothing, leaving the view's existing text.
        if (bean.getSaleOrderId() != 0) {
            saleOrderTv.setText("订单编号：" + String.valueOf(bean.getSaleOrderId()));
        }
    }

    private void bindListItem(SuperViewHolder holder, OrderBean.MyOrderDetailBean bean) {
        ImageView imageView = holder.getView(R.id.item_mine_pay_order_list_img);
        TextView commodityNameTv = holder.getView(R.id.item_mine_pay_order_list_commodity_name_tv);
        TextView priceTv = holder.getView(R.id.item_mine_pay_order_list_price_tv);
        if (!TextUtils.isEmpty(bean.getImage())) {
            // An empty or null image path skips loading; otherwise it is loaded with a corner
            // radius of 20.
            GlideUtils.showRoundedCornersImageView(mContext, bean.getImage(), imageView, 20);
        }

        if (!TextUtils.isEmpty(bean.getCommodityName())) {
            commodityNameTv.setText(bean.getCommodityName());
        }

        // A price of 45 shows "应付45.00元"; a zero or negative price leaves the text unset.
        if (bean.getPrice() > 0) {
            priceTv.setText("应付" + String.format("%.2f", bean.getPrice()) + "元");
        }
    }
}
