/*
 * Exercises the handout screens in Robolectric against a stub server, signed in and with the
 * network helper set before each test. It covers the material list and group routes, downloading
 * and opening a PDF or EPUB handout, deleting it in the download manager, and the PDF reader's
 * empty-path check. Screens are reached by routes or show methods from a HomeActivity built in
 * setUp, and openStarted builds each activity a screen starts. downloadChapterOne is the shared
 * first step: it downloads the first handout of group 501 and proves its bytes match the file the
 * stub server serves.
 */
package com.zaltenex.newclass.material;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.findInRow;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;
import com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.StubServer;

/** Handouts: the material lists by route, material groups by route, downloading a group's handouts, the download manager, the PDF reader. */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {

    /**
     * Stub server for each test, and also the source of the handout files that downloads are
     * compared against.
     */
    private StubServer mServer;
    /**
     * HomeActivity that every route and show method in the tests starts from.
     */
    private Activity mHome;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
        signIn();
        onWifi();
        // Home is built after sign-in and network setup, so it starts in that state.
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The study tab's answers arrive within the test, not in the next test's start. */
    @After
    public void tearDown() throws Exception {
        OrderJobsTestSupport.settle(mServer);
    }

    @Test
    public void materialListRouteOpensThePublicMaterial() throws Exception {
        new DefaultUriRequest(mHome, "/materialList").start();
        Activity groups = openStarted(mHome);
        waitForText(groups, "公共资料");
        // The row returned by rowWithText is clicked to open the public group, and its list is the
        // next activity started from the groups screen.
        rowWithText(groups.getWindow().getDecorView(), "公共资料").performClick();
        Activity publicList = openStarted(groups);
        waitForText(publicList, "初级会计实务讲义");
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/otherj/getPublicMaterialGroupList")));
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
        // After the download the row's button reads 查看, and the same button then opens the reader
        // instead of downloading again.
        waitForText(list, "查看");
        View button = findInRow(list.getWindow().getDecorView(), "第一章 总论.pdf", R.id.item_material_detail_download_func_view);
        button.performClick();
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), reader.getComponent().getClassName());
        // The reader receives the downloaded file's path as extra_file_path, which must name an
        // existing file.
        assertTrue(new File(reader.getStringExtra("extra_file_path")).isFile());
    }

    @Test
    public void anEpubHandoutOpensInTheBookReader() throws Exception {
        MaterialDetailListActivity.showActivity(mHome, 501L, 1);
        Activity list = openStarted(mHome);
        waitForText(list, "第四章 所有者权益.epub");
        // The first tap on the row's button downloads the EPUB. Once 查看 shows, the second tap on
        // the same button opens the book reader.
        findInRow(list.getWindow().getDecorView(), "第四章 所有者权益.epub", R.id.item_material_detail_download_func_view).performClick();
        waitForText(list, "查看");
        findInRow(list.getWindow().getDecorView(), "第四章 所有者权益.epub", R.id.item_material_detail_download_func_view).performClick();
        Activity book = openStarted(list);
        waitForText(book, "所有者权益是企业资产扣除负债后的剩余权益。");
    }

    @Test
    public void downloadManagerShowsAndDeletesTheDownloadedHandout() throws Exception {
        downloadChapterOne();
        MaterialDownloadManagerListActivity.showActivity(mHome, true);
        Activity manager = openStarted(mHome);
        waitForText(manager, "第一章 总论.pdf");
        // The stored file name is read before deletion, so its absence on disk can be checked
        // afterwards.
        String file = DownloadManager.getInstance(RuntimeEnvironment.getApplication())
                .getSuccessDownloadInfoByType("material/pdfepub").get(0).mFileName;

        // Edit (its word shows before the first tap), select all, delete, confirm.
        TextView edit = manager.findViewById(R.id.title_bar).findViewById(R.id.platform_title_bar_right);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        View downloadedPage = rowWithText(manager.findViewById(R.id.material_download_man_view_pager), "第一章 总论.pdf");
        // Climbs from the row to the ViewPager's direct child, the page that holds it. The option
        // buttons are then looked up within that page alone, not on another page with the same
        // ids.
        while (!(downloadedPage.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            downloadedPage = (View) downloadedPage.getParent();
        }
        downloadedPage.findViewById(R.id.btn_option_1).performClick();
        downloadedPage.findViewById(R.id.btn_option_2).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getCommonBinding().tvRight.performClick();
        // Deletion counts as done once the 已删除 toast shows; only then are the download record and
        // the file checked.
        waitFor(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DownloadManager.getInstance(RuntimeEnvironment.getApplication())
                .getSuccessDownloadInfoByType("material/pdfepub").isEmpty());
        // Deleting must remove the file from disk as well as the download record.
        assertFalse(new File(file).exists());
    }

    @Test
    public void pdfReaderRefusesAnEmptyPath() throws Exception {
        // An empty path reaches the reader, which refuses it with a toast.
        PdfViewActivity.showActivity(mHome, "", "讲义", false, 0, 0);
        openStarted(mHome);
        assertEquals("pdf文件路径异常！", ShadowToast.getTextOfLatestToast());
    }

    /** A group's handouts, the first one downloaded through its row's button. */
    private Activity downloadChapterOne() throws Exception {
        MaterialDetailListActivity.showActivity(mHome, 501L, 1);
        Activity list = openStarted(mHome);
        waitForText(list, "第一章 总论.pdf");
        findInRow(list.getWindow().getDecorView(), "第一章 总论.pdf", R.id.item_material_detail_download_func_view).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Waits until the download manager lists a successful download of type material/pdfepub.
        waitFor(() -> !dm.getSuccessDownloadInfoByType("material/pdfepub").isEmpty());
        List<MyDownloadInfo> done = dm.getSuccessDownloadInfoByType("material/pdfepub");
        File file = new File(done.get(0).mFileName);
        // The saved file must match, byte for byte, chapter1.pdf in the stub server's data folder.
        assertArrayEquals(Files.readAllBytes(new File(mServer.dataFolder(), "files/material/chapter1.pdf").toPath()),
                Files.readAllBytes(file.toPath()));
        // The stub server must have served that file's path.
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/files/material/chapter1.pdf")));
        // Returns the list screen so callers can keep using its rows after the download.
        return list;
    }
}
