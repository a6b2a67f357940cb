/*
 * Drives the live calendar presenter against the local stub server through two list loads. It
 * checks both the callbacks the presenter fires and the query strings it sends. The anonymous
 * listener turns each callback into a short line in mEvents; the test waits for the "end" line,
 * then reads the newest calendar request the server recorded. The first load must carry the
 * category and no cursor. The second must carry the last loaded live's lesson id, type and start
 * time.
 */
package com.zaltenex.newclass.studycenter.live;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.edu24.data.server.study.response.LiveCalendarRes;
import com.zaltenex.newclass.studycenter.presenter.SCLiveCalendarPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The live calendar's list mode rule: the first page is asked for without a cursor, the next one after the last
 * live loaded (its lesson id, type and start time); a page shorter than ten is the end.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCalendarListRuleTest {

    /**
     * Shared by the listener and the assertions. It is cleared between the two loads, so index 0
     * is always the first event of the load being checked.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Test
    public void pagesFollowTheLastLiveAndAShortPageEndsTheList() throws Exception {
        StubServer server = startServer();
        signIn();
        // Requests made while signing in are dropped, so the queries read later come only from the
        // presenter's calls.
        server.clearReceived();
        SCLiveCalendarPresenter presenter = new SCLiveCalendarPresenter();
        presenter.setOnRefreshViewEvent(new SCLiveCalendarPresenter.OnRefreshViewEvent() {
            @Override public void showLoadingDialog() { }
            @Override public void dismissLoadingDialog() { }
            @Override public void onRefreshListData(List<LiveCalendarRes.UserLiveLessonListDTO> lives, int totalCount) {
                // Only the first live's name is logged. An empty list here would throw, so the
                // stubbed first page must hold at least one live.
                mEvents.add("refresh " + totalCount + " " + lives.get(0).getLiveLessonName());
            }
            @Override public void onGetMoreListData(List<LiveCalendarRes.UserLiveLessonListDTO> lives) { mEvents.add("more " + lives.size()); }
            @Override public void onNoData() { mEvents.add("none"); }
            @Override public void onError(Throwable e) { mEvents.add("error " + e); }
            @Override public void onNoMoreData() { mEvents.add("end"); }
        });

        presenter.getRefreshCalendarList(3, null);
        // Waiting for "end" rather than the refresh line means the page callback has already come
        // in by the time index 0 is read.
        waitFor(() -> mEvents.contains("end"));
        assertEquals("refresh 2 第一章 总论 直播精讲", mEvents.get(0));
        String first = lastCalendarQuery(server);
        assertTrue(first.contains("secondCategory=3"));
        // The first page has no cursor, so no lessonId may appear in its query.
        assertFalse(first.contains("lessonId"));

        mEvents.clear();
        presenter.getNextPageCalendarList(3, null);
        waitFor(() -> mEvents.contains("end"));
        assertEquals("more 2", mEvents.get(0));
        String next = lastCalendarQuery(server);
        // These three values must match the last live of the page loaded before. If the stub's
        // page changes, they change with it.
        assertTrue(next.contains("lessonId=7302") && next.contains("userLiveLessonType=2") && next.contains("startTime=1797746400000"));
    }

    /** The last list request (late answers of earlier screens may come in between). */
    private static String lastCalendarQuery(StubServer server) {
        // The loop keeps overwriting, so the last matching request wins. If none was recorded the
        // result is null, and the contains() calls on it would throw.
        String query = null;
        for (StubServer.Request r : server.received()) {
            if (r.path.endsWith("/getListLiveCalendarData")) {
                query = r.query;
            }
        }
        return query;
    }
}
