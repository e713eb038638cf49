/*
 * Shows the privacy policy in a web view that loads UrlConfig.USER_SECRET_URL, with the title
 * bar's back text hidden and the policy title shown.
 */
package com.telnovik.edu.ui.activity;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;
import com.telnovik.edu.config.UrlConfig;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.home_h5_message_web_view)
    CustomWebView mWebView;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_privacy_policy_title);
        mWebView.loadUrl(UrlConfig.USER_SECRET_URL);
    }
}
