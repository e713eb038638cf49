package com.telnovik.edu.model.bean;

import java.util.List;

/**
 * 我的题库: the chapters of a subject (questionMWeb/queryQuestion).
 */
public class QuestionBankListBean {
    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * A chapter: a knowledge point whose sections chapter practice lists.
     */
    public static class QuestionListBean extends ChapterPracticeBean.ListBean {
    }
}
