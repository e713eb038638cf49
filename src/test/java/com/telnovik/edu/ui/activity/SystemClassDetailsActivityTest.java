/*
 * Exercises the system-class list for one project and the details screen it leads to. openList
 * builds the list for project 11, and tapClass waits for a named row, clicks it and returns the
 * intent the click started. openDetails logs in first, so that intent opens
 * SystemClassDetailsActivity rather than LoginActivity. Every test goes through openList. The
 * tests cover the promotion countdown surviving pause and resume, the guest redirect, the
 * introduction page and the expandable lesson tree, and the no-data views of a class with neither.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.model.bean.TwoProjectBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The system classes of a project, then one class: its introduction and its lesson tree.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemClassDetailsActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private static ActivityController<SystemClassListActivity> openList() {
        TwoProjectBean project = new TwoProjectBean();
        // Id 11 and its name form the project bean sent under "FRAGMENT_INTENT_FLAG"; the "time"
        // extra carries the moment the list was opened.
        project.setId(11);
        project.setName("一级建造师");
        Intent intent = new Intent().putExtra("FRAGMENT_INTENT_FLAG", project).putExtra("time", System.currentTimeMillis());
        return Robolectric.buildActivity(SystemClassListActivity.class, intent).setup();
    }

    /** Opens the project's list and taps the class; returns what the tap started. */
    private Intent tapClass(String name) throws Exception {
        final SystemClassListActivity activity = openList().get();
        final RecyclerView list = activity.findViewById(R.id.system_class_list_recycler_view);
        // Waits for the row, because the list fills only after the server answers.
        ServerRule.await(() -> Rows.find(list, name) != null);
        Rows.find(list, name).performClick();
        return ServerRule.nextStarted(activity);
    }

    private SystemClassDetailsActivity openDetails(String name) throws Exception {
        // Logging in before the tap is what makes the tap start the details screen. The guest test
        // relies on the same tap without a login.
        serverRule.logIn("13800000001");
        SystemClassDetailsActivity details = Robolectric.buildActivity(SystemClassDetailsActivity.class, tapClass(name)).setup().get();
        // Idles the main looper so work posted during setup has run before the test reads the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /** Seconds left of the promotion, as the list shows them. */
    private static long countdown(RecyclerView list) {
        // Strips everything but digits and colons, then splits on colons. For example, "01:02:03"
        // gives 1*3600 + 2*60 + 3 = 3723 seconds.
        String[] hms = ((TextView) Rows.find(list, "一级建造师全科精讲班").findViewById(R.id.item_system_class_list_promotion_date_tv))
                .getText().toString().replaceAll("[^0-9:]", "").split(":");
        // Returns -1 when fewer than three parts are found, such as before the countdown text is
        // filled in, so callers can wait for a value above 0.
        return hms.length < 3 ? -1 : Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    @Test
    public void thePromotionCountdownRunsOnWhenTheListIsShownAgain() throws Exception {
        ActivityController<SystemClassListActivity> controller = openList();
        final RecyclerView list = controller.get().findViewById(R.id.system_class_list_recycler_view);
        ServerRule.await(() -> Rows.find(list, "一级建造师全科精讲班") != null && countdown(list) > 0);
        long first = countdown(list);
        // The list is left for three seconds before pause and resume, so a countdown that
        // restarted from its first value would show.
        Thread.sleep(3000);
        controller.pause().resume();
        // For 2.5 more seconds it keeps waiting for a positive reading every 100 ms, giving the
        // resumed list time to update.
        long until = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < until) {
            ServerRule.await(() -> countdown(list) > 0);
            Thread.sleep(100);
        }
        // Shown again, the list counts from now on, not from when it first opened.
        assertTrue(countdown(list) <= first - 4);
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        assertEquals(LoginActivity.class.getName(), tapClass("一级建造师全科精讲班").getComponent().getClassName());
    }

    @Test
    public void detailsShowTheIntroductionAndTheLessonTree() throws Exception {
        final SystemClassDetailsActivity details = openDetails("一级建造师全科精讲班");
        assertEquals("¥2980.00", ((TextView) details.findViewById(R.id.system_class_details_price_tv)).getText().toString());
        // Checks for the WebView before reading its URL, because the view is looked up only once
        // the details have loaded.
        ServerRule.await(() -> details.findViewById(R.id.webView) != null
                && shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        // The introduction is loaded from the test server's own address, at "/files/intro.html".
        assertEquals(serverRule.server.address() + "/files/intro.html",
                shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());

        // Switches to the lesson-list tab. Module rows show first, with chapter rows hidden until
        // their module is clicked.
        details.findViewById(R.id.system_class_details_class_list_rb).performClick();
        final RecyclerView tree = details.findViewById(R.id.system_class_details_class_list_recycler_view);
        ServerRule.await(() -> Rows.find(tree, "建设工程法规") != null);
        assertNull(Rows.find(tree, "第一章 资金时间价值"));
        Rows.find(tree, "建设工程经济").performClick();
        assertNotNull(Rows.find(tree, "第二章 经济效果评价"));
        // Expanding a module shows its chapters but not their lessons; a lesson appears only after
        // its chapter is clicked.
        assertNull(Rows.find(tree, "1.1 利息的计算"));
        Rows.find(tree, "第一章 资金时间价值").performClick();
        assertNotNull(Rows.find(tree, "1.2 终值与现值"));
        // The module below still toggles itself once the first one is open.
        Rows.find(tree, "建设工程法规").performClick();
        assertNotNull(Rows.find(tree, "第一章 建设工程基本法律知识"));
        // Clicking the first module again collapses it and hides its chapters, while the other
        // module stays open.
        Rows.find(tree, "建设工程经济").performClick();
        assertNull(Rows.find(tree, "第二章 经济效果评价"));
        assertNotNull(Rows.find(tree, "第一章 建设工程基本法律知识"));
    }

    @Test
    public void aClassWithoutIntroductionOrLessonsShowsNoData() throws Exception {
        final SystemClassDetailsActivity details = openDetails("一级建造师考前冲刺班");
        assertEquals("¥1680.00", ((TextView) details.findViewById(R.id.system_class_details_price_tv)).getText().toString());
        // Both no-data views must be visible together. The null check covers the layout not yet
        // holding the introduction part.
        ServerRule.await(() -> details.findViewById(R.id.system_class_details_introduce_no_data_ll) != null
                && details.findViewById(R.id.system_class_details_introduce_no_data_ll).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.system_class_details_class_list_no_data_ll).getVisibility() == View.VISIBLE);
        // Without an introduction, the WebView is hidden rather than left empty.
        assertEquals(View.GONE, details.findViewById(R.id.webView).getVisibility());
    }
}
