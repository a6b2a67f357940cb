/*
 * Hands two lesson ids to the DownloadLogUploadUtils singleton while signed in and on Wi-Fi. It
 * waits for the StubServer to receive a batch video-log upload naming both lessons with type 2. It
 * then checks that the stored download log in PrefStore was cleared.
 */
package com.zaltenex.newclass.service;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertNull;

import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.DownloadLogUploadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.StubServer;

/** Background job: the download log, which the download screens hand the lessons they start; it is uploaded (type 2) and then no longer kept. */
@RunWith(RobolectricTestRunner.class)
public class DownloadLogUploadTest {

    @Test
    public void startedLessonDownloadsAreUploadedAsDownloadLogs() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        DownloadLogUploadUtils.getInstance().saveAndUpDownloadLogs(Arrays.asList(101, 102));
        // The body is URL-encoded, with %22 for a quote and %3A for a colon, so
        // "%22lessonId%22%3A101" is "lessonId":101 in the sent JSON.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/studycenter/batchUploadVideoLog")
                && r.body.contains("%22lessonId%22%3A101") && r.body.contains("%22lessonId%22%3A102")
                && r.body.contains("%22type%22%3A2")));
        // The request can be seen before the job clears the stored log, so a short pause comes
        // before the check.
        Thread.sleep(200);
        assertNull(PrefStore.getInstance().getDownloadLog());
    }
}
