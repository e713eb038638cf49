/*
 * Holds counts, identifiers and a time value for one record as a mutable bean with a getter/setter
 * pair per field and no logic. Unlike the other beans in this package it does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException. No
 * constructor is declared, so Java supplies a public no-argument one; ints read 0 and the other
 * fields null until the setters run.
 */
package com.telnovik.edu.model.question;

public class SubmitMockExam {

    private int customerTikuRecordId;//记录ID
    private int tikuPaperId;
    private Object answerMode;
    private Object currentCustomerTikuRecordDetailId;
    private String tikuPaperName;
    /**
     * totalCount is an Object while doneCount, undoCount and tagCount are ints, and the class
     * neither sums the counts nor checks them against the total.
     */
    private Object totalCount;
    private int doneCount;
    private int undoCount;
    private int tagCount;
    /**
     * An int with no unit given in this class; it reads 0 both when set to 0 and when never set.
     */
    private int remainingTime;//剩余时间
    /**
     * qualifiedFlag, answerMode and the other Object fields accept any value, so readers need a
     * cast or instanceof check.
     */
    private Object qualifiedFlag;
    private Object tikuRelMainSubjectId;

    public int getCustomerTikuRecordId() {
        return customerTikuRecordId;
    }

    public void setCustomerTikuRecordId(int customerTikuRecordId) {
        this.customerTikuRecordId = customerTikuRecordId;
    }

    public int getTikuPaperId() {
        return tikuPaperId;
    }

    public void setTikuPaperId(int tikuPaperId) {
        this.tikuPaperId = tikuPaperId;
    }

    public Object getAnswerMode() {
        return answerMode;
    }

    public void setAnswerMode(Object answerMode) {
        this.answerMode = answerMode;
    }

    public Object getCurrentCustomerTikuRecordDetailId() {
        return currentCustomerTikuRecordDetailId;
    }

    public void setCurrentCustomerTikuRecordDetailId(Object currentCustomerTikuRecordDetailId) {
        this.currentCustomerTikuRecordDetailId = currentCustomerTikuRecordDetailId;
    }

    public String getTikuPaperName() {
        return tikuPaperName;
    }

    public void setTikuPaperName(String tikuPaperName) {
        this.tikuPaperName = tikuPaperName;
    }

    public Object getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Object totalCount) {
        this.totalCount = totalCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getUndoCount() {
        return undoCount;
    }

    public void setUndoCount(int undoCount) {
        this.undoCount = undoCount;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Object getQualifiedFlag() {
        return qualifiedFlag;
    }

    public void setQualifiedFlag(Object qualifiedFlag) {
        this.qualifiedFlag = qualifiedFlag;
    }

    public Object getTikuRelMainSubjectId() {
        return tikuRelMainSubjectId;
    }

    public void setTikuRelMainSubjectId(Object tikuRelMainSubjectId) {
        this.tikuRelMainSubjectId = tikuRelMainSubjectId;
    }
}
