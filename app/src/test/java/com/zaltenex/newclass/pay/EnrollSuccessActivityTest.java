/*
 * Makes the stub server report the order as paid by editing its order info file in the test's own
 * data copy, opens the enrol-success page through AppRouter, and waits for the start-learning view
 * and for a request to the pay-success path. useOwnDataCopy must run before startServer, because
 * the server takes its data folder from the property that call sets. The original bytes are
 * written back in finally, so the unpaid order returns even when the test fails.
 */
package com.zaltenex.newclass.pay;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.zaltenex.newclass.order.OrderJobsTestSupport;

import stubs.server.StubServer;

/**
 * After paying, the enrol-success page checks the order on the server; a paid order shows the
 * success message with the order's name and the "start learning" button.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollSuccessActivityTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.useOwnDataCopy();
        mServer = OrderJobsTestSupport.startServer();
    }

    @Test
    public void aPaidOrderShowsTheSuccessMessageAndStartLearning() throws Exception {
        // dataFolder is the copy made in setUp, so this edit leaves the shared data folder
        // untouched.
        File orderInfo = new File(mServer.dataFolder(), "buy/order/orderInfo.json");
        byte[] unpaid = Files.readAllBytes(orderInfo.toPath());
        // Each replace only acts when the file holds that exact substring; if the JSON is written
        // differently the file stays unpaid and the wait for the start view times out.
        Files.write(orderInfo.toPath(), new String(unpaid, StandardCharsets.UTF_8)
                .replace("\"noPayed\":1980.0,\"payed\":0.0", "\"noPayed\":0.0,\"payed\":1980.0")
                .replace("\"state\":0", "\"state\":200").getBytes(StandardCharsets.UTF_8));
        try {
            // A bare Activity serves as the launching page, so the intent is read back from its
            // shadow.
            Activity payPage = Robolectric.buildActivity(Activity.class).setup().get();
            AppRouter.startEnrollSuccessActivity(payPage, 1980.0, 880001L, "HQ880001", "2026初级会计职称全程班");
            Intent intent = shadowOf(payPage).getNextStartedActivity();
            EnrollSuccessActivity page = Robolectric.buildActivity(EnrollSuccessActivity.class, intent).setup().get();
            View start = page.findViewById(R.id.start_to_learn_view);
            waitFor(() -> start.getVisibility() == View.VISIBLE);
            assertEquals("2026初级会计职称全程班", ((TextView) page.findViewById(R.id.tv_success_message)).getText().toString());
            // Polled, since the report leaves the page asynchronously and may arrive after the
            // success view shows.
            waitFor(() -> mServer.received().stream().anyMatch(r -> r.path.equals("/buy/pay/rPaySuccess")));
        } finally {
            Files.write(orderInfo.toPath(), unpaid);
        }
    }
}
