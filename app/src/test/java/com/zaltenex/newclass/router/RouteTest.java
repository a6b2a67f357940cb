package com.zaltenex.newclass.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Routes the app registers at its start (App), run from the launcher through their interceptors. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @Test
    public void signedOutRouteStopsWhenSignInIsLeft() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DefaultUriRequest request = new DefaultUriRequest(home, "/mySubscribe");
        request.start();

        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, signIn.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(AppRouter.PHONE_LOGIN_ACTIVITY).asSubclass(Activity.class), signIn).setup();
        screen.get().findViewById(R.id.login_cancel).performClick();
        screen.pause().stop().destroy();

        assertEquals(LoginInterceptor.CODE_NOT_SIGNED_IN, request.getResultCode());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
