/*
 * Tests the system-messages screen against the rule's server, which keeps the messages in its
 * notices array. Reading a message must hide its unread mark on the screen and then change its
 * stored status. In edit mode, select-all, unticking and delete must remove the ticked messages
 * and keep the unticked one. A tick must also survive rows being reused while the list scrolls,
 * which is why thirty copies of the first notice are added for those tests.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineSystemMessageActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private MineSystemMessageActivity activity;
    private RecyclerView list;

    /**
     * Logs in before building the activity, so that its first load is for that user, then waits
     * for a title to appear; activity and list are kept in fields for the other helpers.
     */
    private void open(String phone, String title) throws Exception {
        serverRule.logIn(phone);
        activity = Robolectric.buildActivity(MineSystemMessageActivity.class).setup().get();
        list = activity.findViewById(R.id.mine_system_message_recycler_view);
        ServerRule.await(() -> Rows.find(list, title) != null);
    }

    /**
     * Clicks and then idles the main looper, so that whatever the click posted has run before the
     * next check.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray notices() {
        return serverRule.server.data.getAsJsonArray("notices");
    }

    @Test
    public void readingAMessageMarksItReadOnTheServer() throws Exception {
        open("13800000001", "直播课提醒");
        View row = Rows.find(list, "直播课提醒");
        View unread = row.findViewById(R.id.item_system_message_read_tv);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // A message that has already been read shows no unread mark.
        assertEquals(View.GONE, Rows.find(list, "欢迎加入").findViewById(R.id.item_system_message_read_tv).getVisibility());

        tap(row);
        // The mark goes away on the screen at once, while the server's status changes later, hence
        // the wait below.
        assertEquals(View.GONE, unread.getVisibility());
        // status is the live JsonObject in the server's data, so the wait below sees the update
        // when it arrives.
        JsonObject status = notices().get(1).getAsJsonObject().getAsJsonObject("statusCode");
        ServerRule.await(() -> "NOTIFICATION_DETAIL_READ".equals(status.get("itemCode").getAsString()));
    }

    @Test
    public void afterSelectAllTheMessagesLeftCheckedAreDeletedThenTheListIsEmpty() throws Exception {
        addThirtyNotices();
        open("13800000001", "通知29");
        // Buttons are found by their text anywhere in the window's view tree.
        View root = activity.getWindow().getDecorView();
        tap(Views.withText(root, "编辑"));
        tap(Views.withText(root, "全选"));
        // After select-all, unticking the first row leaves it as the only message to keep.
        tap(Views.row(list, 0).findViewById(R.id.item_system_message_cb));
        // Scrolling far down makes the list recycle its rows, including the first row's box,
        // before delete is tapped.
        list.scrollBy(0, 3000);
        tap(Views.withText(root, "删除"));
        View editLl = activity.findViewById(R.id.mine_system_message_edit_ll);
        ServerRule.await(() -> editLl.getVisibility() == View.GONE);
        // The unticked message stays, though its box was reused for other rows.
        assertEquals(2, notices().size());
        // The kept message is 通知29, the last one added, which sits in the first row.
        assertEquals("通知29", notices().get(1).getAsJsonObject().get("title").getAsString());
        ServerRule.await(() -> Rows.find(list, "通知29") != null && Rows.find(list, "通知28") == null);

        tap(Views.withText(root, "编辑"));
        tap(Views.withText(root, "全选"));
        tap(Views.withText(root, "删除"));
        View noData = activity.findViewById(R.id.mine_system_message_no_data_ll);
        ServerRule.await(() -> noData.getVisibility() == View.VISIBLE);
        // A single notice stays on the server even though the list is empty, so that notice is not
        // among the rows this user was shown.
        assertEquals(1, notices().size());
    }

    @Test
    public void aCheckedMessageScrolledAwayAndBackStillShowsItsTick() throws Exception {
        addThirtyNotices();
        open("13800000001", "通知29");
        tap(Views.withText(activity.getWindow().getDecorView(), "编辑"));
        tap(Views.row(list, 0).findViewById(R.id.item_system_message_cb));
        // Scrolling down and back means row 0 is bound again, so its tick has to be restored on
        // binding rather than left on the old view.
        list.scrollBy(0, 3000);
        list.scrollBy(0, -3000);
        assertTrue(((CheckBox) Views.row(list, 0).findViewById(R.id.item_system_message_cb)).isChecked());
    }

    /** More messages than the screen shows, so rows are reused while scrolling. */
    private void addThirtyNotices() {
        for (int i = 0; i < 30; i++) {
            // Each copy starts from the first notice and keeps its other fields, with a new id and
            // title; ids are "95" plus i, from 950 up to 9529. deepCopy keeps each copy separate
            // from the original and from the others.
            JsonObject notice = notices().get(0).getAsJsonObject().deepCopy();
            notice.addProperty("id", "95" + i);
            notice.addProperty("title", "通知" + i);
            notices().add(notice);
        }
    }
}
