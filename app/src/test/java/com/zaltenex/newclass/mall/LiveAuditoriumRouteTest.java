/*
 * Opens the free live lesson list through its route from HomeActivity and builds the activity the
 * route started. It then waits for a known lesson title from the stub server's getAllLive answer.
 */
package com.zaltenex.newclass.mall;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The free live lessons of the exam categories, opened by their route from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LiveAuditoriumRouteTest {

    @Test
    public void routeShowsTheLiveLessonsFromTheServer() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        new DefaultUriRequest(home, "/liveAuditoriumGroupListAct").start();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The route must resolve to this class, which is then loaded by name from the intent.
        assertEquals("com.zaltenex.newclass.mall.liveinfo.LiveAuditoriumGroupListActivity",
                started.getComponent().getClassName());
        Activity lives = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        // Each round sleeps 10 ms so the server's answer can arrive, then runs only the
        // main-looper tasks already due without advancing its clock. It gives up after 500 rounds,
        // about five seconds.
        boolean shown = false;
        for (int i = 0; i < 500 && !shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown = hasText(lives.getWindow().getDecorView(), "真题精讲直播");
        }
        assertTrue(shown);
        // The lesson list must have been fetched from getAllLive.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/liveinfo/getAllLive")));
    }
}
