/*
 * Checks the free-class history screen of a logged-in user against the ServerRule's server. The
 * screen first shows its empty state. A play request is then sent straight through the network
 * API, and after a pause and resume the history list shows that lesson. Tapping the lesson starts
 * the player with a video address built from the server's address.
 */
package com.telnovik.edu.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.aliplayer.ALiPlayerActivity;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.request.RequestJsonBody;
import com.telnovik.edu.ui.activity.MineFreeClassHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FreeClassHistoryFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void aFreeClassPlayedMeanwhileIsPlayedAgainFromTheHistory() throws Exception {
        serverRule.logIn("13800000001");
        ActivityController<MineFreeClassHistoryActivity> controller = Robolectric.buildActivity(MineFreeClassHistoryActivity.class).setup();
        MineFreeClassHistoryActivity activity = controller.get();
        View noData = activity.findViewById(R.id.free_class_history_no_data_ll);
        // The history loads after setup returns, so the test polls until the empty view turns
        // visible instead of checking it at once.
        ServerRule.await(() -> noData.getVisibility() == View.VISIBLE);

        Map<String, String> play = new HashMap<>();
        play.put("videoId", "v102");
        play.put("recordedDetailId", "102");
        play.put("type", "live");
        // blockingFirst waits for the play request to finish, so the server has recorded it before
        // the screen reloads.
        Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(play)).blockingFirst();
        // A pause and resume stands for coming back to the screen; the list only gains the lesson
        // if the screen reloads its history on resume.
        controller.pause().resume();
        RecyclerView list = activity.findViewById(R.id.free_class_history_recycler_view);
        ServerRule.await(() -> Rows.find(list, "建设工程法规 第一讲") != null);
        assertEquals(View.GONE, noData.getVisibility());

        Rows.find(list, "建设工程法规 第一讲").performClick();
        Intent player = ServerRule.nextStarted(activity);
        assertEquals(ALiPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The vid extra holds a full address on the server, not the videoId "v102" that was sent
        // in the play request.
        assertEquals(serverRule.server.address() + "/files/lesson.mp4", player.getStringExtra("vid"));
    }
}
