/*
 * Drives the learning-record screen against the stub server. The home screen starts the record
 * activity, and the test builds that activity from the intent the home screen recorded. It then
 * waits for the server's records to fill the list. Tapping the second row must only raise a toast
 * and start nothing. Tapping the first row must start the audio lesson screen, carrying the
 * record's product id.
 */
package com.zaltenex.newclass.studycenter.record;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** My listening history from the server; an expired course stops with a toast, an audio lesson opens its player. */
@RunWith(RobolectricTestRunner.class)
public class ClassRecordJobTest {

    @Test
    public void historyListsRecordsAndContinuesAnAudioLesson() throws Exception {
        StubServer server = startServer();
        signIn();
        // Clearing the received log after sign-in means the path check at the end can only match
        // requests made by the record screen.
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ClassRecordActivity.Companion.startActivity(home);
        // Robolectric records the start instead of running it, so the record activity is built by
        // hand from this intent and sees the extras the home screen put in.
        Intent started = shadowOf(home).getNextStartedActivity();
        ClassRecordActivity record = Robolectric.buildActivity(ClassRecordActivity.class, started).setup().get();

        RecyclerView list = record.findViewById(R.id.recycler_view);
        // Loading is asynchronous, so waitFor polls until the first record's title shows; the
        // other row texts are then checked without waiting.
        waitFor(() -> hasText(list, "第一讲 总论"));
        assertTrue(hasText(list, "课程已看40%"));
        assertTrue(hasText(record.findViewById(R.id.tv_sc_record_exam_name), "会计"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast());
        // A null next intent proves the expired row stopped at the toast and did not go on to a
        // player.
        assertEquals(null, shadowOf(record).getNextStartedActivity());

        // Row 0 is the audio lesson whose record is still valid.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent mp3 = shadowOf(record).getNextStartedActivity();
        assertEquals("com.zaltenex.newclass.studycenter.mp3lession.MP3LessonDetailActivity", mp3.getComponent().getClassName());
        assertEquals(801, mp3.getIntExtra("extra_product_id", 0));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getUserLastStudyLogList")));
        settle(server);
    }
}
