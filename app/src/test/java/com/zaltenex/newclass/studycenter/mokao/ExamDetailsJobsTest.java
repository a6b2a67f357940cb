/*
 * Opens the paper details screen twice from the home activity, for two paper ids the stub server
 * answers differently, and checks what the right-hand button does. open() fills the params, lets
 * the screen's own starter build the intent, then launches that intent with Robolectric. Each
 * screen is used only after its paper name is drawn. For 3101 the button starts the answering
 * screen with that paper id. For 3102 it shows a wait toast and starts nothing. settle(server) is
 * the last step.
 */
package com.zaltenex.newclass.studycenter.mokao;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.ExamDetailsActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The 试卷 tab: a paper's details from the paper server; a ready paper starts answering, a paper
 * whose setup is not finished says to wait.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamDetailsJobsTest {

    @Test
    public void aReadyPaperStartsAndAnUnfinishedOneSaysToWait() throws Exception {
        StubServer server = startServer();
        signIn();
        // The home activity serves only as the launch context; its shadow records every intent
        // that open() starts.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Activity ready = open(home, 3101);
        // The details load asynchronously, so the button is clicked only once the paper name is on
        // screen.
        waitFor(() -> hasText(ready.getWindow().getDecorView(), "初级会计实务模拟试卷一"));
        ready.findViewById(R.id.sc_tv_exam_details_right).performClick();
        Intent answering = shadowOf(ready).getNextStartedActivity();
        assertEquals(PaperQuestionAnswerActivity.class.getName(), answering.getComponent().getClassName());
        // The default of 0 makes a missing paperId extra fail the check.
        assertEquals(3101, answering.getIntExtra("paperId", 0));

        Activity notReady = open(home, 3102);
        waitFor(() -> hasText(notReady.getWindow().getDecorView(), "初级会计实务模拟试卷二"));
        notReady.findViewById(R.id.sc_tv_exam_details_right).performClick();
        assertEquals("试卷配置未完成，请耐心等待", ShadowToast.getTextOfLatestToast());
        // A null next intent means the click started no screen at all.
        assertNull(shadowOf(notReady).getNextStartedActivity());
        settle(server);
    }

    private static Activity open(Activity home, int paperId) {
        QuestionInternalParams params = new QuestionInternalParams();
        params.setPaperId(paperId);
        params.setGoodsId(5);
        params.setCategoryId(101);
        params.setExamType(0);
        ExamDetailsActivity.Companion.startActivity(home, params);
        // getNextStartedActivity takes the intent off home's queue, so each call to open()
        // launches the intent it just started.
        return Robolectric.buildActivity(ExamDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
