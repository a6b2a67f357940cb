/*
 * Opens the self-study path activity from home and waits until its two tab titles and the
 * live-review row have rendered. Selecting that row loads its tasks, and the test scrolls them to
 * reach a practice paper, confirming the tasks came from the getSelfTaskByType request. Tapping
 * the paper's detail control must start the paper details activity.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperDetailsActivity;
import com.zaltenex.newclass.cspro.selftask.CSProSelfPathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The CSPro self-study path's tabs and a tab's tasks; a paper task opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CSProSelfPathJobTest {

    @Test
    public void selfPathShowsTabsAndTasksAndOpensAPaper() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProSelfPathActivity.start(home, 5, "初级会计云私塾", 101, "初级会计实务", 8, "初级会计", 10L, 0L);
        // The intent that start recorded on the home shadow carries its extras, so the path
        // activity is built from it rather than from a bare class.
        Activity path = Robolectric.buildActivity(CSProSelfPathActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = path.getWindow().getDecorView();
        waitFor(() -> hasText(root, "课程专练") && hasText(root, "强化专讲") && rowWithText(root, "考前冲刺直播") != null);
        rowWithText(root, "考前冲刺直播").performClick();
        waitFor(() -> rowWithText(root, "第一章 总论串讲") != null);
        ((RecyclerView) rowWithText(root, "第一章 总论串讲").getParent()).scrollToPosition(2);
        waitFor(() -> rowWithText(root, "会计要素练习") != null);
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getSelfTaskByType")));

        // The click goes to the row's tv_video_look_detail child, and the started intent is read
        // at once with no wait.
        rowWithText(root, "会计要素练习").findViewById(R.id.tv_video_look_detail).performClick();
        assertEquals(CSProPaperDetailsActivity.class.getName(), shadowOf(path).getNextStartedActivity().getComponent().getClassName());
        settle(server);
    }
}
