/*
 * Covers both halves of study path recording: the PDF reader logging a zoom and scheduling an
 * upload, then the upload service sending that log and deleting it. The reader is opened from the
 * home screen and given a two-finger touch sequence around a programmatic zoom. The test then
 * waits on the JobScheduler and reads the row back through the DAO. The service is created
 * directly and onHandleWork is called with that row's id, which is the hand-off the scheduled job
 * would make. It passes once the table is empty and the server has received a body holding the
 * zoom action and goodsId 5.
 */
package com.zaltenex.newclass.studypathupload;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;
import com.zaltenex.newclass.widget.pdf.FingerZoomPDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StubServer;

/** Background job: the study path upload, started when a handout is zoomed in the PDF reader. */
@RunWith(RobolectricTestRunner.class)
public class StudyPathUploadTest {

    @Test
    public void zoomingAHandoutSavesTheStudyPathThenUploadsIt() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        // Received requests are cleared after sign-in so the final check only sees what this
        // test's reader and service send.
        server.clearReceived();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PdfViewActivity.showActivity(home, "/nonexistent/chapter1.pdf", "第一章 总论.pdf", false, 7, 5);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity reader = Robolectric.buildActivity(PdfViewActivity.class, started).setup().get();

        FingerZoomPDFView pdf = reader.findViewById(R.id.pdfView);
        long t = SystemClock.uptimeMillis();
        // The first finger goes down at (10,10), then a second pointer at index 1 is added;
        // ACTION_POINTER_DOWN is 5 and the index shift is 8, so the action code is 5 | 256 = 261.
        // The zoom itself comes from zoomTo(2f), and ACTION_UP 100 ms later ends the gesture.
        pdf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pdf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 20, 0));
        pdf.zoomTo(2f);
        pdf.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));

        // The reader saves the log row, then hands its id to the upload service (job id 302).
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The row is saved and the job scheduled after the touch handling returns, so the test
        // polls until a job is pending before reading its id or the table.
        waitFor(() -> !jobs.getAllPendingJobs().isEmpty());
        assertEquals(302, jobs.getAllPendingJobs().get(0).getId());
        // rows.get(0) expects the zoom's row to be the first one in the table.
        List<DBUploadStudyPathLog> rows = DaoFactory.getInstance().getDaoSession().getDBUploadStudyPathLogDao().loadAll();
        assertEquals("资料放大", rows.get(0).getActionType());

        // The service is driven directly instead of through the scheduler, so the upload runs on
        // the test's terms with the id the reader stored.
        StudyPathUpLoadService service = Robolectric.buildService(StudyPathUpLoadService.class).create().get();
        service.onHandleWork(new Intent(StudyPathUpLoadService.COMMAND_UPLOAD_STUDY_PATH_LOG)
                .putExtra(StudyPathUpLoadService.EXTRA_UPLOAD_KEY_ID, rows.get(0).getSafeId()));
        // An empty table is the sign the upload finished, so the received requests are only
        // checked after it.
        waitFor(() -> DaoFactory.getInstance().getDaoSession().getDBUploadStudyPathLogDao().loadAll().isEmpty());
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/state/uploadStudyPathState")
                && r.body.contains("资料放大") && r.body.contains("\"goodsId\":5")));
    }
}
