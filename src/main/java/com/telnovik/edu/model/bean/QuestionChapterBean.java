package com.telnovik.edu.model.bean;

import java.io.Serializable;

/**
 * 真题汇编: one exam paper of a subject, with how many of its questions the user has done.
 */
public class QuestionChapterBean implements Serializable {
    private int id;
    private String name;
    private int doneCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDoneCount() {
        return doneCount;
    }
}
