/*
 * Pages the question-bank home, one given Fragment per project, with each tab titled by the name
 * of the project at the same index.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.bean.TwoProjectBean;

import java.util.List;

/**
 * 题库首页：每个项目一页，页面标题为项目名
 */
public class MyQuestionHomePagerAdapter extends SampleTemplateAdapter {
    private List<TwoProjectBean> projectList;

    public MyQuestionHomePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TwoProjectBean> projectList) {
        super(fm, fragments);
        this.projectList = projectList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // projectList must line up with the fragments: entry i names page i.
        return projectList.get(position).getName();
    }
}
