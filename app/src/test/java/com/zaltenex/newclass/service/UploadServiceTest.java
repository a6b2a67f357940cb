package com.zaltenex.newclass.service;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.server.entity.VideoDPLog;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Background job: the watch-log upload, started by a lesson player with the id of the log row it saved. */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {

    @Test
    public void savedLessonLogIsUploadedThenDeleted() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        server.clearReceived();
        VideoDPLog watched = new VideoDPLog();
        watched.lessonId = 301;
        watched.goods_id = 5;
        watched.length = 120;
        watched.position = 95;
        DBUploadVideoLog row = new DBUploadVideoLog();
        row.setUpLessonId(301);
        row.setUpUserId(StudyCenterUserHelper.getUserId());
        row.setUpStartTime(System.currentTimeMillis());
        row.setUpLoadJson(watched.writeJson());
        DataApiFactory.getInstance().getDBApi().saveDBUploadVideoLog(row);

        // As the lesson player's log delegate starts it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadService.class)
                .setAction("command_upload_lesson_log")
                .putExtra("extra_lesson_id", 301)
                .putExtra("extra_upload_key_id", row.getSafeId());
        Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);

        waitFor(() -> DataApiFactory.getInstance().getDBApi().getDBUploadVideoLogById(row.getSafeId()) == null);
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/saveVideoLogNew")
                && r.body.contains("lessonId=301") && r.body.contains("goods_id=5")));
    }
}
