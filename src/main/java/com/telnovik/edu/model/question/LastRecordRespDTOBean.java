/*
 * Flat holder of twenty-three fields: six ints, four Strings and thirteen values typed Object,
 * each with a getter and setter that return or store the field directly, with no validation,
 * derived values or links between fields.
 */
package com.telnovik.edu.model.question;

/**
 * @ClassName: LastRecordRespDTOBean
 * @Description:答题结果详情报告
 */

public class LastRecordRespDTOBean {
    /**
     * Primitive int: absent input leaves 0, which is indistinguishable from a real 0.
     */
    private int id;
    /**
     * Typed Object, unlike the AnswerModeBean used for the same name in QuestionBean, so any JSON
     * shape is accepted here without a parse error.
     */
    private Object answerMode;
    private int tikuPaperId;
    private String tikuPaperName;
    /**
     * Chapter and section ids are Object while their names are String; when Gson fills an Object
     * field, a number such as 12 arrives as the Double 12.0, so compare or cast with that in mind.
     */
    private Object tikuChapterId;
    private String tikuChapterName;
    private Object tikuSectionId;
    private String tikuSectionName;
    private String displayName;
    /**
     * tagCount and doneCount are Object here but int in HistoryInitBean and QuestionBean, so the
     * same counter needs different handling depending on which bean carries it.
     */
    private Object tagCount;
    /**
     * startDate and totalTime are untyped; this class does no date or duration parsing, so any
     * conversion is up to the reader.
     */
    private Object startDate;
    private Object totalTime;
    /**
     * totalCount, answeredCount and unansweredCount are ints; nothing here keeps them consistent,
     * so their sum is whatever the source sent.
     */
    private int totalCount;
    private int answeredCount;
    private int unansweredCount;
    private Object statusCode;
    /**
     * Scores, counts and the rate are Object so a JSON null stays null instead of being forced to
     * 0; test for null before casting, then expect Double from Gson for numbers.
     */
    private Object totalScore;
    private Object examScore;
    private Object correctCount;
    private Object errorCount;
    private Object correctRate;
    private int tikuRelMainSubjectId;
    private Object doneCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getAnswerMode() {
        return answerMode;
    }

    public void setAnswerMode(Object answerMode) {
        this.answerMode = answerMode;
    }

    public int getTikuPaperId() {
        return tikuPaperId;
    }

    public void setTikuPaperId(int tikuPaperId) {
        this.tikuPaperId = tikuPaperId;
    }

    public String getTikuPaperName() {
        return tikuPaperName;
    }

    public void setTikuPaperName(String tikuPaperName) {
        this.tikuPaperName = tikuPaperName;
    }

    public Object getTikuChapterId() {
        return tikuChapterId;
    }

    public void setTikuChapterId(Object tikuChapterId) {
        this.tikuChapterId = tikuChapterId;
    }

    public String getTikuChapterName() {
        return tikuChapterName;
    }

    public void setTikuChapterName(String tikuChapterName) {
        this.tikuChapterName = tikuChapterName;
    }

    public Object getTikuSectionId() {
        return tikuSectionId;
    }

    public void setTikuSectionId(Object tikuSectionId) {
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

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Object totalTime) {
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

    public Object getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Object statusCode) {
        this.statusCode = statusCode;
    }

    public Object getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Object totalScore) {
        this.totalScore = totalScore;
    }

    public Object getExamScore() {
        return examScore;
    }

    public void setExamScore(Object examScore) {
        this.examScore = examScore;
    }

    public Object getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(Object correctCount) {
        this.correctCount = correctCount;
    }

    public Object getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(Object errorCount) {
        this.errorCount = errorCount;
    }

    public Object getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(Object correctRate) {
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
}
