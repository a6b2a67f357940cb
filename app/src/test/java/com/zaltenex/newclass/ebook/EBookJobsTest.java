/*
 * Checks the e-book shelf against the stub server while the shadow network switches between Wi-Fi
 * and none. A tap while offline refuses the download with a toast, a tap on Wi-Fi downloads book
 * 701, and a tap on the downloaded book opens the reader. Reading online leaves no sign stored, so
 * a later offline tap is refused and starts no screen.
 */
package com.zaltenex.newclass.ebook;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.findInRow;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.offline;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.service.ebook.EBookRouter;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A goods' e-books on the shelf, downloaded (not while offline), then read; offline it is refused (no sign). */
@RunWith(RobolectricTestRunner.class)
public class EBookJobsTest {

    @Test
    public void eBookIsDownloadedFromTheShelfThenRead() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The shelf is started from home, so openStarted takes it from home's next started intent.
        EBookRouter.startEBookList(home, 5, 1, "初级会计职称全科班");
        Activity shelf = openStarted(home);
        waitForText(shelf, "初级会计实务电子书");

        // Offline the download does not start and the shelf says why.
        offline();
        findInRow(shelf.getWindow().getDecorView(), "初级会计实务电子书", R.id.ebook_item_layout).performClick();
        // The toast must be the no-network message, and Wi-Fi is switched back on before the next
        // tap.
        assertEquals("当前无网络，请连接网络后重试", ShadowToast.getTextOfLatestToast());
        onWifi();

        // The same control in the book's row is tapped to download and then to read; what a tap
        // does depends on whether the book is already downloaded.
        findInRow(shelf.getWindow().getDecorView(), "初级会计实务电子书", R.id.ebook_item_layout).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> !dm.getSuccessDownloadInfoByType("ebook/eb").isEmpty());
        // A request for /files/ebook/701.epub shows the file was fetched from the stub server.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/files/ebook/701.epub")));

        findInRow(shelf.getWindow().getDecorView(), "初级会计实务电子书", R.id.ebook_item_layout).performClick();
        Activity reader = openStarted(shelf);
        // Waiting for a line of the book's text means the reader has opened and shown the
        // downloaded file.
        waitForText(reader, "会计是以货币为主要计量单位的经济管理活动。");
        // Reading it online issues no sign (no licence server here): offline the shelf refuses it and says why.
        assertFalse(EBookSDKController.getInstance().hasSign(701));
        // Going offline after the read tests the shelf's path for a downloaded book with no stored
        // sign.
        offline();
        findInRow(shelf.getWindow().getDecorView(), "初级会计实务电子书", R.id.ebook_item_layout).performClick();
        assertEquals("打开电子书需要联网，请检查网络", ShadowToast.getTextOfLatestToast());
        // No reader intent may follow the refusal.
        assertNull(shadowOf(shelf).getNextStartedActivity());
    }
}
