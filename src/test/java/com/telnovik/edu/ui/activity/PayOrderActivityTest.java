/*
 * Tests the payment screen for an order made through the app's HTTP service as the rule's
 * logged-in user. open places the order, stores its id in saleOrderId and waits for the payable
 * amount to load. Each payment begins with agree, which taps pay and accepts the agreement dialog;
 * orderStatus reads the user's first order back through the same service. For one test, a shadow
 * replaces Alipay's payV2 and the count-down screen is run twice, before and after the server is
 * told of the payment.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.config.Api;
import com.telnovik.edu.model.request.RequestJsonBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Paying an order: Alipay and WeChat pay nothing here, an amount above the limit goes to the limit
 * screen, and a payment made by a test is counted down to the success screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Set by open and read by the paying test when it marks the order paid on the server.
     */
    private String saleOrderId;

    /** Makes Alipay answer paid, for this test alone. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // The shadow takes effect only in a test whose @Config lists it and instruments the
            // Alipay package, as the last paying test does.
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /** Orders the goods as the logged-in user and opens the order's payment. */
    private PayOrderActivity open(String commodityId) throws Exception {
        serverRule.logIn("13800000001");
        saleOrderId = String.valueOf(Http.createService(Api.class).addOrder(RequestJsonBody.getInstance()
                .getRequestForJson(Collections.singletonMap("commodityId", commodityId))).blockingFirst().data.getSaleOrderId());
        Intent intent = new Intent().putExtra("saleOrderId", saleOrderId).putExtra("strCommodityId", commodityId);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        TextView amount = pay.findViewById(R.id.pay_order_amount_payable_tv);
        // The amount view stays empty until the order's details arrive, so any text in it means
        // the screen is ready to pay.
        ServerRule.await(() -> amount.length() > 0);
        return pay;
    }

    /** Taps pay and agrees to the purchase agreement. */
    private static void agree(PayOrderActivity pay) {
        PracticeTest.confirm(pay, R.id.pay_order_sure_pay_tv, R.id.layout_pay_agreement_dialog_me_agreed_tv);
    }

    /** The order's state as "mine" lists it: 1 unpaid, 2 paid. */
    private int orderStatus() {
        // Sends an empty request and takes the first order listed; each test that reads it made
        // exactly one order, so that is the one opened.
        return Http.createService(Api.class).queryMyOrder(RequestJsonBody.getInstance().getRequestForJson(new HashMap<String, String>()))
                .blockingFirst().data.getList().get(0).getOrderStatus();
    }

    /** Runs the count-down screen to its end; returns the screen it opens. */
    private static String countDown(Intent intent) throws Exception {
        PayCountDownActivity countDown = Robolectric.buildActivity(PayCountDownActivity.class, intent).setup().get();
        // Idling six seconds of the main looper's clock runs the count-down's delayed steps
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return ServerRule.nextStarted(countDown).getComponent().getClassName();
    }

    @Test
    public void alipayAnswersNotPaidAndTheOrderStaysUnpaid() throws Exception {
        PayOrderActivity pay = open("c202");
        agree(pay);
        // Without the shadow, the screen shows its failure toast and the order keeps status 1.
        ServerRule.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orderStatus());
    }

    @Test
    public void weChatWithoutItsAppPaysNothing() throws Exception {
        PayOrderActivity pay = open("c202");
        // This click on the payment group, run by idling the looper, is what makes the next
        // payment go through WeChat in this test.
        pay.findViewById(R.id.pay_order_ali_we_rg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        agree(pay);
        ServerRule.await(() -> "请求安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orderStatus());
    }

    @Test
    public void anAmountAboveTheLimitOpensTheLimitScreen() throws Exception {
        // c201 costs 3980.00, which is above the limit, so the screen opens the limit screen
        // instead of paying.
        PayOrderActivity pay = open("c201");
        agree(pay);
        assertEquals(PaySuperLimitActivity.class.getName(), ServerRule.nextStarted(pay).getComponent().getClassName());
    }

    @Test
    @Config(instrumentedPackages = "com.alipay.sdk", shadows = PaidPayTask.class)
    public void aPaymentSetByATestIsCountedDownToSuccess() throws Exception {
        PayOrderActivity pay = open("c202");
        agree(pay);
        // With the shadow, agreeing leads to the count-down screen, and this one intent is reused
        // for both runs below.
        Intent countDown = ServerRule.nextStarted(pay);
        // Before the payment service's notice the order still owes.
        assertEquals(PaySuccessActivity.class.getName(), countDown(countDown));

        // Now the server holds the order as paid, so the same count-down intent leads to the
        // completed screen and the status reads 2.
        serverRule.server.payOrder(saleOrderId);
        assertEquals(PaySuccessCompleteActivity.class.getName(), countDown(countDown));
        assertEquals(2, orderStatus());
        PaySuccessCompleteActivity complete = Robolectric.buildActivity(PaySuccessCompleteActivity.class,
                new Intent().putExtra("saleOrderId", saleOrderId)).setup().get();
        // Confirming on the completed screen leads on to filling in personal details.
        complete.findViewById(R.id.pay_success_sure_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PerfectPersonalInfoActivity.class.getName(),
                shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCountDownWhoseOrderTheServerRefusesSaysSo() throws Exception {
        serverRule.logIn("13800000001");
        // 999999 names no order of this user, so the server refuses the status query.
        PayCountDownActivity countDown = Robolectric.buildActivity(PayCountDownActivity.class,
                new Intent().putExtra("saleOrderId", "999999")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ServerRule.await(() -> "支付结果查询失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After that failure the count-down screen shows the toast and stays open.
        assertFalse(countDown.isFinishing());
    }
}
