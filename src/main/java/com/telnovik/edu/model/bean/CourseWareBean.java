/*
 * Pairs a file's display name with a nested data object that holds the file's url.
 */
package com.telnovik.edu.model.bean;

/**
 * 课件: a named file of a course.
 */
public class CourseWareBean {
    private String name;
    private DataBean data;

    public String getName() {
        return name;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
