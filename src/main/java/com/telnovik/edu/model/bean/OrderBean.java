package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;

import java.util.List;

/**
 * 我的订单（myOrder/queryMyOrder）. orderStatus: 1 待支付, 2 已支付, 3 已取消.
 */
public class OrderBean {
    private List<OrderInfoBean> list;

    public List<OrderInfoBean> getList() {
        return list;
    }

    public static class OrderInfoBean extends MultipleItem {
        private long saleOrderId;
        private int orderStatus;
        private double totalAmount;
        private List<MyOrderDetailBean> myOrderDetail;
        /**
         * Which of myOrderDetail a row of the finished-order list shows.
         */
        public int detailPos;

        public long getSaleOrderId() {
            return saleOrderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public List<MyOrderDetailBean> getMyOrderDetail() {
            return myOrderDetail;
        }

        /**
         * A copy of this order for the row of the finished-order list that shows detail pos.
         */
        public OrderInfoBean detailRow(int pos) {
            OrderInfoBean row = new OrderInfoBean();
            row.saleOrderId = saleOrderId;
            row.orderStatus = orderStatus;
            row.totalAmount = totalAmount;
            row.myOrderDetail = myOrderDetail;
            row.detailPos = pos;
            return row;
        }
    }

    /**
     * One of the order's goods; its rows are of type 1.
     */
    public static class MyOrderDetailBean extends MultipleItem {
        private String commodityId;
        private String image;
        private String commodityName;
        private double price;

        public MyOrderDetailBean() {
            super(1);
        }

        public String getCommodityId() {
            return commodityId;
        }

        public String getImage() {
            return image;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public double getPrice() {
            return price;
        }
    }
}
