/*
 * Opens a goods detail through the router path "/goodsCourseDetailAct" and buys it, as a signed-in
 * user against StubServer. open builds GoodsDetailActivity from the Intent the router records on a
 * HomeActivity. The test waits for the course title and the child-goods request, then clicks buy
 * and idles the main looper until an activity start is recorded. It expects an addToCart request
 * and OrderConfirmActivity carrying the same group id.
 */
package com.zaltenex.newclass.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A goods detail opened by its route shows the server's course, and buying it goes on to checkout. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobsTest {

    /**
     * Started in setUp and scanned by sent.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void goodsDetailShowsTheCourseAndBuyingOpensCheckout() throws Exception {
        Activity detail = open(9001);
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(detail.getWindow().getDecorView(), "一级建造师 全程班"));
        // the single spec is bought straight away
        OrderJobsTestSupport.waitFor(() -> sent("/mobile/v2/getCourseChildGoods"));
        detail.findViewById(R.id.category_course_detail_buy_view).performClick();
        // Each poll idles the main looper so posted callbacks run. Without that, the start might
        // never be recorded. peek leaves the Intent for getNextStartedActivity.
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent[] started = {shadowOf(detail).getNextStartedActivity()};
        assertTrue(sent("/buy/cart/addToCart"));
        assertEquals(OrderConfirmActivity.class.getName(), started[0].getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing group id fails against 9001.
        assertEquals(9001, started[0].getIntExtra("extra_group_id", 0));
    }

    private Activity open(int groupId) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The router resolves the path to an activity and starts it. The test checks which
        // activity was chosen before building it.
        new DefaultUriRequest(home, "/goodsCourseDetailAct").putExtra("extra_group_id", groupId).start();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GoodsDetailActivity.class, started).setup().get();
    }

    /**
     * True as soon as any received request has exactly this path.
     */
    private boolean sent(String path) {
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

}
