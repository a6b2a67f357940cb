/*
 * Opens the course-services page from the launcher through its own showActivity helper and checks
 * what the stub server's services produce. The page must show two tabs and a 助学服务 row. Tapping
 * that row must give the toast for an already enabled service. The private findRow walks the view
 * tree to find the row's tap area by its visible service name.
 */
package com.zaltenex.newclass.studycenter.examservice;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** My course services, all goods, from route /examService; an enabled 助学 service says so on a tap. */
@RunWith(RobolectricTestRunner.class)
public class ExamServiceTest {

    @Test
    public void myServicesListEachGoodsServicesAndAnEnabledOneSaysSo() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewExamServiceActivity.showActivity(home);
        // showActivity only records an intent, so the test checks its target and builds the page
        // from it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NewExamServiceActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NewExamServiceActivity.class, started).setup().get();
        View root = page.getWindow().getDecorView();

        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The goods name, the service row and the tabs can fill in at different times, so the wait
        // covers all three before anything is counted.
        waitFor(() -> hasText(root, "初级会计全程班") && findRow(root, "助学服务") != null && tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        // The tab at index 1 carries the category name "初级会计".
        assertEquals("初级会计", String.valueOf(tabs.getTabAt(1).getText()));

        View row = findRow(root, "助学服务");
        assertNotNull(row);
        // The row's service is already enabled, so a tap gives only a toast and opens no page.
        row.performClick();
        assertEquals("您已开启助学服务，请尽快添加班主任老师微信", ShadowToast.getTextOfLatestToast());
        // Lets the stub server settle before the test ends.
        settle(server);
    }

    /** The tap area (root_view) of the service row that shows the given service name. */
    private static View findRow(View v, String name) {
        // Subtrees where hasText fails are pruned, so the search only descends along branches that
        // show the name.
        if (!(v instanceof ViewGroup) || !hasText(v, name)) {
            return null;
        }
        // Children are tried first, so the deepest group that shows the name and has a root_view
        // answers the search; a deeper group without one falls through to its ancestors.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findRow(((ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        // findViewById also matches v itself, so the group can be its own root_view; a null result
        // sends the search back to the parent's remaining children.
        return v.findViewById(R.id.root_view);
    }
}
