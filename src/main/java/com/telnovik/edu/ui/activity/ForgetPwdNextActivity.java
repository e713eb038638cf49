/*
 * Second step of a password reset. The phone number and code from the previous screen arrive as
 * intent extras, the user types a new password, and a submit button posts all three to the reset
 * endpoint. startActivity packs the extras, and initData reads them into phoneStr and codeStr
 * before setting up the title bar. setListener installs a watcher that strips spaces and
 * re-evaluates the submit button after every edit. doClick checks the length and
 * StringUtil.checkPassword before resetPassword sends the request; a response flag of 1 shows a
 * toast and closes the screen.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.qingchen.lib.util.EditTextUtil;
import com.qingchen.lib.util.StringUtil;
import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdNextActivity extends BaseActivity {
    /**
     * startActivity and getIntentData both use these extra keys. If one side changes without the
     * other, getStringExtra returns null and the submit button stays disabled.
     */
    public static final String FORGET_PHONE_EXTRA = "PHONE";
    public static final String FORGET_CODE_EXTRA = "CODE";

    @BindView(R.id.forget_pwd_next_pwd_et)
    PowerfulEditText pwdEt;
    @BindView(R.id.forget_pwd_next_submit_tv)
    TextView submitTv;

    /**
     * Both are set once in initData and only read after that; checkedChangeButtonState keeps the
     * button off while either is null or empty.
     */
    private String phoneStr;
    private String codeStr;

    public static void startActivity(Context context,
                                     String phone, String code) {
        Intent intent = new Intent(context, ForgetPwdNextActivity.class);
        intent.putExtra(FORGET_PHONE_EXTRA, phone);
        intent.putExtra(FORGET_CODE_EXTRA, code);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_forget_pwd_next;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        phoneStr = intent.getStringExtra(FORGET_PHONE_EXTRA);
        codeStr = intent.getStringExtra(FORGET_CODE_EXTRA);
    }

    @Override
    public void initData() {
        super.initData();
        // This must run before any text change, because the watcher's button check reads phoneStr
        // and codeStr.
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.hideLine();
        mRootView.showTitle(R.string.str_forget_pwd_title);
        EditTextUtil.setEditTextInputSpeChat(pwdEt);
    }

    @Override
    public void setListener() {
        super.setListener();
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space as it is typed. For example, "ab c" splits into "ab" and
                // "c", which join to "abc". setText fires this watcher again, but the new text has
                // no space, so it stops after one extra pass. The cursor goes back to where the
                // edit left it, less the spaces dropped before it.
                String str = s.toString();
                if (str.contains(" ")) {
                    String[] pieces = s.toString().split(" ");
                    String newPasswordStr = "";
                    for (int i = 0; i < pieces.length; i++) {
                        newPasswordStr = newPasswordStr + pieces[i];
                    }
                    pwdEt.setText(newPasswordStr);
                    pwdEt.setSelection(str.substring(0, start + count).replace(" ", "").length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the extra pass that the space-stripping
                // setText causes, so the button state always matches the final text.
                checkedChangeButtonState();
            }
        });
    }

    /**
     * The button is enabled only when both extras are present and the trimmed password is at least
     * SMALL_PASSWORD_LENGTH long; otherwise it gets the normal drawable and grey text. The upper
     * bound is checked only in doClick, so a password that is too long still enables the button
     * and is turned away there.
     */
    private void checkedChangeButtonState() {
        // The length is measured after trim, so trailing whitespace that is not a space does not
        // count towards the minimum.
        int pwdCount = pwdEt.getText().toString().trim().length();
        if (!TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(codeStr) && pwdCount >= AppConstants.SMALL_PASSWORD_LENGTH) {
            submitTv.setBackgroundResource(R.drawable.shape_login_btn_pressed);
            submitTv.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            submitTv.setEnabled(true);
        } else {
            submitTv.setBackgroundResource(R.drawable.shape_login_btn_normal);
            submitTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            submitTv.setEnabled(false);
        }
    }

    @OnClick({R.id.forget_pwd_next_submit_tv})
    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.forget_pwd_next_submit_tv:
                int pwdCount = pwdEt.getText().toString().trim().length();
                String pwdStr = pwdEt.getText().toString().trim();
                // Both bounds are inclusive. For example, with bounds of 6 and 16, a 6- or
                // 16-character password goes on to the pattern check, while 5 or 17 characters
                // gets the hint toast.
                if (pwdCount >= AppConstants.SMALL_PASSWORD_LENGTH && pwdCount <= AppConstants.BIG_PASSWORD_LENGTH) {
                    // A failed pattern check shows the same hint toast as a bad length, so the
                    // user sees one message for either failure.
                    if (StringUtil.checkPassword(pwdStr)) {
                        resetPassword(phoneStr, codeStr, pwdStr);
                    } else {
                        showToast(R.string.str_limit_pwd_hint);
                    }
                } else {
                    showToast(R.string.str_limit_pwd_hint);
                }
                break;
        }
    }

    /**
     * The map is turned into the request body by RequestJsonBody. companyId is fixed,
     * serviceAgentId comes from AppConstants, and the phone number is sent as account.
     */
    private void resetPassword(final String phone, String code, final String psw) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("account", phone);
        map.put("identifyingCode", code);
        map.put("password", psw);
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        Http.post(Http.createService(Api.class).resetPasswd(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        // Only flag 1 counts as success; any other flag leaves the screen open,
                        // and this method shows no message.
                        if (response.flag == 1) {
                            showToast(R.string.str_reset_success_alert);
                            finish();
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetworkError, String msg) {
                        // This passes the failure to DefaultObservers' own handling without
                        // changing it.
                        return super.onFailure(isNetworkError, msg);
                    }
                });
    }
}
