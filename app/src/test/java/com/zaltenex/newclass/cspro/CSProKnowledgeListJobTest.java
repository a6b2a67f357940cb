package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeListActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** CSPro knowledge mastery by tag (未掌握, 待提高, 已掌握), each tag listing its knowledge points from the server; a point's 查看 opens its resource. */
@RunWith(RobolectricTestRunner.class)
public class CSProKnowledgeListJobTest {

    @Test
    public void masteryTabsListTheirKnowledgePoints() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProKnowledgeListActivity.start(home, 5L, "初级会计云私塾", 101, 8, "初级会计", 10L);
        Activity list = Robolectric.buildActivity(CSProKnowledgeListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor(() -> hasText(root, "未掌握") && hasText(root, "已掌握") && hasText(root, "会计要素及其确认条件"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeMasteryList")
                && r.query.contains("categoryId=101") && r.query.contains("type=1")));

        // a point is a row of the list's own layout, which labels no resource type
        assertNull(CSProPlanJobTest.findInRow(root, "会计要素及其确认条件", R.id.tv_video_type));
        // A point's 查看 opens what its resource is (resourceType 1: its video).
        CSProPlanJobTest.findInRow(root, "会计要素及其确认条件", R.id.tv_video_look_detail).performClick();
        assertEquals(CSProVideoPlayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        settle(server);
    }
}
