package com.zaltenex.newclass.studycenter.studyreport;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.server.StubServer;

/** J34: my study report of a subject of a course: its progress by lesson kind and the study advice, from the server. */
@RunWith(RobolectricTestRunner.class)
public class SCNewReportJobTest {

    @Test
    public void aSubjectsReportShowsProgressAndAdvice() throws Exception {
        StubServer server = startServer();
        signIn();
        server.clearReceived();
        CSProCategoryRes.CSProCategory subject = new CSProCategoryRes.CSProCategory();
        subject.categoryId = 31;
        subject.categoryName = "会计实务";
        subject.categoryAliasOrName = "会计实务";
        subject.productId = 701;
        subject.isInStudyPlan = true;
        ArrayList<CSProCategoryRes.CSProCategory> subjects = new ArrayList<>();
        subjects.add(subject);

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SCNewReportActivity.Companion.start(home, 0, 5120L, "初级会计全科班", 31, 3, "会计", subjects, 0L, 0, null);
        Intent started = shadowOf(home).getNextStartedActivity();
        SCNewReportActivity report = Robolectric.buildActivity(SCNewReportActivity.class, started).setup().get();

        View root = report.getWindow().getDecorView();
        waitFor(() -> hasText(root, "录播课进度落后"));
        assertTrue(hasText(root, "初级会计全科班"));
        assertTrue(hasText(root, "录播课") && hasText(root, "课后作业"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getUserStudyReportProgress")
                && r.query.contains("goodsId=5120") && r.query.contains("categoryId=31")));
        settle(server);
    }
}
