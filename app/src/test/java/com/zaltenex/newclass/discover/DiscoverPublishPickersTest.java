/*
 * Tests the two pickers of the publish screen. Typing a lone # into the editor opens a topic list,
 * which loads through the hot-topic request; tapping a row puts that topic into the topic bar. The
 * @ toolbar button opens a list of followed users, and tapping one inserts an @ mention into the
 * text and closes the list. The second test types a word into the topic picker's search box as
 * soon as it opens and waits for search results. Rows are found by their text through
 * DiscoverAllTopicsTest.findRow.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Typing # picks a topic for the post's topic bar; the @ button picks a user into the text. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPublishPickersTest {

    @Test
    public void pickTopicAndMentionUser() throws Exception {
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        AppRouter.startPublishDynamicActivity(home);
        DiscoverPublishDynamicActivity publish = openNext(home);
        EditText editor = publish.findViewById(R.id.dynamic_edit_text);

        // Setting the editor to just # is what opens the topic picker, which openNext then builds.
        editor.setText("#");
        Activity topics = openNext(publish);
        // Both conditions are awaited together because the row exists only after the list has
        // loaded, and rowOf returns null until then.
        waitFor(() -> received(server, "/discoverj/getHotTopicList") && rowOf(topics, "#税法一起学#") != null);
        rowOf(topics, "#税法一起学#").performClick();
        waitFor(() -> hasText(publish.findViewById(R.id.topic_recyclerview), "税法一起学"));

        publish.findViewById(R.id.toolbar_at_someone).performClick();
        Activity users = openNext(publish);
        waitFor(() -> received(server, "/discoverj/getAttentionUserList") && rowOf(users, "王老师") != null);
        rowOf(users, "王老师").performClick();
        // The picked user's name is expected in the editor with an @ in front of it.
        waitFor(() -> editor.getText().toString().contains("@王老师"));
        assertTrue(users.isFinishing());
    }

    /** A word typed in the topic picker as soon as it opens is searched and its topics listed. */
    @Test
    public void topicWordTypedAtOnceIsSearched() throws Exception {
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        AppRouter.startPublishDynamicActivity(home);
        DiscoverPublishDynamicActivity publish = openNext(home);
        ((EditText) publish.findViewById(R.id.dynamic_edit_text)).setText("#");
        Activity topics = openNext(publish);

        ((EditText) topics.findViewById(R.id.edit_text_search)).setText("打卡");
        View results = topics.findViewById(R.id.recycle_view);
        // The search request has to reach the server, and the results view has to be visible and
        // hold the matching topic.
        waitFor(() -> received(server, "/discoverj/getTopicSearchResult")
                && results.getVisibility() == View.VISIBLE && hasText(results, "每日打卡"));
    }

    /** The list row whose text is the given one (its clickable row). */
    private static View rowOf(Activity activity, String text) {
        // The search starts from the decor view, so it covers the whole view tree of the activity.
        return DiscoverAllTopicsTest.findRow(activity.getWindow().getDecorView(), text);
    }
}
