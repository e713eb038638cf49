/*
 * Screen for past-exam answer analysis that supplies only its layout to the base activity.
 */
package com.telnovik.edu.ui.activity;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;

/**
 * @Description 真题解析
 */
public class HistoryProblemParsingActivity extends BaseActivity {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_problem_parsing;
    }
}
