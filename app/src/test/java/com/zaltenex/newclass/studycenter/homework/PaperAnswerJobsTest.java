/*
 * Runs a mock exam paper through PaperQuestionAnswerActivity with the same two-question answering
 * script as the homework test. The differences are the 交卷 submit label, the 试卷报告 report title and
 * the first question 9501. The recorded requests must then show a paper submit and a paper report
 * fetch.
 */
package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.answerFirstAndSubmit;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A mock exam paper, answered, submitted and reported as a paper report. */
@RunWith(RobolectricTestRunner.class)
public class PaperAnswerJobsTest {

    @Test
    public void aMockPaperIsAnsweredSubmittedAndReported() throws Exception {
        StubServer server = startServer();
        signIn();
        // Clears the sign-in traffic before the paper is opened.
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // According to the submit check below, 3101 goes out in the body as paperId.
        PaperQuestionAnswerActivity.startActivity(home, 0, 0, 3101, false, 5, "初级会计实务模拟试卷一");
        PaperQuestionAnswerActivity answer = Robolectric.buildActivity(PaperQuestionAnswerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // option A of the first question: 核算和监督
        answerFirstAndSubmit(answer, 9501, "会计的基本职能是", "交卷", "试卷报告");
        // As with homework, the submit carries its data in the body, and it must include the
        // answered question 9501.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/submitPaper")
                && r.body.contains("paperId=3101") && r.body.contains("9501")));
        // The paper report, unlike the submit, is fetched with its userAnswerId in the query.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getReportOfPaper")
                && r.query.contains("userAnswerId=880001")));
        settle(server);
    }
}
