/*
 * Plays a recorded lesson in StudyCenterMediaController against the stub server's video and checks
 * what playing leaves behind. The first test pauses, saves progress and reads the play record back
 * by course, goods and user. The second builds a CourseVideoLogDelegate over the same player
 * through Getter and saves the upload log. It then runs the UploadService that the save started
 * and waits for the log to reach the server. Both sign in as uid 10086 first, because the record
 * and the log are read back under that uid.
 */
package com.zaltenex.newclass.studycenter.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import android.content.Intent;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.models.CourseRecordDetailBean;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.service.AccountServiceImpl;
import com.zaltenex.newclass.service.UploadService;
import com.zaltenex.newclass.studycenter.CourseVideoLogDelegate;
import com.zaltenex.newclass.video.StudyCenterMediaController;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.subscriptions.CompositeSubscription;
import stubs.server.StubServer;

/**
 * The recorded lessons' rules: a recorded lesson plays in the course player, its play session counts the time
 * played, and leaving it keeps the lesson's place, which is where the course resumes next time.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonProgressRuleTest {

    /** The data layer is made once, with the server stand-in's address, before either test opens the launcher. */
    @Before
    public void setUp() throws Exception {
        // The return value is not kept here; the second test starts the server again to get the
        // one it checks.
        com.zaltenex.newclass.order.OrderJobsTestSupport.startServer();
    }

    @Test
    public void aWatchedLessonKeepsItsPlaceForNextTime() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        User user = new User();
        // uid 10086 is the key the play record is read back by below.
        user.uid = 10086;
        ((AccountServiceImpl) ServiceFactory.getAccountService()).onLoginSuccess(user, "stub-token-10086");

        CourseRecordDetailBean lesson = new CourseRecordDetailBean();
        lesson.mLessonId = 101;
        lesson.mCourseId = 5001;
        lesson.mGoodsId = 3001;
        lesson.mVideoName = "第1讲 总论";
        lesson.mMiddleUrl = "http://127.0.0.1:8090/video/101.m3u8";
        StudyCenterMediaController player = new StudyCenterMediaController(home);
        player.setCourseRecordBeansList(Collections.singletonList(lesson));
        player.setCurrentCourseRecordDetailBean(lesson, true);
        player.setPlayVideoPath(true);

        // Advances 5 s of looper time; the duration check leaves up to 1 s of that for preparing,
        // so at least 4000 ms must have been counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(player.isPlaying());
        assertTrue(player.getTimeKeeper().getDuration() >= 4000);
        // Paused before saving so the saved position stops moving; it must land between 4000 and
        // 6000 ms, a window around the 5 s played.
        player.pause();
        player.saveCurrentVideoPlayProgress();

        // Looked up with the lesson's course 5001, goods 3001 and the signed-in uid, so a record
        // stored under other values would not be found.
        DBPlayRecord record = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(5001, 3001, 10086L);
        assertNotNull(record);
        assertEquals(101, (int) record.getLid());
        assertTrue(record.getPosition() >= 4000 && record.getPosition() <= 6000);
    }

    @Test
    public void aWatchedLessonsLogIsSavedAndSent() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        User user = new User();
        user.uid = 10086;
        ((AccountServiceImpl) ServiceFactory.getAccountService()).onLoginSuccess(user, "stub-token-10086");
        CourseRecordDetailBean lesson = new CourseRecordDetailBean();
        lesson.mLessonId = 101;
        lesson.mResourceId = 201;
        lesson.mCourseId = 5001;
        lesson.mGoodsId = 3001;
        lesson.mMiddleUrl = "http://127.0.0.1:8090/video/101.m3u8";
        StudyCenterMediaController player = new StudyCenterMediaController(home);
        player.setCourseRecordBeansList(Collections.singletonList(lesson));
        player.setCurrentCourseRecordDetailBean(lesson, true);
        player.setPlayVideoPath(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The getter reads the player on each call, so the log gets the current lesson and
        // timings.
        CourseVideoLogDelegate log = new CourseVideoLogDelegate(home, new CompositeSubscription(), new Getter(player));
        log.saveDBUploadVideoLog(0, true);
        Intent upload = null;
        // Polls up to 1500 rounds of 10 ms, idling the looper each time, until a started service
        // shows up; getNextStartedService removes the Intent it returns. If none comes, upload
        // stays null and the next assertion throws.
        for (int i = 0; i < 1500 && upload == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            upload = shadowOf(home.getApplication()).getNextStartedService();
        }
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        // The saved log is looked up by uid, lesson id and the player's start time.
        assertNotNull(DataApiFactory.getInstance().getDBApi().getDBUploadVideoLog(10086, 101, player.getStartPlayTime()));

        // Robolectric does not run a started service on its own, so the test creates UploadService
        // with the recorded Intent and delivers one start command.
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        boolean sent = false;
        for (int i = 0; i < 1500 && !sent; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Counts as sent once the server holds a saveVideoLogNew request whose body names
            // lesson 101.
            sent = server.received().stream().anyMatch(r -> r.path.equals("/studycenter/saveVideoLogNew")
                    && r.body.contains("lessonId=101"));
        }
        assertTrue(sent);
    }

    /** The course player's values, as the lesson screen hands them to the log. */
    private static final class Getter implements CourseVideoLogDelegate.CourseVideoLogParamValueGetter {
        /**
         * Kept as a reference and read on every call, so each getter reflects the player at that
         * moment.
         */
        private final StudyCenterMediaController player;

        Getter(StudyCenterMediaController player) {
            this.player = player;
        }

        /**
         * Video source, tutor type and start play position are fixed at 0 for the test.
         */
        public int getVideoSrc() { return 0; }
        public int getTutorType() { return 0; }
        public int getGoodsId() { return player.getCurrentCourseRecordDetailBean().mGoodsId; }
        public int getProductId() { return player.getCurrentCourseRecordDetailBean().mCourseId; }
        /**
         * Course id and product id both return the lesson's mCourseId, 5001 here.
         */
        public int getCourseId() { return player.getCurrentCourseRecordDetailBean().mCourseId; }
        public int getLessonId() { return player.getCurrentCourseRecordDetailBean().mLessonId; }
        public long getResourceId() { return player.getCurrentCourseRecordDetailBean().mResourceId; }
        /**
         * Converts milliseconds to whole seconds by truncation, e.g. 4999 ms gives 4.
         */
        public int getVideoLength() { return (int) (player.getTimeKeeper().getVideoPlayTime() / 1000); }
        public DBUploadVideoLog getCurrentUploadVideoLog() { return player.getTimeKeeper().getDBUploadVideoLog(); }
        public long getCurrentPosition() { return player.getCurrentPosition(); }
        public float getCurrentPlayRate() { return player.getCommonVideoView().getCurrentPlayRate(); }
        public boolean isLocalVideo() { return player.getCommonVideoView().isLocalVideo(); }
        public String getPlayUrl() { return player.getCurPlayUrl(); }
        public int getCurrentDefinition() { return player.getCurClarity(); }
        public long getStartPlayTime() { return player.getStartPlayTime(); }
        public long getStartPlayPosition() { return 0; }
        /**
         * Applies the same truncation to the time keeper's counted duration, so 5000 ms gives 5.
         */
        public int getPlayLength() { return (int) (player.getTimeKeeper().getDuration() / 1000); }
    }
}
