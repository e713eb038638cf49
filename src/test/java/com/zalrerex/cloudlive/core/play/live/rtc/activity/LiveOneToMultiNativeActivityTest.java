/*
 * Robolectric tests that drive LiveOneToMultiNativeActivity on a landscape 800x480 dp screen. Each
 * test plays the other side of the class by calling methods on a LiveRoom, such as startRtc,
 * invite, startVote and startSign. It plays the student by clicking the activity's views. It then
 * checks the room's state, the latest toast, dialog or popup, and the tiles of the video strip.
 * Each test passes the same token to the room helper and to open. Most room events and clicks are
 * followed by idle() before anything is asserted.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.activity;

import static com.zalrerex.cloudlive.core.play.live.LiveRooms.clickLatestDialog;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.confirmLatestDialog;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.idle;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.latestDialogMessage;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.latestPopup;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.myXid;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.open;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.startClass;
import static com.zalrerex.cloudlive.core.play.live.LiveRooms.textAt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.LiveRoom;
import com.zalrerex.sdk.module.VoteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers give every test a landscape 800x480 dp screen unless a test overrides them, as
 * the strip test below does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LiveOneToMultiNativeActivityTest {

    /**
     * Starts the room under the given token with a fixed title, which the first test expects to
     * find in the activity's title bar.
     */
    private static LiveRoom classRoom(String token) {
        return startClass(token, "英语一对多");
    }

    /**
     * Precondition: the input dialog must already be the latest dialog, because the text goes into
     * its et_msg and tv_send is clicked there. The chat input and the question input both use
     * these ids, so this helper serves both.
     */
    private static void send(String text) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_msg)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        idle();
    }

    /**
     * Only the latest toast is compared, so a toast shown earlier in the same test is not checked
     * here.
     */
    private static void assertToast(int text) {
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchesChatsSwitchesLineAndAsksAQuestion() {
        LiveRoom room = classRoom("otm-class");
        LiveOneToMultiNativeActivity activity = open(LiveOneToMultiNativeActivity.class, "otm-class");
        assertEquals("英语一对多", activity.tvTitle().getText().toString());
        assertEquals(View.VISIBLE, activity.whiteboardLayout().getVisibility());
        // Before anyone goes up, the strip holds a single tile.
        assertEquals(1, activity.mDatabinding.rvVideo.getChildCount());

        activity.tvChat().performClick();
        send("老师好");
        activity.ivChat().performClick();
        // The chat popup's content view is the message list itself, so row 0 is the message just
        // sent.
        RecyclerView chat = (RecyclerView) latestPopup().getContentView();
        assertEquals("老师好", textAt(chat, 0));

        activity.mDatabinding.toolBar.ivLineSelect.performClick();
        RadioGroup lines = (RadioGroup) latestPopup().getContentView();
        // Line ids start at 1, so id 1 is the first line. Clicking child index 1 checks id 2.
        assertEquals(1, lines.getCheckedRadioButtonId());
        ((RadioButton) lines.getChildAt(1)).performClick();
        // Picking a line dismisses the popup.
        assertFalse(latestPopup().isShowing());
        activity.mDatabinding.toolBar.ivLineSelect.performClick();
        // The test reuses the same RadioGroup reference, so reopening the popup has to show the
        // same view with the line picked before.
        assertEquals(2, lines.getCheckedRadioButtonId());

        activity.mDatabinding.leftOpratorRl.ivQuestion.performClick();
        View questions = latestPopup().getContentView();
        questions.findViewById(R.id.tv_launch_question).performClick();
        // Clicking tv_launch_question opens an input dialog with the same et_msg and tv_send ids,
        // so send() can post the question.
        send("第三题怎么做？");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The answer targets the first question in the room by its id, which is the one just
        // asked.
        room.answerQuestion(room.questions().get(0).getId(), "看第二段");
        idle();
        RecyclerView list = questions.findViewById(R.id.rv_question);
        assertEquals(2, list.getAdapter().getItemCount());
        // The question row is prefixed with "学员", the student's xid and a full-width colon. The
        // answer row below is prefixed with "老师：".
        assertEquals("学员" + myXid(room) + "：第三题怎么做？", textAt(list, 0));
        assertEquals("老师：看第二段", textAt(list, 1));
        activity.tvChat().performClick();
        send("谢谢");
        // A chat sent after asking does not become a question. The question count stays at 1 while
        // the chat list kept from earlier grows to 2.
        assertEquals(1, room.questions().size());
        assertEquals(2, chat.getAdapter().getItemCount());
    }

    @Test
    public void appliesForThePlatformAndCancels() {
        LiveRoom room = classRoom("otm-apply");
        LiveOneToMultiNativeActivity activity = open(LiveOneToMultiNativeActivity.class, "otm-apply");
        View apply = activity.operatorRtcApplyIV();
        View applying = activity.mDatabinding.leftOpratorRl.ivRtcApplying;
        // The apply icon stays hidden until the room starts RTC.
        assertEquals(View.GONE, apply.getVisibility());

        room.startRtc();
        idle();
        assertToast(R.string.start_platform);
        // The click comes first so that its confirmation dialog is the latest one when
        // confirmLatestDialog runs.
        apply.performClick();
        idle();
        confirmLatestDialog();
        assertTrue(room.isApplying(myXid(room)));
        assertToast(R.string.apply_platform);
        // Once the application is made, the apply icon is swapped for the applying icon.
        // Cancelling swaps them back.
        assertEquals(View.GONE, apply.getVisibility());
        assertEquals(View.VISIBLE, applying.getVisibility());

        applying.performClick();
        idle();
        confirmLatestDialog();
        assertFalse(room.isApplying(myXid(room)));
        assertToast(R.string.cancle_platform);
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals(View.GONE, applying.getVisibility());
    }

    @Test
    public void refusesAnInvitationThenGoesUpAndStepsDown() {
        LiveRoom room = classRoom("otm-invite");
        LiveOneToMultiNativeActivity activity = open(LiveOneToMultiNativeActivity.class, "otm-invite");
        int me = myXid(room);
        room.startRtc();
        // The invite is sent before idle(), so one idle() both shows the RTC start and brings up
        // the invitation dialog.
        room.invite(me);
        idle();
        assertEquals(activity.getString(R.string.invite_rtc_up_tips), latestDialogMessage());
        // Refusing with the negative button leaves the student down and the strip at one tile.
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(room.isUp(me));
        assertEquals(1, activity.mDatabinding.rvVideo.getChildCount());

        room.invite(me);
        idle();
        confirmLatestDialog();
        assertTrue(room.isUp(me));
        assertToast(R.string.up_platform);
        // Going up adds the student's own tile, so the strip goes from 1 to 2 tiles. The apply
        // icon is marked selected, and the audio icon appears.
        assertEquals(2, activity.mDatabinding.rvVideo.getChildCount());
        assertTrue(activity.operatorRtcApplyIV().isSelected());
        assertEquals(View.VISIBLE, activity.ivAudio().getVisibility());

        activity.mDatabinding.toolBar.backIv.performClick();
        idle();
        assertEquals(activity.getString(R.string.exit_before_tip), latestDialogMessage());
        confirmLatestDialog();
        // While the student is up, confirming the exit warning does not finish the activity.
        assertFalse(activity.isFinishing());

        // Clicking the selected apply icon and confirming steps down. This undoes the tile, the
        // selection and the up state.
        activity.operatorRtcApplyIV().performClick();
        idle();
        confirmLatestDialog();
        assertFalse(room.isUp(me));
        assertToast(R.string.down_platform);
        assertEquals(1, activity.mDatabinding.rvVideo.getChildCount());
        assertFalse(activity.operatorRtcApplyIV().isSelected());
    }

    @Test
    public void closingThePlatformClosesTheTeachersVideoInFullScreen() {
        LiveRoom room = classRoom("otm-stop");
        LiveOneToMultiNativeActivity activity = open(LiveOneToMultiNativeActivity.class, "otm-stop");
        room.startRtc();
        idle();
        ViewGroup teacher = (ViewGroup) activity.mDatabinding.rvVideo.getChildAt(0);
        teacher.findViewById(R.id.iv_full_screen).performClick();
        // Full screen moves the tile's content out of it, leaving the tile with no children.
        assertEquals(0, teacher.getChildCount());

        room.stopRtc();
        idle();
        assertToast(R.string.close_platform);
        // Stopping RTC gives back one child to the tile that was in full screen.
        assertEquals(1, teacher.getChildCount());
    }

    @Test
    @Config(qualifiers = "w400dp-h300dp-land")
    public void aTileOfTheScrolledStripGoesToFullScreen() {
        LiveRoom.of("otm-strip").start("大家上台");
        LiveOneToMultiNativeActivity activity = null;
        // The activity is opened four times on the same token, and the last instance is kept.
        // Position 4 must exist, so the strip has at least five tiles.
        for (int i = 0; i < 4; i++) activity = open(LiveOneToMultiNativeActivity.class, "otm-strip");
        RecyclerView strip = activity.mDatabinding.rvVideo;
        strip.scrollToPosition(4);
        idle();
        ViewGroup last = (ViewGroup) strip.getChildAt(strip.getChildCount() - 1);
        // After scrolling, the last laid-out child must be adapter position 4. This shows the tile
        // clicked next is the scrolled-to one.
        assertEquals(4, strip.getChildAdapterPosition(last));
        last.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(0, last.getChildCount());
    }

    @Test
    public void votesAndSignsInWhenTheTeacherStartsThem() {
        LiveRoom room = classRoom("otm-vote");
        open(LiveOneToMultiNativeActivity.class, "otm-vote");
        VoteEntity vote = room.startVote("本节难度", "简单", "适中", "偏难");
        idle();
        RecyclerView votes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_vote);
        // The test creates and binds its own holder for row 0, with view type 0, rather than
        // waiting for the list to lay out.
        RecyclerView.ViewHolder item = votes.getAdapter().createViewHolder(votes, 0);
        votes.getAdapter().bindViewHolder(item, 0);
        ((RadioGroup) item.itemView.findViewById(R.id.rg_options)).check(2);
        item.itemView.findViewById(R.id.tv_submit).performClick();
        idle();
        // Radio ids are 1-based, so check(2) picks the second option, "适中". That is why the counts
        // come out as {0, 1, 0}.
        assertArrayEquals(new int[]{0, 1, 0}, room.voteCounts(vote.getVoteId()));

        room.startSign();
        idle();
        confirmLatestDialog();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(room.hasSigned(myXid(room)));

        room.startSign();
        idle();
        // A second sign-in round shows its dialog, and the test leaves it unconfirmed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        room.endSign();
        idle();
        assertToast(R.string.rtc_sign_end);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After endSign the test expects no sign-in for the student, even though the first round
        // succeeded.
        assertFalse(room.hasSigned(myXid(room)));
    }
}
