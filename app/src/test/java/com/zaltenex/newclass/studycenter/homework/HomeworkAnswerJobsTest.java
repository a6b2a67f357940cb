/*
 * Drives after-class homework through OldQuestionAnswerActivity. After sign-in, a home screen
 * starts it for questions 9401 and 9402. The shared answerFirstAndSubmit plays the answering up to
 * the 练习报告 report, and the recorded requests are then checked for the submit and report calls. A
 * second test continues from that report into the analysis and checks that 看懂了 saves status 1 for
 * the first question. A third test checks TimeCounter against Robolectric's paused main-looper
 * clock. Each server test ends by calling settle on the server.
 */
package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.answerFirstAndSubmit;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.StubServer;

/** A lesson's after-class homework, answered, submitted and reported. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAnswerJobsTest {

    @Test
    public void homeworkIsAnsweredSubmittedAndReported() throws Exception {
        StubServer server = startServer();
        signIn();
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // According to the submit check below, 8801 appears in the body as lessonId.
        OldQuestionAnswerActivity.startActivityNoDialog(home, 701, 8801, new ArrayList<>(Arrays.asList(9401L, 9402L)),
                0, 0, 1, 1, 5, 11);
        // The started intent is only recorded, so the answering screen is built from it here.
        OldQuestionAnswerActivity answer = Robolectric.buildActivity(OldQuestionAnswerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // option A of the first question: 存货
        answerFirstAndSubmit(answer, 9401, "下列属于流动资产的是", "提交", "练习报告");
        // The submit goes in the request body, and it must carry the lesson and the answered
        // question 9401.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/submitHomeWork")
                && r.body.contains("lessonId=8801") && r.body.contains("9401")));
        // The report request, unlike the submit, carries its data in the query string.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getReportOfPractice")
                && r.query.contains("uh-9401")));
        settle(server);
    }

    @Test
    public void understoodInTheAnalysisIsSavedAsUnderstood() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OldQuestionAnswerActivity.startActivityNoDialog(home, 701, 8801, new ArrayList<>(Arrays.asList(9401L, 9402L)),
                0, 0, 1, 1, 5, 11);
        OldQuestionAnswerActivity answer = Robolectric.buildActivity(OldQuestionAnswerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        answerFirstAndSubmit(answer, 9401, "下列属于流动资产的是", "提交", "练习报告");
        // Cleared after submitting, so the one saveUserQuestionLog request found below can only
        // come from the 看懂了 tap.
        server.clearReceived();

        // the report's 重新做题 opens the analysis at question 1; 看懂了 under it, scrolled to as a user would, is
        // saved as understood (status 1)
        tap(answer.findViewById(R.id.text_redo));
        // findViewById would return the first kd_tv in the tree, which need not be on the visible
        // page. shownView returns the first one that is actually shown.
        View understood = shownView(answer.getWindow().getDecorView(), R.id.kd_tv);
        assertNotNull(understood);
        // Scrolls the view into its window (immediate=true), so that tap's on-screen check passes,
        // as it would after a user's scroll.
        understood.requestRectangleOnScreen(new Rect(0, 0, understood.getWidth(), understood.getHeight()), true);
        tap(understood);
        // Waits for the request to arrive before reading it, because saving happens
        // asynchronously.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/cspro/saveUserQuestionLog")));
        // The body is form-encoded, so it is URL-decoded before the JSON text can be compared.
        String saved = URLDecoder.decode(server.received().stream()
                .filter(r -> r.path.equals("/cspro/saveUserQuestionLog")).findFirst().get().body, "UTF-8");
        // The decoded body is passed as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(saved, saved.contains("[{\"questionId\":9401,\"status\":1}]"));
        settle(server);
    }

    /** The answering time, sent as the homework's usetime, counts up from 0 once started. */
    @Test
    public void theAnsweringTimeCountsUpFromZero() {
        TimeCounter counter = new TimeCounter();
        counter.startTiming();
        // idleFor moves the main-looper clock forward 3 seconds and runs every tick posted in that
        // span. A count of 3000 for 3 seconds shows that getCountTime is in milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3000, counter.getCountTime());
    }

    /** The shown view with the id (the current analysis page's). */
    private static View shownView(View v, int id) {
        // A match needs both the id and isShown, and isShown is false when the view or any of its
        // ancestors is hidden.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        // The search is a depth-first walk in child order, and the first match found is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownView(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no shown view has the id, and the caller asserts against that.
        return null;
    }
}
