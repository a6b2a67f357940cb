/*
 * Starts the study review activity from home with subject, goods, category and product arguments,
 * then waits until the stub server's figures for time studied, questions answered, accuracy and
 * the summary line all appear. It also confirms that the review was requested for category 101,
 * the subject the test opened.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.cspro.activity.CSProStudyReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The CSPro study review before today's tasks: time studied, questions answered and their accuracy, from the server. */
@RunWith(RobolectricTestRunner.class)
public class CSProStudyReviewJobTest {

    @Test
    public void reviewShowsYesterdaysStudy() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProStudyReviewActivity.showActivity(home, 101, "初级会计实务", 5, "初级会计云私塾", 8, "初级会计", 10L, 7001L, null);
        Activity review = Robolectric.buildActivity(CSProStudyReviewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = review.getWindow().getDecorView();
        // All four texts are awaited in one condition, so the wait ends only once every figure is
        // on screen at the same time.
        waitFor(() -> hasText(root, "45分钟") && hasText(root, "18道") && hasText(root, "85%") && hasText(root, "昨天的学习很充实"));
        // Category 101 is the subject id passed to showActivity, which ties the request to the
        // subject that was opened.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getStudyReviewInfo") && r.query.contains("categoryId=101")));
        settle(server);
    }
}
