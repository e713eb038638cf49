/*
 * Supplies a fixed list of fragments to a pager, mapping each position to the fragment at that
 * index and each fragment back to its index. Only the constructors that take a fragment list set
 * mList, which getItemData, getDataPosition, getItem and getCount all read.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.question.QuestionItemBean;

import java.util.List;

public class SampleTemplateAdapter extends FixedPagerAdapter<Fragment> {

    private List<Fragment> mList;
    private List<QuestionItemBean> mQuestions;
    private String modeType;

    public SampleTemplateAdapter(FragmentManager fm) {
        super(fm);
    }

    public SampleTemplateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mList = fragments;
    }

    public SampleTemplateAdapter(FragmentManager fm, List<Fragment> fragments, List<QuestionItemBean> mQuestions, String modeType) {
        super(fm);
        this.mList = fragments;
        this.mQuestions = mQuestions;
        this.modeType = modeType;
    }

    @Override
    public Fragment getItemData(int position) {
        return mList.get(position);
    }

    @Override
    public int getDataPosition(Fragment fragment) {
        // List.indexOf gives -1 for a fragment that is not in the list.
        return mList.indexOf(fragment);
    }

    @Override
    public Fragment getItem(int position) {


        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean equals(Fragment fragment, Fragment t) {
        return fragment == t;
    }
}
