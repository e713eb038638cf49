/*
 * Tests the password login screen with the AccountScreens helpers, against the rule's server. A
 * good login must finish the screen and save the token, user id, name and phone in shared
 * preferences, and the token must also key a session on the server. Bad input must leave the
 * screen open with no token saved. The last test checks where each link leads and that the two
 * agreement screens load the configured addresses.
 */
package com.telnovik.edu.ui.activity;

import static com.telnovik.edu.ui.activity.AccountScreens.awaitToast;
import static com.telnovik.edu.ui.activity.AccountScreens.logIn;
import static com.telnovik.edu.ui.activity.AccountScreens.open;
import static com.telnovik.edu.ui.activity.AccountScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.config.UrlConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void logsInStoresTheUserAndGoesBack() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The last argument decides whether the agreement box is ticked; the refusal cases below
        // pass false only for the agreement case.
        logIn(login, "13800000001", "abc123", true);
        ServerRule.await(login::isFinishing);
        // The saved token is the key into the server's session map, so the session found must
        // belong to user 1001.
        String token = SharedPrefUtil.get("token", null);
        assertEquals(1001, serverRule.server.sessions.get(token).get("id").getAsInt());
        // source_id is read with 0 as its default and comes back boxed, hence the comparison with
        // Integer.valueOf.
        assertEquals(Integer.valueOf(1001), SharedPrefUtil.get("source_id", 0));
        assertEquals("张三", SharedPrefUtil.get("user_name", null));
        assertEquals("13800000001", SharedPrefUtil.get("user_account", null));
    }

    @Test
    public void refusesAWrongPasswordEmptyOrShortFieldsAndAnUntickedAgreement() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        logIn(login, "13800000001", "wrong1", true);
        awaitToast("账号或密码错误");
        // Each case holds phone, password and the resource name of the expected toast, which is
        // looked up below so the check uses the app's own text. For example, the second case's
        // phone has seven digits, and its toast must equal the text of str_phone_length_alert.
        String[][] cases = {{"", "abc123", "str_phone_null_alert"}, {"1380000", "abc123", "str_phone_length_alert"},
                {"13800000001", "abc", "str_limit_pwd_hint"}, {"13800000001", "abc123", "str_agreement_unchecked_alert"}};
        for (String[] c : cases) {
            // Only the case whose resource starts with str_agreement leaves the box unticked;
            // every other case ticks it, so that its own check is the one that fails.
            logIn(login, c[0], c[1], !c[2].startsWith("str_agreement"));
            // getIdentifier turns the resource name into its id at run time and returns 0 for a
            // name that does not exist.
            int text = login.getResources().getIdentifier(c[2], "string", login.getPackageName());
            // The toast is read straight after logIn, with no wait.
            assertEquals(login.getString(text), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        // The wrong-password attempt at the start must not have saved a token either.
        assertNull(SharedPrefUtil.get("token", null));
    }

    @Test
    public void linksOpenTheirScreensAndTheAgreementPagesShowTheirAddresses() {
        LoginActivity login = open(LoginActivity.class);
        // links and screens are parallel arrays: the link at index i must start the screen at
        // index i, so both must keep the same order and length. The QQ button leads to phone
        // binding.
        int[] links = {R.id.password_login_register_tv, R.id.password_login_forget_pwd_tv, R.id.login_qq,
                R.id.password_login_register_agreement_tv, R.id.password_login_register_privacy_policy_tv};
        Class<?>[] screens = {RegisterActivity.class, ForgetPwdActivity.class, BindPhoneActivity.class,
                RegisterAgreementActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < links.length; i++) {
            tap(login, links[i]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // the start caused by its own tap.
            assertEquals(screens[i].getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        }
        RegisterAgreementActivity agreement = open(RegisterAgreementActivity.class);
        // mWebView is read directly from the activity, and Robolectric's WebView shadow records
        // the last URL it was asked to load.
        assertEquals(UrlConfig.USER_PROTOCOL_URL, shadowOf(agreement.mWebView).getLastLoadedUrl());
        PrivacyPolicyActivity privacy = open(PrivacyPolicyActivity.class);
        assertEquals(UrlConfig.USER_SECRET_URL, shadowOf(privacy.mWebView).getLastLoadedUrl());
        // The bind-phone screen is only opened here, which shows it can be set up without error.
        open(BindPhoneActivity.class);
    }
}
