/*
 * Walks a course schedule's handout path against the stub server. On the schedule's
 * download-select screen the handout page is chosen, a stage that is not open yet is refused with
 * a toast, and an open stage's folder is downloaded in full. The offline center then leads back
 * through the goods card and handout tab to the folder, whose file starts the PDF reader.
 * openScheduleDownloads stores goods 5001 and opens the selection screen; each later screen is
 * opened from the intent its predecessor started.
 */
package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openScheduleDownloads;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.halzhang.android.download.DownloadManager;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A schedule's handout folder, its file downloaded; the downloaded folder opens the file in the PDF reader. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMaterialFolderJobTest {

    @Test
    public void aFoldersHandoutIsDownloadedThenOpenedFromTheDownloadedFolder() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        Activity select = openScheduleDownloads();
        ((ViewPager) select.findViewById(R.id.vp_download_select)).setCurrentItem(1);
        // Page 1 of the selection pager holds the handout folders, and the wait lets them load
        // after the switch.
        waitForText(select, "教材精讲讲义");

        // A stage not open yet says when it opens.
        rowWithText(select.getWindow().getDecorView(), "考前冲刺讲义").performClick();
        // Only the toast's start is matched, because the rest of the message carries when the
        // stage opens.
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("该阶段将于"));

        rowWithText(select.getWindow().getDecorView(), "教材精讲讲义").performClick();
        // An open folder starts its own file list screen.
        Activity folder = openStarted(select);
        waitForText(folder, "第1讲 资金的时间价值讲义.pdf");
        // All chosen and downloaded.
        folder.findViewById(R.id.cl_select_all).performClick();
        folder.findViewById(R.id.tv_bottom_bar_download).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Exactly one finished material/pdfepub download is expected from the folder's files
        // chosen with select-all.
        waitFor(() -> dm.getSuccessDownloadInfoByType("material/pdfepub").size() == 1);

        // In the offline center the goods' card, its 讲义资料 tab, the folder, then the file opens.
        folder.findViewById(R.id.cl_bottom_bar_download_list).performClick();
        // The bottom bar's download-list button started the offline center from the folder screen.
        Activity offline = openStarted(folder);
        waitForText(offline, "会计全程班");
        rowWithText(offline.getWindow().getDecorView(), "会计全程班").performClick();
        Activity downloaded = openStarted(offline);
        ((ViewPager) downloaded.findViewById(R.id.vp_downloaded)).setCurrentItem(1);
        // Page 1 of the downloaded screen's pager is its handout tab (讲义资料).
        waitForText(downloaded, "教材精讲讲义");
        rowWithText(downloaded.getWindow().getDecorView(), "教材精讲讲义").performClick();
        Activity local = openStarted(downloaded);
        waitForText(local, "第1讲 资金的时间价值讲义.pdf");
        rowWithText(local.getWindow().getDecorView(), "第1讲 资金的时间价值讲义.pdf").performClick();
        // The reader is checked only by the class in its started intent; it is not set up.
        Intent reader = shadowOf(local).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), reader.getComponent().getClassName());
        settle(server);
    }
}
