/*
 * Groups question items under a name as one list row with a MultipleItem view type; its list
 * starts empty.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.adapter.interfaces.MultipleItem;

import java.util.ArrayList;
import java.util.List;

public class QuestionSheetBean extends MultipleItem {

    private String name;

    private List<QuestionItemBean> questionItemBean = new ArrayList<>();

    public QuestionSheetBean(int itemViewType) {
        super(itemViewType);
    }

    /**
     * Uses MultipleItem's no-argument constructor, so no view type is passed here; the given bean
     * becomes the first list entry, even if it is null.
     */
    public QuestionSheetBean(String name, QuestionItemBean bean) {
        this.name = name;
        questionItemBean.add(bean);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuestionItemBean> getQuestionItemBean() {
        return questionItemBean;
    }

    public void setQuestionItemBean(List<QuestionItemBean> questionItemBean) {
        this.questionItemBean = questionItemBean;
    }

    @Override
    public int getItemType() {
        return super.getItemType();
    }
}
