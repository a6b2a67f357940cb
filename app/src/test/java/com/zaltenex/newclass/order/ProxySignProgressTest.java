/*
 * Opens the registration progress screen through its static start method, builds it from the
 * intent that start records on the application's shadow, then waits for the audit label before
 * reading the other step labels and one time. setUp starts the stub server before signing in,
 * since signIn drives the app's own sign-in screen.
 */
package com.zaltenex.newclass.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.activity.ProxySignProgressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The progress of a proxy exam registration (submit, audit, complete) from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProxySignProgressTest {

    @Before
    public void setUp() throws Exception {
        OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @Test
    public void registrationProgressShowsEachStepWithItsTime() throws Exception {
        // Under Robolectric start only records the launch, so the next line takes the intent from
        // the application's shadow and builds the activity with its extras.
        ProxySignProgressActivity.start(RuntimeEnvironment.getApplication(), 501, 10002L, true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity progress = Robolectric.buildActivity(ProxySignProgressActivity.class, started).setup().get();
        TextView audit = progress.findViewById(R.id.tv_audit);
        // The label is filled only after the server's answer reaches the main looper, so it is
        // polled through waitFor, up to 4000 rounds of 10 ms; the three assertions below are read
        // right after it without waiting.
        OrderJobsTestSupport.waitFor(() -> "资料审核通过".contentEquals(audit.getText()));

        assertEquals("资料提交成功", ((TextView) progress.findViewById(R.id.tv_submit)).getText().toString());
        assertEquals("报名成功，请留意考试通知", ((TextView) progress.findViewById(R.id.tv_complete_tips)).getText().toString());
        assertEquals("2026-11-05 16:30", ((TextView) progress.findViewById(R.id.tv_time2)).getText().toString());
    }
}
