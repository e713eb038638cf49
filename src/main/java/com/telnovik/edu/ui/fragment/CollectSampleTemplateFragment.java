package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qingchen.lib.base.BaseFragment;
import com.telnovik.edu.R;
import com.telnovik.edu.model.question.QuestionItemBean;

/**
 * 收藏题目的一页
 */
public class CollectSampleTemplateFragment extends BaseFragment {

    public static CollectSampleTemplateFragment newInstance(QuestionItemBean questionItemBean) {
        CollectSampleTemplateFragment fragment = new CollectSampleTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionItemBean", questionItemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_parsing_sample_template, container, false);
    }
}
