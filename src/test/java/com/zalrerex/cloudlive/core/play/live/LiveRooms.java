/*
 * Static helpers for live-room tests. They start a room through LiveRoom, open a room screen with
 * the token as its "token" extra, and drain the main looper. They also find the student's xid and
 * read or answer the latest dialog, popup or list row. The helpers that click or open end by
 * draining the looper, so work they post has run before the next assertion. The dialog and popup
 * helpers read Robolectric's record of the most recent one, so they must be called right after the
 * screen shows it.
 */
package com.zalrerex.cloudlive.core.play.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.LiveRoom;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the live rooms in tests: opens a room's screen for a token and answers its dialogs.
 */
public final class LiveRooms {
    private LiveRooms() {
    }

    /** Starts the token's class, one where students apply to go on the platform. */
    public static LiveRoom startClass(String token, String title) {
        LiveRoom room = LiveRoom.of(token);
        room.setAutoUp(false);
        room.start(title);
        return room;
    }

    public static <T extends Activity> T open(Class<T> room, String token) {
        // Draining the looper after setup lets the screen handle what it posted while starting,
        // before the test checks it.
        T activity = Robolectric.buildActivity(room, new Intent().putExtra("token", token)).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The student's xid: the one member besides the teacher. */
    public static int myXid(LiveRoom room) {
        for (RtcUserEntity member : room.members()) {
            // Returns the first member, in members() order, whose xid differs from the teacher's;
            // with several students that is whichever comes first.
            if (member.getXid() != LiveRoom.TEACHER_XID) return member.getXid();
        }
        // An AssertionError here fails the calling test rather than returning a wrong xid.
        throw new AssertionError("the student is not in the room");
    }

    public static void clickLatestDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // which is one of DialogInterface's button constants; a dialog without that button gives
        // null here and the click throws.
        dialog.getButton(which).performClick();
        idle();
    }

    public static void confirmLatestDialog() {
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
    }

    public static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    public static PopupWindow latestPopup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text (tv_content) a list shows at the position. */
    public static String textAt(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound instead of reading laid-out rows, so this works on a
        // list never measured; position must lie within the adapter's count.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_content)).getText().toString();
    }
}
