/*
 * Covers the my-bookings page in two tests. Reached by route while signed out, it goes through
 * phone login first, then shows the stub server's booked lives, fetched with the signed-in token.
 * The second test signs in directly, builds the page, recreates it and checks that the container
 * holds one child.
 */
package com.zaltenex.newclass.mall;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorlanex.android.service.AppRouter;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** My booked live lessons, by their route behind sign-in, from the server's list. */
@RunWith(RobolectricTestRunner.class)
public class MySubscribeRouteTest {

    @Test
    public void signedInRouteShowsMyBookedLives() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        new DefaultUriRequest(home, "/mySubscribe").start();
        Intent signInIntent = shadowOf(home).getNextStartedActivity();
        // Signed out, the route starts the phone login screen first instead of the bookings page.
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, signInIntent.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(
                Class.forName(AppRouter.PHONE_LOGIN_ACTIVITY).asSubclass(Activity.class), signInIntent).setup().get();
        ((EditText) signIn.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        // Phone and code are typed into their fields before submitting, and the stub server is
        // expected to accept them.
        signIn.findViewById(R.id.login_submit).performClick();

        // After login the bookings page is started from home, not from the login screen. The loop
        // polls home's started intents for at most 500 rounds, sleeping 10 ms and advancing the
        // main looper clock 20 ms each round.
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity",
                started.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        boolean shown = false;
        for (int i = 0; i < 500 && !shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown = hasText(mine.getWindow().getDecorView(), "备考规划直播");
        }
        assertTrue(shown);
        // The list request must carry stub-token-10086 in its query, the token this sign-in
        // leaves.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/otherj/getMySubscribeList")
                && r.query.contains("stub-token-10086")));
    }

    /** The page made anew when the phone turns keeps one list of my bookings, not the restored one and a new one. */
    @Test
    public void turnedPageShowsOneListOfMyBookedLives() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
        ActivityController<MySubscribeActivity> page = Robolectric.buildActivity(MySubscribeActivity.class).setup();
        // page.get() is called inside each condition, because recreate replaces the activity and a
        // captured instance would be the destroyed one.
        OrderJobsTestSupport.waitFor(() -> hasText(page.get().getWindow().getDecorView(), "备考规划直播"));

        // recreate destroys the activity and builds a new one from the saved state, so the later
        // checks read the new instance.
        page.recreate();
        OrderJobsTestSupport.waitFor(() -> hasText(page.get().getWindow().getDecorView(), "备考规划直播"));
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.fl_container)).getChildCount());
        OrderJobsTestSupport.settle(server);
    }
}
