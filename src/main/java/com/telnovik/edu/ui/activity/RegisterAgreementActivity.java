/*
 * Shows the user agreement in a web view that loads UrlConfig.USER_PROTOCOL_URL, with the title
 * bar's back text hidden and the agreement title shown.
 */
package com.telnovik.edu.ui.activity;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;
import com.telnovik.edu.config.UrlConfig;

/**
 * 用户协议
 */
public class RegisterAgreementActivity extends BaseActivity {
    @BindView(R.id.register_agreement_web_view)
    CustomWebView mWebView;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_register_agreement;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_user_agreement_title);
        mWebView.loadUrl(UrlConfig.USER_PROTOCOL_URL);
    }
}
