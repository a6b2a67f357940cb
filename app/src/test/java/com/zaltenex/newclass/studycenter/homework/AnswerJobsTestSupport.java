package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionOptionView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the homework and paper answering tests share: the answering of a two-question set up to its report. */
public final class AnswerJobsTestSupport {

    private AnswerJobsTestSupport() {
    }

    /**
     * On the open answering screen: the first question (firstId) shows with its title; a blank submit is
     * refused; with option A of the first question chosen, submitting asks about the one left and is
     * confirmed; then the report (reportTitle) shows.
     */
    static void answerFirstAndSubmit(BaseQuestionActivity answer, long firstId, String firstTitle, String reportTitle)
            throws InterruptedException {
        View root = answer.getWindow().getDecorView();
        // the stem is drawn by the question's text view from the parsed HTML; the first page holds the first question
        waitFor(() -> hasText(root, "1 / 2") && shownQuestion(answer, firstId) != null);
        assertEquals(firstTitle, shownQuestion(answer, firstId).homework.title);

        // nothing answered: submitting is refused
        answer.submitAnswerAll();
        assertEquals("亲，不能交空白作业哦", ShadowToast.getTextOfLatestToast());

        QuestionOptionView options = findOptions(root, "A");
        assertNotNull(options);
        options.getChildAt(0).performClick();
        answer.submitAnswerAll();
        Dialog unfinished = ShadowDialog.getLatestDialog();
        assertTrue(hasText(unfinished.getWindow().getDecorView(), "亲，还有1道题目未完成哦"));
        waitFor(() -> findClickable(unfinished.getWindow().getDecorView(), "提交") != null);
        View confirm = findClickable(unfinished.getWindow().getDecorView(), "提交");
        assertNotNull(confirm);
        confirm.performClick();

        waitFor(() -> hasText(root, reportTitle));
    }

    private static QuestionInfo shownQuestion(BaseQuestionActivity answer, long id) {
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionViewFragment && ((QuestionViewFragment) f).getQuestionInfo() != null
                    && ((QuestionViewFragment) f).getQuestionInfo().homework.id == id) {
                return ((QuestionViewFragment) f).getQuestionInfo();
            }
        }
        return null;
    }

    /** The option group of a question page that shows the text. */
    public static QuestionOptionView findOptions(View v, String text) {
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

    /** The first clickable view under v whose texts include the text. */
    public static View findClickable(View v, String text) {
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
