package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.fragment.QuestionProblemExamSampleTemplateFragment;

import java.util.List;

/**
 * 分组成绩详情-ViewPager-Adapter
 */

public class QuestionProblemExamSampleTemplateAdapter extends FixedPagerAdapter<Fragment> {

    /**
     * Supplies only the page count and page identity; the pages themselves are built from mQuestions.
     */
    private List<Fragment> mList;
    private List<QuestionItemBean> mQuestions;
    private String modeType;

    public QuestionProblemExamSampleTemplateAdapter(FragmentManager fm) {
        super(fm);
    }

    public QuestionProblemExamSampleTemplateAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        mList = datas;
    }

    public QuestionProblemExamSampleTemplateAdapter(FragmentManager fm, List<Fragment> datas, List<QuestionItemBean> questions, String mode) {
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
        // Creates a fresh fragment from mQuestions, so only the four-argument constructor supports
        // this. mQuestions needs at least as many entries as mList.
        return QuestionProblemExamSampleTemplateFragment.newInstance(mQuestions.get(position), modeType);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean equals(Fragment object1, Fragment object2) {
        // Identity comparison: two pages match only if they are the same fragment instance.
        return object1 == object2;
    }
}
