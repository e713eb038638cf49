package com.zalrerex.cloudlive.core.play.live.rtc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.LiveRoom;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w800dp-h480dp-land")
public class LiveOneToOneNativeActivityTest {

    private LiveOneToOneNativeActivity open(String token) {
        Intent intent = new Intent().putExtra("token", token);
        ActivityController<LiveOneToOneNativeActivity> controller =
                Robolectric.buildActivity(LiveOneToOneNativeActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int myXid(LiveRoom room) {
        for (RtcUserEntity member : room.members()) {
            if (member.getXid() != LiveRoom.TEACHER_XID) return member.getXid();
        }
        throw new AssertionError("the student is not in the room");
    }

    private static void confirmLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void chatsInTheRoomAndLeavesThroughTheExitDialog() {
        LiveRoom room = LiveRoom.of("oto-chat");
        room.start("数学一对一");
        LiveOneToOneNativeActivity activity = open("oto-chat");

        assertEquals(View.VISIBLE, activity.whiteboardLayout().getVisibility());
        assertEquals("数学一对一", activity.tvTitle().getText().toString());
        assertEquals(2, activity.mDatabinding.videoLayout.getChildCount());

        activity.tvChat().performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        for (String text : new String[]{"老师好", "可以开始了"}) {
            ((EditText) input.findViewById(R.id.et_msg)).setText(text);
            input.findViewById(R.id.tv_send).performClick();
            idle();
            assertEquals("", ((EditText) input.findViewById(R.id.et_msg)).getText().toString());
        }
        activity.ivChat().performClick();
        idle();
        RecyclerView chat = (RecyclerView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, chat.getAdapter().getItemCount());
        RecyclerView.ViewHolder last = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(1));
        chat.getAdapter().bindViewHolder(last, 1);
        assertEquals("可以开始了", ((TextView) last.itemView.findViewById(R.id.tv_content)).getText().toString());

        activity.mDatabinding.toolBar.backIv.performClick();
        idle();
        confirmLatestDialog();
        assertTrue(activity.isFinishing());
        activity.onDestroy();
        assertEquals(1, room.members().size());
    }

    @Test
    public void putsATileToFullScreenAndBack() {
        LiveRoom.of("oto-full").start("全屏");
        LiveOneToOneNativeActivity activity = open("oto-full");
        ViewGroup tile = (ViewGroup) activity.mDatabinding.videoLayout.getChildAt(1);
        View name = tile.findViewById(R.id.tv_name);
        ViewGroup content = activity.findViewById(android.R.id.content);

        tile.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(0, tile.getChildCount());
        ViewGroup layer = (ViewGroup) name.getParent();
        assertEquals(content, layer.getParent());
        assertEquals(View.VISIBLE, layer.findViewById(R.id.iv_exit_full_screen).getVisibility());

        layer.findViewById(R.id.iv_exit_full_screen).performClick();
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
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.kick_out_tip), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        confirmLatestDialog();
        assertTrue(activity.isFinishing());
        assertEquals(1, room.members().size());
    }

    @Test
    public void aRoomWithoutTokenShowsTheError() {
        LiveOneToOneNativeActivity activity = open(null);
        assertEquals(View.GONE, activity.mDatabinding.whiboardOprator.parentViewgroup.getVisibility());
    }
}
