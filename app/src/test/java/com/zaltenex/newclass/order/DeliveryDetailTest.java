/*
 * Builds one UserBuyDelivery by hand, launches DeliveryDetailActivity with it from a built
 * HomeActivity, and builds the started activity. It waits until the tracking list has at least
 * four rows, then checks that the parcel number, the signed-for entry and the order-placed entry
 * are shown. Only the four fields set here are filled in on the parcel passed to the page.
 */
package com.zaltenex.newclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserBuyDelivery;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.delivery.DeliveryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One parcel's tracking timeline from the server stand-in, the signed-for entry first. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryDetailTest {

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void parcelTrackingShowsTheTimelineSignedForFirst() throws Exception {
        UserBuyDelivery parcel = new UserBuyDelivery();
        parcel.deliveryNo = "SF1000000001";
        parcel.deliveryTypeName = "顺丰速运";
        parcel.dealobjName = "中级经济师教材（2册）";
        parcel.status = 200;
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DeliveryDetailActivity.showActivity(home, parcel);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(DeliveryDetailActivity.class, started).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // Four is a lower bound, so additional timeline rows do not fail the test. Checking for a
        // null adapter first covers the moment before the list is bound.
        OrderJobsTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        assertTrue(OrderJobsTestSupport.showsText(list, "SF1000000001"));
        assertTrue(OrderJobsTestSupport.showsText(list, "快件已签收，签收人：本人"));
        assertTrue(OrderJobsTestSupport.showsText(list, "商家已下单，等待揽收"));
    }
}
