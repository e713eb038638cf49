/*
 * Carries one question entry as a mutable bean that is also a MultipleItem, so list code can ask
 * it for an item type. Apart from a getter/setter pair per field, its only logic is getItemType,
 * which derives the type from listType alone. The two constructors fill different fields: one sets
 * listType and tikuQuestionTypeCode, and the other passes an int to MultipleItem and leaves
 * listType null. List fields are stored and returned by reference, so changes made through a
 * getter's result show in the bean.
 */
package com.telnovik.edu.model.question;

import android.text.TextUtils;

import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;

import java.io.Serializable;
import java.util.List;

/**
 *  model数据封装类
 */

public class QuestionItemBean extends MultipleItem implements Serializable {

    /**
     * The primitive ints (id, customerTikuRecordId, tikuQuestionId, tikuQuestionParentId,
     * vacancyCount, seq, index) read 0 until set, so 0 cannot be told apart from a missing value.
     */
    private int id;
    /**
     * Fields typed Object accept any value and need a cast or instanceof check when read. Because
     * the class is Serializable, serializing an instance fails if one of them holds a
     * non-serializable object.
     */
    private Object companyId;
    private Object customerId;
    private int customerTikuRecordId;
    private int tikuQuestionId;
    private int tikuQuestionParentId;
    /**
     * Set by the two-argument constructor as well as by its setter; the int constructor leaves it
     * null.
     */
    private String tikuQuestionTypeCode;
    private String tikuQuestionTypeId;
    private String tikuQuestionTypeName;
    private Object tikuQuestionScore;
    private String tikuQuestionContent;
    private Object tikuQuestionParentContent;
    /**
     * resultContent, resultSelect, answerSelect and answerContent are Strings here, whereas
     * QuestionDTOListBean types the same-named fields as Object. Copying values between the two
     * classes therefore needs a cast or conversion.
     */
    private String resultContent;
    private String expertContent;
    private String resultSelect;
    private String answerSelect;
    private Object versionId;
    /**
     * Nothing in this class keeps vacancyCount (int) and vacancyCountNum (Object) in step.
     * Likewise, vacancyAnswerList (Object) and vacancyResultList (List<String>) are set
     * independently.
     */
    private int vacancyCount;
    private Object vacancyCountNum;
    private Object vacancyAnswerList;
    private String selectOption;
    private String answerContent;
    private Object answerScore;
    private Object answerScoreType;
    private int seq;
    private String statusCode;
    private String resultCode;
    private String tagFlag;
    private String collectFlag;
    /**
     * errorNoteFlag is a String here but an Object in QuestionDTOListBean, so the two are not
     * directly assignable.
     */
    private String errorNoteFlag;
    private List<String> selectOptionList;
    /**
     * listType is the only input to getItemType and has no setter, so it can be supplied only
     * through the two-argument constructor.
     */
    private String listType;
    private int index;//此题在题列表中的顺序
    private List<String> vacancyResultList;

    /**
     * Leaves every other field at its default and implicitly calls MultipleItem's no-argument
     * constructor; for example, passing "TEXT" makes getItemType return 0.
     */
    public QuestionItemBean(String listType, String tikuQuestionTypeCode) {
        this.listType = listType;
        this.tikuQuestionTypeCode = tikuQuestionTypeCode;
    }

    /**
     * Hands itemType to MultipleItem but leaves listType null, so this class's getItemType
     * override returns 1 whatever value is passed; for example, new
     * QuestionItemBean(0).getItemType() is 1.
     */
    public QuestionItemBean(int itemType) {
        super(itemType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public int getCustomerTikuRecordId() {
        return customerTikuRecordId;
    }

    public void setCustomerTikuRecordId(int customerTikuRecordId) {
        this.customerTikuRecordId = customerTikuRecordId;
    }

    public int getTikuQuestionId() {
        return tikuQuestionId;
    }

    public void setTikuQuestionId(int tikuQuestionId) {
        this.tikuQuestionId = tikuQuestionId;
    }

    public int getTikuQuestionParentId() {
        return tikuQuestionParentId;
    }

    public void setTikuQuestionParentId(int tikuQuestionParentId) {
        this.tikuQuestionParentId = tikuQuestionParentId;
    }

    public String getTikuQuestionTypeCode() {
        return tikuQuestionTypeCode;
    }

    public void setTikuQuestionTypeCode(String tikuQuestionTypeCode) {
        this.tikuQuestionTypeCode = tikuQuestionTypeCode;
    }

    public String getTikuQuestionTypeId() {
        return tikuQuestionTypeId;
    }

    public void setTikuQuestionTypeId(String tikuQuestionTypeId) {
        this.tikuQuestionTypeId = tikuQuestionTypeId;
    }

    public String getTikuQuestionTypeName() {
        return tikuQuestionTypeName;
    }

    public void setTikuQuestionTypeName(String tikuQuestionTypeName) {
        this.tikuQuestionTypeName = tikuQuestionTypeName;
    }

    public Object getTikuQuestionScore() {
        return tikuQuestionScore;
    }

    public void setTikuQuestionScore(Object tikuQuestionScore) {
        this.tikuQuestionScore = tikuQuestionScore;
    }

    public String getTikuQuestionContent() {
        return tikuQuestionContent;
    }

    public void setTikuQuestionContent(String tikuQuestionContent) {
        this.tikuQuestionContent = tikuQuestionContent;
    }

    public Object getTikuQuestionParentContent() {
        return tikuQuestionParentContent;
    }

    public void setTikuQuestionParentContent(Object tikuQuestionParentContent) {
        this.tikuQuestionParentContent = tikuQuestionParentContent;
    }

    public String getResultContent() {
        return resultContent;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    public String getExpertContent() {
        return expertContent;
    }

    public void setExpertContent(String expertContent) {
        this.expertContent = expertContent;
    }

    public String getResultSelect() {
        return resultSelect;
    }

    public void setResultSelect(String resultSelect) {
        this.resultSelect = resultSelect;
    }

    public String getAnswerSelect() {
        return answerSelect;
    }

    public void setAnswerSelect(String answerSelect) {
        this.answerSelect = answerSelect;
    }

    public Object getVersionId() {
        return versionId;
    }

    public void setVersionId(Object versionId) {
        this.versionId = versionId;
    }

    public int getVacancyCount() {
        return vacancyCount;
    }

    public void setVacancyCount(int vacancyCount) {
        this.vacancyCount = vacancyCount;
    }

    public Object getVacancyCountNum() {
        return vacancyCountNum;
    }

    public void setVacancyCountNum(Object vacancyCountNum) {
        this.vacancyCountNum = vacancyCountNum;
    }


    public List<String> getVacancyResultList() {
        return vacancyResultList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getVacancyResultList.
     */
    public void setVacancyResultList(List<String> vacancyResultList) {
        this.vacancyResultList = vacancyResultList;
    }

    public Object getVacancyAnswerList() {
        return vacancyAnswerList;
    }

    public void setVacancyAnswerList(Object vacancyAnswerList) {
        this.vacancyAnswerList = vacancyAnswerList;
    }

    public String getSelectOption() {
        return selectOption;
    }

    public void setSelectOption(String selectOption) {
        this.selectOption = selectOption;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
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

    public String getErrorNoteFlag() {
        return errorNoteFlag;
    }

    public void setErrorNoteFlag(String errorNoteFlag) {
        this.errorNoteFlag = errorNoteFlag;
    }

    public List<String> getSelectOptionList() {
        return selectOptionList;
    }

    /**
     * Stores the given reference as is: a null list stays null, and getSelectOptionList returns
     * the same object.
     */
    public void setSelectOptionList(List<String> selectOptionList) {
        this.selectOptionList = selectOptionList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // "TEXT" rows use item type 0, all others item type 1
    @Override
    public int getItemType() {
        // A null or empty listType takes the 1 branch without reaching equals. The match is
        // case-sensitive: "TEXT" yields 0, while "text", "IMAGE" or null yield 1.
        return !TextUtils.isEmpty(listType) && "TEXT".equals(listType)? 0: 1;
    }
}
