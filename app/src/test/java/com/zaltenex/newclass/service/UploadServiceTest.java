/*
 * Saves watch-log rows in the local database and starts UploadService the way a lesson player
 * does. Each test then waits for rows to be deleted and treats deletion as the sign that the
 * upload was accepted. The first test names one lesson and row and checks the request the
 * StubServer received. The second test rewrites the server's batch answer so that it reports one
 * lesson as refused. It then checks that the accepted row is gone and the refused row is kept.
 */
package com.zaltenex.newclass.service;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.useOwnDataCopy;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.server.entity.VideoDPLog;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StubServer;

/** Background job: the watch-log upload, started by a lesson player with the id of the log row it saved. */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {

    /** One test changes the server's answer, so the class runs on its own copy of the data. */
    @BeforeClass
    public static void ownData() throws Exception {
        useOwnDataCopy();
    }

    @Test
    public void savedLessonLogIsUploadedThenDeleted() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        // Empties the server's request record so the check below sees only this upload.
        server.clearReceived();
        DBUploadVideoLog row = savedLog(301);

        // As the lesson player's log delegate starts it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadService.class)
                .setAction("command_upload_lesson_log")
                .putExtra("extra_lesson_id", 301)
                .putExtra("extra_upload_key_id", row.getSafeId());
        // Creates the service and delivers the start intent with flags 0 and start id 1.
        Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);

        // Deleting the row is the service's last step after a good answer, so the request is
        // checked only once the row is gone.
        waitFor(() -> DataApiFactory.getInstance().getDBApi().getDBUploadVideoLogById(row.getSafeId()) == null);
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/saveVideoLogNew")
                && r.body.contains("lessonId=301") && r.body.contains("goods_id=5")));
    }

    @Test
    public void aBatchWhoseItemsTheServerPartlyRefusesKeepsTheRefusedRows() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        // The batch answer now carries code 50001 and lists lesson 302 in data; useOwnDataCopy
        // keeps this change away from other test classes.
        Files.write(new File(server.dataFolder(), "studycenter/batchUploadVideoLog.json").toPath(),
                "{\"status\":{\"code\":50001,\"msg\":\"part failed\"},\"data\":[302]}".getBytes(StandardCharsets.UTF_8));
        DBUploadVideoLog taken = savedLog(301);
        DBUploadVideoLog refused = savedLog(302);

        // No lesson and no row named: the service sends every stored row in one batch.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadService.class)
                .setAction("command_upload_lesson_log");
        Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);

        waitFor(() -> DataApiFactory.getInstance().getDBApi().getDBUploadVideoLogById(taken.getSafeId()) == null);
        // Read after 301's row is gone, so by then the answer has been handled and 302's row was
        // left in place.
        assertNotNull(DataApiFactory.getInstance().getDBApi().getDBUploadVideoLogById(refused.getSafeId()));
    }

    private static DBUploadVideoLog savedLog(int lessonId) {
        // A watch record of 95 out of 120 for the lesson and goods 5, written as the row's JSON.
        VideoDPLog watched = new VideoDPLog();
        watched.lessonId = lessonId;
        watched.goods_id = 5;
        watched.length = 120;
        watched.position = 95;
        DBUploadVideoLog row = new DBUploadVideoLog();
        row.setUpLessonId(lessonId);
        // Tagged with the signed-in user's id, since every test signs in before saving rows.
        row.setUpUserId(StudyCenterUserHelper.getUserId());
        row.setUpStartTime(System.currentTimeMillis());
        row.setUpLoadJson(watched.writeJson());
        DataApiFactory.getInstance().getDBApi().saveDBUploadVideoLog(row);
        return row;
    }
}
