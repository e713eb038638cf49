/*
 * Holds a course's lessons as one list. Each LessonBean carries an id, name, start time, play
 * address and learner count. MyClassLiveClassBean reuses this shape by extending it.
 */
package com.telnovik.edu.model.bean;

import java.util.List;

/**
 * A recorded course's detail: its lessons, each with the address it plays from.
 */
public class MyClassRecordedBean {
    /**
     * Null when the parsed reply lacks a list, so check it before iterating.
     */
    private List<LessonBean> list;

    public List<LessonBean> getList() {
        return list;
    }

    public static class LessonBean {
        private String id;
        private String name;
        private String startTime;
        private String videoUrl;
        private int learningNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getLearningNum() {
            return learningNum;
        }
    }
}
