/*
 * Shows a commodity's detail page inside a nested-scroll web view, or a no-data layout instead.
 * newInstance stores the id in the arguments, and initData reads it into commodityId. initView
 * then configures the web view and queries the detail, but only when the id is non-empty, so
 * initData has to run first. On a successful response, the string returned by getPcDetailIconInfo
 * is loaded as a URL; an empty string shows the no-data layout.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.SystemClassDetailsIntroduceBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.widget.NestedScrollWebView;

import java.util.HashMap;
import java.util.Map;

public class SystemClassDetailsIntroduceFragment extends BaseFragment {

    @BindView(R.id.webView)
    NestedScrollWebView webView;
    @BindView(R.id.system_class_details_introduce_no_data_ll)
    LinearLayout noDataLl;


    /**
     * Argument key written by newInstance and read back by initData.
     */
    private static String FRAGMENT_ID = "FRAGMENT_ID";
    private String commodityId;

    public static SystemClassDetailsIntroduceFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(FRAGMENT_ID, id);
        SystemClassDetailsIntroduceFragment systemClassDetailsIntroduceFragment = new SystemClassDetailsIntroduceFragment();
        systemClassDetailsIntroduceFragment.setArguments(bundle);
        return systemClassDetailsIntroduceFragment;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_class_details_introduce, container, false);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, commodityId stays null and initView sends no request.
            commodityId = bundle.getString(FRAGMENT_ID);
        }

        mRootView.hideTitleBar();
    }

    /**
     * Called from initView before the request, so every setting is in place before loadUrl can run
     * in the response handler.
     */
    private void initWebViewSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Built-in zoom is on but its on-screen buttons are hidden, which leaves pinch zoom as the
        // only zoom control.
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // With overview mode, a wide viewport lays the page out at its own width and then zooms
        // out so that width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollbarFadingEnabled(true);//滚动条是否自动隐藏
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);//滚动条样式
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);//不使用 OverScroll 效果

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initWebViewSettings();
        // A null or empty id means no request is made, and visibility stays as the layout defines
        // it.
        if (!TextUtils.isEmpty(commodityId)) {
            queryCommodityDetail(commodityId);
        }

    }

    private void queryCommodityDetail(String commodityId) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", commodityId);
        map.put("companyId", "6149");
        Http.post(Http.createService(Api.class)
                .queryCommodityDetail(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<SystemClassDetailsIntroduceBean>>() {
                    @Override
                    public void onResponse(BaseResponse<SystemClassDetailsIntroduceBean> response) {
                        // Any flag other than 1 leaves both views as they were.
                        if (response.flag == 1) {
                            // The returned string is used directly as the URL for loadUrl.
                            String pcDetailIconInfo = response.data.getPcDetailIconInfo();
                            // An empty or null value hides the web view and shows the no-data
                            // layout instead.
                            if (!TextUtils.isEmpty(pcDetailIconInfo)) {
                                noDataLl.setVisibility(View.GONE);
                                webView.setVisibility(View.VISIBLE);
                                webView.loadUrl(pcDetailIconInfo);
                            } else {
                                noDataLl.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        // Delegates to the default observer handling unchanged; no loading dialog
                        // is shown or hidden for this request.
                        return super.onFailure(isNetWorkError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
