/*
 * Drives the photo-homework pages with the stub server behind them. Each screen is started by the
 * previous one, and the test builds the next activity from the intent that screen recorded, which
 * moves the flow forward one page at a time. The first test follows an answer from the details
 * page through the submit page to the graded answers page. The second test checks that a question
 * with only a title still shows it. The third replaces the loaded homework with one whose deadline
 * has passed and checks that submitting is refused.
 */
package com.zaltenex.newclass.studycenter.customhomework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.lorlanex.android.studycenter.model.CustomHomeworkDetailsData;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Photo homework from a lesson: the question, an answer (发布 only with text), then the teacher's grading. */
@RunWith(RobolectricTestRunner.class)
public class PhotoHomeworkTest {

    @Test
    public void submitAnAnswerAndSeeTheGrading() throws Exception {
        StubServer server = startServer();
        signIn();
        // Drops the requests made while signing in, so the later check on received requests sees
        // only what this flow sent.
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CustomHomeworkSubmitParams params = new CustomHomeworkSubmitParams();
        params.setHomeworkId(501);
        params.setObjId(601);
        params.setGoodsId(5);
        params.setProductId(701);
        params.setCategoryId(11);
        // Under Robolectric, startActivity only records the intent, so the details page is built
        // explicitly from the home activity's next started intent.
        CustomHomeworkDetailsActivity.startActivity(home, params);
        Activity details = Robolectric.buildActivity(CustomHomeworkDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The question text comes from the server's homework details, so its appearance shows that
        // loading has finished.
        waitFor(() -> hasText(details.getWindow().getDecorView(), "画出斜面上物块的受力分析图"));

        details.findViewById(R.id.tv_submit).performClick();
        Intent toSubmit = shadowOf(details).getNextStartedActivity();
        assertEquals(CustomHomeworkSubmitActivity.class.getName(), toSubmit.getComponent().getClassName());
        Activity submit = Robolectric.buildActivity(CustomHomeworkSubmitActivity.class, toSubmit).setup().get();
        View publish = submit.findViewById(R.id.tv_publish);
        EditText text = submit.findViewById(R.id.dynamic_edit_text);
        // Publishing is disabled while the answer is empty and becomes enabled as soon as text is
        // entered.
        assertFalse(publish.isEnabled());
        text.setText("重力、支持力和摩擦力，见图。");
        assertTrue(publish.isEnabled());
        // The counter shows length over limit: the answer typed above is 14 characters,
        // punctuation included, giving "14/800".
        assertEquals("14/800", ((TextView) submit.findViewById(R.id.tv_text_count)).getText().toString());
        publish.performClick();

        // The submit page finishes once the server accepts the answer, and only then is the
        // request and the next page inspected.
        waitFor(submit::isFinishing);
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/submitHomeWork")
                && r.body.contains("homeworkId=501")));
        // After a successful submit, the submit page itself starts the answers view, not the
        // details page.
        Intent toAnswers = shadowOf(submit).getNextStartedActivity();
        assertEquals(CustomHomeworkAnswersViewActivity.class.getName(), toAnswers.getComponent().getClassName());
        Activity answers = Robolectric.buildActivity(CustomHomeworkAnswersViewActivity.class, toAnswers).setup().get();
        // The grade arrives from the server after the answers page opens, so the test waits for it
        // before checking that the submitted text is also shown.
        waitFor(() -> hasText(answers.getWindow().getDecorView(), "分数：9"));
        assertTrue(hasText(answers.getWindow().getDecorView(), "重力、支持力和摩擦力"));
    }

    /** A question with a title but no text still shows its title. */
    @Test
    public void aQuestionWithoutTextShowsItsTitle() throws Exception {
        startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CustomHomeworkSubmitParams params = new CustomHomeworkSubmitParams();
        // Only the homework id is set, and the stub server answers 502 with a question that has a
        // title but no text.
        params.setHomeworkId(502);
        CustomHomeworkDetailsActivity.startActivity(home, params);
        Activity details = Robolectric.buildActivity(CustomHomeworkDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> hasText(details.getWindow().getDecorView(), "口述牛顿第一定律"));
    }

    @Test
    public void pastTheDeadlineNoAnswerCanBeSent() throws Exception {
        startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CustomHomeworkSubmitParams params = new CustomHomeworkSubmitParams();
        params.setHomeworkId(501);
        CustomHomeworkDetailsActivity.startActivity(home, params);
        CustomHomeworkDetailsActivity details = Robolectric.buildActivity(CustomHomeworkDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The real details must load first; otherwise the server reply could arrive later and
        // overwrite the closed homework injected below.
        waitFor(() -> hasText(details.getWindow().getDecorView(), "画出斜面上物块的受力分析图"));
        // the homework as the server would send it an hour after its deadline
        CustomHomeworkDetailsData closed = new CustomHomeworkDetailsData();
        // 3600_000 ms is one hour, so the deadline lies an hour before now.
        closed.endSubmitDate = System.currentTimeMillis() - 3600_000L;
        // Calls the success callback directly, so the page now holds this closed homework instead
        // of the server's.
        details.onGetCustomHomeworkDetailsSuccess(closed);

        details.findViewById(R.id.tv_submit).performClick();
        // No submit page is started; the refusal is shown only as a dialog with the
        // deadline-passed message.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "作业提交时限已过"));
    }
}
