/*
 * Opens the live calendar by its router path from a home screen, checks which class was started,
 * and builds that screen from the recorded intent. It then waits for the day's lives to load from
 * the server. Tapping the play icon in the first row must toast entry into 第三章 资产, and in the
 * second row the refusal for an expired course. The server must also have received the calendar
 * request.
 */
package com.zaltenex.newclass.studycenter.live;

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

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The live calendar by its route shows the day's lives; one on air enters its room, one of an expired course refuses. */
@RunWith(RobolectricTestRunner.class)
public class LiveCalendarJobTest {

    @Test
    public void theDayListEntersALiveOnAirAndRefusesAnExpiredCourse() throws Exception {
        StubServer server = startServer();
        signIn();
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The router resolves the path to an activity. Its start is recorded rather than run.
        new DefaultUriRequest(home, "/SCLiveCalendarActivity").start();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SCLiveCalendarActivity.class.getName(), started.getComponent().getClassName());
        SCLiveCalendarActivity calendar = Robolectric.buildActivity(SCLiveCalendarActivity.class, started).setup().get();

        RecyclerView list = calendar.findViewById(R.id.live_recycle_view);
        // The list is taken as loaded once this title is bound, and the 进入直播 check comes after it.
        waitFor(() -> hasText(list, "第四章 负债 直播精讲"));
        assertTrue(hasText(list, "进入直播"));

        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // rows 0 and 1 must be bound by now.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_calendar_play).performClick();
        // Each tap is checked against the latest toast, so this check has to come before the
        // second tap.
        assertEquals("正在进入直播间：第三章 资产 直播精讲", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_calendar_play).performClick();
        assertEquals("直播所属课程已过期，无法观看", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getLiveCalendarData")));
        // Ends by calling settle on the server, like the other server tests.
        settle(server);
    }
}
