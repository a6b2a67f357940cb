/*
 * Tests DownloadingActivity with one failed handout download. setUp starts the StubServer, signs
 * in, switches to Wi-Fi and builds HomeActivity. downloadingWithAFailedHandout then starts a
 * handout download from a material list, waits until the DownloadManager records it with status
 * 404, and builds the downloading screen. One test retries the failed row with a tap and then
 * checks that a tap while offline only shows a no-network toast. The other deletes every download
 * and expects the screen to finish and the DownloadManager to hold no downloads of that type.
 */
package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.findInRow;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.offline;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;

import android.app.Activity;
import android.widget.ListView;

import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The downloads in progress (the screen the download notifications open). */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    /**
     * The activity that each material list is started from.
     */
    private Activity mHome;
    /**
     * Watched to see which file paths are requested, for example on a retry.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
        signIn();
        onWifi();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void downloadingListShowsAFailedHandoutAndTapRetriesIt() throws Exception {
        Activity downloading = downloadingWithAFailedHandout();
        waitForText(downloading, "第三章 负债.pdf");
        // The failure text of the row carries the 404 status the server answered with.
        waitForText(downloading, "下载失败(404-0)");

        // Tapping the failed download starts it again.
        mServer.clearReceived();
        ListView rows = downloading.findViewById(R.id.lv_chapter);
        // performItemClick takes the row view, its position and its adapter id, and row 0 holds
        // the failed handout.
        rows.performItemClick(rows.getChildAt(0), 0, rows.getAdapter().getItemId(0));
        waitFor(() -> mServer.received().stream().anyMatch(r -> r.path.equals("/files/material/chapter3.pdf")));

        // Without a network it says so and starts nothing.
        offline();
        rows.performItemClick(rows.getChildAt(0), 0, rows.getAdapter().getItemId(0));
        // The toast is read right after the tap, with no wait, because the refusal shows its
        // message at once.
        assertEquals("当前无网络...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingEveryDownloadClosesTheScreen() throws Exception {
        Activity downloading = downloadingWithAFailedHandout();
        waitForText(downloading, "下载失败(404-0)");
        // 管理, 全选, 删除, confirmed: nothing is left, so the screen closes.
        downloading.findViewById(R.id.title_bar).findViewById(R.id.platform_title_bar_right).performClick();
        downloading.findViewById(R.id.btn_option_1).performClick();
        downloading.findViewById(R.id.btn_option_2).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getCommonBinding().tvRight.performClick();
        waitFor(() -> "删除下载任务成功...".equals(ShadowToast.getTextOfLatestToast()));
        // Once nothing is left in the list, the screen is expected to close by itself.
        waitFor(downloading::isFinishing);
        // The DownloadManager itself is checked, not only the screen, so the records must really
        // be gone.
        assertTrue(DownloadManager.getInstance(RuntimeEnvironment.getApplication())
                .getDownloadingInfoListByType(new String[]{"material/pdfepub"}).isEmpty());
    }

    /** Starts a handout's download from its material list; the stand-in answers 404, and the downloading list opens. */
    private Activity downloadingWithAFailedHandout() throws Exception {
        // openStarted then builds the material list that this call asked mHome to start.
        MaterialDetailListActivity.showActivity(mHome, 501L, 1);
        Activity list = openStarted(mHome);
        waitForText(list, "第三章 负债.pdf");
        // The download control is looked up inside the row that holds this file name, so the tap
        // reaches the right item.
        findInRow(list.getWindow().getDecorView(), "第三章 负债.pdf", R.id.item_material_detail_download_func_view).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // The wait ends once the DownloadManager stores the 404 answer as the download's status.
        waitFor(() -> dm.getDownloadingInfoListByType(new String[]{"material/pdfepub"}).stream().anyMatch(i -> i.mStatus == 404));

        // The downloading screen is built directly, and it shows the DownloadManager state left by
        // the steps above.
        return Robolectric.buildActivity(DownloadingActivity.class).setup().get();
    }
}
