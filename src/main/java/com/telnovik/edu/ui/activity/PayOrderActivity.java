/*
 * Shows a pending order and takes payment through Alipay or WeChat Pay. Each onResume calls
 * payOrderNow, which fills payOrderNowBean and payPrice and shows the order number, name and
 * amount. The pay button opens an agreement dialog; agreeing calls the no-argument appAliPay,
 * which loads limit settings. An amount over the limit goes to PaySuperLimitActivity; otherwise
 * the checked radio button picks the route. For Alipay, the server returns an order string that
 * PayTask handles on a worker thread, with the result passed back through mHandler. For WeChat,
 * the server returns parameters that are sent through iwxapi, and the result comes back through
 * the WXPayEntryActivity listener. Success on either route opens PayCountDownActivity, and an
 * EVENT_PAY_SUCCESS event closes this screen.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.StringUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.widget.dialog.IDialog;
import com.qingchen.lib.widget.dialog.SYDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.bean.LimitCreditBean;
import com.telnovik.edu.model.bean.PayOrderNowBean;
import com.telnovik.edu.model.bean.WxPayBean;
import com.telnovik.edu.model.pay.PayResult;
import com.telnovik.edu.model.request.AppPayRequest;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.util.MD5UtilWX;
import com.telnovik.edu.util.PlayTypeUtil;
import com.telnovik.edu.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity {

    private static final String TAG = PayOrderActivity.class.getSimpleName();

    @BindView(R.id.pay_order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.pay_order_commodity_name_tv)
    TextView commodityNameTv;
    @BindView(R.id.pay_order_amount_payable_tv)
    TextView amountPayableTv;
    @BindView(R.id.pay_order_ali_pay_rg)
    RadioButton aliPayRg;
    @BindView(R.id.pay_order_ali_we_rg)
    RadioButton wePayRg;
    @BindView(R.id.pay_order_sure_pay_tv)
    TextView surePayTv;

    /**
     * Message.what tag that lets mHandler recognise the result posted by the Alipay worker thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI iwxapi;

    /**
     * Filled only by payOrderNow; the agreement dialog, the Alipay request and the WeChat request
     * all read the product name from it.
     */
    private PayOrderNowBean payOrderNowBean;

    private String saleOrderId;
    private String strCommodityId;//套餐id
    /**
     * Set only from a non-negative payAmount in payOrderNow; until then it keeps the default 0.0.
     */
    private double payPrice;

    /**
     * The extra keys must match the ones read in getIntentData.
     */
    public static void startActivity(Context context, String saleOrderId, String strCommodityId) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("saleOrderId", saleOrderId);
        intent.putExtra("strCommodityId", strCommodityId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle(R.string.str_pay_order_pay);

        // The same app id string is also sent to the server in getWxPay.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //初始化一个 WXAPIFactory 对象
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //将应用的 appId 注册到微信
    }

    private void getIntentData() {
        Intent intent = getIntent();
        saleOrderId = intent.getStringExtra("saleOrderId");
        strCommodityId = intent.getStringExtra("strCommodityId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order every time the screen comes back to the foreground, for example after
        // returning from a payment app, so the amount shown is current.
        if (!TextUtils.isEmpty(saleOrderId)) {
            payOrderNow(saleOrderId);
        }
    }

    @Override
    public void setView() {
        super.setView();
    }

    @OnClick({R.id.pay_order_ali_pay_rg, R.id.pay_order_ali_we_rg, R.id.pay_order_sure_pay_tv})
    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // The two buttons are kept exclusive by hand: if Alipay is checked, WeChat is cleared.
            // For example, with WeChat selected, tapping Alipay leaves only Alipay checked.
            case R.id.pay_order_ali_pay_rg:
                if (aliPayRg.isChecked()) {
                    wePayRg.setChecked(false);
                }
                break;
            case R.id.pay_order_ali_we_rg:
                if (wePayRg.isChecked()) {
                    aliPayRg.setChecked(false);
                }
                break;
            case R.id.pay_order_sure_pay_tv:
                // The confirm button does not pay directly; payment starts only from the agreement
                // dialog's "agreed" button.
                showBottomDialog(surePayTv);
                break;
        }
    }

    /**
     * Full-width bottom sheet with the product name in 【】 brackets when the order has loaded. The
     * "read" button only closes the sheet, while "agreed" calls the no-argument appAliPay, which
     * serves both payment methods.
     */
    public void showBottomDialog(View v) {
        new SYDialog.Builder(this)
                .setDialogView(R.layout.layout_pay_agreement_dialog)
                .setWindowBackgroundP((float) 0.5)
                .setAnimStyle(R.style.AnimUp)
                .setCancelableOutSide(true)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        final TextView iReadTv = (TextView) view.findViewById(R.id.layout_pay_agreement_dialog_open_tv);
                        final TextView nameTv = (TextView) view.findViewById(R.id.layout_pay_agreement_dialog_name_tv);
                        TextView timeTv = (TextView) view.findViewById(R.id.layout_pay_agreement_dialog_time_tv);
                        TextView meAgreedTv = (TextView) view.findViewById(R.id.layout_pay_agreement_dialog_me_agreed_tv);
                        if (payOrderNowBean != null) {
                            if (!TextUtils.isEmpty(payOrderNowBean.getName())) {
                                nameTv.setText("【" + payOrderNowBean.getName() + "】");
                            }
                        }
                        iReadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 我已仔细阅读
                                dialog.dismiss();
                            }
                        });
                        meAgreedTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 我已同意
                                appAliPay();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setScreenWidthP((float) 1.0)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Loads the limit settings and compares payPrice with miniwxPayMaxAmount. For example, with a
     * limit of "5000", a price of 6000 opens PaySuperLimitActivity and a price of 300 continues
     * with the selected method. If the flag is not 1, or neither method is checked, the only
     * effect is that the loading dialog closes.
     */
    private void appAliPay() {
        showLoadDialog();

        Map<String, String> map = new HashMap<>();

        Http.post(Http.createService(Api.class).getParameters(RequestJsonBody.getInstance().getRequestForJson((Object) map)))
                .subscribe(new DefaultObservers<BaseResponse<LimitCreditBean>>() {
                    @Override
                    public void onResponse(BaseResponse<LimitCreditBean> response) {
                        hideLoadDialog();
                        int flag = response.flag;
                        if (flag == 1) {
                            response.data.getSingleMinSumAmount();
                            response.data.getAutonmousSpiltAmount();
                            String miniwxPayMaxAmount = response.data.getMiniwxPayMaxAmount();
                            if (payPrice > Double.parseDouble(miniwxPayMaxAmount)) {
                                if (!TextUtils.isEmpty(saleOrderId)) {
                                    PaySuperLimitActivity.startActivity(PayOrderActivity.this, saleOrderId);
                                }
                            } else {
                                if (!TextUtils.isEmpty(saleOrderId)) {
                                    if (aliPayRg.isChecked()) {
                                        //支付宝
                                        AppPayRequest appPayRequest = new AppPayRequest();
                                        appPayRequest.setBody(payOrderNowBean.getName());
                                        appPayRequest.setSubject(payOrderNowBean.getName());
                                        // Formats the amount with two decimals, so 199.5 is sent
                                        // as "199.50".
                                        appPayRequest.setTotalAmount(String.format("%.2f", payPrice));
                                        appAliPay(saleOrderId, "http://www.shop.example/", appPayRequest);
                                    } else if (wePayRg.isChecked()) {
                                        //微信
                                        if (PlayTypeUtil.isWxAppInstalled(PayOrderActivity.this)) {
                                            //调起微信支付参数
                                            getWxPay();
                                        } else {
                                            showToast("请求安装微信");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, message);
                    }

                    @Override
                    public void onComplete() {
                        hideLoadDialog();
                        super.onComplete();
                    }
                });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void setListener() {
        super.setListener();
        aliPayRg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    aliPayRg.setChecked(true);
                } else {
                    aliPayRg.setChecked(false);
                }
            }
        });

        // The back arrow asks for confirmation through showBackDialog instead of leaving at once.
        mRootView.showBackImg(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });

        // Registers this screen with WXPayEntryActivity to receive the WeChat Pay result. Only
        // success moves on to the countdown screen; error and cancel both show the same toast.
        WXPayEntryActivity.setWxPayListener(new WXPayEntryActivity.WxPayListener() {
            @Override
            public void wxSuccess() {
                //成功
                if (!TextUtils.isEmpty(saleOrderId)) {
                    PayCountDownActivity.startActivity(PayOrderActivity.this, saleOrderId);
                }
            }

            @Override
            public void wxError() {
                //失败
                showToast("支付取消");
            }

            @Override
            public void wxCancel() {
                //取消
                showToast("支付取消");
            }
        });
    }

    //支付宝支付
    private void appAliPay(String saleOrderId, String returnUrl, AppPayRequest appPayRequest) {
        showLoadDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("saleOrderId", saleOrderId);
        map.put("returnUrl", returnUrl);
        map.put("appPay", appPayRequest);

        Http.post(Http.createService(Api.class).appAliPay(RequestJsonBody.getInstance().getRequestForJson((Object) map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        hideLoadDialog();
                        int flag = response.flag;
                        if (flag == 1) {
                            pay(response.data);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, message);
                    }

                    @Override
                    public void onComplete() {
                        hideLoadDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Builds the WeChat order request from the loaded order and payPrice. The response data is a
     * JSON string that Gson parses into WxPayBean before startWxPay uses it.
     */
    private void getWxPay() {
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", saleOrderId);
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("paidAmount", payPrice);
        map.put("body", payOrderNowBean.getName());
        map.put("spbillCreateIp", null);
        map.put("tradeType", "APP");
        map.put("strCommodityId", strCommodityId);
        Http.post(Http.createService(Api.class).appWeChatPay(RequestJsonBody.getInstance().getRequestForJson((Object) map))).subscribe(new DefaultObservers<BaseResponse<String>>() {
            @Override
            public void onResponse(BaseResponse<String> response) {
                hideLoadDialog();
                String data = response.data;
                WxPayBean entity = new Gson().fromJson(data, WxPayBean.class);
                startWxPay(entity);
            }

            @Override
            public boolean onFailure(boolean isNetWorkError, String message) {
                hideLoadDialog();
                return super.onFailure(isNetWorkError, message);
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
                super.onComplete();
            }
        });
    }

    /**
     * Copies the server's prepay fields into a PayReq and hands it to the WeChat SDK; the outcome
     * returns later through the listener registered in setListener, not through this method.
     */
    private void startWxPay(WxPayBean entity) {
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getMchId();
        request.prepayId = entity.getPrepayId();
        request.packageValue = entity.getStrPackage();
        request.nonceStr = entity.getNonceStr();
        request.timeStamp = entity.getTimestamp();
        String signa = MD5UtilWX.MD5Encode(entity.getSign(), "UTF-8").toUpperCase();
        request.sign = signa.substring(0, signa.length() - 2);
        iwxapi.sendReq(request);
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread, and its
     * result map is posted to mHandler to get back to the main thread.
     */
    private void pay(String sign) {
        Runnable payRun = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayOrderActivity.this);

                Map<String, String> result = alipay.payV2(sign, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRun);
        payThread.start();
    }

    /**
     * Created while the activity is being constructed, so this Handler uses the main Looper, and
     * handleMessage can update the UI and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only the success status opens the countdown screen; every other status shows
                    // a toast and leaves this screen open for another try.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (!TextUtils.isEmpty(saleOrderId)) {
                            PayCountDownActivity.startActivity(PayOrderActivity.this, saleOrderId);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        showToast("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 判断resultStatus 为"6001"则代表用户取消
                        showToast("支付取消");
                    } else {
                        // 其他值就可以判断为支付失败
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * "Cancel" leaves the payment screen by finishing the activity, while "sure" only closes the
     * dialog and keeps the user on the order.
     */
    public void showBackDialog() {
        new SYDialog.Builder(this)
                .setDialogView(R.layout.layout_pay_continue_to_dialog)
                .setScreenWidthP((float) 0.75)
                .setWindowBackgroundP((float) 0.7)
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        final TextView cancelTv = (TextView) view.findViewById(R.id.layout_pay_continue_to_dialog_cancel_tv);
                        TextView sureTv = (TextView) view.findViewById(R.id.layout_pay_continue_to_dialog_sure_tv);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                dialog.dismiss();
                            }
                        });
                        sureTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    //接收Eventbus传值
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread; only the code EVENT_PAY_SUCCESS closes this screen, and other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (event.getCode().equals("EVENT_PAY_SUCCESS")) {
                finish();
            }
        }
    }

    /**
     * Posts the order id and keeps the bean only when the flag is 1 and data is present. The views
     * are filled in onComplete from whatever bean is stored at that point.
     */
    private void payOrderNow(String saleOrderId) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("saleOrderId", saleOrderId);

        Http.post(Http.createService(Api.class).payOrderNow(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<PayOrderNowBean>>() {
                    @Override
                    public void onResponse(BaseResponse<PayOrderNowBean> response) {
                        hideLoadDialog();
                        int flag = response.flag;
                        if (flag == 1 && response.data != null) {
                            payOrderNowBean = response.data;
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String message) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                        if (payOrderNowBean != null) {
                            if (!TextUtils.isEmpty(saleOrderId)) {
                                orderNumberTv.setText(saleOrderId);
                            }

                            if (!TextUtils.isEmpty(payOrderNowBean.getName())) {
                                commodityNameTv.setText(payOrderNowBean.getName());
                            }

                            // A negative amount leaves payPrice and the amount text unchanged; for
                            // example, 99.9 is shown as the StringUtil yen prefix followed by
                            // "99.90".
                            double payAmount = payOrderNowBean.getPayAmount();
                            CharSequence yen = StringUtil.getYen();
                            if (payAmount >= 0) {
                                payPrice = payAmount;
                                amountPayableTv.setText(yen + String.format("%.2f", payPrice));
                            }
                        }

                    }
                });
    }
}
