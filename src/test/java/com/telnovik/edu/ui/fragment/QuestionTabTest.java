/*
 * Tests the question-bank tab of the main screen: its project tabs and a dragged order that
 * survives a stop and restart, the figures and shortcuts of a chosen subject, shortcuts that do
 * nothing while the projects fail to load, and a stored order naming unknown projects.
 * openQuestionTab reaches the tab by posting the jump event and waits until the page is filled.
 * titles reads the tab labels from the indicator, and index returns the page the view pager shows.
 * Both give empty or null results until the views exist, so callers can poll them through
 * ServerRule.await.
 */
package com.telnovik.edu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.model.bean.SubjectListBean;
import com.telnovik.edu.server.EduServer;
import com.telnovik.edu.ui.activity.ChapterPracticeTestActivity;
import com.telnovik.edu.ui.activity.ErrorQuestionNoteActivity;
import com.telnovik.edu.ui.activity.HistoryProblemActivity;
import com.telnovik.edu.ui.activity.MainActivity;
import com.telnovik.edu.ui.activity.QuestionCollectionActivity;
import com.telnovik.edu.ui.activity.QuestionInternalVipActivity;
import com.telnovik.edu.ui.activity.QuestionProblemRecordActivity;
import com.telnovik.edu.widget.movetable.FlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionTabTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Starts the main screen and jumps to the question tab, as a purchase does. */
    static ActivityController<MainActivity> openQuestionTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The jump event goes through the default EventBus, so it is posted only after setup, when
        // the activity can receive it.
        EventBus.getDefault().post(new Event("JUMP_QUESTION_FRAGMENT"));
        // Two tab titles, a current page with a view, and non-empty accuracy text together show
        // that the projects and the page's figures have loaded.
        ServerRule.await(() -> titles(controller.get()).size() == 2 && index(controller.get()) != null
                && ((TextView) index(controller.get()).getView().findViewById(R.id.question_index_accuracy_tv)).length() > 0);
        return controller;
    }

    /**
     * Returns an empty list while the indicator is not yet inflated, so a wait on its size simply
     * keeps polling.
     */
    static List<String> titles(Activity main) {
        List<String> titles = new ArrayList<>();
        View indicator = main.findViewById(R.id.question_magic_indicator);
        if (indicator != null) {
            texts(indicator, titles);
        }
        return titles;
    }

    /**
     * Walks the tree depth first: a TextView adds its text, a ViewGroup visits its children in
     * order, and any other view adds nothing.
     */
    public static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The page the question tab shows now. */
    static QuestionIndexFragment index(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.question_view_pager);
        // Null until the pager has an adapter with at least one page.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return null;
        }
        // The cast assumes every page of the adapter is a QuestionIndexFragment; a page whose view
        // is not created yet counts as absent.
        QuestionIndexFragment page = (QuestionIndexFragment) ((com.telnovik.edu.ui.adapter.FixedPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView() == null ? null : page;
    }

    static String text(QuestionIndexFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, View at) {
        long now = SystemClock.uptimeMillis();
        // The event's point is the centre of the target view in its parent's coordinates; for
        // example, left 100 and width 60 give x = 130.
        MotionEvent event = MotionEvent.obtain(now, now, action, at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    @Test
    public void theProjectsShowAsTabsAndADraggedOrderIsKeptAfterLeavingAndComingBack() throws Exception {
        ActivityController<MainActivity> controller = openQuestionTab();
        MainActivity main = controller.get();
        assertEquals("[一级建造师, 二级建造师]", titles(main).toString());
        assertEquals("建设工程经济", text(index(main), R.id.question_index_subject_name_tv));

        ArrayList<View> second = new ArrayList<>();
        main.findViewById(R.id.question_magic_indicator).findViewsWithText(second, "二级建造师", View.FIND_VIEWS_WITH_TEXT);
        // Clicking the first view labelled "二级建造师" switches the pager to that project, whose first
        // subject differs.
        second.get(0).performClick();
        ServerRule.await(() -> index(main) != null && text(index(main), R.id.question_index_subject_name_tv).equals("建设工程施工管理"));

        main.findViewById(R.id.question_magic_indicator_select_img).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        FlowLayout tags = dialog.findViewById(R.id.newsTag);
        View first = tags.getChildAt(0);
        View last = tags.getChildAt(1);
        // Down on the second tag, a move onto the first, then up, drags the second project in
        // front of the first.
        touch(tags, MotionEvent.ACTION_DOWN, last);
        touch(tags, MotionEvent.ACTION_MOVE, first);
        touch(tags, MotionEvent.ACTION_UP, first);
        // Closing the dialog is what applies the new order to the tabs, so the wait comes after
        // it.
        dialog.findViewById(R.id.layout_home_popup_close).performClick();
        ServerRule.await(() -> titles(main).toString().equals("[二级建造师, 一级建造师]"));

        QuestionIndexFragment before = index(main);
        // A full leave-and-return cycle; comparing with the page from before makes the wait pass
        // only once a new page has been built and filled.
        controller.pause().stop().restart().start().resume();
        ServerRule.await(() -> index(main) != null && index(main) != before && text(index(main), R.id.question_index_accuracy_tv).length() > 0);
        assertEquals("[二级建造师, 一级建造师]", titles(main).toString());
        assertEquals("建设工程施工管理", text(index(main), R.id.question_index_subject_name_tv));
    }

    /** Opens the screen the click started, as the system would, and returns its intent. */
    private static Intent opens(Activity from, View clicked, Class<? extends Activity> screen) {
        clicked.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric does not launch started intents, so opens checks the target class and also
        // builds that screen from the intent to prove it sets up.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(screen, intent).setup().get());
        return intent;
    }

    @Test
    public void aChosenSubjectShowsTheUsersFiguresAndItsShortcutsOpenItsScreens() throws Exception {
        serverRule.logIn("13800000001");
        long now = System.currentTimeMillis();
        // Adds a record for customer 1001 in subject 1101 with three questions: two answered now
        // (statusCode Y), one right and one wrong, and one unanswered.
        serverRule.server.data.getAsJsonArray("tikuRecords").add(new JsonParser().parse("{id: 9, customerId: 1001, tikuRelMainSubjectId: 1101,"
                + " statusCode: 'SBUMITTED', details: [{id: 10, tikuQuestionId: 1, statusCode: 'Y', resultCode: 'Y', answerTime: " + now + "},"
                + " {id: 11, tikuQuestionId: 2, statusCode: 'Y', resultCode: 'N', answerTime: " + now + "}, {id: 12, tikuQuestionId: 3, statusCode: 'N', resultCode: 'N'}]}"));
        // Marks question 2, the wrong answer, as an error note, which is what the error count
        // shows.
        serverRule.server.data.getAsJsonArray("tikuFlags").add(new JsonParser().parse("{customerId: 1001, tikuQuestionId: 2, tikuRelMainSubjectId: 1101, errorNoteFlag: 'Y'}"));
        MainActivity main = openQuestionTab().get();
        QuestionIndexFragment page = index(main);
        // Worked figures: 2 answered today and in all; 2 of 11 questions is 18.18%, shown as
        // 18.2%; 1 of 2 right is 50%; one error note.
        assertEquals("今日做题 2 累计做题 2 / 共11题 完成进度 18.2% 正确率 50% 错题 1", figures(page));

        // A subject the user has no records in.
        page.getView().findViewById(R.id.question_index_all_subject_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.layout_question_select_project_recycler_view), 1).performClick();
        // The wait keys on "共3题" because only the new subject's total replaces the old one.
        ServerRule.await(() -> figures(page).contains("共3题"));
        assertEquals("建设工程法规及相关知识", text(page, R.id.question_index_subject_name_tv));
        // A subject without records shows zeros, with progress 0 of 3 shown as 0%.
        assertEquals("今日做题 0 累计做题 0 / 共3题 完成进度 0% 正确率 0% 错题 0", figures(page));

        for (int id : new int[]{R.id.question_error_img, R.id.question_problem_record_img, R.id.question_collection_img}) {
            // The nested conditions pick the screen each shortcut must open.
            Intent intent = opens(main, main.findViewById(id), id == R.id.question_error_img ? ErrorQuestionNoteActivity.class
                    : id == R.id.question_problem_record_img ? QuestionProblemRecordActivity.class : QuestionCollectionActivity.class);
            // Each shortcut carries the subject chosen at row 1, id 1102, not the first subject's
            // 1101.
            assertEquals("1102", ((SubjectListBean) intent.getSerializableExtra("subjectListBean")).getTikuRelMainSubjectId());
        }
        assertEquals("1102", opens(main, page.getView().findViewById(R.id.question_index_history_tv), HistoryProblemActivity.class).getStringExtra("tikuRelMainSubjectId"));
        opens(main, page.getView().findViewById(R.id.question_index_vip_tv), QuestionInternalVipActivity.class);
        RecyclerView chapters = page.getView().findViewById(R.id.question_index_chapter_ry);
        ServerRule.await(() -> chapters.getAdapter().getItemCount() == 1);
        opens(main, row(chapters, 0), ChapterPracticeTestActivity.class);
    }

    /** The list's row at this position, the list laid out first. */
    public static View row(RecyclerView list, int position) {
        // A fixed 1000 by 4000 pixel layout makes the list create holders for its visible rows;
        // findViewHolderForAdapterPosition gives null for a row not laid out, and this line would
        // then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String figures(QuestionIndexFragment page) {
        // Joins the five figure texts with single spaces, in the order the asserted strings
        // expect.
        return text(page, R.id.question_index_today_count_tv) + " " + text(page, R.id.question_index_submit_count_tv) + " "
                + text(page, R.id.question_index_schedule_tv) + " " + text(page, R.id.question_index_accuracy_tv) + " "
                + text(page, R.id.question_index_error_count_tv);
    }

    @Test
    public void theShortcutsWaitForTheProjects() throws Exception {
        // Every product-info request now fails with "网络异常", so the projects never load.
        serverRule.server.route("home/productInfo", call -> {
            throw new EduServer.Refused("网络异常");
        });
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new Event("JUMP_QUESTION_FRAGMENT"));
        // Nothing is expected to load, so draining the looper once replaces a wait.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.question_error_img, R.id.question_problem_record_img, R.id.question_collection_img}) {
            offline.findViewById(id).performClick();
        }
        // Null means no screen was started by any of the three taps.
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void anOrderSavedForOtherProjectsKeepsTheServersProjects() throws Exception {
        // The stored order under "project1" names project 12 and a project 99 the server does not
        // have; the tabs still show the server's two projects in the server's order.
        SharedPrefUtil.put("project1", "[{id: 12, name: '二级建造师', parentId: '1'}, {id: 99, name: '已停办项目', parentId: '1'}]");
        assertEquals("[一级建造师, 二级建造师]", titles(openQuestionTab().get()).toString());
    }
}
