/*
 * Tests the my-orders screen, which keeps unpaid orders in one list and paid and cancelled ones in
 * a second list, each with its own empty panel. Orders are made first through the app's HTTP
 * service as the user logged in by the rule, and one of them is marked paid directly on the
 * server. The helpers share the activity and both lists through fields, so open must run before
 * pick or any list lookup. Tapping a row in the unpaid list opens a dialog whose items pay or
 * cancel the order.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private MineOrderActivity activity;
    private RecyclerView payList;
    private RecyclerView passList;

    /** Orders the goods as the logged-in user, with the coupon if one is given; returns the order's id. */
    private static String order(String commodityId, String... couponId) {
        // couponId is varargs so a call may pass none; if several were passed, each put overwrites
        // the last and only the final coupon would be sent.
        Map<String, String> params = new HashMap<>();
        params.put("commodityId", commodityId);
        for (String coupon : couponId) {
            params.put("couponId", coupon);
        }
        // blockingFirst waits for the server, so the order exists before the screen opens; the
        // numeric id becomes the string the rows and intents use.
        return String.valueOf(Http.createService(Api.class).addOrder(RequestJsonBody.getInstance()
                .getRequestForJson(params)).blockingFirst().data.getSaleOrderId());
    }

    /** Opens my orders once the row showing the text is there. */
    private void open(String text) throws Exception {
        activity = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        payList = activity.findViewById(R.id.mine_order_pay_recycler_view);
        passList = activity.findViewById(R.id.mine_order_pass_recycler_view);
        // The wait watches only the unpaid list, so the text given to open must be one that will
        // appear there.
        ServerRule.await(() -> Rows.find(payList, text) != null);
    }

    /** Taps the unpaid list's row showing the text and picks the dialog's item. */
    private void pick(String row, String item) {
        Rows.find(payList, row).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The item is chosen by its label rather than its position in the dialog.
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(item));
        // Idling the main looper runs the work the click posted, such as starting the next
        // activity, before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ordersMadeBeforeAreListedWithTheAmountOwedAndAnUnpaidOneOpensItsPayment() throws Exception {
        serverRule.logIn("13800000001");
        String unpaid = order("c201", "802");
        String paid = order("c202");
        // payOrder changes the server's record directly, without going through any payment screen.
        serverRule.server.payOrder(paid);
        open("订单编号：" + unpaid);
        // The amount owed after the coupon's 300 off 3980.
        assertNotNull(Rows.find(payList, "应付3680.00元"));
        assertNull(Rows.find(payList, "订单编号：" + paid));
        assertNotNull(Rows.find(passList, "订单编号：" + paid));
        // c202 costs 1680.00 with no coupon, and the second list shows it as one item.
        assertNotNull(Rows.find(passList, "共1件商品，应付¥1680.00"));

        // A tap on the goods' row pays the order above it.
        pick("一级建造师全科精讲班", "去支付");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the order id and the goods id as extras;
        // PayOrderActivityTest opens it with the same two.
        assertEquals(unpaid, pay.getStringExtra("saleOrderId"));
        assertEquals("c201", pay.getStringExtra("strCommodityId"));
    }

    @Test
    public void aCancelledOrderMovesDownAndDeletingItLeavesBothListsEmpty() throws Exception {
        serverRule.logIn("13800000001");
        String id = order("c202");
        open("订单编号：" + id);
        View passNoData = activity.findViewById(R.id.mine_order_pass_no_data_ll);
        // Only an unpaid order exists so far, so the second list shows its empty panel.
        assertEquals(View.VISIBLE, passNoData.getVisibility());

        pick("订单编号：" + id, "取消订单");
        ServerRule.await(() -> Rows.find(passList, "订单编号：" + id) != null);
        // The server stores status 3 for the cancelled order; get(0) is this order, the only one
        // this test made.
        assertEquals(3, serverRule.server.data.getAsJsonArray("orders").get(0).getAsJsonObject().get("orderStatus").getAsInt());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mine_order_pay_no_data_ll).getVisibility());
        assertEquals(View.GONE, passNoData.getVisibility());

        // The row showing the delete label is the order's footer, and the click goes to its delete
        // view rather than to the row itself.
        Rows.find(passList, "删除订单").findViewById(R.id.item_mine_pass_order_footer_delete_tv).performClick();
        ServerRule.await(() -> passNoData.getVisibility() == View.VISIBLE);
        // Once the second list's empty panel is back, the server must hold no orders at all.
        assertEquals(0, serverRule.server.data.getAsJsonArray("orders").size());
    }
}
