/*
 * Loads the URL passed in the "url" extra into a CustomWebView and sets the title bar to each
 * title the page reports, so the title follows the user's navigation.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.widget.webview.CustomWebView;
import com.telnovik.edu.R;

/**
 * A web page inside the app, such as the customer-service chat; its title is the page's own.
 */
public class HomeH5MessageActivity extends BaseActivity {

    @BindView(R.id.home_h5_message_web_view)
    CustomWebView mWebView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, HomeH5MessageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_home_h5_message;
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.hideBackTxt();
        // The chrome client is set before loading so the first page's title is caught; until one
        // arrives, no title is shown.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mRootView.showTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
