/*
 * Opens the free-class list for the project passed in the launch intent and checks what a tap on a
 * class does, against the rule's server. A guest's tap opens login. After logging in through the
 * rule and pausing and resuming the activity, the same tap opens the player with the lesson's
 * address and records the viewing in the server's history for that user, and the player shows the
 * learner count. A project with no free classes shows the empty panel instead of the list.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;
import com.telnovik.edu.model.bean.TwoProjectBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FreeClassListActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Builds the TwoProjectBean that the screen reads from the FREE_CLASS_MORE extra. setup takes
     * the activity through to resumed, and the controller is returned so a test can pause and
     * resume it later.
     */
    private ActivityController<FreeClassListActivity> open(int projectId, String name) {
        TwoProjectBean project = new TwoProjectBean();
        project.setId(projectId);
        project.setName(name);
        Intent intent = new Intent().putExtra("FREE_CLASS_MORE", project);
        return Robolectric.buildActivity(FreeClassListActivity.class, intent).setup();
    }

    @Test
    public void aGuestIsAskedToLogInAndThenPlaysAClass() throws Exception {
        ActivityController<FreeClassListActivity> controller = open(11, "一级建造师");
        final FreeClassListActivity activity = controller.get();
        final RecyclerView list = activity.findViewById(R.id.free_class_list_recycler_view);
        // Rows arrive from the server after setup returns, so the test waits for the title before
        // looking up the row.
        ServerRule.await(() -> Rows.find(list, "建设工程经济 第一讲") != null);

        Rows.find(list, "建设工程经济 第一讲").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Login goes through the rule rather than the screen; the pause and resume cycle comes
        // before the list is waited for again and tapped.
        serverRule.logIn("13800000001");
        controller.pause().resume();
        ServerRule.await(() -> Rows.find(list, "建设工程经济 第一讲") != null);
        Rows.find(list, "建设工程经济 第一讲").performClick();
        Intent play = ServerRule.nextStarted(activity);
        // The player gets the lesson's full address, built on the rule server's own address, in
        // the vid extra.
        assertEquals(serverRule.server.address() + "/files/lesson.mp4", play.getStringExtra("vid"));
        // History is keyed by the user id as a string: 1001 is the id of the account logged in
        // above, as LoginActivityTest shows, and 101 is what the server recorded for the class
        // tapped.
        JsonArray history = serverRule.server.data.getAsJsonObject("freeClassHistory").getAsJsonArray("1001");
        assertEquals(101, history.get(0).getAsInt());

        ALiPlayerActivity player = Robolectric.buildActivity(ALiPlayerActivity.class, play).setup().get();
        // The intent from the list alone is enough for the player to show the class's learner
        // count.
        assertEquals("1280人学习", ((TextView) player.findViewById(R.id.ali_player_learning_num_tv)).getText().toString());
    }

    @Test
    public void aProjectWithoutFreeClassesShowsNoData() throws Exception {
        final FreeClassListActivity activity = open(12, "二级建造师").get();
        // The empty panel appears only once the server answers, so the test waits on its
        // visibility rather than checking right after setup.
        ServerRule.await(() -> activity.findViewById(R.id.free_class_list_no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.free_class_list_recycler_view).getVisibility());
        assertNull(Rows.find((RecyclerView) activity.findViewById(R.id.free_class_list_recycler_view), "建设工程经济 第一讲"));
    }
}
