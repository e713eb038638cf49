package com.telnovik.edu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnovik.edu.ui.activity.MainActivity;
import com.telnovik.edu.ui.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example: starts the server stand-in, launches the app at its splash screen, follows
 * it screen by screen to the main screen, prints the text that screen shows and saves a picture
 * of it as target/main-screen.png. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void start() throws Exception {
        // Granted up front so that the app's permission checks succeed without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A returning user: the guide pages were seen on an earlier run.
        RuntimeEnvironment.getApplication().getSharedPreferences("is_first", 0).edit().putBoolean("isFirstIn", false).commit();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Server stand-in at " + serverRule.server.address());
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // If a screen never starts another, nextStarted fails with an AssertionError after its 600
        // rounds.
        while (!(screen instanceof MainActivity)) {
            final Activity current = screen;
            Intent next = ServerRule.nextStarted(current);
            // The started intent itself is passed, so its extras reach the next screen.
            screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        final Activity main = screen;
        // Lets the screen's first requests come back before it is read.
        for (int i = 0; i < 20; i++) {
            // The condition always holds, so await idles the main looper once and returns; with
            // the sleeps, that makes 20 rounds over about one second.
            ServerRule.await(() -> true);
            Thread.sleep(50);
        }
        View root = main.getWindow().getDecorView();
        // EXACTLY specs force this size, whatever screen size Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("The screen shows:\n" + text);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; under Maven that is the module, whose target
        // directory already exists.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder out) {
        // A hidden view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
