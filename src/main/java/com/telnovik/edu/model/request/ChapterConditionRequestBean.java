package com.telnovik.edu.model.request;

/**
 * The condition of a subject's knowledge-point or paper query: the subject and the parent point.
 */
public class ChapterConditionRequestBean {
    private String companyId;
    private String parentId;
    private String tikuRelMainSubjectId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTikuRelMainSubjectId(String tikuRelMainSubjectId) {
        this.tikuRelMainSubjectId = tikuRelMainSubjectId;
    }
}
