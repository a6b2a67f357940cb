package com.zaltenex.newclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.zaltenex.newclass.order.delivery.DeliveryListActivity;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** My orders (app://order/list), an order's detail, cancelling it, changing its address, my parcels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone
public class MyOrdersJobsTest {

    /**
     * Assigned in setUp; only sent reads it.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void myOrdersListShowsTheServersOrdersAndACardOpensItsDetail() throws Exception {
        Activity list = open("app://order/list?index=0", OrderGroupListActivity.class);
        RecyclerView orders = findRecycler(list.getWindow().getDecorView());
        // The wait ends only at exactly two orders, and checking for a null adapter first covers
        // the moment before the list is bound.
        OrderJobsTestSupport.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2);
        assertTrue(OrderJobsTestSupport.showsText(orders, "初级会计职称全科精讲班"));
        assertTrue(OrderJobsTestSupport.hasText(orders, "中级经济师考前冲刺班"));
        // getChildAt(0) is the first laid-out card. Clicking it must start OrderDetailActivity
        // with 10001 as extra_order_id.
        orders.getChildAt(0).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10001L, started.getLongExtra("extra_order_id", 0));
    }

    @Test
    public void orderDetailShowsWhatIsOwedAndCancelsTheOrder() throws Exception {
        Activity detail = openDetail();
        // The amount owed is shown with two decimals, so 1280 reads 1280.00.
        assertEquals("需要支付 1280.00元", ((TextView) detail.findViewById(R.id.tv_pay_balance)).getText().toString());
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(detail.findViewById(R.id.problem_flow_layout), "如何申请发票？"));
        // btn_cancel is looked up inside order_price_info_layout, so the button clicked is the one
        // in that block.
        detail.findViewById(R.id.order_price_info_layout).findViewById(R.id.btn_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(OrderJobsTestSupport.hasText(dialog.getWindow().getDecorView(), "确定取消订单吗？"));
        // tv_right confirms the cancel. The page then shows a toast and updates tv_pay_status in
        // place without being reopened.
        dialog.findViewById(R.id.tv_right).performClick();
        OrderJobsTestSupport.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消", ((TextView) detail.findViewById(R.id.tv_pay_status)).getText().toString());
        assertTrue(sent("/buy/order/cancelOrder", "orderId=10001"));
    }

    @Test
    public void changingTheAddressOfAnUnshippedOrderSendsThePickedAddress() throws Exception {
        Activity detail = openDetail();
        // tv_modify starts the address picker for a result. receiveResult returns address 3003 in
        // the same way the picker would.
        detail.findViewById(R.id.tv_modify).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(UserAddressManListActivity.class.getName(), pick.getComponent().getClassName());
        UserAddressDetailBean address = new UserAddressDetailBean();
        address.id = 3003;
        address.name = "李四";
        address.mobile = "13900139000";
        address.address = "人民路8号";
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_address_detail", address));
        OrderJobsTestSupport.waitFor(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // The match is a substring, so id=3003 would also be satisfied by any longer key ending in
        // id. The new mobile number then appears on the detail page.
        assertTrue(sent("/buy/order/changeDeliveryAddress", "id=3003"));
        assertEquals("13900139000", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void myParcelsListShowsEachOrdersPackages() throws Exception {
        Activity parcels = open("app://mall/logistics", DeliveryListActivity.class);
        RecyclerView list = findRecycler(parcels.getWindow().getDecorView());
        // Any row at all ends the wait; the checks below look for specific text.
        OrderJobsTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(OrderJobsTestSupport.showsText(list, "中级经济师考前冲刺班"));
        // findViewById on the list returns the first tv_more_info in it. Clicking it brings that
        // order's parcel item names into view.
        list.findViewById(R.id.tv_more_info).performClick();
        assertTrue(OrderJobsTestSupport.showsText(list, "中级经济师教材（2册）"));
    }

    private Activity openDetail() throws Exception {
        OrderDetailActivity.start(RuntimeEnvironment.getApplication(), 10001L);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get();
        // contentEquals compares directly with the CharSequence from getText. Waiting for this
        // status proves the detail response has been bound before the caller uses the page.
        OrderJobsTestSupport.waitFor(() -> "待付款".contentEquals(((TextView) detail.findViewById(R.id.tv_pay_status)).getText()));
        return detail;
    }

    /**
     * True when a request has exactly this path and its raw query and body, joined by a space,
     * contain the text. No URL decoding is applied, so the text must appear in encoded form; plain
     * key=value pairs such as orderId=10001 work.
     */
    private boolean sent(String path, String query) {
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals(path) && (r.query + " " + r.body).contains(query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Redirects from the application context, so the start is read from the application's shadow.
     * It asserts the resolved class, then builds and starts that activity as type T.
     */
    private static <T extends Activity> T open(String link, Class<T> type) {
        ServiceFactory.getAppService().redirect(RuntimeEnvironment.getApplication(), link);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }


    /**
     * Searches depth first and returns the first RecyclerView whose own visibility is VISIBLE.
     * Ancestor visibility is not checked, and the search does not enter a RecyclerView's rows.
     * Returns null when none is found.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView && v.getVisibility() == View.VISIBLE) {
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
