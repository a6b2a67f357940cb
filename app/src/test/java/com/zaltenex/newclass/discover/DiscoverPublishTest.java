/*
 * Checks the publish button on the home screen's discover tab. When signed out, the tap starts the
 * phone login screen. Once signed in, the tap queries canPublish and opens the publish screen,
 * where the publish button stays disabled until text is typed and a counter shows the length.
 * Publishing sends the submit request, closes the screen and shows a success toast.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The 发现 tab's publish button needs sign-in and the right to publish; a text post is submitted. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPublishTest {

    @Test
    public void publishFromTheDiscoverTab() throws Exception {
        StubServer server = startServer();
        HomeActivity home = launcher();
        home.findViewById(com.zaltenex.newclass.R.id.home_tab_discover).performClick();
        home.findViewById(R.id.image_publish).performClick();
        // When signed out, the tap only starts login, and nextStarted reads that intent without
        // opening the activity.
        Intent login = nextStarted(home);
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, login.getComponent().getClassName());

        signIn();
        home.findViewById(R.id.image_publish).performClick();
        // The server is asked whether the user may publish before the publish screen opens.
        waitFor(() -> received(server, "/discoverj/canPublish"));
        DiscoverPublishDynamicActivity publish = openNext(home);
        assertFalse(publish.findViewById(R.id.tv_publish).isEnabled());
        ((EditText) publish.findViewById(R.id.dynamic_edit_text)).setText("今天学完了第一章");
        assertTrue(publish.findViewById(R.id.tv_publish).isEnabled());
        // The typed text has 8 characters, so the counter reads 8 out of the 800 limit.
        assertEquals("8/800", ((TextView) publish.findViewById(R.id.tv_text_count)).getText().toString());
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> received(server, "/discoverj/submitDiscoverDynamic"));
        waitFor(publish::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("创作成功"));
    }
}
