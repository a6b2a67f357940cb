/*
 * Opens the address editor in confirm mode with a prefilled address bean and two ids, then saves
 * twice: a ten-digit phone must be refused by a toast, and an eleven-digit one must close the
 * editor with RESULT_OK. Finally it scans every request the stub server recorded for the confirm
 * path carrying the new phone and the order id, which is why setUp keeps the server in mServer.
 */
package com.zaltenex.newclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.address.UserAddressDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Correcting and confirming the address of an outgoing shipment (the address editor in confirm mode). */
@RunWith(RobolectricTestRunner.class)
public class ShipmentAddressConfirmTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void correctedShipmentAddressIsConfirmed() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UserAddressDetailBean address = new UserAddressDetailBean();
        address.name = "张三";
        address.mobile = "13800138000";
        address.address = "中山路100号";
        // The editor is handed province, city and district joined by commas in this one field.
        address.addressDetail = "广东省,广州市,天河区";
        UserAddressDetailActivity.showActivity(home, address, 20002L, 10002L);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(UserAddressDetailActivity.class, started).setup().get();

        ((EditText) editor.findViewById(R.id.user_address_detail_phone_edit)).setText("1380013800");
        // Ten digits, one short of a full number, so the save must stop at the phone check.
        editor.findViewById(R.id.user_address_location_save_view).performClick();
        // Read straight after the click: the format check answers at once, before any request.
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.user_address_detail_phone_edit)).setText("13800138001");
        editor.findViewById(R.id.user_address_location_save_view).performClick();
        // A valid save finishes the editor only after the server answers, so waitFor drives the
        // main looper until isFinishing.
        OrderJobsTestSupport.waitFor(editor::isFinishing);
        assertEquals("发货单地址已确认", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // OR-ed over all recorded requests, so one matching request is enough; sign-in requests
        // cannot match this path.
        boolean sent = false;
        for (StubServer.Request r : mServer.received()) {
            // The body is read only when the path matches, because && stops at a false path check.
            sent |= r.path.equals("/buy/delivery/userBuyDeliveryConfirm") && r.body.contains("13800138001")
                    && r.body.contains("mOrderId=20002");
        }
        assertTrue("userBuyDeliveryConfirm with the corrected phone", sent);
    }
}
