package com.telnovik.edu.model.request;

/**
 * The condition of a query over the user's records in a subject.
 */
public class QuestionProblemRecordRequestBean {
    private String companyId;
    private String tikuRelMainSubjectId;
    private String customerId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setTikuRelMainSubjectId(String tikuRelMainSubjectId) {
        this.tikuRelMainSubjectId = tikuRelMainSubjectId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
