/*
 * Shows the history title with the back text hidden and places a new FreeClassHistoryFragment in
 * the activity's container; the activity itself loads nothing.
 */
package com.telnovik.edu.ui.activity;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;
import com.telnovik.edu.ui.fragment.FreeClassHistoryFragment;

/**
 * 观看历史: the free classes the user played, in FreeClassHistoryFragment.
 */
public class MineFreeClassHistoryActivity extends BaseActivity {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_free_class_history;
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_mine_free_class_history);
        // commit() only schedules the transaction, so the fragment is attached after initView
        // returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mine_free_class_history_container, new FreeClassHistoryFragment())
                .commit();
    }
}
