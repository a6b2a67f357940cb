package com.zaltenex.newclass.studycenter.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.models.CourseRecordDetailBean;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.service.AccountServiceImpl;
import com.zaltenex.newclass.video.StudyCenterMediaController;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J15's rules: a recorded lesson plays in the course player, its play session counts the time
 * played, and leaving it keeps the lesson's place, which is where the course resumes next time.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonProgressRuleTest {

    @Test
    public void aWatchedLessonKeepsItsPlaceForNextTime() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        User user = new User();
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

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(player.isPlaying());
        assertTrue(player.getTimeKeeper().getDuration() >= 4000);
        player.pause();
        player.saveCurrentVideoPlayProgress();

        DBPlayRecord record = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(5001, 3001, 10086L);
        assertNotNull(record);
        assertEquals(101, (int) record.getLid());
        assertTrue(record.getPosition() >= 4000 && record.getPosition() <= 6000);
    }
}
