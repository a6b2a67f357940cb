/*
 * Tests the CSPro player for a plan task's video. openTaskVideo signs in, opens the CSPro home,
 * starts the first video task and builds the player from the started intent, and two tests share
 * it. One checks that an already rated lesson refuses a second rating, that next loads the
 * following video task by its resource id, and that it stops at the last; another reports
 * picture-in-picture support and checks the floating-window button. A third, without the server,
 * parcels both param classes and checks the fields set on them.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.throughParcel;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;


import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A plan task's video plays in the CSPro player (rated once only); "next" plays the day's next video task, then stops at the last; the floating window. */
@RunWith(RobolectricTestRunner.class)
public class CSProTaskVideoJobTest {

    @Test
    public void nextStepsThroughTheDaysVideoTasks() throws Exception {
        StubServer server = startServer();
        Activity player = openTaskVideo();
        View screen = player.getWindow().getDecorView();
        // This lesson is rated already (the server lists the user's own rating): no second rating.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getEvaluateList")
                && r.query.contains("lessonId=9001")));
        settle(server);
        screen.findViewById(R.id.tv_horizontal_controller_evaluate).performClick();
        assertEquals("您已评价过该课节了~", ShadowToast.getTextOfLatestToast());

        // The next control is looked up once and clicked twice, so it has to remain the same view
        // after the next video loads.
        View next = screen.findViewById(R.id.chk_horizontal_controller_next_lesson);
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        waitFor(() -> hasText(screen, "会计等式的表现形式"));
        // The next task is fetched singly by resource id and type; 9003 is the id expected for the
        // day's following video task.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeResourceByIdAndType")
                && r.query.contains("resourceId=9003")));

        // This second click comes with no wait, and the last-lesson toast is read straight after
        // it.
        next.performClick();
        assertEquals("当前已是最后一讲！", ShadowToast.getTextOfLatestToast());
        settle(server);
    }

    /** The player's floating-window button puts it in picture-in-picture, which its manifest entry allows. */
    @Test
    public void pipButtonEntersTheFloatingWindow() throws Exception {
        StubServer server = startServer();
        Activity player = openTaskVideo();

        // The feature is reported before the click so the device claims picture-in-picture support
        // when the button asks the player to enter the mode.
        shadowOf(player.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        player.findViewById(R.id.iv_portrait_pip).performClick();
        assertTrue(player.isInPictureInPictureMode());
        // This reads the flag from the player's manifest entry; being in the mode alone would not
        // show that the manifest allows it.
        assertTrue(player.getPackageManager().getActivityInfo(player.getComponentName(), 0).supportsPictureInPicture());
        settle(server);
    }

    /** The player's params, and a replay's, keep the fields set on them when an intent or bundle parcels them. */
    @Test
    public void playParamsKeepTheirFieldsThroughAParcel() {
        CSProVideoPlayParams params = new CSProVideoPlayParams();
        params.setResourceId(9001L);
        params.setTitle("会计要素及其确认条件");
        params.setDownloadedFilePath("/sdcard/9001.mp4");
        params.setDeadline(20L);
        // Each assertion below compares one field set above with its value after the round trip
        // through throughParcel.
        CSProVideoPlayParams back = throughParcel(params);
        assertEquals(9001L, back.getResourceId());
        assertEquals("会计要素及其确认条件", back.getTitle());
        assertEquals("/sdcard/9001.mp4", back.getDownloadedFilePath());
        assertEquals(20L, back.getDeadline());

        CSProPlayBackVideoParams replay = new CSProPlayBackVideoParams();
        // Only the goods id and resource id string are set on the replay params, so only those two
        // are checked after parcelling.
        replay.setGoodsId(5);
        replay.setResourceIdStr("9001");
        CSProPlayBackVideoParams replayBack = throughParcel(replay);
        assertEquals(5, replayBack.getGoodsId());
        assertEquals("9001", replayBack.getResourceIdStr());
    }

    /** Signed in, the plan's first video task started from the CSPro home, its player showing the task. */
    private static Activity openTaskVideo() throws Exception {
        signIn();
        Activity cspro = CSProPlanJobTest.openCSProHome();
        View root = cspro.getWindow().getDecorView();
        waitFor(() -> hasText(root, "会计要素及其确认条件"));
        // The start control is looked up inside the row that shows the task's title, so the tap
        // lands on that task's own button.
        CSProPlanJobTest.findInRow(root, "会计要素及其确认条件", R.id.tv_start_study).performClick();
        // Polling with peek leaves the intent queued, so getNextStartedActivity on the next line
        // still returns it.
        waitFor(() -> shadowOf(cspro).peekNextStartedActivity() != null);
        Intent started = shadowOf(cspro).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(CSProVideoPlayActivity.class, started).setup().get();
        // Callers get the player only after its title is on screen, so their checks start from a
        // loaded task.
        waitFor(() -> hasText(player.getWindow().getDecorView(), "会计要素及其确认条件"));
        return player;
    }
}
