package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.fragment.ErrorQuestionNoteSampleTemplateFragment;

import java.util.List;

/**
 * Pager whose page count and page identity come from mList. Each page that getItem builds is a new
 * fragment made from the entry at the same position in mQuestions.
 */
public class ErrorQuestionNoteSampleTemplateAdapter extends FixedPagerAdapter<Fragment> {

    private List<Fragment> mList;
    private List<QuestionItemBean> mQuestions;

    public ErrorQuestionNoteSampleTemplateAdapter(FragmentManager fm) {
        super(fm);
    }

    public ErrorQuestionNoteSampleTemplateAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.mList = data;
    }

    /**
     * list and questions are read by the same position, so questions needs an entry for every index of
     * list.
     */
    public ErrorQuestionNoteSampleTemplateAdapter(FragmentManager fm, List<Fragment> list, List<QuestionItemBean> questions) {
        super(fm);
        this.mList = list;
        this.mQuestions = questions;
    }

    @Override
    public Fragment getItemData(int position) {
        return mList.get(position);
    }

    @Override
    public int getDataPosition(Fragment object) {
        return mList.indexOf(object);
    }

    @Override
    public Fragment getItem(int position) {
        return ErrorQuestionNoteSampleTemplateFragment.newInstance(mQuestions.get(position));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Fragments match only when they are the same instance.
     */
    @Override
    public boolean equals(Fragment object1, Fragment object2) {
        return object1 == object2;
    }

}
