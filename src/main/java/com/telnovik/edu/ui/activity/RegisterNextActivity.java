/*
 * Second step of registration: takes the phone number and verification code passed through
 * startActivity, lets the user enter a password, and submits all three to the register endpoint.
 * Password edits and agreement checkbox changes both run checkedChangeButtonState, which enables
 * the submit button only when every input is present. doClick checks the password again against
 * both length bounds and StringUtil.checkPassword before calling register. A response with flag 1
 * moves to LoginActivity and closes this screen.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.EditTextUtil;
import com.qingchen.lib.util.StringUtil;
import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.RegisterBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;

import java.util.HashMap;
import java.util.Map;

public class RegisterNextActivity extends BaseActivity {
    /**
     * Extra keys shared by startActivity, which packs the intent, and getIntentData, which reads
     * it back.
     */
    public static final String REGISTER_PHONE_EXTRA = "PHONE";
    public static final String REGISTER_CODE_EXTRA = "CODE";
    /**
     * Filled from the intent extras. They are null when the launching intent lacked them, and
     * checkedChangeButtonState then keeps the submit button disabled.
     */
    private String phoneStr;
    private String codeStr;
    @BindView(R.id.register_next_pwd_et)
    PowerfulEditText pwdEt;
    @BindView(R.id.register_next_register_agreement_cb)
    CheckBox agreementCb;
    @BindView(R.id.register_next_register_agreement_tv)
    TextView registerAgreementTv;
    @BindView(R.id.register_next_submit_tv)
    TextView submitTv;

    /**
     * Use this rather than a bare intent so both extras are present. An empty or null phone or
     * code leaves the submit button disabled, since nothing else sets phoneStr or codeStr.
     */
    public static void startActivity(Context context,
                                     String phoneStr,
                                     String code) {
        Intent intent = new Intent(context, RegisterNextActivity.class);
        intent.putExtra(REGISTER_PHONE_EXTRA, phoneStr);
        intent.putExtra(REGISTER_CODE_EXTRA, code);
        context.startActivity(intent);
    }

    /**
     * @description 获取Intent传递的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        phoneStr = intent.getStringExtra(REGISTER_PHONE_EXTRA);
        codeStr = intent.getStringExtra(REGISTER_CODE_EXTRA);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_register_next;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.hideLine();
        mRootView.showTitle(R.string.str_register_account);
        EditTextUtil.setEditTextInputSpeChat(pwdEt);
        // phoneStr and codeStr stay null until this runs, and checkedChangeButtonState treats null
        // the same as empty.
        getIntentData();
    }

    @Override
    public void setListener() {
        super.setListener();
        //请输入密码键盘监听
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,
                                      int start,
                                      int before,
                                      int count) {
                //输入包含空格时处理空格
                if (charSequence.toString().contains(" ")) {
                    // Splitting on a space and joining the pieces drops every space, for example
                    // "ab c d" becomes "abcd". setText runs this watcher again, but the new text
                    // has no spaces, so the second pass changes nothing. The cursor goes back to
                    // where the edit left it, less the spaces dropped before it.
                    String[] pieces = charSequence.toString().split(" ");
                    String joined = "";
                    for (int j = 0; j < pieces.length; j++) {
                        joined += pieces[j];
                    }
                    pwdEt.setText(joined);
                    pwdEt.setSelection(charSequence.toString().substring(0, start + count).replace(" ", "").length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the button on every edit, including the rewrite done by setText
                // above.
                checkedChangeButtonState();
            }
        });
        //标记监听
        agreementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Ticking or unticking the agreement box can flip the button as well, since the
                // agreement is one of its conditions.
                checkedChangeButtonState();
            }
        });
    }

    /**
     * @description 判断提交按钮的状态
     */
    private void checkedChangeButtonState() {
        // Example: with phone and code present and the box ticked, a trimmed password one
        // character shorter than SMALL_PASSWORD_LENGTH fails the last test, and the button stays
        // grey and disabled. Reaching that length enables it. The upper bound is not checked here,
        // only on submit.
        int pwdInt = pwdEt.getText().toString().trim()
                          .length();
        if (TextUtils.isEmpty(phoneStr)
                || TextUtils.isEmpty(codeStr)
                || !agreementCb.isChecked()
                || pwdInt < AppConstants.SMALL_PASSWORD_LENGTH) {
            submitTv.setBackgroundResource(R.drawable.shape_login_btn_normal);
            submitTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            submitTv.setEnabled(false);
        } else {
            submitTv.setBackgroundResource(R.drawable.shape_login_btn_pressed);
            submitTv.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            submitTv.setEnabled(true);
        }
    }

    @Override
    @OnClick({R.id.register_next_register_agreement_tv,
            R.id.register_next_submit_tv})
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.register_next_register_agreement_tv:
                startActivity(RegisterAgreementActivity.class);
                break;
            case R.id.register_next_submit_tv:
                // Both length bounds are inclusive. A trimmed length equal to
                // SMALL_PASSWORD_LENGTH or BIG_PASSWORD_LENGTH goes on to checkPassword, while one
                // outside the range shows the same hint toast as a rejected password.
                int pwdInt = pwdEt.getText().toString().trim().length();
                String pwdStr = pwdEt.getText().toString().trim();
                if (pwdInt < AppConstants.SMALL_PASSWORD_LENGTH || pwdInt > AppConstants.BIG_PASSWORD_LENGTH) {
                    showToast(R.string.str_limit_pwd_hint);
                } else {
                    if (StringUtil.checkPassword(pwdStr)) {
                        register(phoneStr, codeStr, pwdStr);
                    } else {
                        showToast(R.string.str_limit_pwd_hint);
                    }
                }
                break;
        }
    }

    /**
     * @description 注册
     */
    private void register(String phone,
                          String code,
                          String pwd) {
        // Request body fields for the register call. The password is sent trimmed, and the keys
        // must match what the endpoint reads.
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("phone", phone);
        map.put("identifyingCode", code);
        map.put("passWord", pwd);
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        map.put("mscCode", "HC_PORTAL_REGISTER_MSCCODE_APP_ANDROID");
        Http.post(Http.createService(Api.class).register(RequestJsonBody.getInstance()
                                                                        .getRequestForJson(map)))
            .subscribe(new DefaultObservers<BaseResponse<RegisterBean>>() {
                @Override
                public void onResponse(BaseResponse<RegisterBean> responses) {
                    // Only flag 1 counts as success. Any other flag is ignored here with no
                    // message, leaving the user on this screen.
                    if (responses.flag == 1) {
                        showToast(R.string.str_register_success_alert);
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }

                @Override
                public boolean onFailure(boolean isNetworkError,
                                         String msg) {
                    // Defers entirely to DefaultObservers for failures, so any error display comes
                    // from there.
                    return super.onFailure(isNetworkError, msg);
                }
            });
    }
}
