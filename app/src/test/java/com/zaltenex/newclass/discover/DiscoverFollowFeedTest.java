/*
 * Tests the discover home's follow tab as a signed-in user. The first case expects authors offered
 * for following and a follow-all action that sends its request and shows a toast. The second case
 * writes a full first page and a refused next page into the server's data folder. It then checks
 * that the refused page is asked for again after a scroll, rather than the list moving on. Both
 * cases call useOwnDataCopy first, and the written files are deleted in finally.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.useOwnDataCopy;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.discover.R;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.discover.home.DiscoverHomeFragment;
import com.zaltenex.newclass.discover.home.follow.DiscoverFollowArticleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StubServer;

/** Signed in with no follows, the 关注 tab offers authors to follow; 全部关注 follows them all. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFollowFeedTest {

    @Test
    public void followTabOffersAuthorsAndFollowsAll() throws Exception {
        useOwnDataCopy(); // the other case changes the follow list's answers
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        home.findViewById(com.zaltenex.newclass.R.id.home_tab_discover).performClick();
        // The fragment is added after the tab click, so the test waits for it, then switches tabs
        // by index rather than by tapping.
        waitFor(() -> discover(home) != null);
        discover(home).showTab(DiscoverHomeFragment.TAB_FOLLOW_INDEX);
        // The follow tab asks the server for recommended users before the list of offered authors
        // is searched for.
        waitFor(() -> received(server, "/discoverj/getUserRecommendList"));
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            View root = home.getWindow().getDecorView();
            list[0] = findFollowList(root);
            return list[0] != null && hasText(list[0], "王老师");
        });
        // The select-all box in the list sends the follow-all request; the toast is awaited only
        // after that request has been seen.
        list[0].findViewById(R.id.cbx_all_selected).performClick();
        waitFor(() -> received(server, "/discoverj/aKeyAttentionAll"));
        waitFor(() -> "已关注全部".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A next page of followed posts that the server refuses is asked for again on the next scroll, not skipped. */
    @Test
    public void aRefusedNextPageIsAskedForAgain() throws Exception {
        useOwnDataCopy();
        StubServer server = startServer();
        // Answers for the first page and for the page at startPosition 20, named by path plus that
        // query value in the server's data folder.
        File first = new File(server.dataFolder(), "discoverj/getAttentionList.startPosition=0.json");
        File next = new File(server.dataFolder(), "discoverj/getAttentionList.startPosition=20.json");
        StringBuilder posts = new StringBuilder();
        // Builds 20 posts, with a comma only before the second and later ones; for i = 1 this
        // gives {"id":9101,"content":"打卡第1天",...} and for i = 20 the id is 9120.
        for (int i = 1; i <= 20; i++) {
            posts.append(i > 1 ? "," : "").append("{\"id\":").append(9100 + i).append(",\"content\":\"打卡第")
                    .append(i).append("天\",\"contentType\":0,\"author\":{\"id\":501,\"name\":\"王老师\"}}");
        }
        // A full first page with status code 0; the next page answers with code 1 and a message,
        // the refusal under test.
        Files.write(first.toPath(), ("{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":[" + posts + "]}").getBytes(StandardCharsets.UTF_8));
        Files.write(next.toPath(), "{\"status\":{\"code\":1,\"msg\":\"系统繁忙\"}}".getBytes(StandardCharsets.UTF_8));
        try {
            signIn();
            HomeActivity home = launcher();
            home.findViewById(com.zaltenex.newclass.R.id.home_tab_discover).performClick();
            waitFor(() -> discover(home) != null);
            discover(home).showTab(DiscoverHomeFragment.TAB_FOLLOW_INDEX);
            RecyclerView[] list = new RecyclerView[1];
            waitFor(() -> (list[0] = findFollowList(home.getWindow().getDecorView())) != null && hasText(list[0], "打卡第1天"));
            // Scrolls far past the end, which must make the list ask for the next page from
            // position 20.
            list[0].scrollBy(0, 100000);
            waitFor(() -> asked(server).contains("startPosition=20"));
            // Lets the refused answer be handled before scrolling again.
            settle(server);
            // Scrolling up and back down gives the list a new chance to ask for more, since it is
            // already at the bottom.
            list[0].scrollBy(0, -300);
            list[0].scrollBy(0, 300);
            // Exactly three requests: the first page, the refused one, and the retry; the third
            // must ask for startPosition 20 again, not a later position.
            waitFor(() -> asked(server).size() == 3);
            assertTrue(asked(server).toString(), asked(server).get(2).contains("startPosition=20"));
        } finally {
            // Runs even when an assertion fails, so the written answers never remain for other
            // tests.
            first.delete();
            next.delete();
        }
    }

    /** The follow list's requests with their startPosition, oldest first. */
    private static List<String> asked(StubServer server) {
        // Keeps only follow-list requests, in recorded order, and cuts each query down to its
        // startPosition part; "a=1&startPosition=20&b=2" becomes "startPosition=20". A query
        // without startPosition is left whole.
        return server.received().stream().filter(r -> r.path.equals("/discoverj/getAttentionList"))
                .map(r -> r.query.replaceAll(".*(startPosition=\\d+).*", "$1")).collect(Collectors.toList());
    }

    private static DiscoverHomeFragment discover(HomeActivity home) {
        // Only fragments the activity's manager holds directly are checked; null until the
        // discover fragment is added, so callers wait on it.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverHomeFragment) {
                return (DiscoverHomeFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView findFollowList(View v) {
        // Depth-first; the first RecyclerView whose adapter is the follow feed's adapter or a
        // subclass, or null when none is attached yet.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof DiscoverFollowArticleAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findFollowList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
