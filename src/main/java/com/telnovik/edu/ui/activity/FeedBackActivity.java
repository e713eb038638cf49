/*
 * Collects a phone number and some feedback text and posts them to the feedback endpoint. initData
 * sets up the title bar. A tap on the submit view reaches doClick, which checks that both fields
 * are non-empty, shows a toast for the first empty one, and only then calls submitFeedback. On
 * success the screen shows a toast and closes. On failure it hides the loading dialog and the form
 * stays open for another try.
 */
package com.telnovik.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.request.DefaultObservers;
import com.telnovik.edu.model.request.RequestJsonBody;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.feed_back_phone_et)
    PowerfulEditText phonetEt;
    @BindView(R.id.feed_back_content_et)
    PowerfulEditText contentEt;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        super.initData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle("意见反馈");
    }

    @OnClick({R.id.feed_back_submit_tv})
    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.feed_back_submit_tv) {
            String phone = phonetEt.getText().toString();
            String content = contentEt.getText().toString();
            // The phone is checked before the content, so when both are empty only the phone toast
            // appears. The phone is neither trimmed nor length-checked here: any non-empty text
            // passes, including spaces.
            if (TextUtils.isEmpty(phone)) {
                showToast("手机号不能为空！");
            } else if (TextUtils.isEmpty(content)) {
                showToast("内容不能为空！");
            } else {
                submitFeedback(phone, content);
            }
        }
    }

    private void submitFeedback(String phone, String content) {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("content", content);
        // mobile_type is fixed to "android" for every submission.
        params.put("mobile_type", "android");
        // This request builds its service against an explicit base URL and sends the map through
        // getRequestMap, not getRequestForJson as the question and recovery requests do.
        Http.post(Http.createService("https://api.edu-platform.example/", Api.class).feedback(RequestJsonBody.getInstance().getRequestMap(params))).subscribe(new DefaultObservers<BaseResponse<String>>() {
            @Override
            public void onResponse(BaseResponse<String> response) {
                showToast("提交成功");
                finish();
            }

            @Override
            public boolean onFailure(boolean isNetWork, String msg) {
                hideLoadDialog();
                return super.onFailure(isNetWork, msg);
            }
        });
    }
}
