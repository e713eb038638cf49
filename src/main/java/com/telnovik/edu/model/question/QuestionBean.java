/*
 * Combines an AnswerModeBean, long record and knowledge identifiers, a knowledge name, a
 * display-answer string, three counters, a total time and a list of QuestionGroupBean; its getters
 * and setters store and return fields directly with no checks.
 */
package com.telnovik.edu.model.question;

import java.util.List;

/**
 * @ClassName: QuestionBean
 * @Description: 获取题库信息
 */

public class QuestionBean {
    /**
     * Nested bean rather than a plain value; null until set, so callers must check before reading
     * its members.
     */
    private AnswerModeBean answerMode;
    /**
     * Ids are long, so values past the int limit of 2147483647, such as 3000000000, still fit;
     * HistoryInitBean holds the same record ids as int.
     */
    private long customerTikuRecordId;
    private long currentCustomerTikuRecordDetailId;
    private long tikuKnowledgeId;
    private String tikuKnowledgeName;
    private String displayAnswer;
    /**
     * Counters are primitive ints defaulting to 0, so an unset counter reads as 0, not as missing.
     */
    private int doneCount;
    private int undoCount;
    private int tagCount;
    private int totalTime;
    /**
     * The setter stores the caller's list reference and the getter hands the same list back, so
     * both sides see later edits.
     */
    private List<QuestionGroupBean> questionGroupDTOList;

    public AnswerModeBean getAnswerMode() {
        return answerMode;
    }

    public void setAnswerMode(AnswerModeBean answerMode) {
        this.answerMode = answerMode;
    }

    public List<QuestionGroupBean> getQuestionGroupDTOList() {
        return questionGroupDTOList;
    }

    public void setQuestionGroupDTOList(List<QuestionGroupBean> questionGroupDTOList) {
        this.questionGroupDTOList = questionGroupDTOList;
    }

    public long getCustomerTikuRecordId() {
        return customerTikuRecordId;
    }

    public void setCustomerTikuRecordId(long customerTikuRecordId) {
        this.customerTikuRecordId = customerTikuRecordId;
    }

    public long getCurrentCustomerTikuRecordDetailId() {
        return currentCustomerTikuRecordDetailId;
    }

    public void setCurrentCustomerTikuRecordDetailId(long currentCustomerTikuRecordDetailId) {
        this.currentCustomerTikuRecordDetailId = currentCustomerTikuRecordDetailId;
    }

    public long getTikuKnowledgeId() {
        return tikuKnowledgeId;
    }

    public void setTikuKnowledgeId(long tikuKnowledgeId) {
        this.tikuKnowledgeId = tikuKnowledgeId;
    }

    public String getTikuKnowledgeName() {
        return tikuKnowledgeName;
    }

    public void setTikuKnowledgeName(String tikuKnowledgeName) {
        this.tikuKnowledgeName = tikuKnowledgeName;
    }

    public String getDisplayAnswer() {
        return displayAnswer;
    }

    public void setDisplayAnswer(String displayAnswer) {
        this.displayAnswer = displayAnswer;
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

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
