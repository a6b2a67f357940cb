package com.zaltenex.newclass.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubs.server.StubServer;

/** What the order jobs' tests share: the server stand-in, sign-in through the sign-in stand-in, waiting, finding text. */
public final class OrderJobsTestSupport {

    private OrderJobsTestSupport() {
    }

    public static StubServer startServer() throws Exception {
        if (System.getProperty("stub.server.port") == null) {
            System.setProperty("stub.server.port", "0");
        }
        StubServer server = StubServer.start();
        System.setProperty("data.api.domain", server.baseUrl());
        return server;
    }

    /**
     * For a test that changes one of the server stand-in's answers: points the server (before it starts)
     * at its own copy of the data, since the test classes run side by side on the one data folder.
     */
    public static void useOwnDataCopy() throws IOException {
        Path from = Paths.get(System.getProperty("stub.server.data", StubServer.DEFAULT_DATA)).toAbsolutePath();
        Path to = Files.createTempDirectory("server-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.setProperty("stub.server.data", to.toString());
    }

    public static void signIn() throws Exception {
        if (!ServiceFactory.getAccountService().isLogin()) {
            signIn("13800138000");
        }
    }

    /** Signs in as the stand-in user of the phone (13800138000, or the second user 13900139000). */
    public static void signIn(String phone) throws Exception {
        if (phone.equals(ServiceFactory.getAccountService().getPhone())) {
            return;
        }
        AppRouter.startAccountPhoneLogin(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity signIn = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        ((EditText) signIn.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        signIn.findViewById(R.id.login_submit).performClick();
        waitFor(signIn::isFinishing);
        assertTrue(ServiceFactory.getAccountService().isLogin());
    }

    /** The value written to a Parcel and read back, as an Intent or a saved page's arguments carry it. */
    public static <T extends Parcelable> T throughParcel(T value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        T read = parcel.readParcelable(OrderJobsTestSupport.class.getClassLoader());
        parcel.recycle();
        return read;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Lets the screens' requests finish and their answers reach the main looper before a test ends, so
     * that no late answer runs in the next test: waits until the server has received nothing new for 300 ms.
     */
    public static void settle(StubServer server) throws InterruptedException {
        int seen = -1;
        for (int quiet = 0, i = 0; quiet < 6 && i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            int now = server.received().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }

    public static boolean hasText(View v, String text) {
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

    /**
     * Whether the screen, laid out by its window, shows the text: if not yet, scrolls each of its lists a row
     * at a time, as a user would, until a laid-out row shows it.
     */
    public static boolean showsText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        if (hasText(root, text)) {
            return true;
        }
        for (androidx.recyclerview.widget.RecyclerView list : lists(root, new java.util.ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (hasText(root, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The list's row at the position, once the list is scrolled to it, as a user would, and laid out by its window. */
    public static View rowAt(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static java.util.List<androidx.recyclerview.widget.RecyclerView> lists(View v,
            java.util.List<androidx.recyclerview.widget.RecyclerView> found) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) {
            found.add((androidx.recyclerview.widget.RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The text view under the root showing exactly the text. */
    public static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView child) that shows the text. */
    public static View rowWithText(View root, String text) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The button under the root showing exactly the text. */
    public static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
