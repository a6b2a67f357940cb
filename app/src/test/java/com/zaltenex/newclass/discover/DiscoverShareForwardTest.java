/*
 * Tests the share menu of a post's detail screen, which DiscoverArticleDetailTest.openPost opens
 * after sign-in. Picking common_share_pop_wechat reports the share to statArticleShare, shows a
 * not-installed toast and closes the menu. Picking forward asks canPublish and opens the forward
 * screen, and publishing there submits the post and closes the screen. The second test does the
 * same for the wechat_circle entry. The menu is reached as Robolectric's latest popup window, so
 * each pick needs its own button_share tap first.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.lorlanex.android.discover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A post's share menu counts a WeChat share (no share app here) and forwards it with a comment. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverShareForwardTest {

    @Test
    public void shareCountsThenForward() throws Exception {
        StubServer server = startServer();
        signIn();
        ArticleDetailActivity detail = DiscoverArticleDetailTest.openPost(server);

        detail.findViewById(R.id.button_share).performClick();
        // The share menu is a PopupWindow, which Robolectric reports as the latest popup of the
        // application.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.common_share_pop_wechat).performClick();
        waitFor(() -> received(server, "/discover/statArticleShare"));
        // No share app is installed under Robolectric, so after the count is sent the share ends
        // in this toast.
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        assertTrue(!menu.isShowing());

        // The menu closed after the first pick, so it is opened again to reach the forward entry.
        detail.findViewById(R.id.button_share).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.common_share_pop_forward).performClick();
        waitFor(() -> received(server, "/discoverj/canPublish"));
        DiscoverForwardDynamicActivity forward = openNext(detail);
        // A forward needs no typed text, so its publish button is enabled as soon as the screen
        // opens.
        assertTrue(forward.findViewById(R.id.tv_publish).isEnabled());
        forward.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> received(server, "/discoverj/submitDiscoverDynamic"));
        waitFor(forward::isFinishing);
    }

    /** Sharing a post to Moments hands it to the share SDK, whose answer (no WeChat here) the user sees. */
    @Test
    public void shareToMomentsGoesThroughTheShareSdk() throws Exception {
        StubServer server = startServer();
        signIn();
        ArticleDetailActivity detail = DiscoverArticleDetailTest.openPost(server);

        detail.findViewById(R.id.button_share).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.common_share_pop_wechat_circle).performClick();
        waitFor(() -> received(server, "/discover/statArticleShare"));
        // The count is sent before the share is handed on, and the toast shows the answer that
        // came back.
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }
}
