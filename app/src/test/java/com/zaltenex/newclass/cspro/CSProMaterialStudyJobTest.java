/*
 * Opens the CSPro home, starts the handout task from its plan row, and builds the material screen
 * from the started intent. It checks that the handout resource was fetched (resourceId 9002, type
 * 2) and that the homework button shows. It then runs the app service's download work by hand with
 * the handout's stub URL and waits for the PDF fragment to fill the container.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.fragment.CSProPdfFragment;
import com.zaltenex.newclass.service.MyIntentService;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A CSPro plan's handout task fetches the handout's PDF and shows it, with its homework button. */
@RunWith(RobolectricTestRunner.class)
public class CSProMaterialStudyJobTest {

    @Test
    public void handoutTaskShowsThePdf() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity cspro = CSProPlanJobTest.openCSProHome();
        View root = cspro.getWindow().getDecorView();
        waitFor(() -> hasText(root, "会计等式讲义"));
        CSProPlanJobTest.findInRow(root, "会计等式讲义", R.id.tv_start_study).performClick();
        // The click does not hand over a started intent at once, so the test waits for one before
        // taking it.
        waitFor(() -> shadowOf(cspro).peekNextStartedActivity() != null);
        Intent started = shadowOf(cspro).getNextStartedActivity();
        assertEquals(CSProMaterialStudyActivity.class.getName(), started.getComponent().getClassName());

        // The cast is needed for getSupportFragmentManager, used in the final wait.
        FragmentActivity material = (FragmentActivity) Robolectric.buildActivity(CSProMaterialStudyActivity.class, started).setup().get();
        waitFor(() -> hasText(material.getWindow().getDecorView(), "会计等式讲义"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeResourceByIdAndType")
                && r.query.contains("resourceId=9002") && r.query.contains("type=2")));
        assertEquals(View.VISIBLE, material.findViewById(R.id.rl_homework).getVisibility());

        // The screen asked the app's service for the PDF; the job scheduler would run it: run it here.
        Method work = MyIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        // onHandleWork is not public, so it is looked up as a declared method and made accessible
        // before the call.
        work.setAccessible(true);
        // The service is built and created by Robolectric, then given a download intent whose url
        // points at the stub server's chapter PDF.
        work.invoke(Robolectric.buildService(MyIntentService.class).create().get(),
                new Intent(MyIntentService.ACTION_DOWNLOAD_MATERIAL).putExtra("url", server.baseUrl() + "files/material/chapter1.pdf"));
        // The container holds the PDF fragment only after the download work above has run.
        waitFor(() -> material.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CSProPdfFragment);
        settle(server);
    }
}
