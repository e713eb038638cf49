/*
 * Holds one record of a question-answering session as plain fields with a getter and setter each,
 * so the record can be filled field by field and passed on through Java serialization. No method
 * computes, checks or links any value: each setter stores its argument as given and each getter
 * returns it unchanged. Int fields read 0 and reference fields read null until they are set.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.model.question.AnswerModeBean;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so any non-null value placed in the Object
 * fields or in typeCode must itself be serializable, or writeObject throws
 * NotSerializableException.
 */
public class QuestionProblemRecordListBean implements Serializable {

    private int id;
    private int tikuPaperId;
    /**
     * Declared as Object, so a value comes back as the same type it was set with; readers have to
     * check or cast before use, and a number and a string stored here are not interchangeable.
     */
    private Object tikuPaperName;
    private int tikuChapterId;
    private String tikuChapterName;
    private int tikuSectionId;
    private String tikuSectionName;
    private String displayName;
    private Object tagCount;
    private String startDate;
    private int totalTime;
    /**
     * totalCount, answeredCount and unansweredCount are stored independently; no setter keeps
     * answeredCount plus unansweredCount equal to totalCount, so a caller that changes one must
     * update the others itself.
     */
    private int totalCount;
    private int answeredCount;
    private int unansweredCount;
    private String statusCode;
    private int totalScore;
    private int examScore;
    private int correctCount;
    private int errorCount;
    /**
     * Held as a String and not derived from correctCount and totalCount; with 8 correct out of 10,
     * for example, this field keeps whatever text was set, and changing correctCount leaves it
     * unchanged.
     */
    private String correctRate;
    private int tikuRelMainSubjectId;
    private Object doneCount;
    /**
     * Typed AnswerModeBean, not String like statusCode; getTypeCode returns the stored instance
     * itself, so edits made through the returned object show in this record.
     */
    private AnswerModeBean typeCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTikuPaperId() {
        return tikuPaperId;
    }

    public void setTikuPaperId(int tikuPaperId) {
        this.tikuPaperId = tikuPaperId;
    }

    public Object getTikuPaperName() {
        return tikuPaperName;
    }

    public void setTikuPaperName(Object tikuPaperName) {
        this.tikuPaperName = tikuPaperName;
    }

    public int getTikuChapterId() {
        return tikuChapterId;
    }

    public void setTikuChapterId(int tikuChapterId) {
        this.tikuChapterId = tikuChapterId;
    }

    public String getTikuChapterName() {
        return tikuChapterName;
    }

    public void setTikuChapterName(String tikuChapterName) {
        this.tikuChapterName = tikuChapterName;
    }

    public int getTikuSectionId() {
        return tikuSectionId;
    }

    public void setTikuSectionId(int tikuSectionId) {
        this.tikuSectionId = tikuSectionId;
    }

    public String getTikuSectionName() {
        return tikuSectionName;
    }

    public void setTikuSectionName(String tikuSectionName) {
        this.tikuSectionName = tikuSectionName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Object getTagCount() {
        return tagCount;
    }

    public void setTagCount(Object tagCount) {
        this.tagCount = tagCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }

    public int getUnansweredCount() {
        return unansweredCount;
    }

    public void setUnansweredCount(int unansweredCount) {
        this.unansweredCount = unansweredCount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public int getTikuRelMainSubjectId() {
        return tikuRelMainSubjectId;
    }

    public void setTikuRelMainSubjectId(int tikuRelMainSubjectId) {
        this.tikuRelMainSubjectId = tikuRelMainSubjectId;
    }

    public Object getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(Object doneCount) {
        this.doneCount = doneCount;
    }

    public AnswerModeBean getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(AnswerModeBean typeCode) {
        this.typeCode = typeCode;
    }
}
