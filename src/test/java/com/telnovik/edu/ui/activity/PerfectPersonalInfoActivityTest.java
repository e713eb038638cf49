/*
 * Robolectric tests of the personal-info screen, run against the in-process server that
 * `ServerRule` provides. One test logs in, types all five fields, saves, and waits for the screen
 * to finish. It then opens a fresh screen and expects the same five values loaded back. The other
 * test stays logged out and checks three things: a seven-digit phone is refused on the screen
 * before anything else, a valid form is still refused for want of login, and neither refusal
 * closes the screen.
 */
package com.telnovik.edu.ui.activity;

import static com.telnovik.edu.ui.activity.AccountScreens.awaitToast;
import static com.telnovik.edu.ui.activity.AccountScreens.open;
import static com.telnovik.edu.ui.activity.AccountScreens.tap;
import static com.telnovik.edu.ui.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerfectPersonalInfoActivityTest {
    /**
     * Paired with `VALUES` by index, and both loops bound themselves by `FIELDS.length`, so the
     * two arrays must stay the same length and order.
     */
    private static final int[] FIELDS = {R.id.perfect_personal_info_real_name_et, R.id.perfect_personal_info_phone_et,
            R.id.perfect_personal_info_id_card_et, R.id.perfect_personal_info_the_mailing_address_tv,
            R.id.perfect_personal_info_detailed_address_et};
    /**
     * The phone value is the same number the first test logs in with.
     */
    private static final String[] VALUES = {"张三", "13800000001", "110101199001011234", "北京市东城区", "东华门街道1号"};

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void savedInfoIsShownAgainOnReopening() throws Exception {
        serverRule.logIn("13800000001");
        PerfectPersonalInfoActivity info = open(PerfectPersonalInfoActivity.class);
        for (int i = 0; i < FIELDS.length; i++) {
            type(info, FIELDS[i], VALUES[i]);
        }
        tap(info, R.id.perfect_personal_info_save_tv);
        // Saving ends by finishing the screen, so waiting for `isFinishing` waits for the save to
        // complete before the screen is reopened.
        ServerRule.await(info::isFinishing);

        PerfectPersonalInfoActivity again = open(PerfectPersonalInfoActivity.class);
        EditText last = again.findViewById(FIELDS[FIELDS.length - 1]);
        // The reopened screen fills its fields only after the load arrives, so the test waits
        // until the last field has text before reading any of them.
        ServerRule.await(() -> last.length() > 0);
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(VALUES[i], ((EditText) again.findViewById(FIELDS[i])).getText().toString());
        }
    }

    @Test
    public void refusesAShortPhoneOnTheScreenAndASaveWithoutLogin() throws Exception {
        PerfectPersonalInfoActivity info = open(PerfectPersonalInfoActivity.class);
        // Merely opening the screen while logged out raises the login toast.
        awaitToast("请先登录");
        for (int i = 0; i < FIELDS.length; i++) {
            type(info, FIELDS[i], VALUES[i]);
        }
        // The full form is typed first, then the phone alone is cut to seven digits, so the phone
        // is the only thing wrong.
        type(info, R.id.perfect_personal_info_phone_et, "1380000");
        tap(info, R.id.perfect_personal_info_save_tv);
        // The phone-length toast appearing here, rather than the login one, shows the phone is
        // checked on the screen before login is.
        awaitToast("手机号码不对");
        type(info, R.id.perfect_personal_info_phone_et, "13800000001");
        tap(info, R.id.perfect_personal_info_save_tv);
        awaitToast("请先登录");
        // Neither refusal closes the screen.
        assertFalse(info.isFinishing());
    }
}
