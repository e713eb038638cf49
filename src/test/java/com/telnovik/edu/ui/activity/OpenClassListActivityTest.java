/*
 * Tests the open-class list, where each row shows a class's state: a booking count, booked, live
 * or replay. The row helper finds a row by name and fails unless that row also shows the expected
 * state. open waits for the list to load and keeps the activity and list for the helpers. The
 * tests book a class, are refused when booking one already booked, replay a finished class, send a
 * guest to login, and join a live room under the token the server gives.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;

import com.zalrerex.cloudlive.core.play.live.LiveRooms;
import com.zalrerex.cloudlive.core.play.live.mix.LiveMixActivity;
import com.zalrerex.sdk.LiveRoom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenClassListActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private OpenClassListActivity activity;
    private RecyclerView list;

    private void open() throws Exception {
        activity = Robolectric.buildActivity(OpenClassListActivity.class).setup().get();
        list = activity.findViewById(R.id.open_class_list_recycler_view);
        ServerRule.await(() -> Rows.find(list, "法规案例精讲") != null);
    }

    /** The row of the class, which shows this state. */
    private View row(String name, String state) {
        View row = Rows.find(list, name);
        // The row is passed to assertNotNull only when it exists and shows the state, so a missing
        // row and a wrong state both fail with a message naming the class and the state.
        assertNotNull(name + " shows " + state, row != null && Rows.shows(row, state) ? row : null);
        return row;
    }

    @Test
    public void bookAClassAndSeeItBooked() throws Exception {
        serverRule.logIn("13800000001");
        open();
        // This class starts out booked by this user, which the refusal further down relies on.
        row("项目管理答题技巧", "已预约");
        row("法规案例精讲", "35预约").performClick();
        // The count on the row rises from 35 to 36 once the server accepts the booking.
        ServerRule.await(() -> Rows.shows(Rows.find(list, "法规案例精讲"), "36预约"));
        row("法规案例精讲", "已预约");
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        // A class booked already is refused by the server and stays as it was.
        row("项目管理答题技巧", "88预约").performClick();
        ServerRule.await(() -> "您已预约该课程".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row still shows a count of 88.
        row("项目管理答题技巧", "88预约");
    }

    @Test
    public void playBackAClassThatIsOver() throws Exception {
        serverRule.logIn("13800000001");
        open();
        row("建造师备考规划直播", "直播中");
        row("工程经济高频考点串讲", "回放").performClick();
        Intent play = ServerRule.nextStarted(activity);
        assertEquals(ALiPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A finished class plays its recording in the player, from an address on the rule's
        // server.
        assertEquals(serverRule.server.address() + "/files/lesson.mp4", play.getStringExtra("vid"));
    }

    @Test
    public void aGuestSeesNoBookingsAndIsAskedToLogIn() throws Exception {
        // No one is logged in here, yet open still waits for rows, so the list loads for a guest
        // too.
        open();
        row("项目管理答题技巧", "预约").performClick();
        // Idling the main looper runs what the tap posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchALiveClassInItsRoom() throws Exception {
        serverRule.logIn("13800000001");
        open();
        row("建造师备考规划直播", "直播中").performClick();
        Intent room = ServerRule.nextStarted(activity);
        assertEquals(LiveMixActivity.class.getName(), room.getComponent().getClassName());
        // room-502 is the token the server gives for this live class.
        assertEquals("room-502", room.getStringExtra("token"));
        LiveRooms.startClass("room-502", "建造师备考规划直播");
        LiveRooms.open(LiveMixActivity.class, room.getStringExtra("token"));
        // Starting the class and then opening the room with the token from the intent must leave
        // two members in it.
        assertEquals(2, LiveRoom.of("room-502").members().size());
    }
}
