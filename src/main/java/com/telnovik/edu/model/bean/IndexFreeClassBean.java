/*
 * Wraps one page of free classes. The outer bean is not itself a list row; only its FreeListBean
 * elements are Visitable. Each element carries an int id, a string courseId, a name, a cover, a
 * module name and a learner count.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.model.question.PageInfoBean;
import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;


/**
 * A page of free classes (homeCourse/feeClass).
 */
public class IndexFreeClassBean {
    private PageInfoBean<FreeListBean> pageInfo;

    public PageInfoBean<FreeListBean> getPageInfo() {
        return pageInfo;
    }

    public static class FreeListBean implements Visitable {
        /**
         * id is an int while courseId is a String; they are separate values and neither is derived
         * from the other.
         */
        private int id;
        private String courseId;
        private String name;
        private String image;
        private String courseModuleName;
        private int learningNum;

        public int getId() {
            return id;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCourseModuleName() {
            return courseModuleName;
        }

        public int getLearningNum() {
            return learningNum;
        }

        /**
         * Dispatches on the static type FreeListBean, so the factory must have an overload for it.
         * The call returns whatever int that overload gives.
         */
        @Override
        public int type(TypeFactory typeFactory) {
            return typeFactory.type(this);
        }
    }
}
