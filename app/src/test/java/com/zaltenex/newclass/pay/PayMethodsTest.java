/*
 * Drives PayActivity under Robolectric against a StubServer, which is started and emptied of
 * earlier requests before each test and settled after it. openPayPage launches the page the way an
 * order page would, by letting PayActivity.start send its intent from a bare activity and then
 * building the page from that intent. It returns once the goods name shows the expected text. pay
 * finds a method's row by its visible label, selects it and presses the pay button. The study-card
 * test checks the browser intent that is started. The other test checks each method's cancel
 * outcome, that each method's pay request reached the server, and that no pay-result query was
 * made.
 */
package com.zaltenex.newclass.pay;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.BrowserActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethodType;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The study card and the pay SDKs: an order with a study-card balance offers the study card, which opens its pay
 * page; WeChat, JD Pay and UnionPay answer not paid (cancelled) to the pay page, and the order is not
 * checked as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMethodsTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        // Empties the server's request record so the later checks on received requests see only
        // what this test caused.
        mServer.clearReceived();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that failed.
        OrderJobsTestSupport.settle(mServer);
    }

    @Test
    public void studyCardOpensItsPayPageForTheOrder() throws Exception {
        PayActivity page = openPayPage(880002L, "HQ880002", "2026中级会计职称精讲班");
        // Pay methods are added to the layout after the page is up, so the test waits until the
        // study card is among them before looking for its row.
        waitFor(() -> methods(page).getPayMethodByType(PayMethodType.TYPE_STUDY_CARD) != null);
        pay(page, R.string.order_study_card_pay_name);

        // The pay page's own start intent was already taken in openPayPage, so the next started
        // activity is the one the study card opened.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertTrue(browser.getStringExtra(BrowserActivity.EXTRA_URL).contains("/pay/studycard?token="));
        // The ampersands on both sides make the check match a whole orderId parameter that is not
        // the first in the query, so a value such as 8800021 would not pass.
        assertTrue(browser.getStringExtra(BrowserActivity.EXTRA_URL).contains("&orderId=880002&"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void weChatJdAndUnionPayAnswerNotPaid() throws Exception {
        PayActivity page = openPayPage(880001L, "HQ880001", "2026初级会计职称全程班");
        // UnionPay is the last method pressed, so waiting for its row also covers the two rows
        // before it.
        waitFor(() -> methods(page).getPayMethodByType(PayMethodType.TYPE_YINLIAN) != null);

        pay(page, R.string.order_wechage_pay_name);
        // The WeChat cancel message comes from a string resource, while the JD check below
        // compares a literal text.
        waitFor(() -> page.getString(R.string.order_pay_cancel).equals(ShadowToast.getTextOfLatestToast()));

        pay(page, R.string.order_jd_pay_name);
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        pay(page, R.string.order_yinlian_pay_name);
        // UnionPay's "cancel" is taken without a message
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("银联支付 onActivityResult 10 / ")
                && l.msg.contains(" / cancel / ")));

        // A cancelled answer must not make the page ask the server whether the order was paid.
        assertFalse(mServer.received().stream().anyMatch(r -> r.path.equals("/buy/queryPayResultAndProcessOrder")));
        for (String chId : new String[]{"Weixin", "Jd", "yinlian"}) {
            // The trailing ampersand keeps one chId from matching a longer value that starts with
            // the same letters.
            assertTrue(chId, mServer.received().stream().anyMatch(r -> r.path.equals("/buy/pay/pay")
                    && r.query.contains("chId=" + chId + "&")));
        }
        assertFalse(page.isFinishing());
        // Null here means none of the three cancelled methods started another screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Opens the pay page the way the order pages do, and waits for the order. */
    private static PayActivity openPayPage(long orderId, String orderCode, String name) throws Exception {
        // A plain activity acts as the caller so its shadow can capture the intent
        // PayActivity.start sends.
        Activity orderPage = Robolectric.buildActivity(Activity.class).setup().get();
        PayActivity.start(orderPage, orderId, orderCode, false, 0);
        PayActivity page = Robolectric.buildActivity(PayActivity.class, shadowOf(orderPage).getNextStartedActivity())
                .setup().get();
        TextView goodsName = page.findViewById(R.id.tv_goods_name);
        waitFor(() -> name.equals(goodsName.getText().toString()));
        return page;
    }

    private static PayTypeLayout methods(PayActivity page) {
        // Returns the layout that holds one row per offered pay method; the tests ask it for a
        // method by type.
        return page.findViewById(R.id.pay_type_layout);
    }

    private static void pay(PayActivity page, int methodName) throws Exception {
        String name = page.getString(methodName);
        // The label may not be drawn yet, so the search is repeated until the text is found
        // anywhere in the window.
        waitFor(() -> textView(page.getWindow().getDecorView(), name) != null);
        View row = textView(page.getWindow().getDecorView(), name);
        // Climbs from the label up to the row that is a direct child of the PayTypeLayout; if the
        // label is not inside that layout, the climb fails at the top of the window.
        while (!(row.getParent() instanceof PayTypeLayout)) {
            row = (View) row.getParent();
        }
        // Clicking the row's root selects that method, and the pay button then acts on the
        // selected method.
        row.findViewById(R.id.item_root_view).performClick();
        page.findViewById(R.id.btn_pay).performClick();
    }
}
