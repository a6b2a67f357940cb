/*
 * Starts the stub server, signs in, opens the CSPro home through CSProPlanJobTest.openCSProHome
 * and switches to the autonomy view. It then expands the stage tree by tapping a row at each
 * level: the "精讲" study method, then the chapter, then a task. The started video task launches
 * CSProVideoPlayActivity, and a later task that is not started launches CSProTaskNoStartActivity.
 * Every tap is preceded by a wait, because the rows of the next level appear only after they load.
 * settle at the end lets outstanding requests finish before the next test.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProTaskNoStartActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** CSPro autonomy mode lists a stage's tasks by study method and chapter; a started video opens the player, a task not started yet says so. */
@RunWith(RobolectricTestRunner.class)
public class CSProAutonomyJobTest {

    @Test
    public void stageTreeOpensStartedTasksOnly() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity cspro = CSProPlanJobTest.openCSProHome();
        View root = cspro.getWindow().getDecorView();
        // The switch control exists only after the home content has loaded.
        waitFor(() -> root.findViewById(R.id.tv_switch_fragment) != null);
        root.findViewById(R.id.tv_switch_fragment).performClick();

        waitFor(() -> hasText(root, "强化阶段") && rowWith(root, "精讲") != null);
        rowWith(root, "精讲").performClick();
        waitFor(() -> rowWith(root, "第一章 总论") != null);
        rowWith(root, "第一章 总论").performClick();
        waitFor(() -> rowWith(root, "会计要素及其确认条件") != null);
        rowWith(root, "会计要素及其确认条件").performClick();
        // Robolectric records each started intent in order, and each getNextStartedActivity call
        // consumes one, so this call reads the player intent and the later call reads the next
        // one.
        Intent player = shadowOf(cspro).getNextStartedActivity();
        assertEquals(CSProVideoPlayActivity.class.getName(), player.getComponent().getClassName());

        ((RecyclerView) rowWith(root, "会计要素及其确认条件").getParent()).scrollToPosition(3);
        // A RecyclerView only has child views for items that are bound. Scrolling the task list to
        // position 3 first brings "会计等式讲义" into view so that rowWith can find it.
        waitFor(() -> rowWith(root, "会计等式讲义") != null);
        rowWith(root, "会计等式讲义").performClick();
        assertEquals(CSProTaskNoStartActivity.class.getName(), shadowOf(cspro).getNextStartedActivity().getComponent().getClassName());
        settle(server);
    }

    /** The shown list row (a direct child of a RecyclerView) that holds the text. */
    private static View rowWith(View v, String text) {
        if (v instanceof RecyclerView && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = ((ViewGroup) v).getChildAt(i);
                if (hasText(row, text)) {
                    return row;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
