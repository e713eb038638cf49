/*
 * Pages collected questions, one given Fragment each, through SampleTemplateAdapter, passing null
 * as its last constructor argument.
 */
package com.telnovik.edu.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telnovik.edu.model.question.QuestionItemBean;

import java.util.List;

/**
 * 收藏题目：每题一页，页面为给定的 Fragment
 */
public class CollectSampleTemplateAdapter extends SampleTemplateAdapter {

    public CollectSampleTemplateAdapter(FragmentManager fm, List<Fragment> fragments, List<QuestionItemBean> questions) {
        super(fm, fragments, questions, null);
    }
}
