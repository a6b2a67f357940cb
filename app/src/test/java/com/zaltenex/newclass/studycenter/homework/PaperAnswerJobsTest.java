package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionOptionView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.StubServer;

/** J25: a mock exam paper, answered, submitted and reported as a paper report. */
@RunWith(RobolectricTestRunner.class)
public class PaperAnswerJobsTest {

    @Test
    public void aMockPaperIsAnsweredSubmittedAndReported() throws Exception {
        StubServer server = startServer();
        signIn();
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PaperQuestionAnswerActivity.startActivity(home, 0, 0, 3101, false, 5, "初级会计实务模拟试卷一");
        PaperQuestionAnswerActivity answer = Robolectric.buildActivity(PaperQuestionAnswerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View root = answer.getWindow().getDecorView();
        // the stem is drawn by the question's text view from the parsed HTML; the first page holds the first question
        waitFor(() -> hasText(root, "1 / 2") && shownQuestion(answer) != null);
        assertEquals("会计的基本职能是", shownQuestion(answer).homework.title);

        // nothing answered: submitting is refused
        answer.submitAnswerAll();
        assertEquals("亲，不能交空白作业哦", ShadowToast.getTextOfLatestToast());

        QuestionOptionView options = findOptions(root, "A");
        assertNotNull(options);
        options.getChildAt(0).performClick(); // A 核算和监督
        answer.submitAnswerAll();
        Dialog unfinished = ShadowDialog.getLatestDialog();
        assertTrue(hasText(unfinished.getWindow().getDecorView(), "亲，还有1道题目未完成哦"));
        waitFor(() -> findClickable(unfinished.getWindow().getDecorView(), "提交") != null);
        View confirm = findClickable(unfinished.getWindow().getDecorView(), "提交");
        assertNotNull(confirm);
        confirm.performClick();

        waitFor(() -> hasText(root, "试卷报告"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/submitPaper")
                && r.body.contains("paperId=3101") && r.body.contains("9501")));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getReportOfPaper")
                && r.query.contains("userAnswerId=880001")));
        settle(server);
    }

    private static QuestionInfo shownQuestion(PaperQuestionAnswerActivity answer) {
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionViewFragment && ((QuestionViewFragment) f).getQuestionInfo() != null
                    && ((QuestionViewFragment) f).getQuestionInfo().homework.id == 9501) {
                return ((QuestionViewFragment) f).getQuestionInfo();
            }
        }
        return null;
    }

    private static QuestionOptionView findOptions(View v, String text) {
        if (v instanceof QuestionOptionView && hasText(v, text)) {
            return (QuestionOptionView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                QuestionOptionView found = findOptions(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findClickable(View v, String text) {
        if (v.isClickable() && hasText(v, text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findClickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
