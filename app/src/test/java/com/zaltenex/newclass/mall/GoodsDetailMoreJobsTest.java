package com.zaltenex.newclass.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.TabTotalGoodsEvaluateListActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Goods detail jobs A2, A4 to A8 (mall-discover.md), run against the server stand-in as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailMoreJobsTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        OrderJobsTestSupport.settle(mServer);
    }

    /** A8: all reviews of the goods are listed, and liking one sends the like for that review. */
    @Test
    public void allReviewsAreShownAndOneIsLiked() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabTotalGoodsEvaluateListActivity.showActivity(home, 9001);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity reviews = Robolectric.buildActivity(TabTotalGoodsEvaluateListActivity.class, started).setup().get();
        waitShown(reviews, "真题精讲很有用");
        reviews.findViewById(R.id.tv_thumb_up).performClick();
        OrderJobsTestSupport.waitFor(() -> sent("/discoverj/thumbUp", "7001"));
    }

    /** A5: an owned course opened for upgrade offers the upgrade, which goes to checkout with the owned goods and order. */
    @Test
    public void upgradeOfAnOwnedCourseGoesToCheckout() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GoodsDetailActivity.showActivity(home, 9001, 80001, 50001L, 90011);
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitShown(detail, "一级建造师 全程班");
        OrderJobsTestSupport.waitFor(() -> sent("/mobile/v2/getCourseChildGoods", ""));
        View upgrade = detail.findViewById(R.id.category_course_detail_upgrade_view);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        upgrade.performClick();
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        assertTrue(sent("/buy/cart/addToCart", "50001"));
        assertEquals(OrderConfirmActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private void waitShown(Activity activity, String text) throws InterruptedException {
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return OrderJobsTestSupport.hasText(root, text);
        });
    }

    private boolean sent(String path, String part) {
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals(path) && (r.query + " " + r.body).contains(part)) {
                return true;
            }
        }
        return false;
    }
}
