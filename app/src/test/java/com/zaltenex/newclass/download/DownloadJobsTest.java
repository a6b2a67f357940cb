package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.findInRow;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;

import android.app.Activity;

import com.halzhang.android.download.DownloadManager;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Download jobs: 21, the downloads in progress (the screen the download notifications open). */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    private Activity mHome;

    @Before
    public void setUp() throws Exception {
        startServer();
        signIn();
        onWifi();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void downloadingListShowsAHandoutWhoseFileTheServerLacks() throws Exception {
        MaterialDetailListActivity.showActivity(mHome, 501L, 1);
        Activity list = openStarted(mHome);
        waitForText(list, "第三章 负债.pdf");
        findInRow(list.getWindow().getDecorView(), "第三章 负债.pdf", R.id.item_material_detail_download_func_view).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> dm.getDownloadingInfoListByType(new String[]{"material/pdfepub"}).stream().anyMatch(i -> i.mStatus == 404));

        Activity downloading = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        waitForText(downloading, "第三章 负债.pdf");
        waitForText(downloading, "下载失败(404-0)");
    }
}
