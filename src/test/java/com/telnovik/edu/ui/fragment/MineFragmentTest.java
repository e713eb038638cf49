/*
 * Tests the "mine" tab of the main screen. A guest sees the login prompt as the name, order and
 * address lead to the login screen, and feedback opens directly. After logging in and a pause and
 * resume, the same entries open the orders and the goods address screens. tap clicks a view by id,
 * drains the main looper and reads the class name of the started screen.
 */
package com.telnovik.edu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.Views;
import com.telnovik.edu.ui.activity.FeedBackActivity;
import com.telnovik.edu.ui.activity.LoginActivity;
import com.telnovik.edu.ui.activity.MainActivity;
import com.telnovik.edu.ui.activity.MineOrderActivity;
import com.telnovik.edu.ui.activity.TheGoodsAddressActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Taps the view and returns the screen it starts. */
    private static String tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If the click started nothing, getNextStartedActivity gives null and this line throws,
        // failing the test.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aGuestIsAskedToLogInExceptForFeedbackAndAUserReachesTheOrdersAndTheGoodsAddress() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The tab is picked by its label text among the tab group's views, so a change to that
        // label breaks the lookup.
        Views.withText(main.findViewById(R.id.main_tab_group), "我的").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.mine_name_tv);
        assertEquals("登录/注册", name.getText().toString());
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.mine_order_tv));
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.mine_address_tv));
        assertEquals(FeedBackActivity.class.getName(), tap(main, R.id.mine_feedback_tv));

        // Back from the login screen.
        serverRule.logIn("13800000001");
        // The pause and resume stand for the return from login; the later taps only reach the
        // orders and address screens if the fragment rereads the login state on resume.
        controller.pause().resume();
        assertEquals(MineOrderActivity.class.getName(), tap(main, R.id.mine_order_tv));
        assertEquals(TheGoodsAddressActivity.class.getName(), tap(main, R.id.mine_address_tv));
    }
}
