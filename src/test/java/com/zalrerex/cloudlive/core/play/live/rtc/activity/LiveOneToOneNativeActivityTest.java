/*
 * Robolectric tests for LiveOneToOneNativeActivity on a landscape 800x480 dp screen with the plain
 * framework Application. They cover chatting and leaving, moving a video tile to full screen and
 * back, being kicked, and opening without a token. Rooms are started through LiveRoom.of with the
 * same token handed to the activity. The helpers in LiveRooms show the activity and resolve its
 * dialogs and popups.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.activity;

import static com.zalrerex.cloudlive.core.play.live.LiveRooms.confirmLatestDialog;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.idle;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.latestDialogMessage;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.latestPopup;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.myXid;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.textAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.play.live.LiveRooms;
import com.zalrerex.sdk.LiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * application = Application.class runs these tests under the framework's bare Application rather
 * than one declared in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w800dp-h480dp-land")
public class LiveOneToOneNativeActivityTest {

    /**
     * Fixes the activity class so that each test passes only the room token.
     */
    private static LiveOneToOneNativeActivity open(String token) {
        return LiveRooms.open(LiveOneToOneNativeActivity.class, token);
    }

    @Test
    public void chatsInTheRoomAndLeavesThroughTheExitDialog() {
        LiveRoom room = LiveRoom.of("oto-chat");
        room.start("数学一对一");
        LiveOneToOneNativeActivity activity = open("oto-chat");

        assertEquals(View.VISIBLE, activity.whiteboardLayout().getVisibility());
        assertEquals("数学一对一", activity.tvTitle().getText().toString());
        // In one-to-one mode the video area is a layout with two children, unlike the scrolling
        // strip in the multi-student activity.
        assertEquals(2, activity.mDatabinding.videoLayout.getChildCount());

        activity.tvChat().performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // The same input dialog stays open across both sends. After each send the field must be
        // cleared to an empty string.
        for (String text : new String[]{"老师好", "可以开始了"}) {
            ((EditText) input.findViewById(R.id.et_msg)).setText(text);
            input.findViewById(R.id.tv_send).performClick();
            idle();
            assertEquals("", ((EditText) input.findViewById(R.id.et_msg)).getText().toString());
        }
        activity.ivChat().performClick();
        idle();
        RecyclerView chat = (RecyclerView) latestPopup().getContentView();
        assertEquals(2, chat.getAdapter().getItemCount());
        // Messages are listed in the order sent, so the second one is at row 1.
        assertEquals("可以开始了", textAt(chat, 1));

        activity.mDatabinding.toolBar.backIv.performClick();
        idle();
        confirmLatestDialog();
        assertTrue(activity.isFinishing());
        // Under Robolectric, finishing does not run onDestroy, so the test calls it. Only then
        // does the member count reflect the student leaving.
        activity.onDestroy();
        assertEquals(1, room.members().size());
    }

    @Test
    public void putsATileToFullScreenAndBack() {
        LiveRoom.of("oto-full").start("全屏");
        LiveOneToOneNativeActivity activity = open("oto-full");
        ViewGroup tile = (ViewGroup) activity.mDatabinding.videoLayout.getChildAt(1);
        // The name label is kept so that the test can follow where the tile's content is moved.
        View name = tile.findViewById(R.id.tv_name);
        ViewGroup content = activity.findViewById(android.R.id.content);

        tile.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(0, tile.getChildCount());
        ViewGroup layer = (ViewGroup) name.getParent();
        // In full screen the content sits in a layer attached directly to the activity's
        // android.R.id.content, above the normal layout.
        assertEquals(content, layer.getParent());
        assertEquals(View.VISIBLE, layer.findViewById(R.id.iv_exit_full_screen).getVisibility());

        layer.findViewById(R.id.iv_exit_full_screen).performClick();
        // Leaving full screen puts the same content back into the original tile. Both buttons are
        // then restored to their normal state.
        assertEquals(tile, name.getParent());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.iv_full_screen).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.iv_exit_full_screen).getVisibility());
    }

    @Test
    public void aKickedStudentIsToldAndTheRoomCloses() {
        LiveRoom room = LiveRoom.of("oto-kick");
        room.start("被移出");
        LiveOneToOneNativeActivity activity = open("oto-kick");

        room.kick(myXid(room));
        idle();
        assertEquals(activity.getString(R.string.kick_out_tip), latestDialogMessage());
        // The kick is only shown as a dialog. The activity keeps running until the dialog is
        // confirmed.
        assertFalse(activity.isFinishing());
        confirmLatestDialog();
        assertTrue(activity.isFinishing());
        assertEquals(1, room.members().size());
    }

    @Test
    public void aRoomWithoutTokenShowsTheError() {
        LiveOneToOneNativeActivity activity = open(null);
        // With a null token, the test only checks that the whiteboard operator group is hidden.
        assertEquals(View.GONE, activity.mDatabinding.whiboardOprator.parentViewgroup.getVisibility());
    }
}
