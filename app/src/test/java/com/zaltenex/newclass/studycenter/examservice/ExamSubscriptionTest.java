/*
 * Opens the exam-news subscription page through the /subscription route and checks both directions
 * of a subscription against the stub server. The page toggles between a subscribe view and a
 * subscribed view. Subscribing sends the category and area, and the subscribed view then shows the
 * subscription's name. Cancelling must be confirmed in a dialog before any request goes out, and
 * afterwards the subscribe view returns.
 */
package com.zaltenex.newclass.studycenter.examservice;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Subscribe to exam news for a region, through route /subscription. */
@RunWith(RobolectricTestRunner.class)
public class ExamSubscriptionTest {

    @Test
    public void subscribingSendsTheChosenAreaAndShowsTheSubscription() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The router records the started activity on the home activity, and the category is passed
        // as a long extra named second_categoryId.
        new DefaultUriRequest(home, "/subscription").putExtra("second_categoryId", 11L).start();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamInfoSubscriptionActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ExamInfoSubscriptionActivity.class, started).setup().get();

        // No subscription of this category yet: the areas of the exam are offered.
        waitFor(() -> hasText(page.findViewById(R.id.text_exam_name), "初级会计"));
        // Before any subscription exists, the subscribe view is the one shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_subscribe).getVisibility());
        page.findViewById(R.id.btn_subscription).performClick();

        // The subscribed view replaces the subscribe view only after the server answers.
        waitFor(() -> page.findViewById(R.id.view_subscribed).getVisibility() == View.VISIBLE);
        assertTrue(hasText(page.findViewById(R.id.text_info_name), "北京初级会计考试资讯"));
        // The subscribe request carries the category and the area in its query string
        // (second_categoryId=7, areaId=1), not in its body.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/mobile/v2/subscribeExam")
                && r.query.contains("second_categoryId=7") && r.query.contains("areaId=1")));

        // Cancelling asks first, then sends the subscription's id and offers the areas again.
        page.findViewById(R.id.btn_cancel_subscription).performClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(hasText(ask.getWindow().getDecorView(), "您确认要取消订阅吗？"));
        // Opening the confirmation dialog alone sends nothing; the cancel request goes out only
        // after the right-hand button is pressed.
        assertTrue(server.received().stream().noneMatch(r -> r.path.equals("/mobile/v2/cancelSubscribeExam")));
        ask.findViewById(R.id.tv_right).performClick();
        waitFor(() -> page.findViewById(R.id.view_subscribe).getVisibility() == View.VISIBLE);
        // Cancelling posts the id of the subscription the server returned, 31, in the request
        // body.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/mobile/v2/cancelSubscribeExam")
                && r.body.contains("subscriptionId=31")));
    }
}
