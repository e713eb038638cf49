/*
 * Pager over a list of ready-made fragments. getItem hands back the stored fragment instead of
 * building a new one, and getItemData does the same. Page count comes from mList's size, and pages
 * are matched by reference identity.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.question.QuestionItemBean;

import java.util.List;

public class HistorySampleTemplateAdapter extends FixedPagerAdapter<Fragment> {

    private List<Fragment> mList;
    private List<QuestionItemBean> mQuestions;

    private String modeType;

    public HistorySampleTemplateAdapter(FragmentManager fm) {
        super(fm);
    }

    public HistorySampleTemplateAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.mList = data;
    }

    /**
     * questions and modeType are stored but read nowhere in this class.
     */
    public HistorySampleTemplateAdapter(FragmentManager fm, List<Fragment> list, List<QuestionItemBean> questions, String modeType) {
        super(fm);
        this.mList = list;
        this.mQuestions = questions;
        this.modeType = modeType;
    }

    @Override
    public Fragment getItemData(int position) {
        return mList.get(position);
    }

    @Override
    public int getDataPosition(Fragment object) {
        // Returns -1 when the fragment is not in mList, since that is what indexOf gives.
        return mList.indexOf(object);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so each position always maps to the same fragment object.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean equals(Fragment object1, Fragment object2) {
        // Two fragments count as the same page only when they are the same object.
        return object1 == object2;
    }

}
