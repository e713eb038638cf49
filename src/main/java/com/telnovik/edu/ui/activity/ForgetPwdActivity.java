/*
 * Runs the first step of password recovery: proving a phone number with a code sent to it, then
 * passing both to ForgetPwdNextActivity. Text watchers restyle the submit view whenever both
 * fields reach their required lengths. Once the phone reaches full length, they also ask the
 * server whether it is registered. Tapping send code validates the phone, asks the server to send
 * a code and, on success, starts a countdown that disables the send view. Tapping submit checks
 * the code and moves on only when the server answers with flag 1. countdown and onDestroy share
 * the countdown's Disposable.
 */
package com.telnovik.edu.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.InputMethodUtil;
import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.forget_pwd_user_phone_et)
    PowerfulEditText phoneEt;
    @BindView(R.id.forget_pwd_verification_code_et)
    PowerfulEditText codeEt;
    @BindView(R.id.forget_pwd_send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.forget_pwd_submit_tv)
    TextView submitTv;

    /**
     * The running countdown, if there is one. It is replaced each time a code is sent and disposed
     * in onDestroy.
     */
    private Disposable disposable;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.hideLine();
        mRootView.showTitle(R.string.str_forget_pwd_title);
    }

    @Override
    public void setListener() {
        phoneEt.addTextChangedListener(new TextWatcher()

                                       {
                                           @Override
                                           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                           }

                                           @Override
                                           public void onTextChanged(CharSequence s, int start, int before, int count) {
                                               // Runs on every edit, so the submit style follows
                                               // the fields while the user types or deletes.
                                               checkedChangeButtonState();
                                           }

                                           @Override
                                           public void afterTextChanged(Editable s) {
                                               String phone = phoneEt.getText().toString().trim();
                                               // Fires on every edit that leaves the trimmed phone
                                               // at exactly PHONE_LENGTH, so replacing one digit of
                                               // a full number sends another registration check.
                                               if (phoneEt.getText().toString().trim().length() == AppConstants.PHONE_LENGTH) {
                                                   sendCodeTv.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_3296FA));
                                                   checkRegister(phone);//校验用户是否注册

                                               }

                                           }
                                       }

        );

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkedChangeButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.forget_pwd_send_code_tv, R.id.forget_pwd_submit_tv})
    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.forget_pwd_send_code_tv:
                requestCode();
                break;
            case R.id.forget_pwd_submit_tv:
                String phoneNumber = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                int phoneLength = phoneEt.getText().toString().trim().length();
                int codeLength = codeEt.getText().toString().trim().length();
                // Submit does nothing, and shows no toast, unless both trimmed lengths match. The
                // styling from checkedChangeButtonState is only visual, since the view is tapped
                // through either way.
                if (phoneLength == AppConstants.PHONE_LENGTH && codeLength == AppConstants.CODEWORD_LENGTH) {
                    cheIdentifyCode(phoneNumber, code);
                }

                break;
        }


    }

    //检查button状态是否切换
    private void checkedChangeButtonState() {
        int phoneLength = phoneEt.getText().toString().trim().length();
        int codeLength = codeEt.getText().toString().trim().length();
        // Same length rule as the submit click. For example, a full-length phone with a code one
        // character short keeps the normal style. While both fields stay full, every edit hides
        // the keyboard again.
        if (phoneLength == AppConstants.PHONE_LENGTH && codeLength == AppConstants.CODEWORD_LENGTH) {
            submitTv.setBackgroundResource(R.drawable.shape_login_btn_pressed);
            submitTv.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            InputMethodUtil.hideInputMethod(this);//隐藏键盘
        } else {
            submitTv.setBackgroundResource(R.drawable.shape_login_btn_normal);
            submitTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }
    }

    private void checkRegister(String phone) {
        Map<String, String> map = new HashMap<>();
        // The fixed companyId is the same string that sendVerificationCode sends.
        map.put("companyId", "6149");
        map.put("phone", phone);
        // serviceAgentId is sent only with the registration check.
        map.put("serviceAgentId", AppConstants.serviceAgentId);

        Http.post(Http.createService(Api.class).cheRegiste(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        String message = response.message;
                        // Any non-empty server message is shown whatever the Boolean data says.
                        // The result blocks neither sending a code nor submitting.
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWork, String msg) {
                        return super.onFailure(isNetWork, msg);
                    }
                });
    }

    /** Sends a code to the phone typed, once it is filled in and 11 digits long. */
    void requestCode() {
        String phone = phoneEt.getText().toString().trim();
        // Empty is checked first, so a blank field gets the empty-phone alert rather than the
        // length alert.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.str_phone_null_alert);
        } else if (phone.length() != AppConstants.PHONE_LENGTH) {
            showToast(R.string.str_phone_length_alert);
        } else {
            sendVerificationCode(phone);
        }
    }

    private void sendVerificationCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("phone", phone);
        Http.post(Http.createService(Api.class).sendVerificationCode(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        // The countdown starts only after the server accepts the request. A
                        // failure leaves the send view enabled for another tap.
                        countdown();
                    }

                    @Override
                    public boolean onFailure(boolean isNetWork, String msg) {

                        return super.onFailure(isNetWork, msg);
                    }
                });
    }

 //验证验证码是否正确
    void cheIdentifyCode(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        // Only the phone and the code are sent here; unlike the other two requests, there is no
        // companyId.
        map.put("phone", phone);
        map.put("identifyingCode", code);
        Http.post(Http.createService(Api.class).cheIdentifyCode(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        // Only flag 1 moves on. The phone and code the server checked are passed
                        // on, not the fields as they are now.
                        if (response.flag==1){//验证码正确
                            onCodeVerified(phone, code);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWork, String msg) {
                        return super.onFailure(isNetWork, msg);
                    }
                });
    }

    /** The code matched: on to setting the new password. */
    void onCodeVerified(String phone, String code) {
        // finish removes this screen, so going back from the next step skips the code entry.
        ForgetPwdNextActivity.startActivity(this, phone, code);
        finish();
    }

    private void countdown() {
        // intervalRange(1, 60, 0, 1s) emits 1 to 60, the first at once and then one per second.
        // The label runs "(59)" down to "(0)", and completion restores the button about 59 seconds
        // after the start. A countdown already running is stopped first.
        if (disposable != null) {
            disposable.dispose();
        }
        // Ticks are produced on the io scheduler and handed to the main thread, because both
        // callbacks change sendCodeTv.
        disposable = Flowable.intervalRange(AppConstants.COUNT_DOWN_TIMER_START, AppConstants.COUNT_DOWN_TIMER, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(final Long value) throws Exception {

                        // The view is disabled again on every tick, so it stays disabled for the
                        // whole run and only doOnComplete turns it back on.
                        sendCodeTv.setEnabled(false);
                        sendCodeTv.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_222222));
                        sendCodeTv.setText("(" + (AppConstants.COUNT_DOWN_TIMER - value) + ")重新获取");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        sendCodeTv.setText(R.string.str_again_get_verification_code);
                        sendCodeTv.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_999999));
                        sendCodeTv.setEnabled(true);
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the remaining ticks and doOnComplete, so neither touches sendCodeTv
        // after the screen is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
