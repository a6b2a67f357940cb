package com.zaltenex.newclass.material;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.findInRow;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;
import com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.StubServer;

/** Handout jobs 12 to 15: material groups by route, downloading a group's handouts, the download manager, the PDF reader. */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {

    private StubServer mServer;
    private Activity mHome;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
        signIn();
        onWifi();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void materialGroupRouteListsTheGroups() throws Exception {
        new DefaultUriRequest(mHome, "/materialGroup").start();
        Activity groups = openStarted(mHome);
        waitForText(groups, "初级会计实务讲义");
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/mobile/v2/getMaterialGroupBeanList")));
    }

    @Test
    public void downloadingAHandoutFetchesTheFileThenOpensIt() throws Exception {
        Activity list = downloadChapterOne();
        waitForText(list, "查看");
        View button = findInRow(list.getWindow().getDecorView(), "第一章 总论.pdf", R.id.item_material_detail_download_func_view);
        button.performClick();
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(new File(reader.getStringExtra("extra_file_path")).isFile());
    }

    @Test
    public void downloadManagerShowsTheDownloadedHandout() throws Exception {
        downloadChapterOne();
        MaterialDownloadManagerListActivity.showActivity(mHome, true);
        Activity manager = openStarted(mHome);
        waitForText(manager, "第一章 总论.pdf");
    }

    @Test
    public void pdfReaderRefusesAnEmptyPath() throws Exception {
        PdfViewActivity.showActivity(mHome, "", "讲义", false, 0, 0);
        openStarted(mHome);
        assertEquals("pdf文件路径异常！", ShadowToast.getTextOfLatestToast());
    }

    /** Job 13: a group's handouts, the first one downloaded through its row's button. */
    private Activity downloadChapterOne() throws Exception {
        MaterialDetailListActivity.showActivity(mHome, 501L, 1);
        Activity list = openStarted(mHome);
        waitForText(list, "第一章 总论.pdf");
        findInRow(list.getWindow().getDecorView(), "第一章 总论.pdf", R.id.item_material_detail_download_func_view).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> !dm.getSuccessDownloadInfoByType("material/pdfepub").isEmpty());
        List<MyDownloadInfo> done = dm.getSuccessDownloadInfoByType("material/pdfepub");
        File file = new File(done.get(0).mFileName);
        assertArrayEquals(Files.readAllBytes(new File(mServer.dataFolder(), "files/material/chapter1.pdf").toPath()),
                Files.readAllBytes(file.toPath()));
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/files/material/chapter1.pdf")));
        return list;
    }
}
