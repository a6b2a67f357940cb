package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;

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

import stubs.server.StubServer;

/** Signed in with no follows, the 关注 tab offers authors to follow; 全部关注 follows them all. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFollowFeedTest {

    @Test
    public void followTabOffersAuthorsAndFollowsAll() throws Exception {
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        home.findViewById(com.zaltenex.newclass.R.id.home_tab_discover).performClick();
        waitFor(() -> discover(home) != null);
        discover(home).showTab(DiscoverHomeFragment.TAB_FOLLOW_INDEX);
        waitFor(() -> received(server, "/discoverj/getUserRecommendList"));
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            View root = home.getWindow().getDecorView();
            list[0] = findFollowList(root);
            return list[0] != null && hasText(list[0], "王老师");
        });
        list[0].findViewById(R.id.cbx_all_selected).performClick();
        waitFor(() -> received(server, "/discoverj/aKeyAttentionAll"));
        waitFor(() -> "已关注全部".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static DiscoverHomeFragment discover(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverHomeFragment) {
                return (DiscoverHomeFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView findFollowList(View v) {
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
