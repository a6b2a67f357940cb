/*
 * Signs in, runs MyIntentService's schedule action directly with goods id 0, and waits until any
 * alarm is scheduled. It then reads the extras of that alarm's PendingIntent and expects the
 * reminder for goods 501 at 20:30, as the StubServer's data returns it.
 */
package com.zaltenex.newclass.service;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Background job: reloading every CSPro study schedule re-arms the weekly study reminders. */
@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest {

    @Test
    public void allSchedulesReloadedArmTheStudyReminderOfEachGoods() throws Exception {
        startServer();
        signIn();
        onWifi();
        Context app = RuntimeEnvironment.getApplication();
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();
        service.onHandleWork(new Intent(app, MyIntentService.class)
                .setAction(MyIntentService.ACTION_GET_CSPRO_SCHEDULE).putExtra("extra_goods_id", 0));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Alarms are set after the schedule answer arrives, so the test polls until one exists.
        waitFor(() -> !alarms.getScheduledAlarms().isEmpty());
        // The goods id and reminder time sit in the extras of the intent saved inside the alarm's
        // PendingIntent.
        Intent remind = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(501, remind.getIntExtra("intent_goods_id", 0));
        assertEquals("20:30", remind.getStringExtra("intent_cspro_study_notice_time"));
    }
}
