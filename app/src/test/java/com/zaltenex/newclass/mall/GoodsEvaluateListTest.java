/*
 * Opens the review list of goods 9001 from HomeActivity against a stub server. It checks that a
 * known review appears and that the comments request carried the goods id.
 */
package com.zaltenex.newclass.mall;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.mall.goodsdetail.TabTotalGoodsEvaluateListActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** All reviews of a goods, paged from the server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateListTest {

    @Test
    public void reviewsOfTheGoodsAreShown() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabTotalGoodsEvaluateListActivity.showActivity(home, 9001);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity reviews = Robolectric.buildActivity(TabTotalGoodsEvaluateListActivity.class, started).setup().get();

        boolean shown = false;
        // Polls at most 500 rounds. Each round sleeps 10 ms of real time so the server thread can
        // answer, then advances the main looper clock 20 ms so delayed posts run, giving up after
        // about five seconds.
        for (int i = 0; i < 500 && !shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown = hasText(reviews.getWindow().getDecorView(), "真题精讲很有用");
        }
        assertTrue(shown);
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/discoverj/getGoodsGroupComments")
                && r.query.contains("goodsId=9001")));
    }
}
