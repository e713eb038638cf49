/*
 * One page of internal VIP questions: it inflates its layout and hides the base fragment's title
 * bar.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.qingchen.lib.base.BaseFragment;
import com.telnovik.edu.R;

/**
 * 内部押题的一页
 */
public class QuestionInternalVipIndexFragment extends BaseFragment {
    @BindView(R.id.question_internal_vip_index_recycler_view)
    LRecyclerView mRecyclerView;

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_internal_vip_index, container, false);
    }

    @Override
    public void initView(View view) {
        // Hiding the title bar is the only setup this page does.
        mRootView.hideTitleBar();
    }
}
