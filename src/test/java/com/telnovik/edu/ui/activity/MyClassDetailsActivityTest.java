/*
 * Tests the details of one of the user's classes, opened the way a class row opens it: runActivity
 * is given a MyClassBean parsed from JSON, and the intent it starts is then used to build the
 * screen. The screen shows tabs of courses and lists the chosen course's lessons. A recorded
 * lesson opens the player, the course-ware button opens course ware for the course, and a live
 * lesson opens a live room under the token the server returns. The live test then starts the class
 * and opens the room through the live SDK and checks that it has two members.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.Views;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;
import com.telnovik.edu.model.bean.MyClassBean;
import com.zalrerex.cloudlive.core.play.live.LiveRooms;
import com.zalrerex.cloudlive.core.play.live.rtc.activity.LiveOneToOneNativeActivity;
import com.zalrerex.sdk.LiveRoom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyClassDetailsActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Logs in the owner of class 501 and opens the class as its row does. */
    private MyClassDetailsActivity openClass() {
        serverRule.logIn("13800000001");
        // A bare Activity serves only as the context that runActivity starts from, so its started
        // intent can be read back.
        Activity main = Robolectric.buildActivity(Activity.class).create().get();
        // The bean carries only the id and the name given in the JSON.
        MyClassDetailsActivity.runActivity(main, new Gson().fromJson("{\"id\":\"501\",\"commodityName\":\"一级建造师精讲班\"}", MyClassBean.class));
        return Robolectric.buildActivity(MyClassDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsEachCoursesLessonsPlaysARecordedOneAndOpensItsCourseWare() throws Exception {
        MyClassDetailsActivity details = openClass();
        final RadioGroup tabs = details.findViewById(R.id.my_class_details_module_group);
        final RecyclerView list = details.findViewById(R.id.my_class_details_recycler_view);
        // The first course, a live one, is shown at once.
        ServerRule.await(() -> tabs.getChildCount() == 2 && list.getAdapter().getItemCount() == 3);
        assertEquals("第二讲 项目管理", ((TextView) Views.row(list, 1).findViewById(R.id.item_my_class_lesson_name_tv)).getText().toString());

        // Choosing the recorded tab reloads the list, which then holds that course's two lessons.
        Views.withText(tabs, "录播课").performClick();
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        Views.row(list, 0).performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(ALiPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The video address is built on the rule server's own address.
        assertEquals(serverRule.server.address() + "/files/lesson_video.mp4", player.getStringExtra("vid"));
        assertEquals("第一章 资金时间价值", player.getStringExtra("name"));

        Views.withText(details.getWindow().getDecorView(), "课件").performClick();
        Intent courseWare = shadowOf(details).getNextStartedActivity();
        assertEquals(CourseWareActivity.class.getName(), courseWare.getComponent().getClassName());
        // 5012 is the course id the course-ware screen must receive for the course now selected.
        assertEquals("5012", courseWare.getStringExtra("courseId"));
    }

    @Test
    public void aLiveLessonOpensTheRoomTheServerNames() throws Exception {
        MyClassDetailsActivity details = openClass();
        final RecyclerView list = details.findViewById(R.id.my_class_details_recycler_view);
        // The adapter may still be null right after setup, so it is checked before its count is
        // read.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Views.row(list, 1).performClick();
        // The room's token comes from the server in reply to the tap, so the test waits for the
        // started intent.
        Intent room = ServerRule.nextStarted(details);
        assertEquals(LiveOneToOneNativeActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("ht-room-50112", room.getStringExtra("token"));
        // Starting the class and then opening the room with the token from the intent must leave
        // two members in that room.
        LiveRooms.startClass("ht-room-50112", "第二讲 项目管理");
        LiveRooms.open(LiveOneToOneNativeActivity.class, room.getStringExtra("token"));
        assertEquals(2, LiveRoom.of("ht-room-50112").members().size());
    }
}
