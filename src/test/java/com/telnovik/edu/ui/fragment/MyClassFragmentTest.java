/*
 * Tests the "my classes" tab. A user who owns classes sees them listed and opens one's details,
 * which receive the class bean. A guest sees a login prompt instead. After logging in as a user
 * with no classes and resuming, the guest sees the empty state with the prompt and the list
 * hidden. openTab starts the main screen and switches to the tab for both tests.
 */
package com.telnovik.edu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.Views;
import com.telnovik.edu.model.bean.MyClassBean;
import com.telnovik.edu.ui.activity.MainActivity;
import com.telnovik.edu.ui.activity.MyClassDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyClassFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Starts the main screen and taps its "my classes" tab. */
    private static ActivityController<MainActivity> openTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Views.withText(controller.get().findViewById(R.id.main_tab_group), "我的课程").performClick();
        // Draining the looper runs the tab switch, so the tab's views exist when the tests look
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void ownerSeesBothClassesAndOpensOne() throws Exception {
        serverRule.logIn("13800000001");
        MainActivity main = openTab().get();
        final RecyclerView list = main.findViewById(R.id.my_class_recycler_view);
        // The classes load after the tab opens, so the test waits until the adapter reports three
        // items; only positions 0 and 1 are checked.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 3);
        View second = Views.row(list, 1);
        assertEquals("二级建造师冲刺班", ((TextView) second.findViewById(R.id.item_my_class_commodity_name_tv)).getText().toString());
        // The second row's end-time text embeds the class's end date in a fixed phrase.
        assertEquals("本期直播课2026-03-31结课", ((TextView) second.findViewById(R.id.item_my_class_end_time_tv)).getText().toString());

        Views.row(list, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets the tapped row's bean as a Serializable extra; the first row's
        // id is the string "501".
        assertEquals("501", ((MyClassBean) next.getSerializableExtra("MY_CLASS")).getId());
    }

    @Test
    public void withoutLoginAskedToLogInThenAUserWithoutClassesSeesTheEmptyState() throws Exception {
        ActivityController<MainActivity> controller = openTab();
        MainActivity main = controller.get();
        View login = main.findViewById(R.id.my_class_login_tv);
        final View noData = main.findViewById(R.id.my_class_no_data_ll);
        assertEquals(View.VISIBLE, login.getVisibility());
        // Before login the empty state stays hidden; only the login prompt is shown.
        assertEquals(View.GONE, noData.getVisibility());
        login.performClick();
        assertEquals("com.telnovik.edu.ui.activity.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back from the login screen as a user who owns no class.
        serverRule.logIn("13800000002");
        controller.pause().resume();
        // The reload after resume finishes later, so the test waits for the empty view before
        // checking that the prompt and list are hidden.
        ServerRule.await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_class_recycler_view).getVisibility());
    }
}
