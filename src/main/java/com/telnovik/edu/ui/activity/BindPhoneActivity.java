/*
 * Shows the bind-phone layout under its title with the back text hidden; the activity adds no
 * other behaviour.
 */
package com.telnovik.edu.ui.activity;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;

/**
 * 第三方（QQ）登录后绑定手机号；QQ 登录本身不在本应用中
 */
public class BindPhoneActivity extends BaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_bind_phone_title);
    }
}
