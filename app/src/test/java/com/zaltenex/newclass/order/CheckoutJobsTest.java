/*
 * Exercises the order confirmation pages against the StubServer. setUp starts the server, signs
 * in, and clears the recorded requests, so sent sees only calls that the test itself causes. Most
 * tests open LiveOrderConfirmActivity through openFromLiveRoom, act on the page, and poll
 * sent(path, text) with waitFor until the expected call appears. The group-buy test instead starts
 * OrderConfirmActivity directly. collect and findShown search the view tree by id because one id
 * can repeat across package rows.
 */
package com.zaltenex.newclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.order.activity.LiveOrderConfirmActivity;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.pay.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Confirming an order against the server stand-in. The page is opened by the live-room link
 * (app://goods/orderconfirmpage), which adds the goods to the cart first; the goods detail's buy button
 * opens the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /**
     * Assigned in setUp; sent scans its recorded requests, and two tests clear them partway
     * through.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
        // Clearing after signIn drops the sign-in traffic, so a check such as the assertFalse on
        // createOrder is not tripped by earlier calls.
        mServer.clearReceived();
    }

    @Test
    public void liveRoomLinkConfirmsTheOrderWithTheBestCouponAndGoesOnToPay() throws Exception {
        Activity confirm = openFromLiveRoom();
        // The link's goods ids 501 and 502 are each paired with booknumber 2 and sent as a nested
        // JSON array. sent URL-decodes first, so the brackets and quotes here are compared
        // literally.
        assertTrue(sent("/buy/cart/addToCart", "[[\"501\",\"2\"],[\"502\",\"2\"]]"));
        // the first usable coupon is taken as the best one and priced in
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "couponCode=C801"));
        // Waited for separately from the coupon check because the coupon code and the address need
        // not appear in the same pricing request; sent matches any one recorded request.
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "addrId=301"));
        OrderJobsTestSupport.waitFor(() -> "-¥100.0".contentEquals(((TextView) confirm.findViewById(R.id.tv_coupon)).getText()));
        // With C801 priced in at -¥100.0 the total reads ¥1180. The same 1180.0 is then passed to
        // PayActivity as extra_pay_price.
        assertEquals("¥1180", ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.best_coupon_tips).getVisibility());
        // the default address is shown
        assertTrue(OrderJobsTestSupport.hasText(confirm.findViewById(R.id.order_contacts_layout), "张三"));

        confirm.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the page once the order exists; the order id and price reach the
        // next started intent.
        OrderJobsTestSupport.waitFor(confirm::isFinishing);
        // createOrder carries the coupon code chosen as best, so the automatic choice flows from
        // pricing into the order.
        assertTrue(sent("/buy/order/createOrder", "code=C801"));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The default of 0 for getLongExtra makes a missing extra fail this check rather than pass
        // silently.
        assertEquals(10001L, pay.getLongExtra("extra_order_id", 0));
        assertEquals(1180.0, pay.getDoubleExtra("extra_pay_price", 0), 0.001);
    }

    @Test
    public void aDiscountCouponShowsItsFractionalRateAndChoosingItRepricesWithoutTheBestTip() throws Exception {
        Activity confirm = openFromLiveRoom();
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "couponCode=C801"));
        confirm.findViewById(R.id.tv_coupon_label).performClick();
        // The coupon list opens as a PopupWindow, so it is read from the application shadow's
        // latest popup rather than from ShadowDialog.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        RecyclerView coupons = content.findViewById(R.id.recycler_view);
        // 0.95 from the server is a 9.5 折 coupon
        assertTrue(OrderJobsTestSupport.hasText(OrderJobsTestSupport.rowAt(coupons, 1), "9.5"));
        OrderJobsTestSupport.rowAt(coupons, 1).performClick();
        content.findViewById(R.id.btn_confirm).performClick();
        // A hand-picked coupon reprices with C802 and hides best_coupon_tips, which the first test
        // showed to be visible for the automatic choice.
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "couponCode=C802"));
        assertEquals(View.GONE, confirm.findViewById(R.id.best_coupon_tips).getVisibility());
    }

    @Test
    public void anotherAddressIsPickedAndPricedIn() throws Exception {
        Activity confirm = openFromLiveRoom();
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "addrId=301"));
        // Tapping the contacts block starts the address picker for a result. receiveResult then
        // hands back address 302 under extra_address_detail in the same way the picker would.
        confirm.findViewById(R.id.order_contacts_layout).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(UserAddressManListActivity.class.getName(), pick.getComponent().getClassName());
        UserAddressDetailBean other = new UserAddressDetailBean();
        other.id = 302;
        other.name = "李四";
        other.mobile = "13900139000";
        other.address = "人民大道200号";
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_address_detail", other));
        // The new address id must reach pricing, and its contact name must replace the default in
        // the contacts block.
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "addrId=302"));
        assertTrue(OrderJobsTestSupport.hasText(confirm.findViewById(R.id.order_contacts_layout), "李四"));
    }

    @Test
    public void tickingAPackageItemAddsItToTheCartAndReprices() throws Exception {
        Activity confirm = openFromLiveRoom();
        View packageLayout = confirm.findViewById(R.id.order_goods_package_layout);
        assertEquals(View.VISIBLE, packageLayout.getVisibility());
        assertTrue(OrderJobsTestSupport.hasText(packageLayout, "初级会计实务历年真题（纸质）"));
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "addrId=301"));
        // Clearing here means the waits below can be satisfied only by requests caused by ticking
        // the box.
        mServer.clearReceived();
        ((android.widget.CheckBox) packageLayout.findViewById(R.id.checkBox)).setChecked(true);
        // The ticked item 601 is added under parent goods 501 and cart row 9001. Pricing is then
        // requested again with a cartIds parameter.
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/addPairsToCart", "goodsId=601&parentsId=501&cartId=9001"));
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "cartIds="));
    }

    @Test
    public void proxyRegistrationChecksEachInputInTurn() throws Exception {
        Activity confirm = openFromLiveRoom();
        View packageLayout = confirm.findViewById(R.id.order_goods_package_layout);
        java.util.List<View> boxes = new java.util.ArrayList<>();
        collect(packageLayout, R.id.checkBox, boxes);
        ((android.widget.CheckBox) boxes.get(boxes.size() - 1)).setChecked(true);
        View form = packageLayout;
        android.widget.EditText name = (android.widget.EditText) findShown(form, R.id.et_name);
        android.widget.EditText phone = (android.widget.EditText) findShown(form, R.id.et_phone);
        android.widget.EditText email = (android.widget.EditText) findShown(form, R.id.et_email);
        View save = findShown(form, R.id.tv_save_or_edit);
        // Save is pressed once per error, in the order the page checks them: empty name, a
        // ten-digit phone, an email with no domain, then the incomplete form (no agreement or area
        // yet).
        save.performClick();
        assertEquals("姓名不能为空！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        phone.setText("1380013800");
        email.setText("zhangsan@example.com");
        save.performClick();
        assertEquals("请填入正确的11位手机号码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        email.setText("zhangsan@");
        save.performClick();
        assertEquals("邮箱格式不正确，检查后重新输入", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        email.setText("zhangsan@example.com");
        save.performClick();
        assertEquals("请输入完整信息!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Opening the agreement fetches it for goods 602. settle lets that exchange finish, and
        // reset clears the toasts so the next assertion can see only a toast from this save.
        findShown(form, R.id.fl_agreement).performClick();
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getApply", "goodsId=602"));
        OrderJobsTestSupport.settle(mServer);
        org.robolectric.shadows.ShadowToast.reset();
        save.performClick();
        // The form is still incomplete after the agreement because no enrollment area has been
        // chosen.
        assertEquals("请输入完整信息!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        findShown(form, R.id.rl_enroll_area).performClick();
        // Confirming the area dialog as it opens completes the form, so this save posts
        // addApplyToCart carrying the phone number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        save.performClick();
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/addApplyToCart", "13800138000"));
    }

    /**
     * Walks the tree depth first and appends each view with the given id, a parent before its
     * children, so the list follows layout order.
     */
    private static void collect(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Returns the first collected view for which isShown is true, meaning it and all its ancestors
     * are visible. If none qualifies, it throws an AssertionError that names the id.
     */
    private static View findShown(View root, int id) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + id);
    }

    @Test
    public void aFullGroupBuyOffersANewGroupAndCancellingLeaves() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Starts the plain confirm page for a group buy with group id 6001, then builds the
        // activity from the intent that HomeActivity recorded.
        OrderConfirmActivity.start(home, 301, "501", 11, true, 6001L, -1, 0L, null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        OrderJobsTestSupport.waitFor(() -> confirm.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        // no coupons for a group buy
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_coupon_label).getVisibility());
        OrderJobsTestSupport.waitFor(() -> sent("/buy/cart/getCartGroupTotalPrice", "addrId=301"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        OrderJobsTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && OrderJobsTestSupport.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手慢了，当前团人数已满"));
        // The attempt reaches insertFlag for group 6001, but no order is placed. An empty text
        // matches any createOrder request, so assertFalse means none was sent at all.
        assertTrue(sent("/buy/pintuan/insertFlag", "groupId=6001"));
        assertFalse(sent("/buy/order/createOrder", ""));
        // Clicking tv_left on the full-group dialog closes the page instead of opening a new
        // group.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertTrue(confirm.isFinishing());
    }

    private Activity openFromLiveRoom() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServiceFactory.getAppService().redirect(home, "app://goods/orderconfirmpage?groupId=301&goodsIds=501,502&booknumber=2");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveOrderConfirmActivity.class.getName(), started.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(LiveOrderConfirmActivity.class, started).setup().get();
        OrderJobsTestSupport.waitFor(() -> confirm.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        return confirm;
    }

    /**
     * True when any recorded request has exactly this path and contains text in its URL-decoded
     * query and body, joined by a space. For example, couponCode=C801 in a query and code=C801 in
     * a form body both match; decoding also turns + into a space.
     */
    private boolean sent(String path, String text) {
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals(path) && java.net.URLDecoder.decode(r.query + " " + r.body, java.nio.charset.StandardCharsets.UTF_8).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
