package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.answerFirstAndSubmit;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.StubServer;

/** J24: a lesson's after-class homework, answered, submitted and reported. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAnswerJobsTest {

    @Test
    public void homeworkIsAnsweredSubmittedAndReported() throws Exception {
        StubServer server = startServer();
        signIn();
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OldQuestionAnswerActivity.startActivityNoDialog(home, 701, 8801, new ArrayList<>(Arrays.asList(9401L, 9402L)),
                0, 0, 1, 1, 5, 11);
        OldQuestionAnswerActivity answer = Robolectric.buildActivity(OldQuestionAnswerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // option A of the first question: 存货
        answerFirstAndSubmit(answer, 9401, "下列属于流动资产的是", "提交", "练习报告");
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/submitHomeWork")
                && r.body.contains("lessonId=8801") && r.body.contains("9401")));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getReportOfPractice")
                && r.query.contains("uh-9401")));
        settle(server);
    }
}
