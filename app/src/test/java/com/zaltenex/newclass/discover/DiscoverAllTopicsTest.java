package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** All topics are listed from the server; a topic opens its page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAllTopicsTest {

    @Test
    public void allTopicsOpenATopic() throws Exception {
        StubServer server = startServer();
        HomeActivity home = launcher();
        TopicAllActivity.start(home, false);
        Activity all = openNext(home);
        View[] row = new View[1];
        waitFor(() -> {
            View root = all.getWindow().getDecorView();
            return (row[0] = findRow(root, "#初级会计备考")) != null;
        });
        row[0].performClick();
        Intent topic = nextStarted(all);
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(301L, topic.getLongExtra("intent_topic_id", 0));
    }

    /** The list row (a RecyclerView child) holding a text view that shows exactly the text. */
    static View findRow(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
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
