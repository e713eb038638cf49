package com.telnovik.edu.model.question;

/**
 * One page of the user's error-note or collected questions in a subject.
 */
public class QuestionCollectionBean {
    private PageInfoBean<QuestionCollectListBean> pageInfo;

    public PageInfoBean<QuestionCollectListBean> getPageInfo() {
        return pageInfo;
    }
}
