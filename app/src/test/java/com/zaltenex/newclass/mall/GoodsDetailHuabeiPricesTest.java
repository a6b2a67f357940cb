/*
 * Checks the Huabei instalment prices in the spec picker of goods 9005, as a signed-in user
 * against StubServer. setUp starts the server and signs in, and tearDown settles the server after
 * each test. The test opens the detail, waits for the child goods and the title, clicks buy, picks
 * the 实务 spec in the popup, and then checks the instalment label, the option count and the two
 * requests the prices came from.
 */
package com.zaltenex.newclass.mall;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Choosing a spec of a course shows the Huabei instalment prices for its price, the free stage without fee. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailHuabeiPricesTest {

    /**
     * Set in setUp before each test, and read by sent and the request checks.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        // @After runs whether the test passed or failed.
        OrderJobsTestSupport.settle(mServer);
    }

    @Test
    public void choosingASpecShowsItsInstalmentPrices() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GoodsDetailActivity.showActivity(home, 9005, "分科", "课程详情");
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Both the child-goods request and the title must be in place before buy is clicked, so
        // the picker opens with its specs loaded.
        OrderJobsTestSupport.waitFor(() -> sent("/mobile/v2/getCourseChildGoods") && OrderJobsTestSupport.hasText(detail.getWindow().getDecorView(), "初级会计 分科班"));
        detail.findViewById(R.id.category_course_detail_buy_view).performClick();
        // The spec picker is a PopupWindow, not part of the activity's window, so it is reached
        // through the application's shadow as the latest popup.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        OrderJobsTestSupport.waitFor(() -> textView(window, "实务") != null);
        View spec = textView(window, "实务");
        // Climbs to the row view that is the RecyclerView's direct child and clicks it as a whole.
        while (!(spec.getParent() instanceof RecyclerView)) {
            spec = (View) spec.getParent();
        }
        spec.performClick();

        // 3 stages are interest-free (the instalment activity of these goods): the fee is left out
        OrderJobsTestSupport.waitFor(() -> textView(window, "¥660 x 3期\n含服务费 ¥0/期") != null);
        assertEquals(View.VISIBLE, window.findViewById(R.id.view_hbfq).getVisibility());
        // The three options match the stageCounts of 3, 6 and 12 sent in the request, with the
        // commas URL-encoded.
        assertEquals(3, ((RecyclerView) window.findViewById(R.id.hbfq_recycleview)).getAdapter().getItemCount());
        // The money parameter carries the chosen spec's price in its double form, 1980.0. The
        // activity list is asked for with 90051 in goodsList.
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/buy/pay/hbfqMoneyDesc")
                && r.query.contains("money=1980.0") && r.query.contains("stageCounts=3%2C6%2C12")));
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/sales/getIouActivityList")
                && r.query.contains("goodsList=90051")));
    }

    /**
     * Matches on the path alone. The query and body are ignored.
     */
    private boolean sent(String path) {
        return mServer.received().stream().anyMatch(r -> r.path.equals(path));
    }

}
