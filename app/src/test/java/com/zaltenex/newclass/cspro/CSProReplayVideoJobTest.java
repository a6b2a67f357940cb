/*
 * Drives the listening history end to end against a stub server: a signed-in user opens the class
 * record from the home activity, taps the live lesson in the third row, and the test follows the
 * started intent into the replay player, building it by hand with Robolectric. The player is
 * checked both for what it shows and for which resource id it requested, first for the lesson's
 * first replay and then, after the next-lesson control, for the second.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity;
import com.zaltenex.newclass.studycenter.record.ClassRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A CSPro live lesson of the listening history plays its first replay; next plays "…-回放2". */
@RunWith(RobolectricTestRunner.class)
public class CSProReplayVideoJobTest {

    @Test
    public void liveRecordPlaysItsReplaysInTurn() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric does not launch the activity itself, so the intent this call records on the
        // home shadow is taken next and built into the record screen.
        ClassRecordActivity.Companion.startActivity(home);
        ClassRecordActivity record = Robolectric.buildActivity(ClassRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = record.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        // Scrolling first makes the RecyclerView bind position 2; without it
        // findViewHolderForAdapterPosition can return null and the click would throw.
        list.scrollToPosition(2);
        waitFor(() -> hasText(list, "会计要素直播课"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(record).getNextStartedActivity();
        assertEquals(CSProPlayBackVideoActivity.class.getName(), started.getComponent().getClassName());

        Activity player = Robolectric.buildActivity(CSProPlayBackVideoActivity.class, started).setup().get();
        View screen = player.getWindow().getDecorView();
        waitFor(() -> hasText(screen, "会计要素直播课"));
        // The replay's resources are requested in a batch keyed by an id list; 9101 is the id
        // expected for the first replay and 9102 below for the second.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeResourceBatch")
                && r.query.contains("resourceIdListString=9101")));

        screen.findViewById(R.id.chk_horizontal_controller_next_lesson).performClick();
        // The suffix in the awaited title is what tells the second replay apart from the first,
        // whose title is only the lesson name.
        waitFor(() -> hasText(screen, "会计要素直播课-回放2"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeResourceBatch")
                && r.query.contains("resourceIdListString=9102")));
        settle(server);
    }
}
