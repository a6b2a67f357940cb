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
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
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
        View root = answer.getWindow().getDecorView();
        // the stem is drawn by the question's text view from the parsed HTML; the first page holds the first question
        waitFor(() -> hasText(root, "1 / 2") && shownQuestion(answer) != null);
        assertEquals("下列属于流动资产的是", shownQuestion(answer).homework.title);

        // nothing answered: the last page's submit refuses a blank homework
        answer.submitAnswerAll();
        assertEquals("亲，不能交空白作业哦", ShadowToast.getTextOfLatestToast());

        QuestionOptionView options = findOptions(root, "A");
        assertNotNull(options);
        options.getChildAt(0).performClick(); // A 存货
        answer.submitAnswerAll();
        Dialog unfinished = ShadowDialog.getLatestDialog();
        assertTrue(hasText(unfinished.getWindow().getDecorView(), "亲，还有1道题目未完成哦"));
        waitFor(() -> findClickable(unfinished.getWindow().getDecorView(), "提交") != null);
        View confirm = findClickable(unfinished.getWindow().getDecorView(), "提交");
        assertNotNull(confirm);
        confirm.performClick();

        waitFor(() -> hasText(root, "练习报告"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/submitHomeWork")
                && r.body.contains("lessonId=8801") && r.body.contains("9401")));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getReportOfPractice")
                && r.query.contains("uh-9401")));
        settle(server);
    }



    private static QuestionInfo shownQuestion(OldQuestionAnswerActivity answer) {
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionViewFragment && ((QuestionViewFragment) f).getQuestionInfo() != null
                    && ((QuestionViewFragment) f).getQuestionInfo().homework.id == 9401) {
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
