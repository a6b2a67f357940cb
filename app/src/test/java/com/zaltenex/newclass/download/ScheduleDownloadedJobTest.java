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
import android.view.View;

import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** A course schedule's lessons downloaded from its page (/courseSchedule), then found in the offline center, played and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDownloadedJobTest {

    @Test
    public void lessonsDownloadedFromTheSchedulePageArePlayedFromTheOfflineCenter() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        Activity select = openScheduleDownloads();

        // The batch download on the way: the open stage's two lessons are chosen and downloaded.
        waitForText(select, "第1讲 资金的时间价值");
        View root = select.getWindow().getDecorView();
        rowWithText(root, "教材精讲").performClick();
        waitForText(select, "已选中2个");
        root.findViewById(R.id.tv_bottom_bar_download).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> dm.getSuccessDownloadInfoByType("video/course_schedule").size() == 2);

        // 已下载: the offline center has the goods' card, which lists the lessons; a lesson plays in its stage.
        root.findViewById(R.id.cl_bottom_bar_download_list).performClick();
        Activity offline = openStarted(select);
        waitForText(offline, "会计全程班");
        rowWithText(offline.getWindow().getDecorView(), "会计全程班").performClick();
        Activity downloaded = openStarted(offline);
        waitForText(downloaded, "第1讲 资金的时间价值");
        rowWithText(downloaded.getWindow().getDecorView(), "第1讲 资金的时间价值").performClick();
        assertEquals(CourseScheduleStageDetailActivity.class.getName(),
                shadowOf(downloaded).getNextStartedActivity().getComponent().getClassName());
        // 删除, 全选, 删除(2), 确定: files and records go and the page shows its empty view instead of the list.
        downloaded.findViewById(R.id.tv_downloaded_select_delete).performClick();
        downloaded.findViewById(R.id.cl_select_all).performClick();
        downloaded.findViewById(R.id.cl_right_delete).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getCommonBinding().tvRight.performClick();
        waitFor(() -> downloaded.findViewById(R.id.include_downloaded_content).getVisibility() == View.GONE);
        assertEquals(0, dm.getSuccessDownloadInfoByType("video/course_schedule").size());
        settle(server);
    }
}
