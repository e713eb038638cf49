package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.fragment.HistoryParsingSampleTemplateFragment;

import java.util.List;

/**
 * Pager whose count and identity come from mList. Each page that getItem builds is a fresh
 * fragment made from the mQuestions entry at that position.
 */
public class HistoryParsingAdapter extends FixedPagerAdapter<Fragment> {

    private List<Fragment> mList;
    private List<QuestionItemBean> mQuestions;


    public HistoryParsingAdapter(FragmentManager fm) {
        super(fm);
    }

    public HistoryParsingAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.mList = data;
    }

    /**
     * questions needs an entry for every index of list, because getItem reads it by the pager
     * position.
     */
    public HistoryParsingAdapter(FragmentManager fm, List<Fragment> list, List<QuestionItemBean> questions) {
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
        return HistoryParsingSampleTemplateFragment.newInstance(mQuestions.get(position));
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
