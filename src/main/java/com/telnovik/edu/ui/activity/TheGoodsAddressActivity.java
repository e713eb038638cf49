/*
 * Shows the goods address page in a web view that loads UrlConfig.THE_GOODS_ADDRESS, with the back
 * text hidden and the address title shown; unlike the agreement pages, this setup runs in
 * initView.
 */
package com.telnovik.edu.ui.activity;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;
import com.telnovik.edu.config.UrlConfig;

/**
 * 收货地址: the page where the user gives the address that goods are sent to.
 */
public class TheGoodsAddressActivity extends BaseActivity {

    @BindView(R.id.the_goods_address_web_view)
    CustomWebView mWebView;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_the_goods_address;
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_the_goods_address);
        mWebView.loadUrl(UrlConfig.THE_GOODS_ADDRESS);
    }
}
