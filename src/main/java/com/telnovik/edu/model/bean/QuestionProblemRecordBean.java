package com.telnovik.edu.model.bean;

import com.telnovik.edu.model.question.PageInfoBean;

/**
 * 答题记录: one page of the user's papers in a subject (questionMWeb/queryRecordList).
 */
public class QuestionProblemRecordBean {
    private PageInfoBean<QuestionProblemRecordListBean> pageInfo;

    public PageInfoBean<QuestionProblemRecordListBean> getPageInfo() {
        return pageInfo;
    }
}
