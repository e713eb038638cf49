/*
 * Tests buying a system class with a coupon on the order screen. confirm() builds the details
 * screen from one entry of the server's seeded systemClasses. It taps buy, builds the order screen
 * from the intent the details screen fired, and waits until the coupon "满1000减100" is listed.
 * pick() taps a coupon row, submits the order and returns the pay-amount text. One test follows
 * the discounted price onto the pay screen; the other checks that a coupon spent by one order is
 * refused on a second.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telnovik.edu.R;
import com.telnovik.edu.Rows;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.model.bean.IndexSystemClassBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying a system class from its details: the order screen with the user's coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    /**
     * Gives each test its own server and login state.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Opens the class's details, taps buy and opens the order screen with its coupons listed. */
    private ConfirmOrderActivity confirm(int systemClass) throws Exception {
        // The bean comes from the server's own data, so the details screen and the server agree on
        // the class.
        IndexSystemClassBean.SystemClassBean bean = new Gson().fromJson(
                serverRule.server.data.getAsJsonArray("systemClasses").get(systemClass), IndexSystemClassBean.SystemClassBean.class);
        Intent intent = new Intent().putExtra("SYSTEM_CLASS_BEAN", bean).putExtra("now", System.currentTimeMillis());
        SystemClassDetailsActivity details = Robolectric.buildActivity(SystemClassDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.system_class_details_buy_tv).performClick();
        // Robolectric only records started intents, so the order screen is built here from the one
        // the details screen fired.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView coupons = confirm.findViewById(R.id.confirm_order_recycler_view);
        // Coupons load asynchronously; the row's appearance marks the list as ready.
        ServerRule.await(() -> Rows.find(coupons, "满1000减100") != null);
        return confirm;
    }

    private static String pick(ConfirmOrderActivity confirm, String coupon) {
        Rows.find(confirm.findViewById(R.id.confirm_order_recycler_view), coupon).performClick();
        confirm.findViewById(R.id.confirm_order_submit_tv).performClick();
        // Runs what the submit posted to the main looper before the amount is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) confirm.findViewById(R.id.confirm_order_pay_amount_tv)).getText().toString();
    }

    @Test
    public void orderAClassWithACouponAndGoOnToPay() throws Exception {
        serverRule.logIn("13800000001");
        ConfirmOrderActivity confirm = confirm(1);
        // The class sells at 1680, below the other coupon's minimum.
        assertNull(Rows.find(confirm.findViewById(R.id.confirm_order_recycler_view), "满2000减300"));
        // The class price 1680 less 100 gives 1580.00.
        assertEquals("实付：¥1580.00", pick(confirm, "满1000减100"));
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, ServerRule.nextStarted(confirm)).setup().get();
        TextView amount = pay.findViewById(R.id.pay_order_amount_payable_tv);
        ServerRule.await(() -> amount.length() > 0);
        assertEquals("¥1580.00", amount.getText().toString());
        assertEquals("一级建造师考前冲刺班", ((TextView) pay.findViewById(R.id.pay_order_commodity_name_tv)).getText().toString());
    }

    @Test
    public void aCouponSpentOnAnotherOrderIsRefused() throws Exception {
        serverRule.logIn("13800000001");
        ConfirmOrderActivity first = confirm(1);
        // Both screens are opened before either submits, so both list the same unused coupon.
        ConfirmOrderActivity second = confirm(1);
        pick(first, "满1000减100");
        // The first order's screen finishes once its submit is accepted, which spends the coupon.
        ServerRule.await(first::isFinishing);
        pick(second, "满1000减100");
        // The second submit of the same coupon is refused with this toast, and the screen stays
        // open.
        ServerRule.await(() -> "该优惠券不可用于本订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }
}
