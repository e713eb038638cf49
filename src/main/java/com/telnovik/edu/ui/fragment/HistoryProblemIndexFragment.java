/*
 * Shows a two-column grid of five placeholder practice entries and nothing else. initView, after
 * the base class setup, hides the title bar, refills mList with five empty beans and then builds
 * the list. The ChapterPracticeTestAdapter gets mList, is wrapped in an LRecyclerViewAdapter, and
 * the LRecyclerView receives a grid manager, a white divider and disabled refresh and paging.
 * mList is filled before initRecyclerView hands it to the adapter.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.ChapterPracticeBean;
import com.telnovik.edu.ui.adapter.ChapterPracticeTestAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryProblemIndexFragment extends BaseFragment {

    /**
     * Package-visible so the binding class in this package can assign it; it is null until that
     * binding runs and again after unbind.
     */
    @BindView(R.id.history_problem_index_recycler_view)
    LRecyclerView mRecyclerView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private ChapterPracticeTestAdapter chapterPracticeTestAdapter;

    private List<ChapterPracticeBean.ListBean> mList = new ArrayList<>();

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_problem_index,container, false);
    }

    @Override
    public void initView(View mContentView) {
        super.initView(mContentView);

        mRootView.hideTitleBar();

        // Five empty beans give the grid five cells; mList outlives the view, so it is emptied
        // first.
        mList.clear();
        for (int i = 0 ; i < 5 ; i++){
            mList.add(new ChapterPracticeBean.ListBean());
        }

        initRecyclerView();
    }

    private void initRecyclerView() {
        chapterPracticeTestAdapter = new ChapterPracticeTestAdapter(getActivity());
        chapterPracticeTestAdapter.setDataList(mList);

        // Two columns: the five entries fill rows of 2, 2 and 1, so the last row holds a single
        // cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);

        // The LRecyclerView is given this wrapper rather than the inner adapter, which stays
        // reachable through chapterPracticeTestAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(chapterPracticeTestAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.ds20)
                .setColorResource(R.color.color_FFFFFF)
                .build();

        mRecyclerView.addItemDecoration(divider);
        // With pull-to-refresh and load-more both off, nothing in this class changes the five
        // entries after setup.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }
}
