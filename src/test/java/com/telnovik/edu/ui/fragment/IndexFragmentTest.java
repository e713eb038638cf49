/*
 * Tests the home page of the main screen: what it lists for a guest and for a logged-in user,
 * where its entries lead, switching the project through a dialog, and opening the chat page.
 * openHome starts MainActivity and waits for a given row text, storing the activity and the list
 * in fields. tap reads those fields, so each test calls openHome before tapping. tap clicks a row
 * found by its text, drains the main looper and returns the next started intent, which is null if
 * the click started nothing.
 */
package com.telnovik.edu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.config.UrlConfig;
import com.telnovik.edu.model.bean.TwoProjectBean;
import com.telnovik.edu.ui.activity.FreeClassListActivity;
import com.telnovik.edu.ui.activity.HomeH5MessageActivity;
import com.telnovik.edu.ui.activity.MainActivity;
import com.telnovik.edu.ui.activity.OpenClassListActivity;
import com.telnovik.edu.ui.activity.SystemClassListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private MainActivity main;
    private RecyclerView list;

    private void openHome(final String shown) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.await(() -> {
            // The list is looked up inside the wait because the fragment's view may not exist yet;
            // until then findViewById gives null and the condition stays false.
            list = main.findViewById(R.id.index_recycler_view);
            return list != null && Rows.find(list, shown) != null;
        });
    }

    private Intent tap(String text) {
        Rows.find(list, text).performClick();
        // Draining the main looper runs work the click posted, so an activity started that way is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheDataAndLeadsToEachPart() throws Exception {
        openHome("一级建造师考前冲刺班");
        for (String shown : new String[]{"一级建造师备考指南", "一级建造师考试报名时间公布", "建设工程经济 第一讲",
                "项目管理答题技巧", "一级建造师全科精讲班"}) {
            assertNotNull(shown, Rows.find(list, shown));
        }
        // Open classes that are over are not recommended; a guest has no live lessons.
        assertNull(Rows.find(list, "工程经济高频考点串讲"));
        assertNull(Rows.find(list, "直播日历"));

        Intent free = tap("免费课程");
        assertEquals(FreeClassListActivity.class.getName(), free.getComponent().getClassName());
        // The project shown by default carries id 11; picking the dialog's second item later
        // switches to id 12.
        assertEquals(11, ((TwoProjectBean) free.getSerializableExtra("FREE_CLASS_MORE")).getId());
        Intent system = tap("一级建造师全科精讲班");
        assertEquals(SystemClassListActivity.class.getName(), system.getComponent().getClassName());
        assertEquals(11, ((TwoProjectBean) system.getSerializableExtra("FRAGMENT_INTENT_FLAG")).getId());
        // The delta of 60000 ms accepts a time extra within a minute of now, since it is stamped
        // at some point during the tap.
        assertEquals(System.currentTimeMillis(), system.getLongExtra("time", 0), 60000);
        assertEquals(OpenClassListActivity.class.getName(), tap("公开课").getComponent().getClassName());
        // A news entry opens the info-details base address with the article id 9001 appended.
        assertEquals(UrlConfig.getInfoDetailsBaseUrl() + "9001", tap("一级建造师考试报名时间公布").getStringExtra("url"));
    }

    @Test
    public void loggedInHomeShowsLiveLessonsAndAnotherProjectItsOwnClasses() throws Exception {
        serverRule.logIn("13800000001");
        // Waiting for a live lesson row ("第3讲") shows the login took effect, since a guest gets no
        // live lessons.
        openHome("一级建造师全科精讲班 第3讲");

        main.findViewById(R.id.index_project_tv).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the dialog's second project; choosing it reloads the list for that project.
        shadowOf(dialog).clickOnItem(1);
        // The reload finishes later, so the test waits for the first project's class to vanish
        // before checking the new rows.
        ServerRule.await(() -> Rows.find(list, "一级建造师全科精讲班") == null);
        assertNotNull(Rows.find(list, "免费课程"));
        assertNull(Rows.find(list, "建设工程经济 第一讲"));
        assertEquals(12, ((TwoProjectBean) tap("系统课程").getSerializableExtra("FRAGMENT_INTENT_FLAG")).getId());
    }

    @Test
    public void chatPageOpensFromHome() throws Exception {
        openHome("考试资讯");
        main.findViewById(R.id.index_message_img).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        // Robolectric only records started intents, so the test builds the chat activity from the
        // intent to check the page its web view loads.
        HomeH5MessageActivity page = Robolectric.buildActivity(HomeH5MessageActivity.class, chat).setup().get();
        WebView webView = page.findViewById(R.id.home_h5_message_web_view);
        assertEquals(UrlConfig.HOME_H5_MESSAGE_URL, shadowOf(webView).getLastLoadedUrl());
    }
}
