/*
 * Opens the "会计等式" handout with CSProMaterialStudyActivity and taps its exercises to start
 * CSProHomeworkAnswerActivity, all against the stub server after signing in. The first test
 * answers one of the two questions and submits through the warning dialog. It then checks the
 * submit and report requests, the 50% report, and the figures drawn on the share picture. The
 * second checks that collecting a question toasts and calls the collect endpoint. The third
 * round-trips the question params through a Parcel.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.throughParcel;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.findClickable;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.findOptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/** A CSPro handout's exercises, answered in part, submitted after the blanks warning, then the report and its share picture. */
@RunWith(RobolectricTestRunner.class)
public class CSProHomeworkAnswerJobTest {

    @Test
    public void exercisesAreSubmittedAndReported() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity material = handoutWithItsExercisesOpened();
        Intent started = shadowOf(material).getNextStartedActivity();
        assertEquals(CSProHomeworkAnswerActivity.class.getName(), started.getComponent().getClassName());

        CSProHomeworkAnswerActivity answer = Robolectric.buildActivity(CSProHomeworkAnswerActivity.class, started).setup().get();
        View root = answer.getWindow().getDecorView();
        waitFor(() -> findOptions(root, "A") != null);
        // The two question ids are sent comma-joined in the query, and the comma appears
        // URL-encoded as %2C.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getHomeworkListByIds")
                && r.query.contains("6001%2C6002")));
        // Only the first question is answered, which leaves one blank so that submitting brings up
        // the warning.
        findOptions(root, "A").getChildAt(0).performClick(); // A 资产

        // Calls the submit method directly instead of tapping a view, and expects a dialog because
        // one question has no answer.
        answer.submitAnswerAll();
        Dialog unfinished = ShadowDialog.getLatestDialog();
        assertTrue(hasText(unfinished.getWindow().getDecorView(), "还有1道题目未完成"));
        // The dialog's submit button may not be found as clickable at once, so the test waits for
        // it before tapping.
        waitFor(() -> findClickable(unfinished.getWindow().getDecorView(), "提交") != null);
        findClickable(unfinished.getWindow().getDecorView(), "提交").performClick();

        // "50%" shows up only after the submit answer and the report have both come back.
        waitFor(() -> hasText(root, "50%"));
        // The body carries resourceId=9002, the value handoutWithItsExercisesOpened passes to
        // start, and includes the answered question's id 6001.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/submitCSProHomework")
                && r.body.contains("resourceId=9002") && r.body.contains("6001")));
        // The report is fetched by the answer id list that the submit returned, here 6001001.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getDetailByAnswerIdList")
                && r.query.contains("answerIdsStr=6001001")));

        answer.findViewById(R.id.share_iv).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopWindowV2);
        // the share picture drawn from the report's figures: 2 questions, 50%, the report's 1 minute (usetime 60 s)
        View picture = ReflectionHelpers.getField(answer, "mShareImageConentView");
        assertTrue(hasText(picture, "2道") && hasText(picture, "50%") && hasText(picture, "1分钟"));
        settle(server);
    }

    @Test
    public void collectingAQuestionSaysSo() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity material = handoutWithItsExercisesOpened();
        CSProHomeworkAnswerActivity answer = Robolectric.buildActivity(CSProHomeworkAnswerActivity.class,
                shadowOf(material).getNextStartedActivity()).setup().get();
        waitFor(() -> findOptions(answer.getWindow().getDecorView(), "A") != null);

        answer.findViewById(R.id.text_collect).performClick();
        waitFor(() -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The request is only checked by its path, since which question was collected is already
        // fixed by the open screen.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/collectOrCancelUserQuestion")));
        settle(server);
    }

    /** The question screen's params keep the fields set on them when an intent or bundle parcels them. */
    @Test
    public void questionParamsKeepTheirFieldsThroughAParcel() {
        // chapterId reads back as an Integer while goodsId reads back as an int, which is why the
        // two assertions below compare differently.
        CSProBaseQuestionParams params = new CSProBaseQuestionParams();
        params.setGoodsId(5);
        params.setChapterId(7);
        params.setTitleStr("会计等式");
        params.setQuestionIds(new ArrayList<>(Arrays.asList(6001L, 6002L)));
        // throughParcel writes the params to a Parcel and reads them back, as passing them in an
        // intent or bundle would.
        CSProBaseQuestionParams back = throughParcel(params);
        assertEquals(5, back.getGoodsId());
        assertEquals(Integer.valueOf(7), back.getChapterId());
        assertEquals("会计等式", back.getTitleStr());
        assertEquals(Arrays.asList(6001L, 6002L), back.getQuestionIds());
    }

    /** Opens the 会计等式 handout and taps its exercises. */
    private static Activity handoutWithItsExercisesOpened() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProMaterialStudyActivity.start(home, 101, 8, 9002, 2, 3002, "会计等式", CSProMaterialStudyActivity.TaskFrom.FROM_OTHER,
                5, 10L, 1, null, 7002L);
        Activity material = Robolectric.buildActivity(CSProMaterialStudyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> material.findViewById(R.id.rl_homework).getVisibility() == View.VISIBLE);
        material.findViewById(R.id.tv_homework).performClick();
        return material;
    }
}
