/*
 * Runs the first registration step. doClick dispatches on the clicked view's id to send a code,
 * open the agreement or privacy page, close the page, or submit. A submit goes on only when phone
 * and code have full length and the agreement box is checked. The inherited check then verifies
 * the code, and the onCodeVerified override carries phone and code to the password step.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnovik.edu.R;
import com.telnovik.edu.config.AppConstants;

/**
 * 注册第一步：手机号和验证码，校验通过后进入 RegisterNextActivity 设置密码。
 * 手机号校验、发送验证码和 60 秒倒计时与忘记密码页相同，由 ForgetPwdActivity 继承而来；
 * phoneEt、codeEt、sendCodeTv、submitTv 由 RegisterActivity_ViewBinding 绑定到本页的控件。
 */
public class RegisterActivity extends ForgetPwdActivity {
    CheckBox agreementCb;
    TextView registerAgreementTv;
    TextView goLoginTv;
    TextView privacypolicyTv;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.showTitle(R.string.str_register_account);
    }

    @OnClick({R.id.register_send_code_tv, R.id.register_register_agreement_tv, R.id.register_submit_tv,
            R.id.register_go_login_tv, R.id.register_register_privacy_policy_tv})
    @Override
    public void doClick(View view) {
        // Both fields are read on every click, even when the branch taken does not use them.
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.register_send_code_tv:
                requestCode();
                break;
            case R.id.register_submit_tv:
                // 与忘记密码页相同：手机号 11 位且验证码 4 位时才提交
                if (phone.length() == AppConstants.PHONE_LENGTH && code.length() == AppConstants.CODEWORD_LENGTH) {
                    // The agreement box is looked at only after both lengths pass, so a short
                    // phone or code gives no toast and does nothing.
                    if (agreementCb.isChecked()) {
                        // Inherited from ForgetPwdActivity; where a verified code leads is decided
                        // by the onCodeVerified override below.
                        cheIdentifyCode(phone, code);
                    } else {
                        showToast(R.string.str_agreement_unchecked_alert);
                    }
                }
                break;
            case R.id.register_register_agreement_tv:
                startActivity(RegisterAgreementActivity.class);
                break;
            case R.id.register_register_privacy_policy_tv:
                startActivity(PrivacyPolicyActivity.class);
                break;
            case R.id.register_go_login_tv:
                // Closes registration and returns to whatever page opened it.
                finish();
                break;
        }
    }

    //验证码正确，去设置密码
    @Override
    void onCodeVerified(String phone, String code) {
        RegisterNextActivity.startActivity(this, phone, code);
        // Finishing here means going back from the password step skips this page.
        finish();
    }
}
