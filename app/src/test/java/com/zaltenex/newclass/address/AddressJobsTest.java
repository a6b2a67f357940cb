/*
 * Drives the shipping-address screens through Robolectric against a StubServer that setUp starts
 * before signing in. One test routes to the address list from HomeActivity and waits for the two
 * served rows. The other presses save again and again on the add screen, filling one more field
 * each round, so each toast shows the next check that fails. It then picks a region from the
 * dialog and checks both the result intent and the createConsignee request the server recorded.
 * waitFor runs the main looper between polls so that background answers reach the screens.
 */
package com.zaltenex.newclass.address;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.findButton;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** My shipping addresses (route /addressMan) and adding one with its input checks, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Kept from setUp so a test can scan the requests the server received, as the add test does
     * for createConsignee.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        // Started before signIn, so the login and every screen opened later in the test run
        // against this same server.
        mServer = OrderJobsTestSupport.startServer();
        signIn();
    }

    @Test
    public void addressListOpensThroughItsRouteAndShowsMyAddresses() throws Exception {
        Activity list = openAddressList();
        RecyclerView recycler = findRecycler(list.findViewById(R.id.refresh_layout));
        // The list fills in asynchronously, so right after setup the adapter may be absent or
        // empty. The wait needs exactly 2 items, matching the two names checked next.
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 2);
        assertTrue(hasText(recycler, "张三"));
        assertTrue(hasText(recycler, "李四"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.add_user_address_view).getVisibility());
    }

    @Test
    public void addingAnAddressChecksEachInputThenSavesIt() throws Exception {
        Activity list = openAddressList();
        list.findViewById(R.id.add_user_address_view).performClick();
        // Robolectric records the started intent instead of launching it, so the test reads it
        // from the shadow and builds the detail activity from that intent itself.
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(UserAddressDetailActivity.class.getName(), add.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(UserAddressDetailActivity.class, add).setup().get();
        View save = detail.findViewById(R.id.user_address_location_save_view);

        // Each press of save fails on the first field still missing or invalid, so the toasts
        // appear in the order of the screen's checks: name, phone empty, phone format, address,
        // region. The 7-digit "1380013" fails the format check and the 11-digit "13700137000"
        // passes it.
        save.performClick();
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.user_address_detail_name_edit)).setText("王五");
        save.performClick();
        assertEquals("联系电话不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.user_address_detail_phone_edit)).setText("1380013");
        save.performClick();
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.user_address_detail_phone_edit)).setText("13700137000");
        save.performClick();
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.user_address_location_detail_edit)).setText("解放路8号");
        save.performClick();
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());

        // The region picker: the area tree comes from the server stand-in; the first province, city and county are taken.
        detail.findViewById(R.id.user_address_detail_location_edit).performClick();
        // The picker dialog appears only after its area tree has loaded, so the test waits for it
        // to be both present and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling any wheel keeps the first entry of each level, which gives
        // the joined text checked below.
        findButton(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("广东省,广州市,天河区",
                ((TextView) detail.findViewById(R.id.user_address_detail_location_edit)).getText().toString());

        save.performClick();
        // With every field valid, save sends the request, and the activity finishes only once the
        // answer has arrived.
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The new address comes back to the list as a Serializable extra in the result intent.
        UserAddressDetailBean added = (UserAddressDetailBean) shadowOf(detail).getResultIntent()
                .getSerializableExtra(UserAddressDetailActivity.EXTRA_REQUEST_ADD_ADDRESS_INFO);
        assertNotNull(added);
        assertEquals("王五", added.name);
        boolean sent = false;
        // Some recorded requests may have no query string, hence the null check. The match on the
        // typed phone ties the request to this form.
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals("/buy/consignee/createConsignee") && r.query != null && r.query.contains("mobile=13700137000")) {
                sent = true;
            }
        }
        assertTrue("createConsignee with the typed phone", sent);
    }

    /**
     * Routes "/addressMan" from a fresh HomeActivity, asserts the router resolved it to
     * UserAddressManListActivity, and builds that activity from the recorded intent.
     */
    private Activity openAddressList() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/addressMan").start();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(UserAddressManListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(UserAddressManListActivity.class, started).setup().get();
    }

    /**
     * Returns at once if the account service already reports a login. Otherwise it opens the
     * phone-login screen through AppRouter and builds whatever activity class the intent names,
     * resolved by name. It types a phone and code, submits, waits for the screen to finish, and
     * asserts the login took effect.
     */
    private void signIn() throws Exception {
        if (ServiceFactory.getAccountService().isLogin()) {
            return;
        }
        AppRouter.startAccountPhoneLogin(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity signIn = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        ((EditText) signIn.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        signIn.findViewById(R.id.login_submit).performClick();
        waitFor(signIn::isFinishing);
        assertTrue(ServiceFactory.getAccountService().isLogin());
    }

    /**
     * Polls at most 500 times, sleeping 10 ms and then idling the main looper each round, which is
     * about 5 s of sleep in all. The sleep lets background threads progress, and the idle delivers
     * whatever they posted back to the main thread. The condition is checked once more after the
     * loop, so an assertion fails with "timed out" if it never became true.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView at or below v, or null
     * if there is none.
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
