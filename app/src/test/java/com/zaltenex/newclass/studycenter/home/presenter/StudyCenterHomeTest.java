/*
 * Checks that a phone-code sign-in lets StudyCenterPresenter fetch the study-center data and hand
 * its view a result with three courses, the first named as expected and the second with id 3002.
 * signIn drives the sign-in screen until the account service reports a login. The test then builds
 * the view as a dynamic proxy that only records onGetStudyCenterDataSuccess results, attaches it,
 * asks for data and polls the main looper until an answer arrives. setUp starts the server first,
 * so both the sign-in and the data request have something to reach.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.edu24.data.db.entity.DBUserGoods;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterDataModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The study-center home: signed in through the sign-in stand-in, it lists my purchased courses from the server. */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterHomeTest {

    /**
     * The Robolectric application. It is used to build the presenter and its disk cache, and to
     * launch and watch the sign-in screen.
     */
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the server is up before any request is made.
        OrderJobsTestSupport.startServer();
        mApp = RuntimeEnvironment.getApplication();
    }

    @Test
    public void signedInItListsMyPurchasedCourses() throws Exception {
        signIn();
        // Confirms the helper sees the session before the presenter asks for data.
        assertTrue(StudyCenterUserHelper.isLogined());

        // Filled by the proxy handler, and read by the polling loop to know when to stop.
        List<StudyCenterDataModel> answers = new ArrayList<>();
        // The proxy implements the whole view interface without spelling out each method, and
        // every call other than the success callback is ignored.
        StudyCenterContract.IStudyCenterMvpView view = (StudyCenterContract.IStudyCenterMvpView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{StudyCenterContract.IStudyCenterMvpView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onGetStudyCenterDataSuccess")) {
                        answers.add((StudyCenterDataModel) args[0]);
                    }
                    // Methods returning primitive boolean get TRUE, because returning null for a
                    // primitive return type would throw when it is unboxed.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        // The presenter is given the application and a disk LRU cache built on it.
        StudyCenterPresenter presenter = new StudyCenterPresenter(mApp, SimpleDiskLruCache.newInstance(mApp));
        // Attaching comes before the request, so the presenter has a view to deliver results to.
        presenter.onAttach(view);

        presenter.getStudyCenterData(0, 0, 1, 1, 0);
        // Polls for at most 500 rounds of a 10 ms sleep plus a main-looper idle, which is about 5
        // seconds. Idling runs the callbacks posted to Robolectric's paused main looper, which is
        // where results handed back to the main thread land.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one delivery is expected, so any second success call would also fail this.
        assertEquals(1, answers.size());
        List<DBUserGoods> courses = answers.get(0).getStudyCenterCourseResult().getCourseList();
        assertEquals(3, courses.size());
        assertEquals("2027初级会计职称全程班", courses.get(0).getGoodsName());
        assertEquals(3002, courses.get(1).getGoodsId().intValue());
    }

    /** Signs in on the sign-in stand-in, which gets the user and token from the server stand-in. */
    private void signIn() throws Exception {
        // Robolectric only records the started intent and does not run the screen. The test
        // therefore builds the activity from that intent itself.
        AppRouter.startAccountPhoneLogin(mApp);
        Intent started = shadowOf(mApp).getNextStartedActivity();
        // The class is resolved by name from the recorded intent's component, with no compile-time
        // reference to the sign-in screen.
        Activity signIn = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        ((EditText) signIn.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        // After the submit click, the login completes asynchronously.
        signIn.findViewById(R.id.login_submit).performClick();
        // Stops as soon as the account service reports a login, or after about 5 seconds. Nothing
        // is asserted here, so the caller's isLogined check is what catches a failed sign-in.
        for (int i = 0; i < 500 && !ServiceFactory.getAccountService().isLogin(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
