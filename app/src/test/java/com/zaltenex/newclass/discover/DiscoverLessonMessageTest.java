/*
 * Drives the lesson message screen against a StubServer. After sign-in, HomeActivity starts
 * MessageDynamicActivity for one lesson and the test checks the header title. It then types a
 * message, taps publish, and waits until the server has received the submit request and the screen
 * is finishing.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.edu24.data.server.discover.entity.MessageLessonIntentInfo;
import com.lorlanex.android.discover.R;
import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The route /messageDynamic opens 写留言 for a lesson; the message is submitted. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLessonMessageTest {

    @Test
    public void leaveAMessageOnALesson() throws Exception {
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        // openNext(home) returns the activity that this call asked home to start, so the launch
        // has to come first.
        MessageDynamicActivity.showActivity(home, new MessageLessonIntentInfo(1, 8801, "第一章 会计概述"));
        MessageDynamicActivity message = openNext(home);
        assertEquals("写留言", ((TextView) message.findViewById(R.id.tv_header_title)).getText().toString());
        ((EditText) message.findViewById(R.id.dynamic_edit_text)).setText("这一节的例题很清楚");
        message.findViewById(R.id.tv_publish).performClick();
        // The two waits run in order, so the screen has to close only after the submit has reached
        // the server.
        waitFor(() -> received(server, "/discoverj/submitDiscoverDynamic"));
        waitFor(message::isFinishing);
    }
}
