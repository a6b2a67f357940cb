/*
 * Opens the lesson players the way the app does and waits for the stub server's lessons to show.
 * Two tests go through the app service's redirect with a study-center link that differs only in
 * productId and productType. The others open a schedule stage through
 * CourseScheduleStageDetailActivity.showActivity. The download test then drives the player's
 * download dialog until the download manager reports finished files. setUp prepares a fresh server
 * and launcher before each test, and every test ends with settle on the server.
 */
package com.zaltenex.newclass.studycenter.player;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.halzhang.android.download.DownloadManager;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadDialog;

import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.IntentStage;
import com.zaltenex.newclass.HomeActivity;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.StubServer;

/** A recorded product and a live product's replay (from the study center's play link) and a schedule stage open in their players with the server's lessons; a stage's lessons downloaded from its player. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlayersJobTest {

    private StubServer mServer;
    private Activity mHome;

    @Before
    public void setUp() throws Exception {
        // A new server per test, kept so each test can check the paths it received.
        mServer = startServer();
        signIn();
        onWifi();
        // Built last, after the sign-in and Wi-Fi helpers, and used as the context every player is
        // opened from.
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void aRecordedProductPlaysItsNewestLesson() throws Exception {
        // The study center's play link (a push or a message) opens the recorded product's player.
        ServiceFactory.getAppService().redirect(mHome,
                "app://enterCenter/videoDetail?productId=5001&goodsId=3001&categoryId=8&secondCategoryId=7&productType=0");
        // redirect only records the player's Intent on the launcher, and openStarted builds the
        // activity from it.
        Activity player = openStarted(mHome);
        waitForText(player, "第3讲 会计科目");
        waitForText(player, "已学0节/已更新1节");
        // Ties the titles on screen to the recorded product's lesson list request.
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/studycenter/getLessonAllListByProductId")));
        settle(mServer);
    }

    @Test
    public void aLiveProductPlaysTheReplayOfItsHeldLesson() throws Exception {
        // Same link as the recorded test, but with productId=6001 and productType=1, and this test
        // expects the live lesson endpoint to be requested instead.
        ServiceFactory.getAppService().redirect(mHome,
                "app://enterCenter/videoDetail?productId=6001&goodsId=3001&categoryId=8&secondCategoryId=7&productType=1");
        Activity player = openStarted(mHome);
        waitForText(player, "第1次直播 回放");
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/studycenter/getLiveProductLessonInfoById")));
        settle(mServer);
    }

    @Test
    public void aScheduleStagePlaysItsLessons() throws Exception {
        Activity player = openStage();
        waitForText(player, "第1讲 资金的时间价值");
        waitForText(player, "已学1节/已更新3节");
        settle(mServer);
    }

    @Test
    public void aStagesLessonsAreDownloadedFromThePlayer() throws Exception {
        // The phone's storage is there and has room for them (the download checks the free space first).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Registers 1,000,000 blocks, 500,000 of them free and available, for the storage root, so
        // the free-space check before a download has room.
        ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        Activity player = openStage();
        waitForText(player, "第1讲 资金的时间价值");
        player.findViewById(R.id.cl_right_download).performClick();
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) player).getSupportFragmentManager();
        // Runs the pending transaction now, so the dialog fragment is attached before it is looked
        // up by its tag; otherwise the lookup could return null.
        fragments.executePendingTransactions();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) fragments.findFragmentByTag(DownloadDialog.class.getName());
        View root = dialog.getDialog().getWindow().getDecorView();
        // The dialog's lesson list fills in later, so the test waits for the second lesson's
        // title.
        waitFor(() -> hasText(root, "第2讲 等值计算"));
        // On the lessons page (the one listing them), 全选 then 下载: both lessons of the stage are fetched.
        View page = textView(root, "第2讲 等值计算");
        // Climbs from the lesson's text to the ViewPager's direct child, its page, so the next
        // lookups search that page only. If the text were not inside a ViewPager, the climb would
        // pass the window root and the cast would fail.
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.cl_select_all).performClick();
        page.findViewById(R.id.tv_bottom_bar_download).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Finished once both of the stage's lessons count as successful downloads of this type.
        waitFor(() -> dm.getSuccessDownloadInfoByType("video/course_schedule").size() == 2);
        settle(mServer);
    }

    private Activity openStage() throws Exception {
        IntentCourseSchedule schedule = new IntentCourseSchedule();
        schedule.setScheduleId(8201);
        schedule.setName("会计课表");
        IntentStage stage = new IntentStage();
        stage.setStageGroupId(1);
        stage.setStageId(7001);
        stage.setStageName("教材精讲");
        // showActivity also just records an Intent, and openStarted builds the stage player from
        // it.
        CourseScheduleStageDetailActivity.showActivity(mHome, schedule, stage, 5001, 7, 8, 0L, 0, null, null, 0, 0);
        return openStarted(mHome);
    }
}
