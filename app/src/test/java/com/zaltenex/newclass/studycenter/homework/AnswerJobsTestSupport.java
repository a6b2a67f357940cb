package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yy.android.educommon.widget.GuideWindow;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionOptionView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the homework and paper answering tests share: the answering of a two-question set up to its report. */
public final class AnswerJobsTestSupport {

    private AnswerJobsTestSupport() {
    }

    /**
     * On the open answering screen, tapping only what it shows: the first question (firstId) shows with its
     * title above the bottom bar (收藏, 下一题, 答题卡); the guide is tapped away; 下一题 moves to the last
     * page, whose button reads submitText (提交, or 交卷 for a paper) and refuses a blank submit; the answer
     * card opens with its 提交 disabled and goes back to question 1; with option A chosen, submitText asks
     * about the one left, 继续提交 confirms, and the report (reportTitle) shows.
     */
    static void answerFirstAndSubmit(BaseQuestionActivity answer, long firstId, String firstTitle, String submitText,
            String reportTitle) throws InterruptedException {
        View root = answer.getWindow().getDecorView();
        // the stem is drawn by the question's text view from the parsed HTML; the first page holds the first question
        waitFor(() -> hasText(root, "1 / 2") && shownQuestion(answer, firstId) != null);
        assertEquals(firstTitle, shownQuestion(answer, firstId).homework.title);
        closeGuide();

        TextView next = answer.findViewById(R.id.bottom_bar_middle_text);
        assertShown(answer.findViewById(R.id.bottom_bar));
        assertShown(answer.findViewById(R.id.text_collect));
        assertShown(answer.findViewById(R.id.question_card_view));
        assertEquals("下一题", next.getText().toString());
        tap(next);
        waitFor(() -> submitText.contentEquals(next.getText()));

        // nothing answered: submitting is refused, and the card's 提交 stays disabled
        tap(next);
        assertEquals("亲，不能交空白作业哦", ShadowToast.getTextOfLatestToast());
        tap(answer.findViewById(R.id.question_card_view));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertFalse(card.findViewById(R.id.submit_view).isEnabled());
        GridView numbers = card.findViewById(R.id.card_view);
        waitFor(() -> numbers.getChildCount() == 2);
        assertShown(numbers.getChildAt(0));
        numbers.performItemClick(numbers.getChildAt(0), 0, numbers.getItemIdAtPosition(0));
        waitFor(() -> !card.isShowing() && "下一题".contentEquals(next.getText()));

        // option A of the first question; a single choice moves on to the last page by itself
        QuestionOptionView options = findOptions(root, "A");
        assertNotNull(options);
        tap(options.getChildAt(0));
        waitFor(() -> submitText.contentEquals(next.getText()));
        tap(next);
        Dialog unfinished = ShadowDialog.getLatestDialog();
        assertTrue(hasText(unfinished.getWindow().getDecorView(), "亲，还有1道题目未完成哦"));
        waitFor(() -> findClickable(unfinished.getWindow().getDecorView(), "继续提交") != null);
        tap(findClickable(unfinished.getWindow().getDecorView(), "继续提交"));

        waitFor(() -> hasText(root, reportTitle));
    }

    /** Taps the first-time guide away, as a user does, while it shows. */
    private static void closeGuide() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (!(guide instanceof GuideWindow) || !guide.isShowing()) {
                return;
            }
            tap(guide.getContentView().findViewById(R.id.iv_guide));
        }
    }

    /** The view is shown and at least partly on its window's screen. */
    public static void assertShown(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(v);
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " is off the screen", v.getGlobalVisibleRect(new Rect()));
    }

    /** A user's tap on a view that is shown and enabled. */
    public static void tap(View v) {
        assertShown(v);
        assertTrue(v + " is disabled", v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
