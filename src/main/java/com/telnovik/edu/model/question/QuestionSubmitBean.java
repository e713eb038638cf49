/*
 * Holds a flat set of answer values as a mutable Serializable bean with a getter/setter pair per
 * field and no logic. Every field except vacancyAnswerResultList is a String, so id and companyId
 * are carried as text rather than numbers. No constructor is declared, so Java supplies a
 * no-argument one, and every field reads null until set.
 */
package com.telnovik.edu.model.question;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 答题提交模型
 */

public class QuestionSubmitBean implements Serializable {
    private String id;
    private String companyId;
    /**
     * errorNoteFlag, collectFlag and tagFlag are Strings here, matching QuestionItemBean but not
     * QuestionDTOListBean, whose errorNoteFlag is an Object.
     */
    private String errorNoteFlag;
    private String collectFlag;
    private String statusCode;
    private String tagFlag;
    private String answerContent;
    private String answerSelect;
    /**
     * The only list field; the setter keeps the caller's reference, so the list is shared rather
     * than copied.
     */
    private List<String> vacancyAnswerResultList;
    private String type;

    public String getAnswerSelect() {
        return answerSelect;
    }

    public void setAnswerSelect(String answerSelect) {
        this.answerSelect = answerSelect;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getErrorNoteFlag() {
        return errorNoteFlag;
    }

    public void setErrorNoteFlag(String errorNoteFlag) {
        this.errorNoteFlag = errorNoteFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getTagFlag() {
        return tagFlag;
    }

    public void setTagFlag(String tagFlag) {
        this.tagFlag = tagFlag;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public List<String> getVacancyAnswerResultList() {
        return vacancyAnswerResultList;
    }

    public void setVacancyAnswerResultList(List<String> vacancyAnswerResultList) {
        this.vacancyAnswerResultList = vacancyAnswerResultList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
