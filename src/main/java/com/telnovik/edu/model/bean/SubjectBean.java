package com.telnovik.edu.model.bean;

/**
 * 科目: one row of the subject choice.
 */
public class SubjectBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
