/*
 * Opens SCCourseScheduleDetailActivity through the router path "/SCCourseScheduleDetailAct" with
 * course id and type extras. It then drives the page by idling the main looper and finding lesson
 * rows by title. Course 8100 with type 24 exercises the MP3 audition bar, 8100 with type 0 the
 * trial video player, and 8101 the empty state. setUp starts a fresh StubServer and tearDown
 * settles it after each test.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.goodsdetail.SCCourseScheduleDetailActivity;
import com.zaltenex.newclass.video.TrialVideoPlayActivity;
import com.lorlanex.android.playercontroller.CommonVideoView;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** A scheduled course's lessons (route /SCCourseScheduleDetailAct), the MP3 audio preview, the record trial player, an empty course. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledCourseDetailJobTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Settling after every test keeps late server work from one test out of the next.
        settle(mServer);
    }

    /** An MP3 course lists its lessons; a pre-listen lesson plays in the audition bar, which closes again. */
    @Test
    public void mp3CoursePlaysAPreListenLessonInTheAuditionBar() throws Exception {
        // Type 24 selects the audio path, and the request check below confirms it reached
        // getScheduleDetail with courseId=8100 and type=24.
        Activity page = open(8100, 24);
        View root = page.getWindow().getDecorView();
        // The looper is idled inside the wait because the page's updates are posted to the main
        // thread; without it the text would never appear.
        waitFor(() -> { idle(); return hasText(root, "音频 第1讲 资金时间价值"); });
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/studycenter/client/getScheduleDetail")
                && r.query.contains("courseId=8100") && r.query.contains("type=24")));
        View bar = page.findViewById(R.id.mp3_include_audition_play_view);

        // Only some lessons can be previewed; the second audio lesson's row must stay disabled.
        assertFalse(rowOf(root, "音频 第2讲 等值计算").isEnabled());
        rowOf(root, "音频 第1讲 资金时间价值").performClick();
        // Idling runs the posted work that shows the audition bar before its visibility is read.
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("音频 第1讲 资金时间价值", ((TextView) page.findViewById(R.id.tv_mp3_audition_name)).getText().toString());

        // Tapping the bar's close control hides it again at once, with no idle needed.
        page.findViewById(R.id.ll_right_delete).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** A recorded course's pre-listen lesson plays in the trial player, its video found by the lesson's id. */
    @Test
    public void recordCoursePlaysAPreListenLessonInTheTrialPlayer() throws Exception {
        // Type 0 is the recorded course, whose preview goes to TrialVideoPlayActivity instead of
        // the audio bar.
        Activity page = open(8100, 0);
        View root = page.getWindow().getDecorView();
        waitFor(() -> { idle(); return hasText(root, "第1讲 课程导学"); });
        rowOf(root, "第1讲 课程导学").performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(TrialVideoPlayActivity.class.getName(), started.getComponent().getClassName());

        Activity player = Robolectric.buildActivity(TrialVideoPlayActivity.class, started).setup().get();
        CommonVideoView video = player.findViewById(R.id.common_surface_videoView);
        waitFor(() -> { idle(); return video.isPlaying(); });
        // The uri is passed as the failure message, so a mismatch shows the address actually
        // played; it must contain the lesson's video path.
        assertTrue(video.getVideoUri().toString(), video.getVideoUri().toString().contains("/files/video/81001"));
        assertTrue(hasText(player.getWindow().getDecorView(), "第1讲 课程导学"));
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/studycenter/getLessonAllListByProductId")
                && r.query.contains("productId=8100")));
    }

    /** A recorded course without lessons says there is nothing scheduled. */
    @Test
    public void courseWithoutLessonsSaysNothingIsScheduled() throws Exception {
        // Course 8101 has no lessons, so the page shows the empty text and hides the course name.
        Activity page = open(8101, 0);
        View root = page.getWindow().getDecorView();
        waitFor(() -> { idle(); return hasText(root, "暂无课程安排"); });
        assertEquals(View.GONE, page.findViewById(R.id.schedule_detail_course_name).getVisibility());
    }

    /**
     * Routes the way the app does and idles so any posted start runs. The intent is looked for on
     * HomeActivity and, failing that, on the application, so either launch context works. The
     * activity is then rebuilt from that intent.
     */
    private static Activity open(int courseId, int courseType) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/SCCourseScheduleDetailAct")
                .putExtra("course_id", courseId)
                .putExtra("course_type", courseType)
                .putExtra("category_name", "建设工程经济")
                .putExtra("course_name", "经济精讲")
                .start();
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(SCCourseScheduleDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SCCourseScheduleDetailActivity.class, started).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row (course_schedule_lesson_layout) showing the lesson title. */
    private static View rowOf(View v, String title) {
        // Searches depth-first and returns the first lesson row whose subtree shows the title;
        // returns null when none does.
        if (v.getId() == R.id.course_schedule_lesson_layout && hasText(v, title)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) v).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
