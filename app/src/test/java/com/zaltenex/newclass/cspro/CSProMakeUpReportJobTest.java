/*
 * Opens the make-up report screen from the home screen and checks that its web view loaded the H5
 * report address built from the subject, goods and product passed to the starter.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.makeup.CSProMakeUpReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The CSPro make-up (补学) report of a subject opens as the H5 report for that subject, goods and product. */
@RunWith(RobolectricTestRunner.class)
public class CSProMakeUpReportJobTest {

    @Test
    public void makeUpReportLoadsTheSubjectsH5Report() throws Exception {
        startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The three numbers reach the report address as categoryId 101, goodsId 5 and productId 8,
        // in that order, as the URL check below shows.
        CSProMakeUpReportActivity.Companion.startActivity(home, 101, 5, 8);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CSProMakeUpReportActivity.class.getName(), started.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(CSProMakeUpReportActivity.class, started).setup().get();

        WebView web = report.findViewById(R.id.wb_content);
        // getLastLoadedUrl is null when the web view loaded nothing, hence the null check first.
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.contains("alStudyReport"));
        // The trailing & means more parameters must follow productId; each assertion passes the
        // URL as its message, so a failure prints it.
        assertTrue(url, url.contains("categoryId=101&goodsId=5&productId=8&"));
        assertTrue(url, url.contains("platform=android"));
    }
}
