package com.zaltenex.newclass.studycenter.player;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowAt;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.ijkwrapper.IJKMediaPlayer;
import com.zaltenex.newclass.studycenter.mp3lession.MP3LessonDetailActivity;
import com.zaltenex.newclass.studycenter.mp3lession.mp3player.MP3View;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import base.IVideoPlayer;

/**
 * Listening to an audio course: it resumes at the lesson studied last, skips lessons whose
 * audio is not out yet, and keeps the loop mode for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone
public class MP3LessonJobTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void anAudioCourseResumesSkipsWhatIsNotOutAndKeepsTheLoopMode() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRouter.startMP3LessonActivity(home, 6001, 0L, 5, "会计音频课", 3, 1, 10, null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MP3LessonDetailActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MP3LessonDetailActivity> controller = Robolectric.buildActivity(MP3LessonDetailActivity.class, started).setup();
        MP3LessonDetailActivity mp3 = controller.get();
        TextView title = mp3.findViewById(R.id.tv_mp3_title);

        // The lesson studied last plays first; the click is reported for the goods.
        waitFor(() -> "第2讲 会计科目".equals(String.valueOf(title.getText())));
        waitFor(() -> mServer.received("/studycenter/submitUserGoodsLastClickLog", "lessonId=7002"));
        // The evaluation tab lists the playing lesson's evaluations.
        waitFor(() -> mServer.received("/studycenter/getEvaluateList", "lessonId=7002&productCommitRecordType=0&typeOwnEvaluate=2"));
        RecyclerView list = mp3.findViewById(R.id.mp3_lesson_list_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(hasText(list, "已删除的音频"));

        // Lesson 3 has no audio yet: tapping it only says so, and "next" passes over it.
        rowAt(list, 2).performClick();
        assertEquals("音频暂未更新，请耐心等待！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        mp3.findViewById(R.id.iv_mp3_play_next).performClick();
        waitFor(() -> "第1讲 会计要素".equals(String.valueOf(title.getText())));

        // Single loop is kept on the device and set again on the next visit.
        mp3.findViewById(R.id.v_mp3_click_loop).performClick();
        assertEquals("单曲循环", ((TextView) mp3.findViewById(R.id.tv_mp3_play_loop)).getText().toString());
        controller.pause().stop().destroy();
        MP3LessonDetailActivity again = Robolectric.buildActivity(MP3LessonDetailActivity.class, started).setup().get();
        assertEquals("单曲循环", ((TextView) again.findViewById(R.id.tv_mp3_play_loop)).getText().toString());
    }

    /** A lesson the user paused stays paused when the app goes to the background and comes back. */
    @Test
    public void aPausedLessonStaysPausedAfterTheBackground() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRouter.startMP3LessonActivity(home, 6001, 0L, 5, "会计音频课", 3, 1, 10, null);
        ActivityController<MP3LessonDetailActivity> controller =
                Robolectric.buildActivity(MP3LessonDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MP3LessonDetailActivity mp3 = controller.get();
        TextView title = mp3.findViewById(R.id.tv_mp3_title);
        TextView time = mp3.findViewById(R.id.tv_progress_center);
        waitFor(() -> "第2讲 会计科目".equals(String.valueOf(title.getText())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        mp3.findViewById(R.id.iv_mp3_play_status).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String paused = String.valueOf(time.getText());
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, String.valueOf(time.getText()));
    }

    /** A start position set before playback is kept when the player reports prepared before it knows the length, and is played from once it does. */
    @Test
    public void aStartPositionWaitsForTheLengthOfTheAudio() throws Exception {
        MP3View view = new MP3View(RuntimeEnvironment.getApplication());
        IJKMediaPlayer player = new IJKMediaPlayer(RuntimeEnvironment.getApplication());
        field(view, "mMediaPlayer").set(view, player);
        field(view, "mCurrentState").set(view, 2); // prepared
        view.setPosition(30_000L);

        ((IVideoPlayer.OnPreparedListener) field(view, "mPreparedListener").get(view)).onPrepared(player);
        assertEquals(30_000L, view.getPrePosition());

        player.setDataSource(RuntimeEnvironment.getApplication(), Uri.parse("http://127.0.0.1/a.mp3"));
        player.prepare();
        ((IVideoPlayer.OnBufferingUpdateListener) field(view, "mBufferingUpdateListener").get(view)).onBufferEnd();
        assertEquals(30_000L, view.getCurrentPosition());
    }

    private static Field field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
