/*
 * Receives the pay result that the WeChat SDK puts in the launching intent. onCreate passes the
 * intent to IWXAPI.handleIntent, which calls back onResp on this activity, and then the screen
 * closes. The listener lives in a static field, so the paying screen must set it before payment
 * starts; otherwise the result is dropped.
 */
package com.telnovik.edu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovik.edu.config.AppConstants;

/**
 * 微信支付结果: WeChat opens this screen with its answer, which goes to the listener of the
 * paying screen (errCode 0 paid, -2 cancelled, else failed).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, because each result arrives in a new instance of this activity; it stays set until
     * it is replaced.
     */
    private static WxPayListener wxPayListener;

    private IWXAPI api;

    public static void setWxPayListener(WxPayListener listener) {
        wxPayListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConstants.WX_APY_APPID);
        api.handleIntent(getIntent(), this);
        // finish follows handleIntent, so the screen closes right after the result is passed on.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so later calls to getIntent return it and not the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses to other commands, and any response while no listener is set, are ignored.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX || wxPayListener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            wxPayListener.wxSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            wxPayListener.wxCancel();
        } else {
            wxPayListener.wxError();
        }
    }

    public interface WxPayListener {
        void wxSuccess();

        void wxError();

        void wxCancel();
    }
}
