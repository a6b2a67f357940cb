/*
 * Runs more goods-detail actions as a signed-in user against StubServer, starting and signing in
 * before each test and settling the server after. Each test opens a screen from a HomeActivity,
 * waits for text via waitShown or waitText, clicks through dialogs or lists, and then checks
 * requests with sent. sent looks for a fragment in a request's query or body. Some tests also
 * check the next started activity, idling the main looper while they wait for it. clickable and
 * findText turn a piece of text into the view that handles the click.
 */
package com.zaltenex.newclass.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsProtocolDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.TabTotalGoodsEvaluateListActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** More of the goods detail's actions, run against the server stand-in as a signed-in user. */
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

    /** All reviews of the goods are listed, and liking one sends the like for that review. */
    @Test
    public void allReviewsAreShownAndOneIsLiked() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lists the reviews of goods 9001 in their own activity.
        TabTotalGoodsEvaluateListActivity.showActivity(home, 9001);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity reviews = Robolectric.buildActivity(TabTotalGoodsEvaluateListActivity.class, started).setup().get();
        waitShown(reviews, "真题精讲很有用");
        // findViewById returns the first like button in the tree, which belongs to the first
        // review built. The check then looks for 7001 in the like request's query or body.
        reviews.findViewById(R.id.tv_thumb_up).performClick();
        OrderJobsTestSupport.waitFor(() -> sent("/discoverj/thumbUp", "7001"));
    }

    /** An owned course opened for upgrade offers the upgrade, which goes to checkout with the owned goods and order. */
    @Test
    public void upgradeOfAnOwnedCourseGoesToCheckout() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The 50001 passed here must come back in the addToCart request for the upgrade.
        GoodsDetailActivity.showActivity(home, 9001, 80001, 50001L, 90011);
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitShown(detail, "一级建造师 全程班");
        // An empty part matches any request on the path, so this only waits for the child goods to
        // load.
        OrderJobsTestSupport.waitFor(() -> sent("/mobile/v2/getCourseChildGoods", ""));
        View upgrade = detail.findViewById(R.id.category_course_detail_upgrade_view);
        // The upgrade bar is asserted visible right after loading, with no wait.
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

    /** A group-buy course shows its group-buy bar, and starting a group adds it to the cart under the activity. */
    @Test
    public void groupBuyStartsANewGroup() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GoodsDetailActivity.showActivity(home, 9003, "拼团", "课程详情");
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitShown(detail, "三人成团");
        detail.findViewById(R.id.parent_view_pin_tuan_buy).performClick();
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        // Each sent call scans the requests on its own, so 90031 and 77 may be found in the same
        // addToCart request or in two different ones.
        assertTrue(sent("/buy/cart/addToCart", "90031"));
        assertTrue(sent("/buy/cart/addToCart", "77"));
        assertEquals(OrderConfirmActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a distribution course the server names the user an ambassador, the bar turns to promote or buy, and buying goes to checkout. */
    @Test
    public void ambassadorBuysADistributionCourse() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GoodsDetailActivity.showActivity(home, 9004, "分销", "课程详情");
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitShown(detail, "推广赚¥158");
        // The ambassador request must include the token string checked here, and it is asserted
        // once the promote text is shown.
        assertTrue(sent("/distribution/getPromoteAmbassador", "stub-token-10086"));
        detail.findViewById(R.id.tv_buy_self).performClick();
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        assertTrue(sent("/buy/cart/addToCart", "90041"));
        assertEquals(OrderConfirmActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The goods detail's coupon row opens its coupons, and taking one asks the server for that coupon. */
    @Test
    public void couponOfTheGoodsIsTaken() throws Exception {
        Activity detail = openDetail();
        // The coupon row is looked up on every poll, since it is null until the related data has
        // arrived.
        OrderJobsTestSupport.waitFor(() -> sent("/mobile/v2/getGoodsRelative", "9001")
                && detail.findViewById(R.id.tv_coupon_more) != null);
        detail.findViewById(R.id.tv_coupon_more).performClick();
        // Idling lets the coupon dialog be created before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitText(dialog, "立即领取");
        // findText returns the first TextView containing the text, so the first coupon in the
        // dialog is taken.
        findText(dialog, "立即领取").performClick();
        OrderJobsTestSupport.waitFor(() -> sent("/mobile/v2/pullSurpriseCoupon", "3001"));
    }

    /** Picking a recommended course group loads that group into the same page. */
    @Test
    public void recommendedGroupIsLoadedIntoThePage() throws Exception {
        Activity detail = openDetail();
        OrderJobsTestSupport.waitFor(() -> detail.findViewById(R.id.recommend_recycler_view) != null);
        ((RecyclerView) detail.findViewById(R.id.recommend_recycler_view)).scrollToPosition(1);
        waitShown(detail, "二建精讲");
        clickable(findText(detail.getWindow().getDecorView(), "二建精讲")).performClick();
        // The new group id must appear in both the group-detail and the related-data requests. The
        // page must then show its title again, since the group is loaded into the same activity.
        OrderJobsTestSupport.waitFor(() -> sent("/mobile/v2/getGoodsGroupDetail", "groupId=9002")
                && sent("/mobile/v2/getGoodsRelative", "groupId=9002"));
        waitShown(detail, "一级建造师 全程班");
    }

    /** The services row lists the services, and a service opens its agreement page. */
    @Test
    public void serviceOpensItsAgreement() throws Exception {
        Activity detail = openDetail();
        waitShown(detail, "退费保障");
        detail.findViewById(R.id.view_service_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitText(dialog, "未通过考试可申请退费");
        clickable(findText(dialog, "未通过考试可申请退费")).performClick();
        // The started Intent is read from the application's shadow, not from the detail
        // activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsProtocolDetailActivity.class.getName(), started.getComponent().getClassName());
        GoodsProtocolDetailActivity page = Robolectric.buildActivity(GoodsProtocolDetailActivity.class, started).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.detail_ttx)).getLastLoadedUrl();
        // The loaded URL is also the assertion message, so a failure prints it.
        assertTrue(url, url.contains("/mobile/v2/agreement/getDetailById?") && url.contains("aid=77"));
    }

    /**
     * The text view may have no listener of its own. The loop walks up the parents until it
     * reaches one that has.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private Activity openDetail() throws InterruptedException {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/goodsCourseDetailAct").putExtra("extra_group_id", 9001).start();
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitShown(detail, "一级建造师 全程班");
        return detail;
    }

    /**
     * showsText supplies the visibility check here, because this findText does not test isShown.
     */
    private void waitText(View root, String text) throws InterruptedException {
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.showsText(root, text) && findText(root, text) != null);
    }

    /**
     * Matches any TextView whose text contains the string, shown or not. String.valueOf turns a
     * null text into the word "null" instead of throwing. The first match depth-first wins, and
     * the result is null when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void waitShown(Activity activity, String text) throws InterruptedException {
        waitText(activity.getWindow().getDecorView(), text);
    }

    /**
     * The query and body are joined so that the part may sit in either. An empty part matches any
     * request on the path.
     */
    private boolean sent(String path, String part) {
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals(path) && (r.query + " " + r.body).contains(part)) {
                return true;
            }
        }
        return false;
    }
}
