package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.fragment.QuestionProblemRecordSampleTemplateFragment;

import java.util.List;

/**
 * 问题记录Tab
 */

public class QuestionProblemRecordSampleTemplateAdapter extends FixedPagerAdapter<Fragment> {

    /**
     * Gives only the page count and page identity; each page is built from mQuestions.
     */
    private List<Fragment> mList;
    private List<QuestionItemBean> mQuestions;
    private String modeType;

    public QuestionProblemRecordSampleTemplateAdapter(FragmentManager fm) {
        super(fm);
    }

    public QuestionProblemRecordSampleTemplateAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        mList = datas;
    }

    public QuestionProblemRecordSampleTemplateAdapter(FragmentManager fm, List<Fragment> datas, List<QuestionItemBean> questions, String mode) {
        super(fm);
        mList = datas;
        mQuestions = questions;
        modeType = mode;
    }

    @Override
    public Fragment getItemData(int position) {
        return mList.get(position);
    }

    @Override
    public int getDataPosition(Fragment data) {
        return mList.indexOf(data);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment from mQuestions on every call. Only the four-argument constructor
        // sets mQuestions, and it must have at least as many entries as mList.
        return QuestionProblemRecordSampleTemplateFragment.newInstance(mQuestions.get(position), modeType);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean equals(Fragment object1, Fragment object2) {
        // Pages match only when they are the very same fragment instance.
        return object1 == object2;
    }
}
