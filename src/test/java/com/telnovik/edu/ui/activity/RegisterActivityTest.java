/*
 * Drives the registration and password-reset screens against the test server that ServerRule
 * provides, and checks what the server records and what each screen starts next. askCode is the
 * shared first step: it types a phone, requests a code, waits until the server holds a texted code
 * for that phone, and returns it. Each test then feeds that code into the screen's form. The
 * activity the form started is read through next, and opened by hand, so each screen of a flow is
 * driven in turn. The flows end by logging in through AccountScreens.logIn, where a finishing
 * LoginActivity counts as success.
 */
package com.telnovik.edu.ui.activity;

import static com.telnovik.edu.ui.activity.AccountScreens.awaitToast;
import static com.telnovik.edu.ui.activity.AccountScreens.logIn;
import static com.telnovik.edu.ui.activity.AccountScreens.open;
import static com.telnovik.edu.ui.activity.AccountScreens.tap;
import static com.telnovik.edu.ui.activity.AccountScreens.textedCode;
import static com.telnovik.edu.ui.activity.AccountScreens.tick;
import static com.telnovik.edu.ui.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering and resetting a password, both with a code texted by the server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Types the phone, asks for a code and waits for the text message; returns the code. */
    private String askCode(Activity screen, int phoneEt, int sendTv, String phone) throws Exception {
        // The phone must be typed before the tap, because the texted code is looked up by this
        // same phone string on the server.
        type(screen, phoneEt, phone);
        tap(screen, sendTv);
        // Waits on the server side first: the code is only returned once the server has recorded
        // one for this phone.
        ServerRule.await(() -> textedCode(serverRule.server, phone) != null);
        TextView send = screen.findViewById(sendTv);
        // The send button's label gains a countdown that ends with a closing parenthesis and the
        // retry suffix. While that countdown runs, the button must stay disabled, which the next
        // line checks.
        ServerRule.await(() -> send.getText().toString().endsWith(")重新获取"));
        assertFalse(send.isEnabled());
        return textedCode(serverRule.server, phone);
    }

    /**
     * Returns the intent the screen started after its submit, so the test can open the next screen
     * itself with the same extras.
     */
    private Intent next(Activity screen) throws Exception {
        return ServerRule.nextStarted(screen);
    }

    /** Opens the password step with the phone and code it is given and registers with "pass1234". */
    private RegisterNextActivity setPassword(Intent intent) {
        // The intent supplies the phone and code, so this step can be reached from the register
        // screen or from a hand-built intent.
        RegisterNextActivity registerNext = open(RegisterNextActivity.class, intent);
        type(registerNext, R.id.register_next_pwd_et, "pass1234");
        // The agreement box is ticked before submitting; the third test shows that an unticked box
        // blocks the register screen's submit.
        tick(registerNext, R.id.register_next_register_agreement_cb);
        tap(registerNext, R.id.register_next_submit_tv);
        return registerNext;
    }

    @Test
    public void registersANewPhoneWithTheTextedCodeThenLogsIn() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        String code = askCode(register, R.id.register_user_phone_et, R.id.register_send_code_tv, "13900000009");
        awaitToast("该手机号未注册");
        type(register, R.id.register_verification_code_et, code);
        tick(register, R.id.register_register_agreement_cb);
        tap(register, R.id.register_submit_tv);
        RegisterNextActivity registerNext = setPassword(next(register));
        // A successful registration hands off to LoginActivity rather than logging in directly.
        assertEquals(LoginActivity.class.getName(), next(registerNext).getComponent().getClassName());

        LoginActivity login = open(LoginActivity.class);
        logIn(login, "13900000009", "pass1234", true);
        ServerRule.await(login::isFinishing);
        // After logging in, the stored "source_id" must read 1003; the 0 passed in is the default
        // when nothing is stored.
        assertEquals(Integer.valueOf(1003), SharedPrefUtil.get("source_id", 0));
    }

    @Test
    public void resetsAForgottenPasswordThenLogsInWithTheNewOne() throws Exception {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        String code = askCode(forget, R.id.forget_pwd_user_phone_et, R.id.forget_pwd_send_code_tv, "13800000001");
        type(forget, R.id.forget_pwd_verification_code_et, code);
        tap(forget, R.id.forget_pwd_submit_tv);
        ForgetPwdNextActivity forgetNext = open(ForgetPwdNextActivity.class, next(forget));
        type(forgetNext, R.id.forget_pwd_next_pwd_et, "new4321");
        tap(forgetNext, R.id.forget_pwd_next_submit_tv);
        ServerRule.await(forgetNext::isFinishing);

        LoginActivity login = open(LoginActivity.class);
        // The old password "abc123" must now be refused, which proves the reset replaced it rather
        // than adding a second one.
        logIn(login, "13800000001", "abc123", true);
        awaitToast("账号或密码错误");
        logIn(login, "13800000001", "new4321", true);
        ServerRule.await(login::isFinishing);
    }

    @Test
    public void refusesAWrongCodeAnUntickedAgreementAndAPhoneAlreadyRegistered() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        String code = askCode(register, R.id.register_user_phone_et, R.id.register_send_code_tv, "13800000002");
        awaitToast("该手机号已注册");
        type(register, R.id.register_verification_code_et, code);
        tap(register, R.id.register_submit_tv);
        // No await here, because the agreement check shows its toast straight away, before any
        // server call.
        assertEquals(register.getString(R.string.str_agreement_unchecked_alert), ShadowToast.getTextOfLatestToast());
        tick(register, R.id.register_register_agreement_cb);
        // Picks a code that cannot match: if the texted code is "0000" it types "1111", otherwise
        // "0000".
        type(register, R.id.register_verification_code_et, code.equals("0000") ? "1111" : "0000");
        tap(register, R.id.register_submit_tv);
        awaitToast("验证码错误");
        // A wrong code must leave the register screen where it is, with no activity started.
        assertNull(shadowOf(register).getNextStartedActivity());

        // The register screen lets a registered phone through; the server refuses it at the end.
        Intent intent = new Intent().putExtra("PHONE", "13800000002").putExtra("CODE", code);
        RegisterNextActivity registerNext = setPassword(intent);
        awaitToast("该手机号已注册");
        // The password step stays open on refusal, unlike a successful registration, which moves
        // on to login.
        assertFalse(registerNext.isFinishing());
        // The server's data must hold exactly two users after the refused attempt.
        assertEquals(2, serverRule.server.data.getAsJsonArray("users").size());
    }
}
