/*
 * Drives the pay-in-parts screen against the stub server, reached either from the pay page's
 * title-bar button or by its own start method. The first test checks that the pay page finishes
 * while handing over to that screen, that an amount above the owed total is refused with a toast
 * and keeps the pay button disabled, and that a smaller amount paid with Alipay ends in the cancel
 * toast with the page still open. The second checks that a lone decimal point typed first does not
 * stop a later amount below one from enabling pay.
 */
package com.zaltenex.newclass.pay;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.pay.activity.MultiplePayActivity;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethodType;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An order that may be paid in parts opens the several-parts page from the pay page's title bar;
 * an amount above what is owed is refused, a smaller one can be paid, and the Alipay stand-in ends it
 * not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplePayActivityTest {

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.startServer();
    }

    @Test
    public void paysPartOfAnOrderAndAlipayCancelledEndsNotPaid() throws Exception {
        Activity orderPage = Robolectric.buildActivity(Activity.class).setup().get();
        PayActivity.start(orderPage, 880001L, "HQ880001", false, 1980.0);
        PayActivity payPage = Robolectric.buildActivity(PayActivity.class, shadowOf(orderPage).getNextStartedActivity())
                .setup().get();
        View severalParts = payPage.findViewById(R.id.platform_title_bar_right);
        // The title-bar button is polled until visible, since the test clicks it only once it
        // shows.
        waitFor(() -> severalParts.getVisibility() == View.VISIBLE);
        severalParts.performClick();
        // The pay page finishes itself on the click, and the intent it starts must name the
        // several-parts screen.
        assertTrue(payPage.isFinishing());
        Intent intent = shadowOf(payPage).getNextStartedActivity();
        assertEquals(MultiplePayActivity.class.getName(), intent.getComponent().getClassName());

        MultiplePayActivity page = Robolectric.buildActivity(MultiplePayActivity.class, intent).setup().get();
        TextView goodsName = page.findViewById(R.id.tv_goods_name);
        waitFor(() -> "2026初级会计职称全程班".equals(goodsName.getText().toString()));
        EditText amount = page.findViewById(R.id.et_pay_money);
        View pay = page.findViewById(R.id.btn_pay);

        // 5000 is above the 1980.0 the pay page was started with, so the screen must refuse it
        // with a toast.
        amount.setText("5000");
        waitFor(() -> "输入金额不能大于还需支付的总金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isEnabled());

        // 100 is within that total; the pay button's enabling is polled in case the input is
        // checked after a delay.
        amount.setText("100");
        waitFor(pay::isEnabled);
        PayTypeLayout methods = page.findViewById(R.id.pay_type_layout);
        // Waiting for the TYPE_YINLIAN method and the Alipay label makes sure the method list is
        // built before the Alipay row is looked up.
        waitFor(() -> methods.getPayMethodByType(PayMethodType.TYPE_YINLIAN) != null
                && textView(page.getWindow().getDecorView(), page.getString(R.string.order_ailipay_name)) != null);
        View alipay = textView(page.getWindow().getDecorView(), page.getString(R.string.order_ailipay_name));
        // textView returns the label itself; climbing parents until the next one is the
        // PayTypeLayout reaches the method's row, whose item_root_view takes the click.
        while (!(alipay.getParent() instanceof PayTypeLayout)) {
            alipay = (View) alipay.getParent();
        }
        alipay.findViewById(R.id.item_root_view).performClick();
        pay.performClick();
        // With Alipay answering not paid, the cancel toast must appear and the page must stay
        // open.
        waitFor(() -> page.getString(R.string.order_pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    @Test
    public void anAmountBelowOneCanBePaidAfterAStrayPoint() throws Exception {
        Activity orderPage = Robolectric.buildActivity(Activity.class).setup().get();
        // Started directly, skipping the pay page, with zero for the last two arguments.
        MultiplePayActivity.start(orderPage, 880001L, "HQ880001", 0, 0);
        MultiplePayActivity page = Robolectric.buildActivity(MultiplePayActivity.class,
                shadowOf(orderPage).getNextStartedActivity()).setup().get();
        TextView goodsName = page.findViewById(R.id.tv_goods_name);
        waitFor(() -> "2026初级会计职称全程班".equals(goodsName.getText().toString()));
        EditText amount = page.findViewById(R.id.et_pay_money);
        View pay = page.findViewById(R.id.btn_pay);

        // A lone point is typed first; the sleep and idle let any delayed handling of it run
        // before a real amount replaces it.
        amount.setText(".");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        amount.setText("0.5");
        // 0.5 must still enable pay after the stray point was handled.
        waitFor(pay::isEnabled);
    }
}
