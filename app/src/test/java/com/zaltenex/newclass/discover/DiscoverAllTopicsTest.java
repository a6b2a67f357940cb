/*
 * Tests the all-topics screen in two modes. In browse mode the activity is started by its static
 * start method and opened from the recorded intent; tapping the row that findRow locates must
 * start the topic page with that topic's id. In select mode the search fragment sits in a bare
 * FragmentActivity. The test registers itself on the default EventBus only around the click, so
 * that onEvent stores the posted message in mSelected. The page must then close without starting
 * any screen.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.discover.fragment.DiscoverTopicAllWithSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import stubs.server.StubServer;

/** All topics are listed from the server; a topic opens its page, or is chosen when picking one. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAllTopicsTest {

    @Test
    public void allTopicsOpenATopic() throws Exception {
        StubServer server = startServer();
        HomeActivity home = launcher();
        TopicAllActivity.start(home, false);
        Activity all = openNext(home);
        // A one-element array lets the lambda given to waitFor hand the found row out, since a
        // captured local must be effectively final.
        View[] row = new View[1];
        waitFor(() -> {
            View root = all.getWindow().getDecorView();
            // The decor view is fetched again on every poll, and findRow matches the whole text
            // exactly, so a longer text that merely contains the hashtag does not count.
            return (row[0] = findRow(root, "#初级会计备考")) != null;
        });
        row[0].performClick();
        Intent topic = nextStarted(all);
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        // With a default of 0, a missing extra fails the assertion rather than throwing.
        assertEquals(301L, topic.getLongExtra("intent_topic_id", 0));
    }

    /**
     * Set by onEvent while this test object is registered; it stays null if nothing was posted,
     * and the getWhat() call below would then throw NullPointerException.
     */
    private AppMessage mSelected;

    /**
     * EventBus of this package dispatches posted events by name to public onEvent methods in the
     * posting thread, so a message posted during the click is stored before unregister runs.
     */
    public void onEvent(AppMessage message) {
        mSelected = message;
    }

    /** Picking a topic: a search result tapped is posted as the chosen topic and the page closes. */
    @Test
    public void searchResultIsSelectedInSelectMode() throws Exception {
        startServer();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DiscoverTopicAllWithSearchFragment.newInstance(true, true)).commitNow();
        ((EditText) host.findViewById(R.id.edit_text_search)).setText("打卡");
        RecyclerView results = ((HqwxRefreshLayout) host.findViewById(R.id.search_refresh_layout)).getRecyclerView();
        waitFor(() -> hasText(results, "每日打卡"));
        // Registered only once the results are shown, and unregistered in finally, so a failing
        // click cannot leave this object subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            // getChildAt counts the laid-out child views, so index 1 is the second row on screen,
            // which the results must hold as "每日打卡" with id 302.
            results.getChildAt(1).performClick(); // the second result, 每日打卡 (302)
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Null means no intent was recorded on either the application or the host, so select mode
        // only posts and finishes.
        assertNull(nextStarted(host));
        assertEquals("discover_select_topic", mSelected.getWhat());
        assertEquals(302L, ((DiscoverTopic) mSelected.getObj()).id);
        assertTrue(host.isFinishing());
    }

    /** The list row (a RecyclerView child) holding a text view that shows exactly the text. */
    static View findRow(View v, String text) {
        // A matching text view is walked up to the ancestor that is a direct child of a
        // RecyclerView; the match must be exact, unlike hasText's substring test.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            View row = v;
            // The climb also stops when the parent is not a View, as at the window root, so a text
            // outside any list ends with a parent that is not a RecyclerView.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // A match outside a list gives null, so the caller's loop goes on to later siblings
            // instead of stopping at it.
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findRow(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
