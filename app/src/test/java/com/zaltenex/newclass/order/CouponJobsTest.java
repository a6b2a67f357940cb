package com.zaltenex.newclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.coupon.CouponTypeListActivity;
import com.zaltenex.newclass.coupon.ThirdCouponDetailActivity;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My coupons (route /couponList), redeeming a code, a coupon's detail and a third-party coupon (app:// links), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void myCouponsOpenThroughTheirRouteAndListTheServersCoupons() throws Exception {
        Activity coupons = openCouponList();
        RecyclerView list = recyclers(coupons.getWindow().getDecorView()).get(0);
        // Checking for a null adapter before the count covers the moment before the response is
        // bound; the wait ends only at exactly two rows.
        OrderJobsTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(OrderJobsTestSupport.showsText(list, "会计课程满减券"));
    }

    @Test
    public void redeemingACodeNeedsTextThenReportsSuccess() throws Exception {
        Activity coupons = openCouponList();
        ((TitleBar) coupons.findViewById(R.id.title_bar)).getRigTextView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View exchange = dialog.findViewById(R.id.text_exchange);
        // The exchange button is disabled while the input is empty and becomes enabled as soon as
        // text is set, before any click.
        assertFalse(exchange.isEnabled());
        ((EditText) dialog.findViewById(R.id.text_input)).setText("VIP2026");
        assertTrue(exchange.isEnabled());
        exchange.performClick();
        OrderJobsTestSupport.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful redemption both shows the toast and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void couponDetailLinkShowsTheCouponAndTheCoursesItAppliesTo() throws Exception {
        // third=0 routes to CouponDetailActivity; the same link with third=1 reaches
        // ThirdCouponDetailActivity in the next test. Redirecting from the application context
        // records the start on the application's shadow.
        ServiceFactory.getAppService().redirect(RuntimeEnvironment.getApplication(), "app://coupon/detail?id=801&third=0");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CouponDetailActivity.class, started).setup().get();
        RecyclerView list = recyclers(detail.getWindow().getDecorView()).get(0);
        // the coupon, the "适用课程" title, then the two courses
        OrderJobsTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertTrue(OrderJobsTestSupport.showsText(list, "会计课程满减券"));
        assertTrue(OrderJobsTestSupport.hasText(list, "适用课程"));
        assertTrue(OrderJobsTestSupport.hasText(list, "初级会计职称全科精讲班"));
    }

    @Test
    public void thirdPartyCouponShowsItsCodeAndCopiesIt() throws Exception {
        ServiceFactory.getAppService().redirect(RuntimeEnvironment.getApplication(), "app://coupon/detail?id=801&third=1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThirdCouponDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ThirdCouponDetailActivity.class, started).setup().get();
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(detail.getWindow().getDecorView(), "HZ20268801"));
        // Copying must both show a toast and put the displayed code on the clipboard; the first
        // clip item is compared with the shown text.
        detail.findViewById(R.id.text_copy_code).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HZ20268801", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Starts the /couponList route through the router from a built HomeActivity. It asserts that
     * CouponTypeListActivity was started, then builds and returns it.
     */
    private Activity openCouponList() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/couponList").start();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponTypeListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CouponTypeListActivity.class, started).setup().get();
    }


    /**
     * Collects RecyclerViews depth first in layout order. It does not look inside a RecyclerView's
     * own rows, so lists nested in rows are not returned. Callers use index 0 as the page's main
     * list, and get(0) throws when none is found.
     */
    private static List<RecyclerView> recyclers(View v) {
        List<RecyclerView> found = new ArrayList<>();
        if (v instanceof RecyclerView) {
            found.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(recyclers(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }
}
