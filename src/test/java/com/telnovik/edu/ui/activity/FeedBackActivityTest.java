/*
 * Drives the feedback screen under Robolectric against the rule's server, using the AccountScreens
 * helpers to open it, fill its fields, tap submit and wait for toasts. One test sends a valid
 * phone and text and reads back the record the server stored. The other shows that empty fields
 * are stopped on the screen, that a bad phone is refused, and that nothing reaches the server's
 * feedbacks list.
 */
package com.telnovik.edu.ui.activity;

import static com.telnovik.edu.ui.activity.AccountScreens.awaitToast;
import static com.telnovik.edu.ui.activity.AccountScreens.open;
import static com.telnovik.edu.ui.activity.AccountScreens.tap;
import static com.telnovik.edu.ui.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * JUnit creates this rule anew for each test method, so get(0) in the first test and the empty
     * list in the second both refer to this test's own submissions.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void sendsFeedback() throws Exception {
        FeedBackActivity feedBack = open(FeedBackActivity.class);
        type(feedBack, R.id.feed_back_phone_et, "13800000001");
        type(feedBack, R.id.feed_back_content_et, "题库希望增加更多真题");
        tap(feedBack, R.id.feed_back_submit_tv);
        awaitToast("提交成功");
        // Waiting for the screen to finish means the submit request has been answered before the
        // server's data is read below.
        ServerRule.await(feedBack::isFinishing);
        JsonObject sent = serverRule.server.data.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("13800000001", sent.get("phone").getAsString());
        assertEquals("题库希望增加更多真题", sent.get("content").getAsString());
        // mobile_type is not typed by the user; the screen adds it to the request itself.
        assertEquals("android", sent.get("mobile_type").getAsString());
    }

    @Test
    public void refusesAnEmptyFieldOnTheScreenAndABadPhoneOnTheServer() throws Exception {
        FeedBackActivity feedBack = open(FeedBackActivity.class);
        type(feedBack, R.id.feed_back_content_et, "内容");
        tap(feedBack, R.id.feed_back_submit_tv);
        // Only the content was filled, so the phone check is the one that fails.
        awaitToast("手机号不能为空！");
        type(feedBack, R.id.feed_back_phone_et, "12345");
        // With a phone now present and the content cleared, the content check fails on its own;
        // 12345 only gets past the screen on the next tap.
        type(feedBack, R.id.feed_back_content_et, "");
        tap(feedBack, R.id.feed_back_submit_tv);
        awaitToast("内容不能为空！");
        type(feedBack, R.id.feed_back_content_et, "内容");
        tap(feedBack, R.id.feed_back_submit_tv);
        awaitToast("手机号格式不正确");
        // After the refusal the latest dialog the screen showed is closed again, and the activity
        // stays open so the phone can be corrected.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(feedBack.isFinishing());
        assertEquals(0, serverRule.server.data.getAsJsonArray("feedbacks").size());
    }
}
