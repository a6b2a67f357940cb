/*
 * Checks the subject study report reached from a course page on the study tab, against the stub
 * server. openReport borrows StudyReportJobsTest's course-page helper and taps 学习报告 until a start
 * is recorded. It then builds the report from that intent. One test waits for the advice,
 * subjects, lesson kinds and chart to load. The other switches subject tab and checks that 消除错题
 * starts the wrong-question book and nothing else.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.WrongQuestionSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** My study report of a subject of a course: its subjects, its progress by lesson kind, the study advice and the study-time chart, from the server. */
@RunWith(RobolectricTestRunner.class)
public class SCNewReportJobTest {

    @Test
    public void aSubjectsReportShowsProgressAndAdvice() throws Exception {
        StubServer server = startServer();
        // Signs in as this account, whose study tab lists the course the report belongs to.
        signIn("13900139000");
        server.clearReceived();
        SCNewReportActivity report = openReport();

        View root = report.getWindow().getDecorView();
        // The advice text is waited for as the sign that the report answer has been applied; the
        // rest is then checked at once.
        waitFor(() -> hasText(root, "录播课进度落后"));
        assertTrue(hasText(root, "2027初级会计职称全程班"));
        assertTrue(hasText(report.findViewById(R.id.tab_layout), "初级会计实务"));
        assertTrue(hasText(root, "录播课") && hasText(root, "课后作业"));
        // the study-time chart draws the answer's days (its 暂无学习数据 stays hidden)
        waitFor(() -> report.findViewById(R.id.stat_viewpager).findViewById(R.id.empty_layout) != null);
        assertEquals(View.GONE, report.findViewById(R.id.stat_viewpager).findViewById(R.id.empty_layout).getVisibility());
        assertTrue(hasText(report.findViewById(R.id.tv_study_stat_desc), "今日学习10分钟"));
        // The progress request names both the goods and the subject's category id.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getUserStudyReportProgress")
                && r.query.contains("goodsId=3001") && r.query.contains("categoryId=211")));
        settle(server);
    }

    /** A subject studied to 80%: its 消除错题 opens the wrong-question book, and only it. */
    @Test
    public void clearingErrorsOpensOnlyTheWrongQuestionBook() throws Exception {
        StubServer server = startServer();
        signIn("13900139000");
        SCNewReportActivity report = openReport();
        View root = report.getWindow().getDecorView();
        // Tab labels are TextViews inside each tab, so the click goes to the label's parent, which
        // is the tappable tab.
        waitFor(() -> textView(report.findViewById(R.id.tab_layout), "经济法基础") != null);
        ((View) textView(report.findViewById(R.id.tab_layout), "经济法基础").getParent()).performClick();
        // isShown needs every ancestor to be visible, so this also waits for the new subject's
        // section to be on screen.
        waitFor(() -> textView(root, "消除错题") != null && textView(root, "消除错题").isShown());

        // Drains the application's record of started activities, so only intents from the tap
        // below are left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the report opened by the taps above
        }
        textView(root, "消除错题").performClick();
        settle(server);
        // Exactly one start must follow the tap: the wrong-question book, and then nothing.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WrongQuestionSetActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The course page's 学习报告, tapped until the report opens. */
    private static SCNewReportActivity openReport() throws Exception {
        Activity page = StudyReportJobsTest.openCoursePage("2027初级会计职称全程班", StudyGoodsDetailActivity.class);
        // The button is tapped again on every poll until a start is recorded; peek leaves the
        // intent in place for the build below to take.
        waitFor(() -> {
            textView(page.getWindow().getDecorView(), "学习报告").performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return Robolectric.buildActivity(SCNewReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }
}
