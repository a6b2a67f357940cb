/*
 * Opens a video post by id and waits for the next button, fab, to appear. It checks that the video
 * list was requested starting from that id. Each tap on next moves currentPosition on and requests
 * that post's detail. Three taps bring the position back to 0, after which the first post's detail
 * is requested again.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlanex.android.discover.R;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.discover.util.DiscoverRouterUtils;
import com.zaltenex.newclass.discover.video.VideoArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A video post fetches the list of community videos; "next" opens the following one and wraps at the end. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverVideoNextTest {

    @Test
    public void nextVideoLoadsTheFollowingPostAndWraps() throws Exception {
        StubServer server = startServer();
        HomeActivity home = launcher();
        DiscoverRouterUtils.startVideoArticleDetail(home, 9001);
        VideoArticleDetailActivity video = openNext(home);
        View next = video.findViewById(R.id.fab);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        // queried matches whole parameters, so this confirms the list starts from the opened post.
        assertTrue(queried(server, "/discoverj/getVideoArticleList", "firstContentId=9001"));

        next.performClick();
        waitFor(() -> queried(server, "/discoverj/getArticleDetailInfo", "id=9005"));
        // After one tap, the current entry in articleInfoList is post 9005.
        assertEquals(9005, video.articleInfoList.get(video.currentPosition).id);
        next.performClick();
        next.performClick();
        // Positions go 0 to 1 to 2, then wrap back to 0 on the third tap, so the list holds three
        // videos.
        assertEquals(0, video.currentPosition);
        // The detail of post 9001 is counted at least twice: once when the video opens and once
        // after wrapping.
        waitFor(() -> server.received().stream().filter(r -> r.path.equals("/discoverj/getArticleDetailInfo")
                && r.query.contains("id=9001")).count() >= 2);
    }

    /**
     * Matches a whole query parameter. Wrapping both the query and param in & keeps id=9001 from
     * matching inside firstContentId=9001 or id=90010.
     */
    private static boolean queried(StubServer server, String path, String param) {
        return server.received().stream().anyMatch(r -> r.path.equals(path) && r.query != null
                && ("&" + r.query + "&").contains("&" + param + "&"));
    }
}
