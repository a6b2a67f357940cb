/*
 * Drives the wrong-question set screen under Robolectric, from the home screen through redo and
 * clearing. It starts the stub server, signs in, builds the home screen and has it launch the set
 * screen with the shared subject parameters (goods 5, subject 101). Once the chapter heading and a
 * clickable 重做 have loaded, tapping 重做 must start the answer screen. Clearing the subject must
 * then show the confirm dialog and the done toast, and send a removal request for category 101.
 * One server instance serves every step, so clearSubject can check what the screen sent after it
 * resets the received list.
 */
package com.zaltenex.newclass.studycenter.wrongcollect;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static com.zaltenex.newclass.studycenter.wrongcollect.QuestionSetTestSupport.clearSubject;
import static com.zaltenex.newclass.studycenter.wrongcollect.QuestionSetTestSupport.findClickable;
import static com.zaltenex.newclass.studycenter.wrongcollect.QuestionSetTestSupport.subjectParams;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.WrongQuestionSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * My wrong questions grouped by chapter; 重做 opens answering on the chapter's questions, and
 * clearing the subject's wrong questions asks first and then removes them on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionJobsTest {

    @Test
    public void wrongQuestionsByChapterAreRedoneAndCleared() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WrongQuestionSetActivity.Companion.startActivity(home, subjectParams());
        // The set screen is built from the intent the home screen just recorded, not a new one, so
        // it gets the JSON parameters exactly as a real launch passes them.
        Activity wrong = Robolectric.buildActivity(WrongQuestionSetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = wrong.getWindow().getDecorView();

        // Both conditions are awaited together because the chapters load after setup; a tap before
        // 重做 exists would find null and throw.
        waitFor(() -> hasText(root, "第一章 会计概述") && findClickable(root, "重做") != null);
        findClickable(root, "重做").performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so it is read once and
        // only its component is checked.
        Intent redo = shadowOf(wrong).getNextStartedActivity();
        assertEquals(OldQuestionAnswerActivity.class.getName(), redo.getComponent().getClassName());

        clearSubject(wrong, server, "是否清空当前科目全部错题？", "移除错题完成", "/studycenter/removeUserErrorQuestionByCategory");
        // settle is called last, after every request this test expects has been checked.
        settle(server);
    }
}
