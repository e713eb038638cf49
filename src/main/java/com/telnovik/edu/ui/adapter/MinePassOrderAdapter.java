/*
 * Binds finished orders, where each order spans several rows: a header row with the order number
 * (type 0), rows for its detail items (type 1) and a footer row with a delete action (type 2).
 * Each row's view type comes from typeList, which the caller supplies with one entry per data
 * position, so setTypeList must be called before the list is laid out. Every data position holds
 * an OrderInfoBean, and a detail row finds its item through that bean's detailPos. Delete taps go
 * to the DeleteOnClickListener, which must be set before a footer is tapped.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qingchen.lib.util.GlideUtils;
import com.qingchen.lib.util.StringUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.OrderBean;
import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;

import java.util.List;

/**
 * 我的已结课的订单Adapter
 */
public class MinePassOrderAdapter extends BaseMultiAdapter<OrderBean.OrderInfoBean> {

    private DeleteOnClickListener onClickListener;

    /**
     * View type per position, aligned index by index with the data list; values must be 0, 1 or 2
     * to match the layouts registered in the constructor.
     */
    private List<Integer> typeList;

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout for a row follows typeList rather than the bean's own item type.
        return typeList.get(position);
    }

    public MinePassOrderAdapter(Context context) {
        super(context);
        // These type numbers must match the values in typeList and the cases in onBindItemHolder.
        addItemType(0, R.layout.item_mine_pass_order);
        addItemType(1, R.layout.item_mine_pass_order_list);
        addItemType(2, R.layout.item_mine_pass_order_footer);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem multipleItem = mDataList.get(position);
        OrderBean.OrderInfoBean bean = mDataList.get(position);
        int type;
        // An empty typeList falls back to the bean's own item type; otherwise the caller's entry
        // for this position decides.
        if (typeList.size() == 0) {
            type = multipleItem.getItemType();
        } else {
            type = typeList.get(position);
        }
        switch (type) {
            case 0:
                bindTextItem(holder, (OrderBean.OrderInfoBean) multipleItem);
                break;
            case 1:
                List<OrderBean.MyOrderDetailBean> myOrderDetail = bean.getMyOrderDetail();
                // detailPos picks which detail item this row shows and must be a valid index into
                // myOrderDetail; the detail count is passed so the row can print the order's item
                // total.
                bindListItem(holder, myOrderDetail.get(bean.detailPos), bean, myOrderDetail.size());
                break;
            case 2:
                bindFooterItem(holder, ((OrderBean.OrderInfoBean) multipleItem), position);
                break;
        }
    }

    private void bindTextItem(SuperViewHolder holder, OrderBean.OrderInfoBean bean) {
        TextView saleOrderTv = holder.getView(R.id.item_mine_pass_order_sale_order_tv);
        // An id of 0 writes nothing, leaving whatever text the view already holds.
        if (bean.getSaleOrderId() != 0) {
            saleOrderTv.setText("订单编号：" + String.valueOf(bean.getSaleOrderId()));
        }
    }

    private void bindListItem(SuperViewHolder holder, OrderBean.MyOrderDetailBean bean, OrderBean.OrderInfoBean orderBean, int itemCount) {
        ImageView imageView = holder.getView(R.id.item_mine_pass_order_list_img);
        TextView commodityNameTv = holder.getView(R.id.item_mine_pass_order_list_commodity_name_tv);
        TextView priceTv = holder.getView(R.id.item_mine_pass_order_list_price_tv);
        TextView allPriceTv = holder.getView(R.id.item_mine_pass_order_list_all_price_tv);
        if (!TextUtils.isEmpty(bean.getImage())) {
            GlideUtils.showRoundedCornersImageView(mContext, bean.getImage(), imageView, 20);
        }

        if (!TextUtils.isEmpty(bean.getCommodityName())) {
            commodityNameTv.setText(bean.getCommodityName());
        }

        if (bean.getPrice() > 0) {
            // Only positive prices are written, to two decimals after the currency symbol, e.g.
            // 99.5 becomes the symbol followed by "99.50".
            priceTv.setText(StringUtil.getYen() + String.format("%.2f", bean.getPrice()));
        }

        // With 3 detail items and a total of 298, this reads "共3件商品，应付", the symbol, then
        // "298.00"; every detail row of the order prints the same line.
        if (orderBean.getTotalAmount() > 0 && itemCount > 0) {
            allPriceTv.setText("共" + itemCount + "件商品，应付" + StringUtil.getYen() + String.format("%.2f", orderBean.getTotalAmount()));
        }
    }

    private void bindFooterItem(SuperViewHolder holder, OrderBean.OrderInfoBean item, int position) {
        TextView deleteTv = holder.getView(R.id.item_mine_pass_order_footer_delete_tv);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item and position are captured at bind time.
                onClickListener.deleteOnClick(item, position);
            }
        });
    }

    public void setOnClickListener(DeleteOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface DeleteOnClickListener {
        void deleteOnClick(OrderBean.OrderInfoBean item, int position);
    }
}
