/*
 * Shows a countdown after a payment, then asks the server for the order's payment state and opens
 * the matching result screen. setListener starts the CountDownView; when it finishes,
 * requestIndexData runs two POST requests one after the other. Each request is built by its own
 * helper with its own Retrofit converter, so each response arrives as a different bean type.
 * onNext sorts the results into fields by type, and onComplete reads payOrderNowBean to choose the
 * next screen and then closes this one. The subscription's Disposable is kept in a field so
 * onDestroy can cancel a request that is still running.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.UrlConfig;
import com.telnovik.edu.model.bean.LimitCreditBean;
import com.telnovik.edu.model.bean.PayOrderNowBean;
import com.telnovik.edu.model.cnverter.LimitCreditConverter;
import com.telnovik.edu.model.cnverter.PayOrderNowConverter;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.widget.CountDownView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class PayCountDownActivity extends BaseActivity {

    @BindView(R.id.pay_count_down_view)
    CountDownView countDownView;

    /**
     * Read from the launching Intent; if it is empty, the countdown finishes without any request
     * and the screen stays as it is.
     */
    private String saleOrderId;//订单号

    private LimitCreditBean limitCreditBean;
    /**
     * Set from onNext and read in onComplete, where getOweAmount decides which success screen
     * opens.
     */
    private PayOrderNowBean payOrderNowBean;
    /**
     * Captured in onSubscribe and still null until the countdown has finished and a request has
     * started; onDestroy checks for that null.
     */
    private Disposable disposable;

    /**
     * The extra key "saleOrderId" must match the key read back in getIntentData.
     */
    public static void startActivity(Context context, String saleOrderId) {
        Intent intent = new Intent(context, PayCountDownActivity.class);
        intent.putExtra("saleOrderId", saleOrderId);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        saleOrderId = intent.getStringExtra("saleOrderId");
    }

    @Override
    public void initData() {
        super.initData();
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle(R.string.str_pay_order_pay);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Only the value 5 is set here; the query starts when the finish listener fires, not when
        // this call returns.
        countDownView.setCountdownTime(5);

        countDownView.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                // Guard the query on the id, because both request bodies and the next screens need
                // it.
                if (!TextUtils.isEmpty(saleOrderId)) {
                    requestIndexData(saleOrderId);
                }
            }
        });

        // Started after the listener is attached, so the finish callback is already registered
        // when the countdown ends.
        countDownView.startCountDown();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_pay_count_down;
    }

    /**
     * Posts an empty map and builds a Retrofit with LimitCreditConverter, so this call's result is
     * emitted as a LimitCreditBean, which onNext tells apart by type. The Observable is only built
     * here; nothing is sent until requestIndexData subscribes.
     */
    private Observable getParametersTogether() {
        Map<String, String> map = new HashMap<>();

        // 把 key 和 bean 转换成 json, 便于post
        RequestBody requestBody = RequestJsonBody.getInstance()
                .getRequestForJson((Object) map);

        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(UrlConfig.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new LimitCreditConverter())
                .client(Http.okHttpClient)
                .build();

        Api api = retrofit.create(Api.class);

        Observable observable = api.getParametersTogether(requestBody);

        return observable;
    }

    /**
     * Same pattern as getParametersTogether, but the body carries saleOrderId and
     * PayOrderNowConverter turns the response into a PayOrderNowBean.
     */
    private Observable payOrderNowTogether(String saleOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("saleOrderId", saleOrderId);

        // 把 key 和 bean 转换成 json, 便于post
        RequestBody requestBody = RequestJsonBody.getInstance()
                .getRequestForJson((Object) map);

        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(UrlConfig.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new PayOrderNowConverter())
                .client(Http.okHttpClient)
                .build();

        Api api = retrofit.create(Api.class);

        Observable observable = api.payOrderNowTogether(requestBody);

        return observable;
    }

    private void requestIndexData(String saleOrderId) {
        showLoadDialog();

        // concatArray subscribes to the order query only after the limit query completes, so
        // results arrive in that order and onComplete fires once, after both. An error in either
        // request goes to onError instead, and onComplete is not called.
        Observable observable = Observable.concatArray(getParametersTogether(),
                payOrderNowTogether(saleOrderId));

        // Requests run on a new thread, and the callbacks are moved to the main thread so the
        // dialog, toast and activity starts run on the UI thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object object) {
                        if (object instanceof Object) {
                            // The concatenated stream is untyped, so each emitted item is routed
                            // to its field by its runtime class.
                            if (object instanceof LimitCreditBean) {
                                limitCreditBean = (LimitCreditBean) object;
                            } else if (object instanceof PayOrderNowBean) {
                                payOrderNowBean = (PayOrderNowBean) object;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 请求错误, 隐藏加载框
                        hideLoadDialog();
                        // On error nothing navigates and the activity stays open on the finished
                        // countdown.
                        showToast("支付结果查询失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // 请求完成, 隐藏加载框
                        hideLoadDialog();

                        // An owed amount of exactly 0 opens PaySuccessCompleteActivity; any other
                        // value, for example 20, opens PaySuccessActivity, provided the id is not
                        // empty.
                        if (payOrderNowBean.getOweAmount() == 0) {
                            PaySuccessCompleteActivity.startActivity(PayCountDownActivity.this, saleOrderId);
                        } else {
                            if (!TextUtils.isEmpty(saleOrderId)) {
                                PaySuccessActivity.startActivity(PayCountDownActivity.this, saleOrderId);
                            }
                        }

                        // Called in both branches, so this countdown screen is removed from the
                        // back stack once a result has been handled.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if the countdown never finished or the id was empty, so there is nothing to
        // cancel.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
