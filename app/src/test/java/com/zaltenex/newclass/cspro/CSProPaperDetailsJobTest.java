/*
 * Starts the paper details screen from home for paper 6001, waits for its title, type and taker
 * count, and checks that the details request named that paper. Tapping the centre button must
 * start the answer screen with the same paperId and finish the details screen. The answer screen,
 * once built, must ask for the paper's questions.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperDetailsActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A CSPro test paper's details (score, time, year, type, takers); 开始考试 opens the answer screen for that paper, which loads its questions. */
@RunWith(RobolectricTestRunner.class)
public class CSProPaperDetailsJobTest {

    @Test
    public void paperDetailsStartTheExam() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProPaperDetailsActivity.Companion.startActivity(home, 6001, 101, 8, 10L, 3002, "会计要素", 5, 0L, null, 1, null, 7002L,
                "初级会计云私塾", "初级会计", "初级会计实务", true);
        Activity details = Robolectric.buildActivity(CSProPaperDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = details.getWindow().getDecorView();
        // Each text comes from the details response, so the wait passes only once that response is
        // shown.
        waitFor(() -> hasText(root, "第一章 总论 章节测试") && hasText(root, "类型：章节练习") && hasText(root, "做过：1280次"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/v2/getPaperDetails") && r.query.contains("paperId=6001")));

        // The 开始考试 button; the started intent is read straight after, with no wait.
        root.findViewById(R.id.sc_tv_exam_details_center).performClick();
        Intent answer = shadowOf(details).getNextStartedActivity();
        assertEquals(CSProPaperQuestionAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // 0 is the fallback, so a missing extra fails here rather than passing.
        assertEquals(6001, answer.getIntExtra("paperId", 0));
        // The details screen closes itself as the exam starts.
        assertTrue(details.isFinishing());

        // Without an answer yet (userAnswerId 0) the paper's questions are still asked for.
        Robolectric.buildActivity(CSProPaperQuestionAnswerActivity.class, answer).setup();
        // The questions request must carry the paper id as qids and leave userAnswerLong out.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/cspro/getHomeworkListByIdsSyn")
                && r.query.contains("qids=6001") && !r.query.contains("userAnswerLong")));
        settle(server);
    }
}
