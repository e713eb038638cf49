package com.telnovik.edu.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;

import java.util.HashMap;
import java.util.Map;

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
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.register_send_code_tv:
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.str_phone_null_alert);
                } else if (phone.length() != 11) {
                    showToast(R.string.str_phone_length_alert);
                } else {
                    sendVerificationCode(phone);
                }
                break;
            case R.id.register_submit_tv:
                // 与忘记密码页相同：手机号 11 位且验证码 4 位时才提交
                if (phone.length() == 11 && code.length() == 4) {
                    if (agreementCb.isChecked()) {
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
                finish();
                break;
        }
    }

    //验证验证码是否正确，正确则去设置密码
    private void cheIdentifyCode(final String phone, final String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("identifyingCode", code);
        Http.post(Http.createService(Api.class).cheIdentifyCode(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        RegisterNextActivity.startActivity(RegisterActivity.this, phone, code);
                        finish();
                    }
                });
    }
}
