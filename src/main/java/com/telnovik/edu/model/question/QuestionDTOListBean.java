/*
 * Holds a flat set of question values as a mutable bean with a public no-argument constructor, a
 * getter/setter pair per field and no other logic. Setters store values exactly as given,
 * including null, with no checks. Int fields read 0 until set and the rest read null. Because the
 * class is Serializable, Java serialization of an instance fails if an Object-typed field holds a
 * non-serializable value.
 */
package com.telnovik.edu.model.question;

import java.io.Serializable;

public class QuestionDTOListBean implements Serializable {

    /**
     * Typed as Object, so this field and the others declared Object accept any value unchanged,
     * and the getter returns it the same way. Callers need an instanceof check or a cast before
     * use.
     */
    private Object answerContent;
    private Object answerScoreType;
    private Object answerScore;
    private Object resultContent;
    /**
     * expertContent is a String, while its neighbours resultContent, resultSelect and answerSelect
     * are Object, so only this one can be read as text without a cast.
     */
    private String expertContent;
    private Object resultSelect;
    private Object answerSelect;
    private String tikuQuestionTypeCode;
    /**
     * id, customerTikuRecordDetailId and index are primitive ints, so an unset value reads as 0
     * and cannot be told apart from a real 0.
     */
    private int id;
    private String questionTypeCode;
    private Object tikuQuestionScore;
    private String tikuQuestionContent;
    private String tagFlag;
    private String collectFlag;
    /**
     * errorNoteFlag is an Object, while tagFlag and collectFlag are Strings, so it cannot be
     * compared or assigned the way they can without a check.
     */
    private Object errorNoteFlag;
    private int customerTikuRecordDetailId;
    private String statusCode;
    private String resultCode;
    private int index;//此题在题列表中的顺序

    /**
     * Leaves every field at its default, so values arrive only through the setters.
     */
    public QuestionDTOListBean() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCustomerTikuRecordDetailId() {
        return customerTikuRecordDetailId;
    }

    public void setCustomerTikuRecordDetailId(int customerTikuRecordDetailId) {
        this.customerTikuRecordDetailId = customerTikuRecordDetailId;
    }

    public String getTikuQuestionContent() {
        return tikuQuestionContent;
    }

    public void setTikuQuestionContent(String tikuQuestionContent) {
        this.tikuQuestionContent = tikuQuestionContent;
    }

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getTagFlag() {
        return tagFlag;
    }

    public void setTagFlag(String tagFlag) {
        this.tagFlag = tagFlag;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public Object getErrorNoteFlag() {
        return errorNoteFlag;
    }

    public void setErrorNoteFlag(Object errorNoteFlag) {
        this.errorNoteFlag = errorNoteFlag;
    }

    public Object getTikuQuestionScore() {
        return tikuQuestionScore;
    }

    public void setTikuQuestionScore(Object tikuQuestionScore) {
        this.tikuQuestionScore = tikuQuestionScore;
    }

    public Object getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(Object answerContent) {
        this.answerContent = answerContent;
    }

    public Object getAnswerScoreType() {
        return answerScoreType;
    }

    public void setAnswerScoreType(Object answerScoreType) {
        this.answerScoreType = answerScoreType;
    }

    public Object getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(Object answerScore) {
        this.answerScore = answerScore;
    }

    public Object getResultContent() {
        return resultContent;
    }

    public void setResultContent(Object resultContent) {
        this.resultContent = resultContent;
    }

    public String getExpertContent() {
        return expertContent;
    }

    public void setExpertContent(String expertContent) {
        this.expertContent = expertContent;
    }

    public Object getResultSelect() {
        return resultSelect;
    }

    public void setResultSelect(Object resultSelect) {
        this.resultSelect = resultSelect;
    }

    public Object getAnswerSelect() {
        return answerSelect;
    }

    public void setAnswerSelect(Object answerSelect) {
        this.answerSelect = answerSelect;
    }

    public String getTikuQuestionTypeCode() {
        return tikuQuestionTypeCode;
    }

    public void setTikuQuestionTypeCode(String tikuQuestionTypeCode) {
        this.tikuQuestionTypeCode = tikuQuestionTypeCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
