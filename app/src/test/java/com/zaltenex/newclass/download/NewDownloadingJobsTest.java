/*
 * Checks the handout tab of the downloading screen against a stub server: a handout whose download
 * has failed is restarted with the start-all button and then removed with delete-all. setUp makes
 * the server, a signed-in user, Wi-Fi and the home screen before each test. The test reads the
 * download manager's material/pdfepub tasks to follow their state.
 */
package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.findInRow;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.download.fragment.DownloadingFragment;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The downloads in progress on the newer screen (正在下载, the offline center's downloading panel): start all, delete all. */
@RunWith(RobolectricTestRunner.class)
public class NewDownloadingJobsTest {

    /**
     * The home screen each test starts its screens from.
     */
    private Activity mHome;
    /**
     * Kept so the test can clear and read the requests the server received.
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
    public void failedHandoutIsStartedAgainThenDeletedFromTheHandoutTab() throws Exception {
        // Opens handout list 501; the screen is then taken from home's next started intent.
        MaterialDetailListActivity.showActivity(mHome, 501L, 1);
        Activity list = openStarted(mHome);
        waitForText(list, "第三章 负债.pdf");
        findInRow(list.getWindow().getDecorView(), "第三章 负债.pdf", R.id.item_material_detail_download_func_view).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Status 404 is one the download state mapping treats as failure, so the wait ends once
        // the task for this file has failed.
        waitFor(() -> dm.getDownloadingInfoListByType("material/pdfepub").stream().anyMatch(i -> i.mStatus == 404));

        NewDownloadingActivity.Companion.start(mHome, true);
        Activity downloading = openStarted(mHome);
        View page = handoutPage((FragmentActivity) downloading);
        waitForText(downloading, "第三章 负债.pdf");
        // Waiting for the label 全部开始 makes sure the click below acts as start-all.
        waitFor(() -> "全部开始".equals(((android.widget.TextView) page.findViewById(R.id.tv_downloading_start)).getText().toString()));

        // 全部开始 starts the failed handout again.
        mServer.clearReceived();
        // The received requests were cleared just before, so a request for the file's path can
        // only come from this click.
        page.findViewById(R.id.cl_download_stop).performClick();
        waitFor(() -> mServer.received().stream().anyMatch(r -> r.path.equals("/files/material/chapter3.pdf")));

        // Delete all, confirmed: the task goes and the tab says it is empty.
        waitFor(() -> dm.getDownloadingInfoListByType("material/pdfepub").stream().anyMatch(i -> i.mStatus == 404));
        // The wait above lets the restarted task fail again before delete-all is pressed, and the
        // dialog's right button confirms it.
        page.findViewById(R.id.cl_download_delete).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getCommonBinding().tvRight.performClick();
        // 暂无资料讲义 is the tab's empty text; once it shows, the manager must hold no handout task
        // either.
        waitForText(downloading, "暂无资料讲义");
        assertTrue(dm.getDownloadingInfoListByType("material/pdfepub").isEmpty());
    }

    /**
     * The fragment class alone does not tell the tabs apart; the download_position argument does,
     * and the one set to 1 is taken as the handout tab. If none matches, an AssertionError fails
     * the test.
     */
    private static View handoutPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadingFragment && f.requireArguments().getInt("download_position") == 1) {
                return f.requireView();
            }
        }
        throw new AssertionError("no handout tab");
    }
}
