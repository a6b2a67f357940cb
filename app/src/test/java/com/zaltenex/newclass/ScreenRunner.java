package com.zaltenex.newclass;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.Router;

import stubs.server.StubServer;

/**
 * The app's start command (README): runs the app in Robolectric, its host here. It starts the server
 * stand-in, opens the launcher (-Dscreen=launcher), a route path (/orderGroup) or an app:// link from the
 * launcher, or an activity by class name, then does the taps and
 * typing of -Dactions ("click ID; type ID=TEXT; back", by view id name), and prints the view tree of the
 * screen shown, writing it to target/screens/NAME.txt (and NAME.png with -Dpng=true, x86 only).
 * Left out of the test run by surefire; run through tools/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRunner {

    private Activity mShown;
    /** The screens under the shown one, shown again when it finishes. */
    private final Deque<Activity> mBelow = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen");
        assumeTrue("no -Dscreen given", screen != null && !screen.isEmpty());
        StubServer server = StubServer.start();
        System.out.println("server stand-in: " + server.baseUrl() + " on " + server.dataFolder());
        // the user allows what the app asks for, as a tap on "allow" would
        String[] asked = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        mShown = open(screen);
        Intent opened = settle();
        if (opened != null && opened.getComponent() != null) {
            mBelow.push(mShown);
            mShown = start(opened);
        }
        for (String action : System.getProperty("actions", "").split(";")) {
            act(action.trim());
        }
        idle();
        StringBuilder tree = new StringBuilder("screen: " + mShown.getClass().getName() + "\n");
        dump(mShown.getWindow().getDecorView(), 0, tree);
        String out = System.getProperty("out", "screen");
        File dir = new File("target/screens");
        dir.mkdirs();
        Files.write(new File(dir, out + ".txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(tree);
        for (StubServer.Request request : server.received()) {
            System.out.println("server received: " + request);
        }
        if (Boolean.getBoolean("png")) {
            View root = mShown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream os = new FileOutputStream(new File(dir, out + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
        System.out.println("written: target/screens/" + out + ".txt");
    }

    private Activity open(String screen) throws Exception {
        Intent intent;
        if (screen.startsWith("/") || screen.startsWith("app://")) {
            // a route or an app:// link, opened from the launcher as links in the app open them
            mShown = open("launcher");
            if (screen.startsWith("/")) {
                Router.startUri(mShown, screen);
            } else {
                ServiceFactory.getAppService().redirect(mShown, screen);
            }
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(mShown).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                throw new IllegalArgumentException("nothing opens " + screen);
            }
            mBelow.push(mShown);
            return start(next);
        } else if ("launcher".equals(screen)) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0).get(0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
        }
        return start(intent);
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private void act(String action) throws Exception {
        if (action.isEmpty()) {
            return;
        }
        System.out.println("> " + action);
        if (action.equals("back")) {
            mShown.onBackPressed();
        } else if (action.startsWith("click ")) {
            find(action.substring(6).trim()).performClick();
        } else if (action.startsWith("type ")) {
            String[] parts = action.substring(5).split("=", 2);
            ((EditText) find(parts[0].trim())).setText(parts.length > 1 ? parts[1] : "");
        } else {
            throw new IllegalArgumentException("unknown action: " + action);
        }
        Intent next = settle();
        if (next != null && next.getComponent() != null) {
            mBelow.push(mShown);
            mShown = start(next);
            settle();
        }
        while (mShown.isFinishing() && !mBelow.isEmpty()) {
            mShown = mBelow.pop();
        }
    }

    /**
     * Lets the work an action started finish: the main looper runs while background calls (the server
     * stand-in) answer, until another screen is started or the shown one stays the same for a second and a half.
     */
    private Intent settle() throws InterruptedException {
        String last = null;
        int same = 0;
        for (int i = 0; i < 100 && same < 15; i++) {
            // the clock moves on as the sleep does, so frames (layout, first loads) and timers run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(mShown).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            StringBuilder tree = new StringBuilder();
            dump(mShown.getWindow().getDecorView(), 0, tree);
            same = tree.toString().equals(last) ? same + 1 : 0;
            last = tree.toString();
            Thread.sleep(100);
        }
        return null;
    }

    private View find(String idName) {
        int id = mShown.getResources().getIdentifier(idName, "id", mShown.getPackageName());
        View view = id == 0 ? null : mShown.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + mShown.getClass().getName());
        }
        return view;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
