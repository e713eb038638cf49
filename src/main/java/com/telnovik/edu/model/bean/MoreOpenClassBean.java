/*
 * Models one day of open classes for a multi-type list. The day bean is a header row, and each
 * PromotionClassListBean is a class row. The outer bean declares no constructor, so its item type
 * comes from MultipleItem's no-argument constructor through the implicit super call. Class rows
 * set their type explicitly.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;

import java.util.List;

/**
 * One day of open classes (publicHome/publicLesso): a day header row (type 0) and its classes (type 1).
 */
public class MoreOpenClassBean extends MultipleItem {
    private String scheduleDay;
    private List<PromotionClassListBean> promotionClassList;

    public String getScheduleDay() {
        return scheduleDay;
    }

    public List<PromotionClassListBean> getPromotionClassList() {
        return promotionClassList;
    }

    /**
     * A class row keeps its own scheduleDay alongside the header's, so it can be read without
     * looking up its day.
     */
    public static class PromotionClassListBean extends MultipleItem {
        private int id;
        private String name;
        private String image;
        private String resourceTeacherName;
        private String scheduleDay;
        private String startTime;
        private String endTime;
        private int appointmentNum;
        private boolean isappointment;
        private String videoId;

        /**
         * Sets item type 1 at construction. A parser that builds rows through this no-argument
         * constructor therefore gets class rows without setting the type itself.
         */
        public PromotionClassListBean() {
            super(1);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getResourceTeacherName() {
            return resourceTeacherName;
        }

        public String getScheduleDay() {
            return scheduleDay;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getAppointmentNum() {
            return appointmentNum;
        }

        public boolean isIsappointment() {
            return isappointment;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
