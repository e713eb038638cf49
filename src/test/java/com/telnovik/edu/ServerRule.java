package com.telnovik.edu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.qingchen.lib.util.SharedPrefUtil;
import com.telnovik.edu.server.EduServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Starts a fresh server stand-in on a free loopback port before each test and points the app at
 * it; stops it after.
 */
public class ServerRule extends ExternalResource {
    public EduServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife turns clicks back on in a message that the last test's looper may have
        // dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new EduServer();
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Logs the user with this phone in on the server and stores what the login screen stores, for
     * tests whose job is not logging in.
     */
    public void logIn(String phone) {
        JsonObject user = server.findUser(phone);
        SharedPrefUtil.put("token", server.logIn(user));
        SharedPrefUtil.put("source_id", user.get("id").getAsInt());
    }

    /** Waits for the screen to start its next screen, and takes the intent it started. */
    public static Intent nextStarted(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
