/*
 * Walks the cast flow for recorded lessons through its screens without a server. Each test pulls
 * the intent the previous screen started from that screen's shadow and launches it with
 * Robolectric. The device search's result is handed back to the remote with receiveResult. The
 * main looper is idled after steps whose work is posted. The tests cover the introduction, the
 * device search and the remote controls. They also check that two casts started before the
 * introduction is confirmed both open afterwards, and that the next lesson's play position is
 * saved under its own id.
 */
package com.zaltenex.newclass.studycenter.player;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cast.CastIntroduceDialogActivity;
import com.zaltenex.newclass.cast.CastSearchDeviceActivity;
import com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity;
import com.zaltenex.newclass.cast.log.model.CastCourseRecordPlayItem;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Casting a lesson list to a TV: introduction first, then the device search and the remote of the TV picked. */
@RunWith(RobolectricTestRunner.class)
public class CastJobTest {

    /**
     * The device name the search screen lists and the remote shows once connected.
     */
    private static final String TV = "客厅的电视（模拟）";

    @Test
    public void castingToTheTvFoundIsControlledFromTheRemote() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArrayList<CastCourseRecordPlayItem> lessons = oneLesson();
        // The start index 0 picks the first lesson of the list.
        CastCourseRecordPlayActivity.Companion.start(home, lessons, 0);

        // A first-time user is shown how casting works before the remote opens.
        Intent introduce = shadowOf(home).getNextStartedActivity();
        assertEquals(CastIntroduceDialogActivity.class.getName(), introduce.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(CastIntroduceDialogActivity.class, introduce).setup().get();
        intro.findViewById(R.id.btn_confirm).performClick();
        // The confirm button starts the remote through the home activity, so its intent is read
        // from home's shadow.
        Intent remoteIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CastCourseRecordPlayActivity.class.getName(), remoteIntent.getComponent().getClassName());

        // No TV is connected, so the remote asks for one: the search finds the stand-in TV, which is picked.
        Activity remote = Robolectric.buildActivity(CastCourseRecordPlayActivity.class, remoteIntent).setup().get();
        // The remote asks for a device from posted work, so the looper must run before its started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent searchIntent = shadowOf(remote).getNextStartedActivity();
        assertEquals(CastSearchDeviceActivity.class.getName(), searchIntent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(CastSearchDeviceActivity.class, searchIntent).setup().get();
        assertTrue(showsText(search.getWindow().getDecorView(), TV));
        rowWithText(search.getWindow().getDecorView(), TV).performClick();
        // This delivers the search screen's result code and intent to the remote, as the platform
        // would on return. Without it the remote never learns which device was picked.
        shadowOf(remote).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The remote is connected to the TV, which plays the lesson; its play button pauses it.
        assertEquals("连接设备成功", ShadowToast.getTextOfLatestToast());
        assertTrue(hasText(remote.getWindow().getDecorView(), TV));
        View play = remote.findViewById(R.id.btn_play);
        // The play button's background shows the pause icon while the lesson plays and the play
        // icon once paused.
        assertEquals(R.mipmap.cast_ic_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.cast_ic_play, shadowOf(play.getBackground()).getCreatedFromResId());

        // The title bar's shut-down button ends the casting.
        ((ViewGroup) remote.findViewById(R.id.platform_title_bar_right_custom)).getChildAt(0).performClick();
        assertEquals("结束投屏", ShadowToast.getTextOfLatestToast());
        assertTrue(remote.isFinishing());
    }

    @Test
    public void twoCastsWaitingForTheIntroductionBothOpenOnceItIsConfirmed() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArrayList<CastCourseRecordPlayItem> lessons = oneLesson();
        CastCourseRecordPlayActivity.Companion.start(home, lessons, 0);
        // The first start's introduction intent is discarded, and the second start's intent is
        // used. Both casts are now waiting on the same confirmation.
        shadowOf(home).getNextStartedActivity();
        CastCourseRecordPlayActivity.Companion.start(home, lessons, 0);
        Intent introduce = shadowOf(home).getNextStartedActivity();

        Activity intro = Robolectric.buildActivity(CastIntroduceDialogActivity.class, introduce).setup().get();
        intro.findViewById(R.id.btn_confirm).performClick();
        assertEquals(CastCourseRecordPlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Both remotes are started on home in the order asked, so the second read must also be a
        // remote.
        Intent second = shadowOf(home).getNextStartedActivity();
        assertTrue(second != null && CastCourseRecordPlayActivity.class.getName().equals(second.getComponent().getClassName()));
    }

    /** When the TV finishes the first of two lessons and plays the second, pausing keeps the second lesson's place. */
    @Test
    public void theNextLessonsPlaceIsSavedUnderItsOwnLessonAfterTheFirstCompletes() {
        ArrayList<CastCourseRecordPlayItem> lessons = oneLesson();
        lessons.add(new CastCourseRecordPlayItem(102, 202L, 0L, 0, 600, 0L, 0L,
                "http://127.0.0.1:8090/video/md.m3u8", "http://127.0.0.1:8090/video/sd.m3u8", null, 1f,
                3001, 0, 5001, 41, "第2讲 会计要素", "会计", "精讲班", 5001));
        // The remote is built straight from a "playlist" intent rather than through start(), so
        // the introduction screen does not come first here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastCourseRecordPlayActivity.class)
                .putParcelableArrayListExtra("playlist", lessons);
        CastCourseRecordPlayActivity remote = Robolectric.buildActivity(CastCourseRecordPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent searchIntent = shadowOf(remote).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(CastSearchDeviceActivity.class, searchIntent).setup().get();
        rowWithText(search.getWindow().getDecorView(), TV).performClick();
        shadowOf(remote).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The TV reports the first lesson completed; the remote plays the second, which the user pauses.
        remote.onPlayCompletion();
        // One second of looper time runs delayed work before the pause is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        remote.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The play record must exist under lesson 102, the second lesson, for the signed-in user's
        // id as a string.
        assertNotNull(CourseVideoPlayRecordDelegate.getPlayRecordByLessonId(String.valueOf(StudyCenterUserHelper.getUserId()), 102));
    }

    private static ArrayList<CastCourseRecordPlayItem> oneLesson() {
        // A new list is built on each call, so the third test can append a second lesson without
        // affecting the other tests.
        ArrayList<CastCourseRecordPlayItem> lessons = new ArrayList<>();
        lessons.add(new CastCourseRecordPlayItem(101, 201L, 0L, 0, 600, 0L, 30L,
                "http://127.0.0.1:8090/video/md.m3u8", "http://127.0.0.1:8090/video/sd.m3u8", null, 1f,
                3001, 0, 5001, 41, "第1讲 总论", "会计", "精讲班", 5001));
        return lessons;
    }
}
