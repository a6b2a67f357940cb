/*
 * Checks the CSPro today's study report screen under Robolectric, against a stub server that is
 * started and signed into before each test. The report activity is launched through its own start
 * helper from a home activity. It is then built from the intent recorded on the home activity's
 * shadow, and the test polls the window and the task list until the server's data shows. Switching
 * tabs is checked by clicking the not-mastered header and expecting the list's rows to be
 * replaced, not added to.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProTodayStudyReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** CSPro: today's study report, its knowledge count and suggestion, and the mastery tabs' lists. */
@RunWith(RobolectricTestRunner.class)
public class CSProTodayReportJobTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
        signIn();
    }

    /**
     * Runs after every test, failed ones included, passing the server to settle before the next
     * setUp starts one again.
     */
    @After
    public void tearDown() throws Exception {
        settle(mServer);
    }

    @Test
    public void reportShowsTodaysDataAndEachTabListsItsKnowledge() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric does not launch started activities, so the report is built by hand from the
        // intent that start gave the home activity, keeping the extras start put in it.
        CSProTodayStudyReportActivity.start(home, 101, 8L);
        Activity report = Robolectric.buildActivity(CSProTodayStudyReportActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View root = report.getWindow().getDecorView();
        // Polling for the suggestion text makes sure the report data has loaded; the count "10个"
        // is asserted only after that, since checking it earlier could fail.
        waitFor(() -> hasText(root, "建议先复习未掌握的知识点"));
        assertTrue(hasText(root, "10个"));

        // The not-studied tab is shown first; the not-mastered tab lists its own knowledge.
        View list = report.findViewById(R.id.cspro_task_recycle_view);
        waitFor(() -> hasText(list, "合同的订立"));
        report.findViewById(R.id.rl_not_master).performClick();
        waitFor(() -> hasText(list, "代理的效力"));
        // The not-studied tab's entry must be gone, so the tab switch replaced the list's contents
        // rather than appending the new tab's rows.
        assertFalse(hasText(list, "合同的订立"));
    }
}
