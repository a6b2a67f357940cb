/*
 * Tests the pay page for one order against the stub server, choosing Alipay and steering the SDK's
 * answer through PayTask.answerPaidForTest. A not-paid answer must show the cancel toast without
 * any request to CHECK_PATH. A paid answer must query CHECK_PATH, and only when that file says
 * state 1 does the page finish and start the enrol-success page with the order code. Each test
 * runs on its own data copy, and tearDown resets the static paid flag so it cannot carry into the
 * next test.
 */
package com.zaltenex.newclass.pay;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethodType;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.zaltenex.newclass.order.OrderJobsTestSupport;

import stubs.server.StubServer;

/**
 * The pay page opened for an order shows the order and its methods; paying through the Alipay
 * stand-in ends not paid unless the server's pay check says paid, which opens the enrol-success page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Used both as the data file name, with .json added, and, with a leading slash, as the request
     * path serverChecked looks for.
     */
    private static final String CHECK_PATH = "buy/queryPayResultAndProcessOrder";
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.useOwnDataCopy();
        mServer = OrderJobsTestSupport.startServer();
        // Drops anything recorded before the test, so serverChecked sees only this test's
        // requests.
        mServer.clearReceived();
    }

    @After
    public void tearDown() {
        // The paid flag is shared across tests, so it is reset to not paid after every test, even
        // a failed one.
        PayTask.answerPaidForTest(false);
    }

    @Test
    public void showsTheOrderAndItsMethodsAndAlipayCancelledEndsNotPaid() throws Exception {
        PayActivity page = openPayPageWithMethods();
        assertEquals("2026初级会计职称全程班", ((TextView) page.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥1980.00", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        PayTypeLayout methods = page.findViewById(R.id.pay_type_layout);
        // Each listed method must come from the server's data, while the study-card method must be
        // absent.
        for (int type : new int[]{PayMethodType.TYPE_ALIPAY, PayMethodType.TYPE_WECHAT, PayMethodType.TYPE_HBFQ,
                PayMethodType.TYPE_HBXX, PayMethodType.TYPE_JD, PayMethodType.TYPE_YINLIAN}) {
            assertNotNull("method " + type, methods.getPayMethodByType(type));
        }
        assertNull(methods.getPayMethodByType(PayMethodType.TYPE_STUDY_CARD));

        payWithAlipay(page);
        waitFor(() -> page.getString(R.string.order_pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
        // A not-paid Alipay answer must end the payment before the pay check, so no request to
        // CHECK_PATH may be recorded.
        assertFalse(serverChecked());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void alipaySaysPaidButTheServerCheckSaysNotPaid() throws Exception {
        PayTask.answerPaidForTest(true);
        PayActivity page = openPayPageWithMethods();
        payWithAlipay(page);
        // With Alipay answering paid, the page asks the server; the unedited check file answers
        // not paid, and the test waits until a CommonDialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(serverChecked());

        Dialog confirm = ShadowDialog.getLatestDialog();
        // Clicking the dialog's button with exactly this text makes the page check again, and it
        // must answer with the not-paid toast and start no page.
        textView(confirm.getWindow().getDecorView(), "已支付").performClick();
        waitFor(() -> "订单还没支付哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theServerCheckSayingPaidOpensTheEnrolSuccessPage() throws Exception {
        File check = new File(mServer.dataFolder(), CHECK_PATH + ".json");
        byte[] notPaid = Files.readAllBytes(check.toPath());
        // The check file is replaced with a body whose state is 1, the answer this test expects to
        // make the page treat the order as paid.
        Files.write(check.toPath(), "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"state\":1,\"payMethod\":\"Zfb\"}}"
                .getBytes(StandardCharsets.UTF_8));
        try {
            PayTask.answerPaidForTest(true);
            PayActivity page = openPayPageWithMethods();
            payWithAlipay(page);
            waitFor(page::isFinishing);
            assertTrue(serverChecked());
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals("com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity", next.getComponent().getClassName());
            assertEquals("HQ880001", next.getStringExtra("extra_order_code"));
        } finally {
            // Writes back the original bytes, so the other tests in this class still get the
            // not-paid answer.
            Files.write(check.toPath(), notPaid);
        }
    }

    /** Opens the pay page the way the order pages do, and waits for the order and its methods. */
    private PayActivity openPayPageWithMethods() throws Exception {
        // A bare Activity is the launcher; its shadow holds the intent that PayActivity.start
        // records.
        Activity orderPage = Robolectric.buildActivity(Activity.class).setup().get();
        PayActivity.start(orderPage, 880001L, "HQ880001", false, 1980.0);
        Intent intent = shadowOf(orderPage).getNextStartedActivity();
        PayActivity page = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        PayTypeLayout methods = page.findViewById(R.id.pay_type_layout);
        TextView goodsName = page.findViewById(R.id.tv_goods_name);
        // Waits for both the goods name and the TYPE_HBXX method, so the order and the method list
        // have loaded before any test reads them.
        waitFor(() -> "2026初级会计职称全程班".equals(goodsName.getText().toString())
                && methods.getPayMethodByType(PayMethodType.TYPE_HBXX) != null);
        return page;
    }

    private void payWithAlipay(PayActivity page) throws Exception {
        // The label is looked up through the same string resource the page shows, so it matches
        // the displayed Alipay name.
        waitFor(() -> textView(page.getWindow().getDecorView(), page.getString(R.string.order_ailipay_name)) != null);
        View alipay = textView(page.getWindow().getDecorView(), page.getString(R.string.order_ailipay_name));
        // Climbs from the label to the method's row, the direct child of PayTypeLayout, whose
        // item_root_view selects Alipay.
        while (!(alipay.getParent() instanceof PayTypeLayout)) {
            alipay = (View) alipay.getParent();
        }
        alipay.findViewById(R.id.item_root_view).performClick();
        page.findViewById(R.id.btn_pay).performClick();
    }

    private boolean serverChecked() {
        // Any recorded request whose path is CHECK_PATH with a leading slash counts, whatever its
        // body.
        return mServer.received().stream().anyMatch(r -> r.path.equals("/" + CHECK_PATH));
    }
}
