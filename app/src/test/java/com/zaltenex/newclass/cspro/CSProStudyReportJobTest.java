package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.cspro.activity.CSProNewStudyReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The CSPro daily study report by its app:// link: the subjects from the server, then a subject's task progress. */
@RunWith(RobolectricTestRunner.class)
public class CSProStudyReportJobTest {

    @Test
    public void theLinkOpensTheDailyReportOfTheFirstSubject() throws Exception {
        StubServer server = startServer();
        signIn();
        // Clearing what sign-in sent leaves only the report's own requests for the match below.
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServiceFactory.getAppService().redirect(home,
                "app://enterCenter/CSProStudyReprot?goodsId=6120&goodsName=税务师无忧班&secondCategoryId=6&secondCategoryName=税务师&type=0");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CSProNewStudyReportActivity.class.getName(), started.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(CSProNewStudyReportActivity.class, started).setup().get();

        View root = report.getWindow().getDecorView();
        waitFor(() -> hasText(root, "视频任务"));
        assertTrue(hasText(root, "税务师无忧班") && hasText(root, "初级会计实务") && hasText(root, "课后作业"));
        // The trailing ampersand in productId=10& keeps the match exact, so a value such as 101 or
        // 100 cannot pass for 10.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getStudyReportDaily")
                && r.query.contains("categoryId=101") && r.query.contains("productId=10&")));
        settle(server);
    }
}
