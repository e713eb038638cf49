/*
 * Login and registration screen that uses a phone number and verification code, built from bound
 * input, checkbox and text views. initData hides the base fragment's title bar. A single onClick
 * handler receives taps from five ids; three of them open another activity, namely the
 * forgot-password, registration agreement and registration screens.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;
import com.telnovik.edu.ui.activity.ForgetPwdActivity;
import com.telnovik.edu.ui.activity.RegisterActivity;
import com.telnovik.edu.ui.activity.RegisterAgreementActivity;

/**
 * description: 验证码注册和登录页
 */
public class VerificationCodeFragment extends BaseFragment {

    @BindView(R.id.verification_code_user_phone_et)
    PowerfulEditText phoneEt;
    @BindView(R.id.verification_code_verification_code_et)
    PowerfulEditText codeEt;
    @BindView(R.id.verification_code_send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.verification_code_register_agreement_cb)
    CheckBox agreementCb;
    @BindView(R.id.verification_code_register_agreement_tv)
    TextView agreementTv;
    @BindView(R.id.verification_code_forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.verification_code_register_tv)
    TextView registerTv;
    @BindView(R.id.verification_code_submit_tv)
    TextView submitTv;

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verification_code, container, false);
    }

    @Override
    public void initData() {
        mRootView.hideTitleBar();
    }

    @OnClick({R.id.verification_code_forget_pwd_tv, R.id.verification_code_register_agreement_tv, R.id.verification_code_register_tv, R.id.verification_code_send_code_tv, R.id.verification_code_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verification_code_forget_pwd_tv:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.verification_code_register_agreement_tv:
                startActivity(RegisterAgreementActivity.class);
                break;
            case R.id.verification_code_register_tv:
                startActivity(RegisterActivity.class);
                break;
            // Taps on the send-code and submit views reach the handler but trigger no action here.
            case R.id.verification_code_send_code_tv:
                break;
            case R.id.verification_code_submit_tv:
                break;
        }
    }
}
