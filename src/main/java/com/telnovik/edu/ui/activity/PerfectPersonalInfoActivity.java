/*
 * Lets the user fill in and submit a real name, phone, ID number, mailing address and detailed
 * address. Each time the screen resumes, showInfo posts a request with an empty body and copies
 * each non-empty returned value into its field. Text watchers on all five fields rerun
 * updateState, which enables the save view only while none of the fields is empty. A tap on save
 * validates the fields in a fixed order, and only if every check passes does addInfo post them. A
 * response flag of 1 sends two events and closes the screen.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.util.eventbus.EventBusUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.config.AppConstants;
import com.telnovik.edu.model.bean.PerfectPersonalInfoBean;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;

import java.util.HashMap;
import java.util.Map;

public class PerfectPersonalInfoActivity extends BaseActivity {

    @BindView(R.id.perfect_personal_info_real_name_et)
    EditText realNameEt;
    @BindView(R.id.perfect_personal_info_phone_et)
    EditText phoneEt;
    @BindView(R.id.perfect_personal_info_id_card_et)
    EditText idCardEt;
    /**
     * Although the name ends in Tv, this is an EditText; it holds the value sent under the
     * mailAddress key.
     */
    @BindView(R.id.perfect_personal_info_the_mailing_address_tv)
    EditText mailingAddressTv;
    @BindView(R.id.perfect_personal_info_detailed_address_et)
    EditText detailedAddressEt;
    /**
     * updateState sets this view's enabled state and background, and doClick handles its clicks.
     */
    @BindView(R.id.perfect_personal_info_save_tv)
    TextView saveTv;

    /**
     * Starts the screen with no extras, because the form's initial content comes only from
     * showInfo.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PerfectPersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_perfect_personal_info;
    }

    /**
     * Configures only the title bar: it hides the back text and the divider line and sets the
     * title string.
     */
    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.hideLine();
        mRootView.showTitle(R.string.str_perfect_personal_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showInfo answers after this method returns. When setViewData fills the fields, the text
        // watchers call updateState again.
        showInfo();
        // The save button follows the fields as they are now, with its matching background.
        updateState();
    }

    @Override
    @OnClick({R.id.perfect_personal_info_save_tv})
    public void doClick(View view) {
        super.doClick(view);
        // The checks stop at the first failure and show one toast. The order is: name empty, phone
        // length not equal to AppConstants.PHONE_LENGTH, ID empty, mailing address empty, detailed
        // address empty. updateState only requires the phone to be non-empty, so an enabled save
        // view can still stop here; for example, a phone of 5 characters fails unless PHONE_LENGTH
        // is 5.
        switch (view.getId()) {
            case R.id.perfect_personal_info_save_tv:
                String realName = realNameEt.getText().toString();
                String phone = phoneEt.getText().toString();
                String idCard = idCardEt.getText().toString();
                String mailingAddress = mailingAddressTv.getText().toString();
                String detailedAddress = detailedAddressEt.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    showToast("真实姓名不能为空");
                } else if (phone.length() != AppConstants.PHONE_LENGTH) {
                    showToast("手机号码不对");
                } else if (TextUtils.isEmpty(idCard)) {
                    showToast("身份证不能为空");
                } else if (TextUtils.isEmpty(mailingAddress)) {
                    showToast("邮寄地址不能为空");
                } else if (TextUtils.isEmpty(detailedAddress)) {
                    showToast("详细地址不能为空");
                } else {
                    // Argument order matches the parameters: the ID number goes out as
                    // documentTypeCode, the mailing address as mailAddress and the detailed
                    // address as address.
                    addInfo(realName, phone, idCard, mailingAddress, detailedAddress);
                }
                break;
        }
    }

    /**
     * The five watchers are identical and react only in afterTextChanged. Programmatic setText
     * calls from setViewData also trigger them, so the save view reflects the whole form after
     * typing and after loading.
     */
    @Override
    public void setListener() {
        super.setListener();
        realNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateState();
            }
        });
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateState();
            }
        });
        idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateState();
            }
        });
        mailingAddressTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateState();
            }
        });
        detailedAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateState();
            }
        });
    }

    /**
     * Uses the same five reads as doClick but only tests for emptiness. Example: four filled
     * fields and an empty ID leave the view disabled with the normal background.
     */
    private void updateState() {
        String realName = realNameEt.getText().toString();
        String phone = phoneEt.getText().toString();
        String idCard = idCardEt.getText().toString();
        String mailingAddress = mailingAddressTv.getText().toString();
        String detailedAddress = detailedAddressEt.getText().toString();
        if (!TextUtils.isEmpty(realName)
                && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(idCard)
                && !TextUtils.isEmpty(mailingAddress)
                && !TextUtils.isEmpty(detailedAddress)) {
            saveTv.setEnabled(true);
            saveTv.setBackgroundResource(R.drawable.shape_order_coupons_use_bg_pressed);
        } else {
            saveTv.setEnabled(false);
            saveTv.setBackgroundResource(R.drawable.shape_order_coupons_use_bg_normal);
            // Text color is set only in this disabled branch; the enabled branch changes only the
            // background.
            saveTv.setTextColor(ContextCompat.getColor(PerfectPersonalInfoActivity.this, R.color.color_FFFFFF));
        }
    }

    /**
     * 显示个人信息
     */
    private void showInfo() {
        // The parameter map stays empty, so the request body carries no fields.
        showLoadDialog();
        // 请求参数
        Map<String, Object> map = new HashMap<>();
        // 参数转JSON
        Http.post(Http.createService(Api.class).showInfo(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<PerfectPersonalInfoBean>>() {
            @Override
            public void onResponse(BaseResponse<PerfectPersonalInfoBean> response) {
                hideLoadDialog();
                // Fields are filled only when the flag is 1 and data is non-null. Otherwise
                // whatever the user has typed is left in place.
                if (response.flag == 1) {
                    if (response.data != null) {
                        setViewData(response.data);
                    }
                }
            }

            @Override
            public boolean onFailure(boolean isNetWorkError, String message) {
                // hideLoadDialog appears in onResponse, onFailure and onComplete, so the dialog
                // closes whichever of these callbacks runs.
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
     * 设置个人信息赋值
     */
    private void setViewData(PerfectPersonalInfoBean bean) {
        // An empty or null value skips its setText, so that field keeps its current text instead
        // of being cleared. Each setText that runs fires that field's watcher, so updateState can
        // run up to five times here.
        if (!TextUtils.isEmpty(bean.getName())) {
            realNameEt.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getPhone())) {
            phoneEt.setText(bean.getPhone());
        }
        if (!TextUtils.isEmpty(bean.getDocumentTypeCode())) {
            // The ID field is filled from documentTypeCode, matching the key addInfo sends the ID
            // under.
            idCardEt.setText(bean.getDocumentTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getAddress())) {
            detailedAddressEt.setText(bean.getAddress());
        }
        if (!TextUtils.isEmpty(bean.getMailAddress())) {
            mailingAddressTv.setText(bean.getMailAddress());
        }
    }

    /**
     * 添加个人信息
     */
    private void addInfo(String name, String phone, String documentTypeCode, String mailAddress, String address) {
        // Five string entries go into the JSON body under name, phone, documentTypeCode,
        // mailAddress and address.
        showLoadDialog();
        // 请求参数
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("documentTypeCode", documentTypeCode);
        map.put("mailAddress", mailAddress);
        map.put("address", address);
        // 参数转JSON
        Http.post(Http.createService(Api.class).addInfo(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
            @Override
            public void onResponse(BaseResponse<String> response) {
                hideLoadDialog();
                // On flag 1, EVENT_PAY_SUCCESS is posted, then JUMP_QUESTION_FRAGMENT, then the
                // activity finishes. Any other flag leaves the screen open, and no message is
                // shown here.
                if (response.flag == 1) {
                    //做支付成功
                    EventBusUtil.sendEvent(new Event<>("EVENT_PAY_SUCCESS"));
                    EventBusUtil.sendEvent(new Event<>("JUMP_QUESTION_FRAGMENT"));
                    PerfectPersonalInfoActivity.this.finish();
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

}
