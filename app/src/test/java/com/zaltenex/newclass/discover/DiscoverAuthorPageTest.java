/*
 * Opens an author's page through the router with an author id, then waits for the name to show and
 * for the post list to be requested. Following without sign-in must route to phone login; after
 * signIn the same click must send a follow request. The post list is then found by its adapter
 * type. The second post's more menu reports that post with the first report type, and the report
 * request must be sent.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowAt;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** An author's page shows the profile and posts; follow needs sign-in; a post's menu reports it. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAuthorPageTest {

    @Test
    public void authorPageFollowAndReportAPost() throws Exception {
        StubServer server = startServer();
        HomeActivity home = launcher();
        AppRouter.startAuthorDetailAct(home, 501);
        ArticleAuthorDetailActivity page = openNext(home);
        // The author's name and the request for the post list are awaited separately.
        waitFor(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.text_author_name)).getText()));
        waitFor(() -> received(server, "/discoverj/getAuthorArticleList"));

        page.findViewById(R.id.text_follow).performClick();
        Intent login = nextStarted(page);
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, login.getComponent().getClassName());
        signIn();
        // Once signed in, the same follow view must now send the follow request instead of routing
        // to login.
        page.findViewById(R.id.text_follow).performClick();
        waitFor(() -> received(server, "/discover/followAuthor"));

        // The post list is picked by adapter class, not by view id; a null result would only fail
        // at the wait below.
        RecyclerView posts = findPosts(page.getWindow().getDecorView());
        waitFor(() -> showsText(posts, "今天答疑课讲了分录"));
        rowAt(posts, 1).findViewById(R.id.icon_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView types = report.findViewById(R.id.recycle_view);
        // Here the type's row root is clicked directly, with no shown-ness check, and that is
        // enough to select the first type.
        rowAt(types, 0).findViewById(R.id.item_root_view).performClick();
        report.findViewById(R.id.submit).performClick();
        waitFor(() -> received(server, "/discoverj/commitReport"));
    }

    /**
     * Depth-first; returns the first RecyclerView whose adapter is an instance of the post list
     * adapter or a subclass of it, and null if none has such an adapter attached yet.
     */
    private static RecyclerView findPosts(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findPosts(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
