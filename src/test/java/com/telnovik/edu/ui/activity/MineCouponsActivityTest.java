/*
 * Checks that the my-coupons screen lists a logged-in user's coupon with its amount and expiry.
 * First an order is placed through the app's own HTTP service with a coupon attached. The coupon
 * used in that order and another user's coupon must not appear in the list.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.request.RequestJsonBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineCouponsActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void showsTheUsersCouponsButNotOneUsedInAnOrder() throws Exception {
        serverRule.logIn("13800000001");
        Map<String, String> order = new HashMap<>();
        order.put("commodityId", "c201");
        order.put("couponId", "801");
        // blockingFirst waits for the server's reply, so the coupon is already used by the time
        // the screen asks for the list.
        Http.createService(Api.class).addOrder(RequestJsonBody.getInstance().getRequestForJson(order)).blockingFirst();

        MineCouponsActivity activity = Robolectric.buildActivity(MineCouponsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mine_coupons_recycler_view);
        // Rows load after setup returns, hence the wait before the row is inspected.
        ServerRule.await(() -> Rows.find(list, "满2000减300") != null);
        View coupon = Rows.find(list, "满2000减300");
        // Rows.shows looks inside the row already found, which ties the amount and expiry to this
        // coupon rather than to any row in the list.
        assertTrue(Rows.shows(coupon, "300"));
        assertTrue(Rows.shows(coupon, "有效期至  2099-12-31"));
        // Neither the used coupon nor the other user's.
        assertNull(Rows.find(list, "满1000减100"));
    }
}
