/*
 * Downloads one handout from list 501 through the stub server, then opens the offline center by
 * its route and checks that the 未分组 card starts the handout download manager screen. Order
 * matters: server, sign-in and Wi-Fi come before the home screen, and the download has to finish
 * before /offline is opened.
 */
package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.findInRow;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.halzhang.android.download.DownloadManager;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;
import com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline center (/offline) shows a downloaded handout's card; a handout card opens the handout downloads. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCenterJobTest {

    @Test
    public void aDownloadedHandoutHasItsCardWhichOpensTheHandoutDownloads() throws Exception {
        startServer();
        signIn();
        onWifi();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MaterialDetailListActivity.showActivity(home, 501L, 1);
        Activity list = openStarted(home);
        waitForText(list, "第一章 总论.pdf");
        // findInRow takes the download control inside the RecyclerView row holding this file name,
        // not the first such control on the screen.
        findInRow(list.getWindow().getDecorView(), "第一章 总论.pdf", R.id.item_material_detail_download_func_view).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // At least one finished material/pdfepub download must exist before the offline center is
        // opened.
        waitFor(() -> !dm.getSuccessDownloadInfoByType("material/pdfepub").isEmpty());

        // The route is started from the home screen, so the offline center is home's next started
        // activity.
        new DefaultUriRequest(home, "/offline").start();
        Activity offline = openStarted(home);
        waitForText(offline, "未分组");
        rowWithText(offline.getWindow().getDecorView(), "未分组").performClick();
        // The test checks only the class named in the started intent; the handout download screen
        // itself is not set up.
        assertEquals(MaterialDownloadManagerListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }
}
