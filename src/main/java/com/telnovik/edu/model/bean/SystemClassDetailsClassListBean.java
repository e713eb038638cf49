/*
 * Builds a three-level tree for an expandable multi-type list: this outer bean is a level-0
 * module, CourseModuleBlockListBean a level-1 block, and CourseModuleDetailListBean a leaf. Each
 * level reports its view type through getItemType by returning a constant from
 * SystemClassDetailsClassListAdapter, so the adapter decides how each row is drawn from these
 * values. The two inner classes are non-static, so every block or detail instance is tied to an
 * enclosing module instance.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.SystemClassDetailsClassListAdapter;
import com.telnovik.edu.ui.adapter.interfaces.AbstractExpandableItem;
import com.telnovik.edu.ui.adapter.interfaces.MultiItemEntity;

import java.util.List;

/**
 * 系统课详情中的，列表数据
 */
public class SystemClassDetailsClassListBean extends AbstractExpandableItem<SystemClassDetailsClassListBean.CourseModuleBlockListBean> implements MultiItemEntity {

    private int courseModuleId;
    private String courseModuleName;
    /**
     * Stored as set, not counted from courseModuleBlockList, so it can differ from the list size.
     */
    private int totalCount;
    /**
     * Only assigned and returned here; no code in this class hands the list to the
     * AbstractExpandableItem base.
     */
    private List<SystemClassDetailsClassListBean.CourseModuleBlockListBean> courseModuleBlockList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getCourseModuleName() {
        return courseModuleName;
    }

    public void setCourseModuleName(String courseModuleName) {
        this.courseModuleName = courseModuleName;
    }

    public int getCourseModuleId() {
        return courseModuleId;
    }

    public void setCourseModuleId(int courseModuleId) {
        this.courseModuleId = courseModuleId;
    }

    public List<SystemClassDetailsClassListBean.CourseModuleBlockListBean> getCourseModuleBlockList() {
        return courseModuleBlockList;
    }

    public void setCourseModuleBlockList(List<SystemClassDetailsClassListBean.CourseModuleBlockListBean> courseModuleBlockList) {
        this.courseModuleBlockList = courseModuleBlockList;
    }

    @Override
    public int getItemType() {
        return SystemClassDetailsClassListAdapter.TYPE_LEVEL_ZERO;
    }

    /**
     * Level 0 marks the top of the tree; the block class answers 1 and the leaf class declares no
     * level.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Being a non-static inner class, it can only be created through an enclosing instance, as in
     * module.new CourseModuleBlockListBean(); its own totalCount is likewise stored, not counted
     * from courseModuleDetailList.
     */
    public class CourseModuleBlockListBean extends AbstractExpandableItem<CourseModuleDetailListBean> implements MultiItemEntity {

        private int courseModuleClassBlockId;
        private String courseModuleClassBlockName;
        private int totalCount;
        private List<SystemClassDetailsClassListBean.CourseModuleDetailListBean> courseModuleDetailList;

        public String getCourseModuleClassBlockName() {
            return courseModuleClassBlockName;
        }

        public void setCourseModuleClassBlockName(String courseModuleClassBlockName) {
            this.courseModuleClassBlockName = courseModuleClassBlockName;
        }

        public int getCourseModuleClassBlockId() {
            return courseModuleClassBlockId;
        }

        public void setCourseModuleClassBlockId(int courseModuleClassBlockId) {
            this.courseModuleClassBlockId = courseModuleClassBlockId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<SystemClassDetailsClassListBean.CourseModuleDetailListBean> getCourseModuleDetailList() {
            return courseModuleDetailList;
        }

        public void setCourseModuleDetailList(List<SystemClassDetailsClassListBean.CourseModuleDetailListBean> courseModuleDetailList) {
            this.courseModuleDetailList = courseModuleDetailList;
        }

        @Override
        public int getItemType() {
            return SystemClassDetailsClassListAdapter.TYPE_LEVEL_ONE;
        }

        @Override
        public int getLevel() {
            return 1;
        }
    }

    /**
     * Implements only MultiItemEntity, not AbstractExpandableItem, so a detail row has no children
     * and ends the tree; it also needs an enclosing module instance to be created.
     */
    public class CourseModuleDetailListBean implements MultiItemEntity {

        private int courseModuleDetailId;
        private String courseModuleDetailName;

        public String getCourseModuleDetailName() {
            return courseModuleDetailName;
        }

        public void setCourseModuleDetailName(String courseModuleDetailName) {
            this.courseModuleDetailName = courseModuleDetailName;
        }

        public int getCourseModuleDetailId() {
            return courseModuleDetailId;
        }

        public void setCourseModuleDetailId(int courseModuleDetailId) {
            this.courseModuleDetailId = courseModuleDetailId;
        }

        @Override
        public int getItemType() {
            return SystemClassDetailsClassListAdapter.TYPE_ENTITY;
        }
    }
}
