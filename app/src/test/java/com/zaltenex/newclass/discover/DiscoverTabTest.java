/*
 * Launches HomeActivity against the StubServer and switches to the discover tab. It waits until a
 * visible RecyclerView under home_content has at least two items. The test then reads the
 * adapter's data through DiscoverBaseArticleListAdapter and checks one article's title and the
 * other's content. findRecycler walks the view tree depth first to find that list, and waitFor
 * idles the main looper between checks.
 */
package com.zaltenex.newclass.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** The launcher's 发现 tab shows the recommended feed from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    @Test
    public void discoverTabShowsTheRecommendedFeed() throws Exception {
        OrderJobsTestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_discover).performClick();
        View content = home.findViewById(R.id.home_content);
        waitFor(() -> {
            View root = home.getWindow().getDecorView();
            // The list is searched again on every check because it may not be in the view tree
            // yet.
            RecyclerView list = findRecycler(content);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
        });
        RecyclerView list = findRecycler(content);
        java.util.List<com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean> feed =
                ((com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter) list.getAdapter()).getDatas();
        assertEquals(2, feed.size());
        assertEquals("备考经验：三个月通过初级会计", feed.get(0).title);
        assertEquals("今天的打卡完成了，继续加油！", feed.get(1).content);
    }

    /**
     * Searches depth first, taking children in index order. It returns the first RecyclerView that
     * is shown and has a non-empty adapter, so hidden or empty lists are passed over, and it
     * returns null when nothing matches.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Makes up to 500 checks 10 ms apart, about 5 seconds, idling the main looper after each sleep
     * before the final assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
