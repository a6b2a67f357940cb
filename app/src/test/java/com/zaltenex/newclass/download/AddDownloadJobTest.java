/*
 * Opens AddDownloadActivity in its CSPro mode with two resources built by resource(): one has a
 * download URL on the StubServer and the other has none. Selecting all and starting the download
 * makes the app look up the missing address through getKnowledgeResourceBatch. The test then waits
 * until the DownloadManager lists one finished download of type video/cspro and one of type
 * material/cspro. A second select-all then finds nothing left to choose and shows a toast. signIn
 * and onWifi run before the activity is built.
 */
package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.halzhang.android.download.DownloadManager;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo;
import com.zaltenex.newclass.download.activity.AddDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.server.StubServer;

/** A knowledge point's video and handout (as its review page hands them on) added to the downloads. */
@RunWith(RobolectricTestRunner.class)
public class AddDownloadJobTest {

    @Test
    public void aKnowledgePointsVideoAndHandoutAreDownloaded() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArrayList<CSProDownloadInfo> resources = new ArrayList<>();
        // The first resource has a URL served by the StubServer, while the second has a null URL
        // and must get its address from the server.
        resources.add(resource(801, 1, "会计要素精讲", server.baseUrl() + "files/video/lesson1.mp4"));
        resources.add(resource(802, 2, "会计要素讲义", null));
        AddDownloadActivity.showActivity(home, AddDownloadActivity.DOWNLOAD_TYPE_CSPRO, resources);
        // openStarted builds the activity that showActivity asked home to start.
        Activity add = openStarted(home);
        // Once the second resource's name is shown, the list has loaded.
        waitForText(add, "会计要素讲义");

        // 全选, 开始下载: the handout's address comes from the knowledge resources (getKnowledgeResourceBatch).
        add.findViewById(R.id.course_record_download_select_total_cbx).performClick();
        add.findViewById(R.id.course_record_download_start_view).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Each type must have exactly one successful entry, which means both resources were
        // downloaded.
        waitFor(() -> dm.getSuccessDownloadInfoByType("video/cspro").size() == 1
                && dm.getSuccessDownloadInfoByType("material/cspro").size() == 1);
        // The lookup must name resource 802, the one created without a URL.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeResourceBatch")
                && r.query.contains("resourceIdListString=802")));
        // Both are downloaded: choosing all has nothing left to choose.
        add.findViewById(R.id.course_record_download_select_total_cbx).performClick();
        assertEquals("当前全选不能生效！", ShadowToast.getTextOfLatestToast());
        settle(server);
    }

    /**
     * Builds a resource that shares its goods, category, object and product with the other one and
     * differs only in id, type, name and URL. The name is used for both the resource name and the
     * object name, and the size is fixed at 2048.
     */
    private static CSProDownloadInfo resource(int id, int type, String name, String url) {
        CSProDownloadInfo bean = new CSProDownloadInfo();
        bean.setGoodsId(5);
        bean.setGoodsName("初级会计云私塾");
        bean.setCategoryId(8);
        bean.setCategoryName("初级会计实务");
        bean.setSecondCategoryId(7);
        bean.setPlanDate("2026-12-15");
        bean.setObjId(301);
        bean.setPakurl(url);
        bean.setResourceId(id);
        bean.setResourceName(name);
        bean.setObjName(name);
        bean.setSize(2048);
        bean.setProductId(9001);
        bean.setResourceType(type);
        return bean;
    }
}
