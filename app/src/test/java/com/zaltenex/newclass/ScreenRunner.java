package com.zaltenex.newclass;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.app.JobIntentService;

import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.Router;
import com.zaltenex.newclass.widget.photopicker.PhotoPickerTest;
import com.zaltenex.newclass.download.DownloadJobsTestSupport;

import stubs.server.StubServer;

/**
 * The app's start command (README): runs the app in Robolectric, its host here, on a device on Wi-Fi with
 * its external storage mounted, the picture-in-picture feature, and the pictures of -Dpictures in its
 * camera folder. It starts the server stand-in, opens the launcher (-Dscreen=launcher), a route path
 * (/orderGroup) or an app:// link from the launcher, or an activity by class name, then does the actions
 * of -Dactions ("click ID; click ID#2; click text=WORDS; type ID=TEXT (or stars); ime ID; touch ID; drag ID ID;
 * scroll ID; open LINK; pause; rotate; wait SECONDS; back"; a tap or gesture on a view not shown does nothing), and prints
 * the view tree of the screen shown with the dialogs and popup windows over it, writing it to
 * target/screens/NAME.txt (and NAME.png with -Dpng=true, x86 only). Screens started are followed, results
 * go back to the screen that asked for them, services started and work queued for a JobIntentService run,
 * the camera answers with a picture, and toasts are printed. Left out of the test run by surefire; run
 * through tools/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenRunner.QueuingJobScheduler.class)
public class ScreenRunner {

    /** The job scheduler, which also keeps the work that JobIntentService.enqueueWork queues, for the start to run. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueuingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Deque<Intent> QUEUED = new java.util.concurrent.ConcurrentLinkedDeque<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            QUEUED.add(new Intent(work.getIntent()).setComponent(job.getService()));
            return super.enqueue(job, work);
        }
    }

    /** A screen started: its activity's controller and the request code it was started with (-1: no result asked). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }

        /** Whether the screen has been told that it shows in picture-in-picture. */
        boolean toldPictureInPicture;
    }

    private Screen mShown;
    /** The screens under the shown one, shown again when it finishes. */
    private final Deque<Screen> mBelow = new ArrayDeque<>();
    /** The services running, by class name. */
    private final Map<String, ServiceController<? extends Service>> mServices = new HashMap<>();
    private int mServiceStarts;
    /** The worker thread on which queued work runs, one item after another, as a JobIntentService runs it. */
    private final ExecutorService mWorkThread = Executors.newSingleThreadExecutor();
    private int mToastsPrinted;
    /** The pictures of the device's camera folder. */
    private File[] mPictures = new File[0];

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen");
        assumeTrue("no -Dscreen given", screen != null && !screen.isEmpty());
        StubServer server = StubServer.start();
        System.out.println("server stand-in: " + server.baseUrl() + " on " + server.dataFolder());
        setUpDevice();
        if (screen.startsWith("/") || screen.startsWith("app://")) {
            // a route or an app:// link, opened from the launcher as links in the app open them
            show(launcher(), -1);
            act("open " + screen);
        } else {
            show("launcher".equals(screen) ? launcher()
                    : new Intent().setClassName(RuntimeEnvironment.getApplication(), screen), -1);
        }
        for (String action : System.getProperty("actions", "").split(";")) {
            act(action.trim());
        }
        idle();
        printToasts();
        StringBuilder tree = new StringBuilder();
        dumpWindows(tree);
        String out = System.getProperty("out", "screen");
        File dir = new File("target/screens");
        dir.mkdirs();
        Files.write(new File(dir, out + ".txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(tree);
        for (StubServer.Request request : server.received()) {
            System.out.println("server received: " + request);
        }
        if (Boolean.getBoolean("png")) {
            try (OutputStream os = new FileOutputStream(new File(dir, out + ".png"))) {
                drawScreen().compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
        System.out.println("written: target/screens/" + out + ".txt");
    }

    /** Draws the screen as the phone shows it: each window where it shows, the screen's own first. */
    private Bitmap drawScreen() {
        View root = mShown.activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            int[] at = new int[2];
            windows.get(i).getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            windows.get(i).draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * The device: the user allows what the app asks for (as a tap on "allow" would), it is on Wi-Fi with its
     * external storage mounted, offers picture-in-picture, and its camera folder holds the pictures of -Dpictures.
     */
    private void setUpDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        DownloadJobsTestSupport.onWifi();
        // the Wi-Fi reaches the internet, as work that waits for a network (WorkManager) checks
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // frames come as the clock moves (one each 16 ms), so a screen that asks for a new layout on each one
        // is drawn frame by frame instead of holding up the start
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        String pictures = System.getProperty("pictures", "");
        if (!pictures.isEmpty()) {
            mPictures = new File(pictures).listFiles(File::isFile);
            if (mPictures == null) {
                throw new IllegalArgumentException("no picture folder " + pictures);
            }
            Arrays.sort(mPictures);
            for (File picture : mPictures) {
                addPicture(picture);
            }
            System.out.println("gallery: " + mPictures.length + " pictures of " + pictures);
        }
    }

    /** Adds a picture to the media store as the camera folder (DCIM/Camera) holds it. */
    private static void addPicture(File picture) throws Exception {
        File file = PhotoPickerTest.insertMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.getName(),
                "DCIM/Camera/", picture.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        file.getParentFile().mkdirs();
        Files.copy(picture.toPath(), file.toPath());
    }

    private static Intent launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Shows the screen of the intent over the shown one, then follows what it does at once. */
    private void show(Intent intent, int requestCode) throws Exception {
        if (mShown != null) {
            mBelow.push(mShown);
        }
        mShown = start(intent, requestCode);
        follow();
    }

    private static Screen start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return new Screen(controller, requestCode);
    }

    private void act(String action) throws Exception {
        if (action.isEmpty()) {
            return;
        }
        System.out.println("> " + action);
        Activity shown = mShown.activity();
        List<View> windows = windows();
        if (action.equals("back")) {
            if (windows.size() > 1) {
                // the dialog or popup window on top takes the back key
                View top = windows.get(0);
                long now = SystemClock.uptimeMillis();
                top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            } else {
                shown.onBackPressed();
            }
        } else if (action.equals("pause")) {
            // to the background (the home key) and back
            mShown.controller.userLeaving().pause().stop();
            settle();
            mShown.controller.restart().resume();
        } else if (action.equals("rotate")) {
            // the phone turned to landscape: an activity whose manifest entry handles orientation changes
            // is told of the new configuration, another one is made anew in it
            RuntimeEnvironment.setQualifiers("+land");
            mShown.controller.configurationChange();
            if (mShown.activity() != shown) {
                mShown.controller.visible();
            }
        } else if (action.startsWith("wait ")) {
            // the clock moves on by that many seconds (timers, countdowns, searches)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(Long.parseLong(action.substring(5).trim())));
        } else if (action.startsWith("open ")) {
            String link = action.substring(5).trim();
            if (link.startsWith("/")) {
                Router.startUri(shown, link);
            } else {
                ServiceFactory.getAppService().redirect(shown, link);
            }
        } else if (action.startsWith("click ")) {
            tap(find(action.substring(6).trim()));
        } else if (action.startsWith("touch ")) {
            // a finger down and up at the view's centre, through its window (rows that take touches, not clicks)
            View view = view(action.substring(6).trim());
            if (shown(view, "touch")) {
                float[] at = centre(view);
                View window = view.getRootView();
                long down = SystemClock.uptimeMillis();
                finger(window, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                finger(window, down, MotionEvent.ACTION_UP, at[0], at[1]);
            }
        } else if (action.startsWith("drag ")) {
            // a long press on the first view, then the finger moves across the second and lifts: it ends three quarters
            // over the second, as a list swaps a dragged row only once it has passed the row it goes to
            String views = action.substring(5).trim();
            int split = views.lastIndexOf(" text=") > 0 ? views.lastIndexOf(" text=") : views.lastIndexOf(' ');
            View from = view(views.substring(0, split).trim());
            View to = view(views.substring(split).trim());
            if (shown(from, "drag") && shown(to, "drag")) {
                float[] start = centre(from);
                float[] end = centre(to);
                end[0] += Math.signum(end[0] - start[0]) * to.getWidth() / 4f;
                end[1] += Math.signum(end[1] - start[1]) * to.getHeight() / 4f;
                View window = from.getRootView();
                long down = SystemClock.uptimeMillis();
                finger(window, down, MotionEvent.ACTION_DOWN, start[0], start[1]);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
                for (int i = 1; i <= 10; i++) {
                    finger(window, down, MotionEvent.ACTION_MOVE, start[0] + (end[0] - start[0]) * i / 10,
                            start[1] + (end[1] - start[1]) * i / 10);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
                finger(window, down, MotionEvent.ACTION_UP, end[0], end[1]);
            }
        } else if (action.startsWith("scroll ")) {
            // a finger's swipe up over the list or scroll view by its shown height, slow enough not to fling: it
            // moves on by one screen, telling its scroll listeners and the behaviours around it (nested scrolling)
            View view = view(action.substring(7).trim());
            if (shown(view, "scroll")) {
                Rect shownPart = new Rect();
                view.getGlobalVisibleRect(shownPart);
                float x = shownPart.centerX();
                float y = shownPart.centerY();
                float by = shownPart.height() + ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                View window = view.getRootView();
                long down = SystemClock.uptimeMillis();
                finger(window, down, MotionEvent.ACTION_DOWN, x, y);
                for (int i = 1; i <= 10; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                    finger(window, down, MotionEvent.ACTION_MOVE, x, y - by * i / 10);
                }
                // the finger rests before it lifts, so the list stops where it was let go
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
                finger(window, down, MotionEvent.ACTION_MOVE, x, y - by);
                finger(window, down, MotionEvent.ACTION_UP, x, y - by);
            }
        } else if (action.startsWith("ime ")) {
            // the keyboard's action key (send, search, done, as the field asks for it), as the input method presses it
            TextView field = (TextView) find(action.substring(4).trim());
            EditorInfo info = new EditorInfo();
            field.onCreateInputConnection(info);
            field.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        } else if (action.startsWith("type ")) {
            String[] parts = action.substring(5).split("=", 2);
            View view = find(parts[0].trim());
            if (view instanceof RatingBar) {
                // stars, as a swipe over them sets them
                ((RatingBar) view).setRating(Float.parseFloat(parts[1].trim()));
            } else {
                ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            }
        } else {
            throw new IllegalArgumentException("unknown action: " + action);
        }
        follow();
    }

    /**
     * Follows what the shown screen does: a screen it starts is shown (the camera answers with a picture),
     * and a screen that finishes gives way to the one below, which gets its result if it asked for one.
     */
    private void follow() throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowActivity.IntentForResult next = settle();
            if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                takePhoto(next.intent);
            } else if (next != null && next.intent.getComponent() == null) {
                System.out.println("left to another app: " + next.intent);
            } else if (next != null) {
                mBelow.push(mShown);
                mShown = start(next.intent, next.requestCode);
            } else if (mShown.activity().isFinishing() && !mBelow.isEmpty()) {
                Screen done = mShown;
                mShown = mBelow.pop();
                if (done.requestCode >= 0) {
                    shadowOf(mShown.activity()).receiveResult(done.activity().getIntent(),
                            shadowOf(done.activity()).getResultCode(), shadowOf(done.activity()).getResultIntent());
                }
                done.controller.pause().stop().destroy();
            } else {
                return;
            }
        }
    }

    /** The camera app: writes a new picture where the intent asks and answers RESULT_OK. */
    private void takePhoto(Intent intent) throws Exception {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (mPictures.length == 0 || output == null) {
            System.out.println("camera: no picture to take (PICTURES is empty) or nowhere to write it");
            shadowOf(mShown.activity()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return;
        }
        if ("file".equals(output.getScheme())) {
            File file = new File(output.getPath());
            file.getParentFile().mkdirs();
            Files.copy(mPictures[0].toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } else {
            try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                Files.copy(mPictures[0].toPath(), os);
            }
        }
        System.out.println("camera: took a picture into " + output);
        shadowOf(mShown.activity()).receiveResult(intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Lets the work an action started finish: the main looper runs while background calls (the server
     * stand-in) answer, services started run and toasts are printed, until another screen is started or
     * the shown one stays the same for a second and a half.
     */
    private ShadowActivity.IntentForResult settle() throws Exception {
        String last = null;
        int same = 0;
        for (int i = 0; i < 100 && same < 15; i++) {
            // the clock moves on as the sleep does, so frames (layout, first loads) and timers run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // the screen is drawn as a phone would, so that what moves on as it is drawn (a drawer sliding in) does
            drawScreen();
            printToasts();
            ShadowActivity.IntentForResult next = shadowOf(mShown.activity()).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                runService(service);
                same = 0;
                continue;
            }
            Intent work = QueuingJobScheduler.QUEUED.poll();
            if (work != null) {
                runWork(work);
                same = 0;
                continue;
            }
            if (mShown.activity().isInPictureInPictureMode() != mShown.toldPictureInPicture) {
                // the system moves the screen into (or out of) its floating window and tells it so
                mShown.toldPictureInPicture = !mShown.toldPictureInPicture;
                System.out.println("picture-in-picture: " + mShown.toldPictureInPicture);
                mShown.activity().onPictureInPictureModeChanged(mShown.toldPictureInPicture,
                        new Configuration(mShown.activity().getResources().getConfiguration()));
            }
            StringBuilder tree = new StringBuilder();
            dumpWindows(tree);
            same = tree.toString().equals(last) ? same + 1 : 0;
            last = tree.toString();
            Thread.sleep(100);
        }
        return null;
    }

    /** Runs a service started with startService as Android would: created once, then given each command. */
    private void runService(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("service left to another app: " + intent);
            return;
        }
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = mServices.get(name);
        if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            mServices.put(name, service);
        }
        System.out.println("service: " + name);
        service.withIntent(intent).startCommand(0, ++mServiceStarts);
    }

    /** Runs work queued for a JobIntentService as the job scheduler would: the service created once, the work on a worker thread. */
    private void runWork(Intent work) throws Exception {
        String name = work.getComponent().getClassName();
        ServiceController<? extends Service> service = mServices.get(name);
        if (service == null) {
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create();
            mServices.put(name, service);
        }
        System.out.println("queued work: " + name + " " + work.getAction());
        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        Service running = service.get();
        mWorkThread.execute(() -> {
            try {
                handle.invoke(running, work);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; mToastsPrinted < toasts.size(); mToastsPrinted++) {
            Toast toast = toasts.get(mToastsPrinted);
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            if (text == null && toast.getView() != null) {
                // a toast of its own layout: the texts it shows
                StringBuilder texts = new StringBuilder();
                collectTexts(toast.getView(), texts);
                text = texts.toString().trim();
            }
            System.out.println("toast: " + text);
        }
    }

    /**
     * The windows of the shown screen, the one on top first: the dialogs, bottom sheets and popup windows
     * shown over it, then its own.
     */
    private List<View> windows() {
        View own = mShown.activity().getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> windows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && all.get(i) != own; i--) {
            if (all.get(i).getVisibility() == View.VISIBLE) {
                windows.add(all.get(i));
            }
        }
        windows.add(own);
        return windows;
    }

    /** The view to tap: by id as {@link #view}, or for "text=WORDS" the view showing them or its nearest parent that takes taps. */
    private View find(String spec) {
        View view = view(spec);
        if (!spec.startsWith("text=")) {
            return view;
        }
        // the view showing the text, or its nearest parent that takes taps (a list's row included)
        View shown = view;
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable() || view.getParent() instanceof AdapterView ? view : shown;
    }

    /** The view by "ID" (the first with that id name), "ID#N" (the N-th) or "text=WORDS" (the view showing them). */
    private View view(String spec) {
        List<View> found = new ArrayList<>();
        if (spec.startsWith("text=")) {
            String words = spec.substring(5);
            for (View window : windows()) {
                collectByText(window, words, true, found);
            }
            for (View window : windows()) {
                collectByText(window, words, false, found);
            }
            if (found.isEmpty()) {
                throw new IllegalArgumentException("no view shows \"" + words + "\" on " + mShown.activity().getClass().getName());
            }
            return found.get(0);
        }
        String[] parts = spec.split("#", 2);
        int n = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 1;
        Activity shown = mShown.activity();
        int id = shown.getResources().getIdentifier(parts[0].trim(), "id", shown.getPackageName());
        if (id != 0) {
            for (View window : windows()) {
                collectById(window, id, found);
            }
        }
        if (found.size() < n) {
            throw new IllegalArgumentException(found.size() + " views with id " + parts[0] + " on " + shown.getClass().getName());
        }
        return found.get(n - 1);
    }

    /** Taps the view; a row of a list (ListView, GridView) takes the tap through its list, as a touch does. */
    private static void tap(View view) {
        if (!shown(view, "tap")) {
            return;
        }
        // a touch goes to the nearest view that takes clicks, as a finger's would
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            // a disabled view takes the touch and does nothing
            System.out.println("not enabled: the tap does nothing");
        } else if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** Whether the view shows; one that does not (it or a parent gone or invisible) is out of a finger's reach. */
    private static boolean shown(View view, String gesture) {
        if (!view.isShown()) {
            System.out.println("not shown: the " + gesture + " does nothing");
        }
        return view.isShown();
    }

    /** The view's centre in its window. */
    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger's event at (x, y) of the window, as the touch screen sends it. */
    private static void finger(View window, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void collectById(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The shown text views whose text is the words (whole) or holds them (whole = false). */
    private static void collectByText(View view, String words, boolean whole, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (whole ? text.equals(words) : text.contains(words)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectByText(((ViewGroup) view).getChildAt(i), words, whole, found);
            }
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown screen's tree, then the tree of each dialog or popup window over it. */
    private void dumpWindows(StringBuilder out) {
        List<View> windows = windows();
        out.append("screen: ").append(mShown.activity().getClass().getName()).append('\n');
        dump(windows.get(windows.size() - 1), 0, out);
        for (int i = windows.size() - 2; i >= 0; i--) {
            out.append("over it: ").append(windowName(windows.get(i))).append('\n');
            dump(windows.get(i), 0, out);
        }
    }

    private static String windowName(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == window) {
                return "dialog " + dialog.getClass().getName();
            }
        }
        return "popup window";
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
