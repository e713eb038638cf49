/*
 * Holds a graded paper's long id, its correct rate as a string, and its total time as an int.
 */
package com.telnovik.edu.model.bean;

/**
 * 交卷结果: the graded practice paper (questionMWeb/submitExam).
 */
public class SubmitExamBean {
    private long id;
    private String correctRate;
    private int totalTime;

    public long getId() {
        return id;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
