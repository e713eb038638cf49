/*
 * Checks the start-up path of the app under Robolectric. On a first run, SplashActivity leads to
 * WelcomeActivity, and the last guide page leads to MainActivity. Once the splash has stored
 * "isFirstIn" as false in the "is_first" preferences, a later splash goes straight to
 * MainActivity. A second test denies the permissions the splash requests and checks that it still
 * moves on to the guide.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Granted before the splash starts in the first test, so that the run does not depend on a
     * permission answer.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunShowsTheGuideThenMainAndLaterRunsGoStraightToMain() throws Exception {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fresh app state in each test makes this a first run, so the guide screen is expected.
        Intent next = ServerRule.nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes and records the first run from its own thread.
        ServerRule.await(() -> splash.isFinishing()
                && !app().getSharedPreferences("is_first", 0).getBoolean("isFirstIn", true));

        // Built from the splash's own intent, so the guide sees the same extras the splash sent.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pager = welcome.findViewById(R.id.welcome_view_pager);
        View start = welcome.findViewById(R.id.welcome_start_tv);
        // The start button stays hidden until the pager reaches its last page. The index is count
        // - 1, so a three-page adapter jumps to index 2.
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // Relies on the "isFirstIn" flag awaited above: with it stored as false, this second
        // splash skips the guide.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), ServerRule.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsStillLeadOn() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowActivity shadow = shadowOf(splash);
        // Nothing was granted in this test, so setup made the splash request permissions; the test
        // answers that request itself.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            // Rationale is set to show for each permission, so the denial looks like an ordinary
            // refusal rather than "don't ask again".
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // One result per requested permission, each PERMISSION_DENIED, so the array length matches
        // requestedPermissions as the callback expects.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Even with every permission denied, the splash must still go on to the guide.
        assertEquals(WelcomeActivity.class.getName(), ServerRule.nextStarted(splash).getComponent().getClassName());
    }
}
