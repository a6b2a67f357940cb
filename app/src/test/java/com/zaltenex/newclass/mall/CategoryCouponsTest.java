package com.zaltenex.newclass.mall;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.CouponSpecailListActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A category's coupons by app://category/coupon: an untaken one is taken, a taken one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class CategoryCouponsTest {

    @Test
    public void takingACategoryCouponMarksItTakenAndATakenOneOpensItsDetail() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServiceFactory.getAppService().redirect(home, "app://category/coupon?id=5001");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponSpecailListActivity.class.getName(), started.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(CouponSpecailListActivity.class, started).setup().get();
        RecyclerView coupons = findRecycler(list.getWindow().getDecorView());
        // The RecyclerView exists as soon as the activity is set up, so it is found once. The wait
        // then polls its adapter for exactly two items.
        OrderJobsTestSupport.waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 2);
        // getChildAt indexes attached row views, not adapter positions. Row 0 is the first coupon
        // here because both rows are laid out.
        View first = coupons.getChildAt(0);
        assertTrue(OrderJobsTestSupport.hasText(first, "立即领取"));
        assertTrue(OrderJobsTestSupport.hasText(coupons.getChildAt(1), "去使用"));

        textView(first, "立即领取").performClick();
        // The first row is read again on every poll, because after the take it may be rebound or
        // replaced by a different view.
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(coupons.getChildAt(0), "去使用"));
        boolean sent = false;
        // Every received request is OR-ed in, so any single matching one is enough. The coupon id
        // is looked for in the body, not the query.
        for (StubServer.Request r : server.received()) {
            sent |= r.path.equals("/mobile/v2/pullSurpriseCoupon") && r.body.contains("couponId=811");
        }
        assertTrue(sent);

        textView(coupons.getChildAt(1), "去使用").performClick();
        // The detail is read with no wait, so the click must start it synchronously.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
    }


    /**
     * Returns the first RecyclerView depth-first, whether or not it has an adapter yet. If another
     * RecyclerView came earlier in the tree, that one would be returned.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
