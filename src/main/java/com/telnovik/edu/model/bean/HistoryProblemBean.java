/*
 * Unwraps the paper reply two levels deep: the outer DTO holds a page whose list holds
 * QuestionChapterBean papers.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.model.question.PageInfoBean;

/**
 * 真题汇编: one page of a subject's exam papers (questionMWeb/queryExamRecordByTikuMainSubject).
 */
public class HistoryProblemBean {
    private PaperRespDTOPageDTOBean paperRespDTOPageDTO;

    public PaperRespDTOPageDTOBean getPaperRespDTOPageDTO() {
        return paperRespDTOPageDTO;
    }

    /**
     * Mirrors the reply's extra nesting level and holds nothing but the page.
     */
    public static class PaperRespDTOPageDTOBean {
        private PageInfoBean<QuestionChapterBean> pageInfo;

        public PageInfoBean<QuestionChapterBean> getPageInfo() {
            return pageInfo;
        }
    }
}
