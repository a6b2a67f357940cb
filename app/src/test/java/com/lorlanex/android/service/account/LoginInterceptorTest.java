/*
 * Runs LoginInterceptor against a route and the phone sign-in flow under Robolectric. Each test
 * starts the server through OrderJobsTestSupport and registers on the default EventBus, so login
 * events land in two lists while the route callback records its answers in a third. openedSignIn
 * runs an action, checks that it started the phone login activity and builds that screen from the
 * intent; signIn fills in and submits the form, then waits. The tests cover a user already signed
 * in, one who signs in, and one who cancels.
 */
package com.lorlanex.android.service.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriRequest;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Routes behind the login interceptor, with sign-in through the sign-in stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    /** What the route was told: "next" or the result code it was stopped with. */
    private final List<String> mAnswers = new ArrayList<>();
    /**
     * Logic message types heard on the EventBus, for example ON_LOGIN after a sign-in.
     */
    private final List<LogicType> mEvents = new ArrayList<>();
    private final UriCallback mCallback = new UriCallback() {
        @Override
        public void onNext() {
            mAnswers.add("next");
        }

        @Override
        public void onComplete(int resultCode) {
            // A stopped route's result code is stored as a string, so tests compare it with
            // String.valueOf of the expected code.
            mAnswers.add(String.valueOf(resultCode));
        }
    };
    private Application mApp;
    private ActivityController<? extends Activity> mSignInScreen;

    private final List<String> mAccountEvents = new ArrayList<>();

    /**
     * EventBus finds these handlers by the onEvent name and their parameter type once
     * register(this) has run.
     */
    public void onEvent(LogicMessage message) {
        mEvents.add(message.type);
    }

    public void onEvent(AppMessage message) {
        mAccountEvents.add(message.getWhat());
    }

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.startServer();
        mApp = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from hearing events that later tests post.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void signedInUserGoesOn() throws Exception {
        // The user signs in first, so the interceptor then sees a signed-in account.
        signIn(openedSignIn(() -> AppRouter.startAccountPhoneLogin(mApp)));
        assertTrue(ServiceFactory.getAccountService().isLogin());

        new LoginInterceptor().intercept(new UriRequest(mApp, "/orderGroup"), mCallback);

        assertEquals(List.of("next"), mAnswers);
        // No started activity shows that the route went on without opening sign-in.
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void signedOutUserSignsInThenGoesOn() throws Exception {
        assertFalse(ServiceFactory.getAccountService().isLogin());

        Activity signIn = openedSignIn(() -> new LoginInterceptor().intercept(new UriRequest(mApp, "/orderGroup"), mCallback));
        // Nothing has been answered while the sign-in screen is open; the route waits for the
        // outcome.
        assertTrue(mAnswers.isEmpty());
        signIn(signIn);

        assertEquals(List.of("next"), mAnswers);
        assertTrue(ServiceFactory.getAccountService().isLogin());
        assertEquals("stub-token-10086", ServiceFactory.getAccountService().getHqToken());
        assertEquals(10086L, ServiceFactory.getAccountService().getUid());
        assertTrue(mEvents.contains(LogicType.ON_LOGIN));
        assertTrue(mAccountEvents.contains("account_login_success"));
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void cancelledSignInStopsTheRoute() throws Exception {
        Activity signIn = openedSignIn(() -> new LoginInterceptor().intercept(new UriRequest(mApp, "/orderGroup"), mCallback));

        signIn.findViewById(R.id.login_cancel).performClick();
        assertTrue(signIn.isFinishing());
        // The screen goes through pause, stop and destroy before the check, so whatever the
        // interceptor reports on those steps is in mAnswers by then.
        mSignInScreen.pause().stop().destroy();

        assertEquals(List.of(String.valueOf(LoginInterceptor.CODE_NOT_SIGNED_IN)), mAnswers);
        assertFalse(ServiceFactory.getAccountService().isLogin());
    }

    /** Runs the action, which must open the sign-in stand-in, and shows that screen. */
    private Activity openedSignIn(Runnable action) throws Exception {
        action.run();
        // getNextStartedActivity takes the intent off Robolectric's record, so each started
        // activity is seen once.
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, started.getComponent().getClassName());
        // The screen's class comes from the intent's component, and the screen is built with that
        // same intent.
        mSignInScreen = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        return mSignInScreen.get();
    }

    /** Types a phone number and a code on the sign-in stand-in and waits for the server's answer. */
    private void signIn(Activity signIn) throws InterruptedException {
        ((EditText) signIn.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        signIn.findViewById(R.id.login_submit).performClick();
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each time so
        // the server's answer is delivered, and stops early once the screen finishes.
        for (int i = 0; i < 500 && !signIn.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
