/*
 * Each test starts the StubServer and a HomeActivity, then starts a route that needs sign-in and
 * follows the LoginInterceptor from the home screen. signInScreen takes the sign-in intent the
 * home screen started, checks its class and builds that activity from it. The first test cancels
 * sign-in and checks the route's result code and that no target screen opens. The second test
 * opens the address list route, signs in with a phone number and code, and polls for the target
 * screen started for a result. It then checks the request code and extra and builds that screen.
 */
package com.zaltenex.newclass.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** Routes the app registers at its start (App), run from the launcher through their interceptors. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    private StubServer mServer;
    private Activity mHome;

    @Before
    public void setUp() throws Exception {
        mServer = OrderJobsTestSupport.startServer();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void signedOutRouteStopsWhenSignInIsLeft() throws Exception {
        DefaultUriRequest request = new DefaultUriRequest(mHome, "/mySubscribe");
        // Starting the request runs the interceptors, which open the sign-in screen instead of the
        // target because no one is signed in.
        request.start();

        ActivityController<? extends Activity> signIn = signInScreen();
        signIn.get().findViewById(R.id.login_cancel).performClick();
        // Pause, stop and destroy take the sign-in screen away, and the route's result is read
        // only after that.
        signIn.pause().stop().destroy();

        assertEquals(LoginInterceptor.CODE_NOT_SIGNED_IN, request.getResultCode());
        // Nothing after the sign-in screen was started, so the route did not go on.
        assertNull(shadowOf(mHome).getNextStartedActivity());
    }

    @Test
    public void signingInLetsTheRouteGoOnAndOpenItsActivity() throws Exception {
        UserAddressManListActivity.showActivity(mHome, UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL);

        Activity signIn = signInScreen().get();
        shadowOf(mHome).getNextStartedActivityForResult(); // the sign-in screen, started the same way
        ((EditText) signIn.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        signIn.findViewById(R.id.login_submit).performClick();
        ShadowActivity.IntentForResult opened = null;
        // Sign-in completes asynchronously, so this polls up to 500 times 10 ms (about five
        // seconds), idling the main looper each time so posted work runs. If nothing opens, opened
        // stays null and the next line fails.
        for (int i = 0; i < 500 && opened == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(mHome).getNextStartedActivityForResult();
        }

        assertEquals(UserAddressManListActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL, opened.requestCode);
        // The request type is passed both as the request code and as the "extra_request_type"
        // extra, and both must carry REQUEST_FROM_ORDER_DETAIL.
        assertEquals(UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL, opened.intent.getIntExtra("extra_request_type", -1));
        Activity list = Robolectric.buildActivity(UserAddressManListActivity.class, opened.intent).setup().get();
        assertNotNull(list.findViewById(R.id.add_user_address_view));
    }

    private ActivityController<? extends Activity> signInScreen() throws Exception {
        Intent started = shadowOf(mHome).getNextStartedActivity();
        // The sign-in activity is known only by its class name, so it is loaded by reflection to
        // build it.
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, started.getComponent().getClassName());
        return Robolectric.buildActivity(
                Class.forName(AppRouter.PHONE_LOGIN_ACTIVITY).asSubclass(Activity.class), started).setup();
    }
}
