/*
 * Carries per-subject counts, names and ids as plain fields, each stored by its setter and
 * returned unchanged by its getter, with no calculation between them. Unlike the neighbouring
 * beans it does not implement Serializable, so it cannot be written with Java object serialization
 * as it stands.
 */
package com.telnovik.edu.model.bean;

public class SubjectDetailBean {


    private int questionId;
    private String questionName;
    private int tikuRelMainSubjectId;
    private int tikuSubjectId;
    private String tikuSubjectName;
    /**
     * todaySubmitTotalCount and submitTotalCount are separate values; neither setter updates the
     * other, so a submission recorded in one is not added to the other.
     */
    private int todaySubmitTotalCount;
    private int tikuQuestionTotalCount;
    private int submitTotalCount;
    /**
     * completeSchedule is text while accuracy is an int; neither is worked out from the counts
     * here, so with 5 errors out of 20 questions both keep whatever was set.
     */
    private String completeSchedule;
    private int accuracy;
    /**
     * Starts at 0 like every int field here, so a getter cannot tell an unset count from a real
     * zero.
     */
    private int tikuQuestionErrorCount;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public int getTikuRelMainSubjectId() {
        return tikuRelMainSubjectId;
    }

    public void setTikuRelMainSubjectId(int tikuRelMainSubjectId) {
        this.tikuRelMainSubjectId = tikuRelMainSubjectId;
    }

    public int getTikuSubjectId() {
        return tikuSubjectId;
    }

    public void setTikuSubjectId(int tikuSubjectId) {
        this.tikuSubjectId = tikuSubjectId;
    }

    public String getTikuSubjectName() {
        return tikuSubjectName;
    }

    public void setTikuSubjectName(String tikuSubjectName) {
        this.tikuSubjectName = tikuSubjectName;
    }

    public int getTodaySubmitTotalCount() {
        return todaySubmitTotalCount;
    }

    public void setTodaySubmitTotalCount(int todaySubmitTotalCount) {
        this.todaySubmitTotalCount = todaySubmitTotalCount;
    }

    public int getTikuQuestionTotalCount() {
        return tikuQuestionTotalCount;
    }

    public void setTikuQuestionTotalCount(int tikuQuestionTotalCount) {
        this.tikuQuestionTotalCount = tikuQuestionTotalCount;
    }

    public int getSubmitTotalCount() {
        return submitTotalCount;
    }

    public void setSubmitTotalCount(int submitTotalCount) {
        this.submitTotalCount = submitTotalCount;
    }

    public String getCompleteSchedule() {
        return completeSchedule;
    }

    public void setCompleteSchedule(String completeSchedule) {
        this.completeSchedule = completeSchedule;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getTikuQuestionErrorCount() {
        return tikuQuestionErrorCount;
    }

    public void setTikuQuestionErrorCount(int tikuQuestionErrorCount) {
        this.tikuQuestionErrorCount = tikuQuestionErrorCount;
    }
}
