/*
 * Tests the mixed live-room screen on an 800 by 480 dp landscape screen. The tests cover swapping
 * the floating video with the whiteboard and the class modes, teacher broadcasts, notices, roll
 * links and evaluation, flowers earned on a 60-second timer, and a roll link no app can open. Each
 * test uses its own token. Room events come from the LiveRoom side, and the looper is drained
 * after each so the screen has reacted before assertions.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import static com.zalrerex.cloudlive.core.play.live.LiveRooms.confirmLatestDialog;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.idle;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.latestPopup;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.myXid;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.open;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.startClass;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.textAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.LiveRoom;
import com.zalrerex.sdk.module.VideoModeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LiveMixActivityTest {

    private static LiveMixActivity openClass(String token) {
        // The room is started through startClass, which turns automatic going up off before the
        // screen opens.
        startClass(token, "公开课");
        return open(LiveMixActivity.class, token);
    }

    private static String shown(View view, int id) {
        // Reads the label of the container's first child; a swap is seen by which label sits in
        // which container.
        return ((TextView) ((ViewGroup) view.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static void assertVisibility(LiveMixActivity activity, int visibility, int... ids) {
        // The view's resource entry name is the failure message, so a failing check names the
        // view.
        for (int id : ids) assertEquals(activity.getResources().getResourceEntryName(id), visibility,
                activity.findViewById(id).getVisibility());
    }

    @Test
    public void swapsTheFloatingVideoWithTheWhiteboardAndFollowsTheModes() {
        // Unlike openClass, the room is started without turning automatic going up off.
        LiveRoom room = LiveRoom.of("mix-class");
        room.start("公开课");
        LiveMixActivity activity = open(LiveMixActivity.class, "mix-class");
        View root = activity.findViewById(android.R.id.content);
        assertVisibility(activity, View.VISIBLE, R.id.fl_rmtp_video_parent, R.id.iv_exchange_video_ppt, R.id.whiteboard_fl);
        assertVisibility(activity, View.GONE, R.id.rv_video);
        // The floating video is 224 dp wide, turned into pixels by the screen density; the delta
        // of 1 allows for rounding.
        assertEquals(activity.getResources().getDisplayMetrics().density * 224,
                activity.findViewById(R.id.fl_rmtp_video_parent).getLayoutParams().width, 1);
        assertEquals("老师视频", shown(root, R.id.fl_rmtp_video));

        activity.findViewById(R.id.iv_exchange_video_ppt).performClick();
        assertEquals("老师视频", shown(root, R.id.whiteboard_fl));
        assertEquals("白板", shown(root, R.id.fl_rmtp_video));

        // In RTC mode the whiteboard keeps the swapped label, the video list shows two views, and
        // the switching overlay appears with its notice.
        room.changeMode(VideoModeType.RTC_MODE);
        idle();
        assertEquals("白板", shown(root, R.id.whiteboard_fl));
        assertVisibility(activity, View.VISIBLE, R.id.rv_video, R.id.iv_full_screen, R.id.include_fl_switch_mode);
        assertVisibility(activity, View.GONE, R.id.fl_rmtp_video_parent, R.id.iv_exchange_video_ppt, R.id.iv_rtc_apply);
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.rv_video)).getChildCount());
        assertEquals("正在切换班课模式请稍等...", ((TextView) activity.findViewById(R.id.mode_text_tv)).getText().toString());

        room.changeMode(VideoModeType.DESKTOP_MODE);
        idle();
        assertVisibility(activity, View.VISIBLE, R.id.fl_desktop_layout);
        assertVisibility(activity, View.GONE, R.id.whiteboard_fl, R.id.fl_rmtp_video_parent);

        room.changeMode(VideoModeType.CAMERA_MODE);
        idle();
        assertVisibility(activity, View.VISIBLE, R.id.whiteboard_fl, R.id.fl_rmtp_video_parent, R.id.iv_exchange_video_ppt);
        assertVisibility(activity, View.GONE, R.id.fl_desktop_layout, R.id.rv_video);
        assertEquals("正在切换观看模式请稍等...", ((TextView) activity.findViewById(R.id.mode_text_tv)).getText().toString());
        // Advancing the clock 1200 ms lets the overlay's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertVisibility(activity, View.GONE, R.id.include_fl_switch_mode);
    }

    @Test
    public void showsTheTeachersBroadcastsNoticesAnnouncementAndEvaluation() {
        LiveMixActivity activity = openClass("mix-notice");
        LiveRoom room = LiveRoom.of("mix-notice");
        final List<String> danmaku = new ArrayList<>();
        ((ViewGroup) activity.findViewById(R.id.dkv_danmu)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                danmaku.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        room.broadcast("欢迎来到公开课");
        room.broadcast("课件已上传");
        room.notice("下课后有答疑");
        idle();
        assertEquals(Collections.singletonList("公告：下课后有答疑"), danmaku);
        activity.ivChat().performClick();
        RecyclerView chat = (RecyclerView) latestPopup().getContentView();
        // The chat popup keeps all three messages in arrival order, with the notice at position 2.
        assertEquals(3, chat.getAdapter().getItemCount());
        assertEquals("欢迎来到公开课", textAt(chat, 0));
        assertEquals("公告：下课后有答疑", textAt(chat, 2));

        room.roll("报名请点这里", "https://example.com/apply");
        idle();
        TextView roll = activity.findViewById(R.id.tv_roll);
        assertEquals("报名请点这里", roll.getText().toString());
        roll.performClick();
        idle();
        // The link opens only after the confirmation dialog is accepted, as a browser view intent
        // for the roll's address.
        confirmLatestDialog();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/apply", browser.getDataString());

        room.evaluate("讲解清晰", "互动充分");
        idle();
        View score = latestPopup().getContentView();
        // Committing without touching the stars gives each item the score 5, as the check of the
        // room's recorded scores shows.
        score.findViewById(R.id.tv_score_commit).performClick();
        idle();
        Map<String, Integer> given = new LinkedHashMap<>();
        given.put("讲解清晰", 5);
        given.put("互动充分", 5);
        assertEquals(given, room.scoresOf(myXid(room)));
        assertEquals("提交成功", ((TextView) latestPopup().getContentView().findViewById(R.id.tv_tips)).getText().toString());
        // Advancing 3500 ms lets the tips popup dismiss itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void givesTheFlowersItGrows() {
        LiveMixActivity activity = openClass("mix-flower");
        activity.tvChat().performClick();
        TextView flower = ShadowDialog.getLatestDialog().findViewById(R.id.tv_flower);
        flower.performClick();
        idle();
        // Tapping before any flower is earned shows the waiting toast.
        assertEquals("60秒后可获得一朵鲜花", ShadowToast.getTextOfLatestToast());

        // After 60 seconds the counter reads 1; giving that flower drops it to 0 and adds the gift
        // line to the chat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("1", flower.getText().toString());
        flower.performClick();
        idle();
        assertEquals("0", flower.getText().toString());
        activity.ivChat().performClick();
        assertEquals("送给老师1朵鲜花", textAt((RecyclerView) latestPopup().getContentView(), 0));
    }

    @Test
    public void aRollLinkThatNoAppOpensIsToldAndTheRoomStays() {
        LiveMixActivity activity = openClass("mix-link");
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so the screen must catch it and show a toast.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        LiveRoom.of("mix-link").roll("报名请点这里", "example.com/apply");
        idle();
        activity.findViewById(R.id.tv_roll).performClick();
        idle();
        confirmLatestDialog();
        assertEquals("无法打开该链接", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the failed link.
        assertFalse(activity.isFinishing());
    }
}
