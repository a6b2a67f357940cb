/*
 * Runs MyIntentService's material download directly with a URL on the StubServer. The test
 * registers itself on EventBus and waits for a success or failure message, which onEvent stores.
 * It then compares the bytes of the file named in the message with the server's copy.
 */
package com.zaltenex.newclass.service;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import de.greenrobot.event.EventBus;
import stubs.server.StubServer;

/** Background job: a CSPro handout fetched by the service into the cache; the handout page is told the file. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDownloadServiceTest {

    /**
     * Set from the thread that posts the event and read by the polling loop, hence volatile.
     */
    private volatile LogicMessage mDone;

    /**
     * EventBus calls onEvent for every LogicMessage posted while registered; only the two
     * material-download outcomes end the wait.
     */
    public void onEvent(LogicMessage message) {
        if (message.type == LogicType.ON_DOWNLOAD_MATERIAL_SUCCESS || message.type == LogicType.ON_DOWNLOAD_MATERIAL_FAILED) {
            mDone = message;
        }
    }

    @Test
    public void theHandoutIsFetchedAndItsFileAnnounced() throws Exception {
        StubServer server = startServer();
        onWifi();
        // Registered before the work starts so a fast result is not posted before anyone listens.
        EventBus.getDefault().register(this);
        Context app = RuntimeEnvironment.getApplication();
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();
        // onHandleWork is called directly instead of going through the service's queue.
        service.onHandleWork(new Intent(app, MyIntentService.class).setAction(MyIntentService.ACTION_DOWNLOAD_MATERIAL)
                .putExtra("url", server.baseUrl() + "files/material/chapter2.pdf"));

        waitFor(() -> mDone != null);
        EventBus.getDefault().unregister(this);
        // A failure message also ends the wait, and reading its file path or the file then fails
        // the test.
        File file = new File((String) mDone.get("intent_file_path"));
        assertArrayEquals(Files.readAllBytes(new File(server.dataFolder(), "files/material/chapter2.pdf").toPath()),
                Files.readAllBytes(file.toPath()));
    }
}
