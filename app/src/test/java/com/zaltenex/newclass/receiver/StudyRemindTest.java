/*
 * Calls AlarmUtils.reSetCsproStudyAlarm with a reminder setting and reads what it scheduled
 * through Robolectric's shadow AlarmManager. The first test fires the scheduled PendingIntent by
 * hand and idles the main looper so the delivered broadcast is handled. It then checks the
 * notification keyed by the goods id, the activity that notification opens with the setting
 * attached, and that a new alarm was scheduled. The second test sets a start date twenty days
 * ahead and checks that the first alarm does not come before it.
 */
package com.zaltenex.newclass.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.zaltenex.newclass.utils.AlarmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

/** Background job: the CSPro study reminder, set from a goods' reminder setting; when it goes off it notifies and sets the next one. */
@RunWith(RobolectricTestRunner.class)
public class StudyRemindTest {

    @Test
    public void reminderNotifiesWithTheSettingThenSetsTheNextOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NoticeSettingBean setting = new NoticeSettingBean();
        setting.goodsId = 5;
        setting.time = "20:30";
        // All seven day names from Monday to Sunday, so every day of the week is a reminder day.
        setting.frequency = Arrays.asList(DAYS);
        setting.settingId = 9;
        AlarmUtils.reSetCsproStudyAlarm(app, setting);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The first reminder is scheduled in the future, not at or before the moment it was set.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());

        // The alarm goes off.
        alarms.getScheduledAlarms().clear();
        alarm.operation.send();
        // The broadcast from send() is handled on the main looper, so idling it runs the receiver
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 5, the goods id of the setting.
        Notification shown = shadowOf(notifications).getNotification(5);
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity", opens.getComponent().getClassName());
        // The setting travels as a serializable extra, so goodsId and time are compared on the
        // copy read back from the intent.
        NoticeSettingBean passed = (NoticeSettingBean) opens.getSerializableExtra("extra_private_infos");
        assertEquals(5, passed.goodsId);
        assertEquals("20:30", passed.time);
        assertNotNull("the next reminder is set", alarms.getNextScheduledAlarm());
    }

    @Test
    public void aPlanStartingWeeksAheadIsNotRemindedBeforeItStarts() {
        Application app = RuntimeEnvironment.getApplication();
        NoticeSettingBean setting = new NoticeSettingBean();
        setting.goodsId = 6;
        setting.time = "20:30";
        setting.frequency = Arrays.asList(DAYS);
        setting.settingId = 10;
        // Twenty days in milliseconds: 20 × 24 × 3600 × 1000 = 1,728,000,000 added to now.
        setting.startDate = System.currentTimeMillis() + 20L * 24 * 3600 * 1000;
        AlarmUtils.reSetCsproStudyAlarm(app, setting);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue("the first reminder comes on or after the plan's start", alarm.triggerAtTime >= setting.startDate);
    }

    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
}
