/*
 * Signs in, opens the fans list for the signed-in user's own id, and polls until a list with items
 * shows the fan's name. The follow-back box in the first row must be visible. Clicking it must
 * send a follow request to the server.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.discover.R;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** My fans list shows each fan with a follow-back box; the follow toggle shows only on my own list. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFansTest {

    @Test
    public void followBackAFan() throws Exception {
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        // Passes the signed-in user's own id, so this is the own list, where the toggle is
        // expected.
        DiscoverFansActivity.showActivity(home, DiscoverUserHelper.getUserId());
        Activity fans = openNext(home);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            View root = fans.getWindow().getDecorView();
            // The list is looked up again on every poll, since it may only have items once the
            // server answers.
            list[0] = findList(root);
            return list[0] != null && hasText(list[0], "学员小周");
        });
        // findViewById returns the first box in the list's tree, that is the one in the first row
        // with a box.
        View follow = list[0].findViewById(R.id.cb_attention);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        waitFor(() -> received(server, "/discover/followAuthor"));
    }

    private static RecyclerView findList(View v) {
        // An empty or unattached list is skipped, so the search keeps looking and waitFor keeps
        // polling until rows exist.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
