package com.telnovik.edu.model.bean;

import com.telnovik.edu.model.question.PageInfoBean;

import java.io.Serializable;

/**
 * 章节练习: the knowledge points (chapters or their sections) of a subject, one page of them
 * (questionMWeb/queryPointRecordByTikuMainSubject).
 */
public class ChapterPracticeBean {
    private PageInfoBean<ListBean> pageInfo;

    public PageInfoBean<ListBean> getPageInfo() {
        return pageInfo;
    }

    /**
     * One knowledge point with the state of the user's last paper on it.
     */
    public static class ListBean implements Serializable {
        private int id;
        private int parentId;
        private int tikuRelMainSubjectId;
        private String name;
        private String statusCode;
        private int questionCount;
        private int doneCount;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public int getTikuRelMainSubjectId() {
            return tikuRelMainSubjectId;
        }

        public String getName() {
            return name;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getDoneCount() {
            return doneCount;
        }
    }
}
