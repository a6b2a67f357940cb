/*
 * Uses a built home activity as the launching context, opens the invoice detail screen for one
 * order with showActivity, and looks for the stub server's values anywhere in the decor view's
 * text. Each value is awaited because the screen fills in asynchronously.
 */
package com.zaltenex.newclass.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An order's invoice application (email, title, content, amount, the under-review notice) from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptDetailTest {

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void invoiceDetailShowsTheApplication() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // showActivity starts from home, so the intent is read from home's shadow rather than the
        // application's.
        ReceiptDetailActivity.showActivity(home, 10002L, false);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity receipt = Robolectric.buildActivity(ReceiptDetailActivity.class, started).setup().get();
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(receipt.getWindow().getDecorView(), "zhangsan@example.com"));
        // Title content and amount are awaited together; hasText matches substrings, so a longer
        // text that contains 600.00 also passes.
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(receipt.getWindow().getDecorView(), "培训费")
                && OrderJobsTestSupport.hasText(receipt.getWindow().getDecorView(), "600.00"));
        // Checked once, without polling, after the waits above have let the answer be applied.
        org.junit.Assert.assertTrue(OrderJobsTestSupport.hasText(receipt.getWindow().getDecorView(), "发票申请审核中"));
    }
}
