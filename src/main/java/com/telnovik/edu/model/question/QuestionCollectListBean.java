/*
 * Serializable holder for a detail id, question content text, two untyped score fields and an
 * AnswerModeBean, each with a plain getter and setter.
 */
package com.telnovik.edu.model.question;

import java.io.Serializable;

/**
 * @ClassName: QuestionCollectListBean
 * @Description:获取收藏试题信息
 */

public class QuestionCollectListBean implements Serializable {
    private int customerTikuRecordDetailId;
    private String tikuQuestionContent;
    /**
     * Java serialization writes these Object fields as they are, so it succeeds only when the
     * stored values, such as Double or String, are themselves Serializable.
     */
    private Object answerScore;
    private Object answerScoreType;
    /**
     * Also serialized with the bean; a non-null value needs AnswerModeBean to be Serializable, or
     * writing throws NotSerializableException.
     */
    private AnswerModeBean tikuQuestionTypeCode;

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

    public Object getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(Object answerScore) {
        this.answerScore = answerScore;
    }

    public Object getAnswerScoreType() {
        return answerScoreType;
    }

    public void setAnswerScoreType(Object answerScoreType) {
        this.answerScoreType = answerScoreType;
    }

    public AnswerModeBean getTikuQuestionTypeCode() {
        return tikuQuestionTypeCode;
    }

    public void setTikuQuestionTypeCode(AnswerModeBean tikuQuestionTypeCode) {
        this.tikuQuestionTypeCode = tikuQuestionTypeCode;
    }
}
