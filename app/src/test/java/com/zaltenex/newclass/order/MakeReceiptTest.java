/*
 * Opens MakeReceiptActivity through the /makeReceiptAct route with an order id and money extras.
 * It waits for the page's loaded text and then drives the submit button. The first test walks the
 * validation toasts in order before a successful submit, and then checks the submitted body. The
 * second selects company type, types a tax number, switches to personal, and expects the submit to
 * succeed.
 */
package com.zaltenex.newclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Applying for an invoice (route /makeReceiptAct behind its interceptor) with the name and email checks. */
@RunWith(RobolectricTestRunner.class)
public class MakeReceiptTest {

    /**
     * Assigned in setUp so the first test can scan the recorded requests for submitReceipt.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void invoiceApplicationChecksNameAndEmailThenSubmits() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/makeReceiptAct").putExtra("extra_order_id", 10002L)
                .putExtra("extra_order_money", 600.0).putExtra("extra_receipt_money", 600.0).start();
        // The start is not assumed to happen at once. peekNextStartedActivity polls without
        // consuming the intent, and getNextStartedActivity then takes it.
        OrderJobsTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeReceiptActivity.class.getName(), started.getComponent().getClassName());
        Activity receipt = Robolectric.buildActivity(MakeReceiptActivity.class, started).setup().get();
        // The fee-type text appearing marks the page as loaded, so the submit clicks act on a
        // filled form and not an empty one.
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(receipt.getWindow().getDecorView(), "培训费"));
        View submit = receipt.findViewById(R.id.make_receipt_submit_view);

        // The name is checked before the email. With nothing typed, only the name toast appears; a
        // name with a malformed email gives the email toast.
        submit.performClick();
        assertEquals("请填写发票姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) receipt.findViewById(R.id.make_receipt_user_name_edit_view)).setText("张三");
        ((EditText) receipt.findViewById(R.id.make_receipt_mail_edit_view)).setText("zhangsan-at-example");
        submit.performClick();
        assertEquals("邮箱格式不正确，检查后重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) receipt.findViewById(R.id.make_receipt_mail_edit_view)).setText("zhangsan@example.com");
        submit.performClick();
        // A valid form finishes the activity after submission, and the success toast is checked
        // only after that wait.
        OrderJobsTestSupport.waitFor(receipt::isFinishing);
        assertEquals("发票申请提交成功！", ShadowToast.getTextOfLatestToast());
        // ORs across every request, so any submitReceipt whose body contains the typed email
        // passes, whatever its position in the list.
        boolean sent = false;
        for (StubServer.Request r : mServer.received()) {
            sent |= r.path.equals("/mobile/v2/submitReceipt") && r.body.contains("zhangsan@example.com");
        }
        assertTrue("submitReceipt with the typed email", sent);
    }

    @Test
    public void personalInvoiceIgnoresTheTaxNumberTypedForACompany() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/makeReceiptAct").putExtra("extra_order_id", 10002L)
                .putExtra("extra_order_money", 600.0).putExtra("extra_receipt_money", 600.0).start();
        OrderJobsTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity receipt = Robolectric.buildActivity(MakeReceiptActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(receipt.getWindow().getDecorView(), "培训费"));

        // The tax number is typed while company type is selected, and personal type is chosen
        // afterwards. The submit must then go through with only the name and email filled in.
        receipt.findViewById(R.id.make_receipt_unit_type).performClick();
        ((EditText) receipt.findViewById(R.id.make_receipt_unit_number_edit_view)).setText("91110108-MA01");
        receipt.findViewById(R.id.make_receipt_person_type).performClick();
        ((EditText) receipt.findViewById(R.id.make_receipt_user_name_edit_view)).setText("张三");
        ((EditText) receipt.findViewById(R.id.make_receipt_mail_edit_view)).setText("zhangsan@example.com");
        receipt.findViewById(R.id.make_receipt_submit_view).performClick();
        OrderJobsTestSupport.waitFor(receipt::isFinishing);
        assertEquals("发票申请提交成功！", ShadowToast.getTextOfLatestToast());
    }
}
