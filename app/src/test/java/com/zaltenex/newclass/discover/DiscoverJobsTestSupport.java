/*
 * Static helpers for the discover tests, built on Robolectric and the stub server. startServer
 * returns the server with its record of requests cleared, so received sees only requests made by
 * the calling test. signIn, openNext and open turn recorded intents into built activities, since
 * Robolectric records started activities but does not create them. waitFor polls a condition while
 * advancing real time and the main looper together.
 */
package com.zaltenex.newclass.discover;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** What the discover jobs' tests share: the server stand-in, the launcher, sign-in, opening the next screen, waiting. */
final class DiscoverJobsTestSupport {

    private DiscoverJobsTestSupport() {
    }

    static StubServer startServer() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        // Cleared so that received checks cannot be satisfied by requests left over from an
        // earlier test.
        server.clearReceived();
        return server;
    }

    static HomeActivity launcher() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static void signIn() throws Exception {
        // Returns at once when already logged in, so a test may call signIn more than once.
        if (ServiceFactory.getAccountService().isLogin()) {
            return;
        }
        // Started from the application, so the login intent is recorded on the application's
        // shadow, the first place nextStarted looks.
        AppRouter.startAccountPhoneLogin(RuntimeEnvironment.getApplication());
        Activity signIn = openNext(RuntimeEnvironment.getApplication());
        ((EditText) signIn.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        signIn.findViewById(R.id.login_submit).performClick();
        // The login screen finishing marks a completed sign-in; the account state is then
        // asserted.
        waitFor(signIn::isFinishing);
        assertTrue(ServiceFactory.getAccountService().isLogin());
    }

    /** The intent the app started last (from the application or the given activity). */
    static Intent nextStarted(android.content.Context from) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && from instanceof Activity) {
            next = shadowOf((Activity) from).getNextStartedActivity();
        }
        return next;
    }

    /** Opens the screen the app starts next (waiting for routes that ask the server first). */
    static <T extends Activity> T openNext(android.content.Context from) throws Exception {
        Intent[] next = new Intent[1];
        // The first clause keeps the condition true once an intent is held; without it, waitFor's
        // final re-check would call nextStarted again, get null, and fail.
        waitFor(() -> next[0] != null || (next[0] = nextStarted(from)) != null);
        return open(next[0]);
    }

    static <T extends Activity> T open(Intent next) throws Exception {
        assertTrue("nothing was opened", next != null && next.getComponent() != null);
        // The class comes from the intent's component name, and the activity is built with that
        // intent so its extras reach it.
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        // Idles the main looper once so that work posted during create, start and resume runs
        // before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static boolean received(StubServer server, String path) {
        // Matches on the path only, ignoring the query, and counts any request recorded since the
        // server was cleared.
        for (StubServer.Request request : server.received()) {
            if (request.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds, each sleeping 10 ms of real time and running 10 ms of looper time;
        // a condition that never holds fails after about 10 s of each.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static boolean hasText(View v, String text) {
        // A substring match at any depth; for example "13个" holds "3个", unlike the exact matches
        // of findRow and shownText.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
