/*
 * Starts the knowledge review screen directly from home, waits for its micro-lecture row, and taps
 * it to get the micro-lecture player's intent. The player is built from that intent and must show
 * the lecture title. The stub server must also have seen a batch resource request for resource
 * 9201 with type 4.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeReviewActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProWeikeVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A CSPro knowledge point's review lists its micro-lecture, which plays in the micro-lecture player. */
@RunWith(RobolectricTestRunner.class)
public class CSProMicroLectureJobTest {

    @Test
    public void reviewOpensAndPlaysTheMicroLecture() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProKnowledgeReviewActivity.start(home, 7001, 3001, "会计要素及其确认条件", "60%", 1200, 5, "初级会计云私塾",
                101, "初级会计实务", 8, "初级会计", 10, false, 1, null);
        Activity review = Robolectric.buildActivity(CSProKnowledgeReviewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The row is filled from the server, so rowWithText returns null until that data arrives;
        // the wait covers that.
        waitFor(() -> rowWithText(review.getWindow().getDecorView(), "会计要素微课") != null);
        rowWithText(review.getWindow().getDecorView(), "会计要素微课").performClick();
        // The intent is read right after the click without waiting, so the tap is expected to
        // start the player at once.
        Intent started = shadowOf(review).getNextStartedActivity();
        assertEquals(CSProWeikeVideoPlayActivity.class.getName(), started.getComponent().getClassName());

        Activity player = Robolectric.buildActivity(CSProWeikeVideoPlayActivity.class, started).setup().get();
        waitFor(() -> hasText(player.getWindow().getDecorView(), "会计要素微课"));
        // The batch request sends ids and types as list strings; here each list carries one value.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeResourceBatch")
                && r.query.contains("resourceIdListString=9201") && r.query.contains("resourceTypeListString=4")));
        settle(server);
    }
}
