/*
 * Opens a topic page by id through AppRouter while signed out. It waits for the topic name, the
 * discussion count and the request for the topic's posts. Tapping follow then starts phone login
 * and sends nothing. After signIn, the same tap sends attentionTopic and the button text changes
 * away from its follow label.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A topic's page shows its header and posts; following it needs sign-in, then asks the server. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTopicDetailTest {

    @Test
    public void topicShowsItsPostsAndIsFollowedAfterSignIn() throws Exception {
        StubServer server = startServer();
        HomeActivity home = launcher();
        AppRouter.startDiscoverTopicDetailActivity(home, 301, "发现", "推荐话题");
        TopicDetailActivity topic = openNext(home);
        waitFor(() -> "初级会计备考".contentEquals(((TextView) topic.findViewById(R.id.tv_topic_name)).getText()));
        waitFor(() -> hasText(topic.getWindow().getDecorView(), "讨论36"));
        waitFor(() -> received(server, "/discoverj/getMoreTopicListByType"));

        Thread.sleep(1100); // follow taps within a second of the last tap are dropped
        topic.findViewById(R.id.tv_topic_follow).performClick();
        // When signed out, the follow tap only starts login, which nextStarted reads as an intent.
        Intent login = nextStarted(topic);
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, login.getComponent().getClassName());
        // Nothing may have been sent to the follow endpoint while signed out.
        assertTrue(!received(server, "/discoverj/attentionTopic"));

        signIn();
        // Without this second pause, the next tap could fall within a second of the first and be
        // dropped.
        Thread.sleep(1100);
        topic.findViewById(R.id.tv_topic_follow).performClick();
        waitFor(() -> received(server, "/discoverj/attentionTopic"));
        // The button no longer reading 关注 shows that the topic is now followed.
        waitFor(() -> !"关注".contentEquals(((TextView) topic.findViewById(R.id.tv_topic_follow)).getText()));
    }
}
