/*
 * Holds identifiers, a paper name, four counters, a remaining time, an untyped flag, a subject id
 * and a list of QuestionGroupBean; every field has a getter and setter that store or return the
 * value or reference with no validation or derived values.
 */
package com.telnovik.edu.model.question;

import java.util.List;

/**
 * @ClassName: HistoryInitBean
 * @Description: 开始答题初始化
 */

public class HistoryInitBean {
    /**
     * Identifiers are int here, so a value above 2147483647 cannot be stored; QuestionBean keeps
     * the same record ids as long.
     */
    private int customerTikuRecordId;
    private int tikuPaperId;
    private int currentCustomerTikuRecordDetailId;
    private String tikuPaperName;
    /**
     * The counters are primitive ints: a key missing from the source leaves 0, so 0 cannot be told
     * apart from absent.
     */
    private int totalCount;
    private int doneCount;
    private int undoCount;
    private int tagCount;
    private int remainingTime;
    /**
     * Typed Object so any JSON value fits; when Gson fills it, a number becomes Double, a string
     * String and an object a map, so read it with instanceof rather than a fixed cast.
     */
    private Object qualifiedFlag;
    private int tikuRelMainSubjectId;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it are
     * seen by this bean.
     */
    private List<QuestionGroupBean> questionGroupDTOList;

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

    public int getCurrentCustomerTikuRecordDetailId() {
        return currentCustomerTikuRecordDetailId;
    }

    public void setCurrentCustomerTikuRecordDetailId(int currentCustomerTikuRecordDetailId) {
        this.currentCustomerTikuRecordDetailId = currentCustomerTikuRecordDetailId;
    }

    public String getTikuPaperName() {
        return tikuPaperName;
    }

    public void setTikuPaperName(String tikuPaperName) {
        this.tikuPaperName = tikuPaperName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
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

    public int getTikuRelMainSubjectId() {
        return tikuRelMainSubjectId;
    }

    public void setTikuRelMainSubjectId(int tikuRelMainSubjectId) {
        this.tikuRelMainSubjectId = tikuRelMainSubjectId;
    }

    public List<QuestionGroupBean> getQuestionGroupDTOList() {
        return questionGroupDTOList;
    }

    public void setQuestionGroupDTOList(List<QuestionGroupBean> questionGroupDTOList) {
        this.questionGroupDTOList = questionGroupDTOList;
    }
}
