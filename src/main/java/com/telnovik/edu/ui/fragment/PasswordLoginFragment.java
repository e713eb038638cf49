/*
 * Phone-and-password login page. A submit tap checks the inputs in a fixed order and posts them to
 * the login endpoint only when every check passes. On success the returned token, source id,
 * account, name and head image are saved to shared preferences, and the host activity is finished.
 * The other four handled taps open the agreement, privacy policy, register and forgot-password
 * screens.
 */
package com.telnovik.edu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.LoginBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.activity.ForgetPwdActivity;
import com.telnovik.edu.ui.activity.PrivacyPolicyActivity;
import com.telnovik.edu.ui.activity.RegisterActivity;
import com.telnovik.edu.ui.activity.RegisterAgreementActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 手机号密码登录页
 */
public class PasswordLoginFragment extends BaseFragment {

    @BindView(R.id.password_login_account_et)
    PowerfulEditText accountEt;
    @BindView(R.id.password_login_pwd_et)
    PowerfulEditText pwdEt;
    /**
     * Has to be checked before submit will send a login request.
     */
    @BindView(R.id.password_login_register_agreement_cb)
    CheckBox agreementCb;
    @BindView(R.id.password_login_register_agreement_tv)
    TextView agreementTv;
    @BindView(R.id.password_login_submit_tv)
    TextView submitTv;
    @BindView(R.id.password_login_register_tv)
    TextView registerTv;
    @BindView(R.id.password_login_forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.password_login_account_line_tv)
    TextView accountLineTv;
    @BindView(R.id.password_login_pwd_line_tv)
    TextView pwdLineTv;
    @BindView(R.id.password_login_register_privacy_policy_tv)
    TextView privacypolicyTv;

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_login, container, false);
    }

    @Override
    public void initData() {
        mRootView.hideTitleBar();
    }

    /**
     * Only these five ids reach this handler, and each one has its own case.
     */
    @OnClick({R.id.password_login_register_agreement_tv, R.id.password_login_submit_tv, R.id.password_login_register_tv,
            R.id.password_login_forget_pwd_tv, R.id.password_login_register_privacy_policy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_login_register_agreement_tv:
                startActivity(RegisterAgreementActivity.class);
                break;
            case R.id.password_login_register_privacy_policy_tv:
                startActivity(PrivacyPolicyActivity.class);
                break;
            case R.id.password_login_register_tv:
                startActivity(RegisterActivity.class);
                break;
            case R.id.password_login_forget_pwd_tv:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.password_login_submit_tv:
                // Both values are trimmed, so a password made only of spaces counts as length zero
                // and fails the length check.
                String phone = accountEt.getText().toString().trim();
                String pwd = pwdEt.getText().toString().trim();
                // Only the first failing check shows a toast: with a valid phone, a too-short
                // password and the box unchecked, the user sees only the password message.
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.str_phone_null_alert));
                } else if (phone.length() != AppConstants.PHONE_LENGTH) {
                    showToast(getString(R.string.str_phone_length_alert));
                } else if (pwd.length() < AppConstants.SMALL_PASSWORD_LENGTH || pwd.length() > AppConstants.BIG_PASSWORD_LENGTH) {
                    showToast(getString(R.string.str_limit_pwd_hint));
                } else if (!agreementCb.isChecked()) {
                    showToast(getString(R.string.str_agreement_unchecked_alert));
                } else {
                    login(phone, pwd);
                }
                break;
        }
    }

    /**
     * The loading dialog is closed in both onResponse and onFailure.
     */
    private void login(String phone, String pwd) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("account", phone);
        map.put("password", pwd);
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        // The map is sent as a JSON body holding company, account, password and service agent id.
        Http.post(Http.createService(Api.class).login(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<LoginBean>>() {
                    @Override
                    public void onResponse(BaseResponse<LoginBean> response) {
                        hideLoadDialog();
                        LoginBean bean = response.data;
                        // Each value is stored under its own key; the account fills both the phone
                        // number and the user account entries.
                        SharedPrefUtil.put(AppConstants.SP_TOKEN, bean.getToken());
                        SharedPrefUtil.put(AppConstants.SP_SOURCE_ID, bean.getSourceId());
                        SharedPrefUtil.put(AppConstants.SP_PHONE_NUMBER, bean.getAccount());
                        SharedPrefUtil.put(AppConstants.SP_USER_ACCOUNT, bean.getAccount());
                        SharedPrefUtil.put(AppConstants.SP_USER_NAME, bean.getName());
                        SharedPrefUtil.put(AppConstants.SP_USER_HEAD_IMAGE, bean.getHeadImage());
                        showToast(getString(R.string.str_login_success_alert));
                        // Finishing the host activity returns the user to the screen that opened
                        // the login.
                        getActivity().finish();
                    }

                    @Override
                    public boolean onFailure(boolean isNetWork, String msg) {
                        // The dialog is closed first, then the base failure handling runs and its
                        // result is returned.
                        hideLoadDialog();
                        return super.onFailure(isNetWork, msg);
                    }
                });
    }
}
