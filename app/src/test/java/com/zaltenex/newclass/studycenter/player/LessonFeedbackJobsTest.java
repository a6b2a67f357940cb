/*
 * Drives two feedback screens through the app's router: a lesson rating form and a
 * playback-problem page. Each test opens its screen with open(). open() starts the launcher,
 * routes a DefaultUriRequest with extras, then builds whichever activity the launcher tried to
 * start. The stub server is started once for the class, and the rating test checks the requests it
 * received. waitFor advances the main looper so that results posted from background work are
 * delivered.
 */
package com.zaltenex.newclass.studycenter.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.google.gson.Gson;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Rating a lesson (/courseEvaluateCommitAct) and reporting a playback problem (/PlayFeedBackAct). */
@RunWith(RobolectricTestRunner.class)
public class LessonFeedbackJobsTest {

    /**
     * Set once in startServer before any test runs, then read by the rating test to inspect what
     * was posted.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = OrderJobsTestSupport.startServer();
    }

    /** Opens the route from the launcher with the extras (name, value pairs). */
    private static Activity open(String path, Object... extras) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DefaultUriRequest request = new DefaultUriRequest(home, path);
        // Extras come as name, value pairs, so an odd count throws at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            String name = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof String) {
                request.putExtra(name, (String) value);
            } else if (value instanceof Long) {
                // Unboxing picks the putExtra overload for long, so the page receives a long
                // extra, e.g. 9001L for extra_order_id.
                request.putExtra(name, (long) (Long) value);
            } else {
                // Any value that is neither String nor Long must be Parcelable, or this cast
                // throws.
                request.putExtra(name, (android.os.Parcelable) value);
            }
        }
        request.start();
        // Robolectric records the Intent instead of launching it; if routing started nothing this
        // is null and the next line throws.
        Intent started = shadowOf(home).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a bad class name into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times; each pass sleeps 10 ms of real time for background threads and
        // advances the looper 20 ms, so it takes at most about 3 s real and 6 s looper time. It
        // returns quietly on timeout, leaving the caller's assertion to fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static SubmitEvaluteInfo lesson() {
        SubmitEvaluteInfo info = new SubmitEvaluteInfo();
        // objId 8001 is the value the rating test looks for in the posted body.
        info.setObjId(8001);
        info.setObjType(1);
        info.setObjName("第1讲 总论");
        info.setGoodsId(3001);
        info.setProductId(5001);
        return info;
    }

    @Test
    public void ratingALessonSendsItAndCloses() throws Exception {
        Activity page = open("/courseEvaluateCommitAct", "extra_submit_evaluate_info", lesson());
        ((RatingBar) page.findViewById(R.id.rb_course_evaluate)).setRating(4f);
        ((EditText) page.findViewById(R.id.et_evaluate_content)).setText("讲得很清楚");
        page.findViewById(R.id.tv_commit).performClick();

        // The page closing is taken as the end of the submit, after which the toast and the
        // request are checked.
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The lesson's objId and the bar's 4 stars must both appear as name=value pairs in the
        // body sent to the submit path.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/otherj/submitEvaluate")
                && r.body.contains("objId=8001") && r.body.contains("courseStar=4")));
    }

    @Test
    public void ratingWithoutWordsIsNotSent() {
        Activity page = open("/courseEvaluateCommitAct", "extra_submit_evaluate_info", lesson());
        ((RatingBar) page.findViewById(R.id.rb_course_evaluate)).setRating(5f);
        page.findViewById(R.id.tv_commit).performClick();

        // Checked straight after the click with no waiting, so the test expects the empty text to
        // be handled without any request.
        assertFalse(page.isFinishing());
        assertFalse(page.findViewById(R.id.tv_commit).isEnabled());
    }

    @Test
    public void playbackProblemShowsTheAssistantToContact() {
        // The assistant is fetched with order id 9001 through the app's own API from the stub
        // server, blocking for the first result, so the page gets the bean shape it would get in
        // use.
        WechatSaleBean teacher = DataApiFactory.getInstance().getStudyCenterApi()
                .getAssistTeacherByOrderId1("", 9001L).toBlocking().first().data;
        // The teacher travels as Gson JSON alongside the order id.
        Activity page = open("/PlayFeedBackAct", "extra_consult_teacher_json", new Gson().toJson(teacher),
                "extra_order_id", 9001L);

        TextView number = page.findViewById(R.id.tv_wechat_number);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("微信号:zhujiao_li01", number.getText().toString());
        // Tapping the WeChat number copies it, and the toast confirms the copy.
        number.performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackProblemWithoutAnAssistantLeavesThePage() {
        // Without extra_consult_teacher_json the page finishes during setup, so no waiting is
        // needed.
        Activity page = open("/PlayFeedBackAct", "extra_order_id", 9001L);
        assertTrue(page.isFinishing());
    }
}
