/*
 * Wraps one page of paid classes. The nested PageInfoBean is an empty subclass that fixes the
 * generic page to SystemClassBean, so getPageInfo needs no type argument. Each SystemClassBean can
 * go into an intent as Serializable and into the home list as Visitable.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;

import java.io.Serializable;

/**
 * A page of system (paid) classes (homeCourse/queryCourse).
 */
public class IndexSystemClassBean {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * The superclass is written fully qualified because, inside this class, the simple name
     * PageInfoBean means this nested class itself.
     */
    public static class PageInfoBean extends com.telnovik.edu.model.question.PageInfoBean<SystemClassBean> {
    }

    /**
     * commodityId names the class as goods (its introduction, an order), courseClassId its lessons.
     */
    public static class SystemClassBean implements Serializable, Visitable {
        /**
         * The two ids differ: commodityId for the goods view and orders, courseClassId for the
         * lessons. Passing one where the other is expected fetches the wrong thing.
         */
        private String commodityId;
        private String courseClassId;
        private String image;
        private String courseClassName;
        private String remark;
        private int learningNum;
        /**
         * price, promotionPrice and favouredPrice are three independent doubles; nothing here
         * chooses which one applies.
         */
        private double price;
        private double promotionPrice;
        private double favouredPrice;
        private long promotionDate;

        public String getCommodityId() {
            return commodityId;
        }

        public String getCourseClassId() {
            return courseClassId;
        }

        public String getImage() {
            return image;
        }

        public String getCourseClassName() {
            return courseClassName;
        }

        public String getRemark() {
            return remark;
        }

        public int getLearningNum() {
            return learningNum;
        }

        public double getPrice() {
            return price;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public double getFavouredPrice() {
            return favouredPrice;
        }

        public long getPromotionDate() {
            return promotionDate;
        }

        @Override
        public int type(TypeFactory typeFactory) {
            return typeFactory.type(this);
        }
    }
}
