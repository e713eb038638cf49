package com.telnovik.edu.ui.activity;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;

/**
 * Placeholder that lets LoginActivity build on the home branch; the account branch replaces it.
 */
public class BindPhoneActivity extends BaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_login;
    }
}
