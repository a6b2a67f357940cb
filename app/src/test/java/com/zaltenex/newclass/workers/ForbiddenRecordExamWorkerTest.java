/*
 * Checks that the worker which fetches the exams whose answers are not recorded saves the server's
 * exam ids. start must enqueue unique work under the worker's class name. The test then builds the
 * worker itself with hand-made WorkerParameters and calls doWork on the test thread. Afterwards
 * StudyCenterPreUtils must mark exam 34 and not exam 56.
 */
package com.zaltenex.newclass.workers;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.zaltenex.newclass.utils.StudyCenterPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

/** Background job: the WorkManager worker that fetches the exams whose answers are not recorded. */
@RunWith(RobolectricTestRunner.class)
public class ForbiddenRecordExamWorkerTest {

    @Test
    public void workerSavesTheServersExamIds() throws Exception {
        startServer();
        onWifi();
        Application app = RuntimeEnvironment.getApplication();
        GetForbiddenRecordExamListWorker.Companion.start(app);
        // The work infos come as a future; get() waits for it, and a non-empty list shows the
        // unique work was enqueued under that name.
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("GetForbiddenRecordExamListWorker").get().isEmpty());

        // The enqueued work, run as WorkManager runs it.
        GetForbiddenRecordExamListWorker worker = new GetForbiddenRecordExamListWorker(app,
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                        new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
        // Result.success() equality also compares output data, so the worker must succeed with
        // empty output.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        // Exam 34 is expected to be among the ids the server returns and 56 is not, so the pair
        // shows the ids were saved and that not every id is marked.
        assertTrue(StudyCenterPreUtils.INSTANCE.isForbiddenRecordExam(app, "34"));
        assertFalse(StudyCenterPreUtils.INSTANCE.isForbiddenRecordExam(app, "56"));
    }
}
