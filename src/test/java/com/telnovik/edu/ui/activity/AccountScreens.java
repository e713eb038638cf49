package com.telnovik.edu.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.server.EduServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the account tests do on the screens: type, tick, tap, and read a texted code. */
class AccountScreens {
    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void tick(Activity screen, int id) {
        ((CheckBox) screen.findViewById(id)).setChecked(true);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitToast(String text) throws Exception {
        ServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the login form and taps submit; the agreement box is ticked when asked. */
    static void logIn(LoginActivity login, String phone, String password, boolean agree) {
        type(login, R.id.password_login_account_et, phone);
        type(login, R.id.password_login_pwd_et, password);
        ((CheckBox) login.findViewById(R.id.password_login_register_agreement_cb)).setChecked(agree);
        tap(login, R.id.password_login_submit_tv);
    }

    /** The code in the last text message the server sent to this phone, or null. */
    static String textedCode(EduServer server, String phone) {
        String code = null;
        for (String message : server.messages) {
            Matcher m = Pattern.compile("^" + phone + ": \\D*(\\d{4})").matcher(message);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }
}
