package com.telnovik.edu.ui.fragment;

import android.os.Bundle;

import com.telnovik.edu.model.question.QuestionItemBean;

/**
 * 收藏题目的一页: the question with the user's answer, the reference answer and the analysis, as
 * the parsing page shows it (whose layout and binding are this page's).
 */
public class CollectSampleTemplateFragment extends HistoryParsingSampleTemplateFragment {

    public static CollectSampleTemplateFragment newInstance(QuestionItemBean questionItemBean) {
        CollectSampleTemplateFragment fragment = new CollectSampleTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionItemBean", questionItemBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
