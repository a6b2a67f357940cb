/*
 * Rebuilds the reminder setting from the alarm intent's extras into a NoticeSettingBean, posts a
 * notification whose tap opens the CSPro home with that bean attached, then re-arms the alarm from
 * the same bean. The goods id serves as both the notification id and the PendingIntent request
 * code, so each goods has at most one reminder shown and one pending open action, and a later
 * reminder for the same goods replaces the earlier one.
 */
package com.zaltenex.newclass.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.consts.IntentFlag;
import com.zaltenex.newclass.utils.AlarmUtils;
import com.zaltenex.newclass.utils.BaseNotificationOperation;

import java.util.List;

/**
 * The daily CSPro study reminder (the alarm AlarmUtils.setCSproStudyAlarm sets, action
 * AppIntents.REMIND_CSPRO_STUDY_NOTIFICATION): it shows a notification that opens the goods' CSPro home
 * with the reminder setting (extra_private_infos), then sets the goods' next reminder.
 */
public class CSProStudyRemindReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "cspro_study_remind";
    static final String CSPRO_HOME = "com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        NoticeSettingBean bean = new NoticeSettingBean();
        // A missing extra gives 0, so reminders without a goods id all share notification id 0 and
        // request code 0.
        bean.goodsId = intent.getIntExtra(IntentFlag.INTENT_GOODS_ID, 0);
        bean.time = intent.getStringExtra(IntentFlag.INTENT_CSPRO_STUDY_NOTICE_TIME);
        bean.settingId = intent.getLongExtra(IntentFlag.INTENT_CSPRO_STUDY_SETTING_ID, 0);
        String frequency = intent.getStringExtra(IntentFlag.INTENT_CSPRO_STUDY_NOTICE_FREQUENCY);
        if (frequency != null) {
            // The frequency arrives as JSON array text: for example ["1","3"] becomes a
            // two-element list. When the extra is absent the field keeps the bean's default.
            bean.frequency = new Gson().fromJson(frequency, new TypeToken<List<String>>() { }.getType());
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel id that already exists does not
        // reset the user's settings for it, so doing this on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.cspro_study_remind_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The activity is named by string, so this receiver needs no compile-time link to it.
        // NEW_TASK is required because a receiver's context is not an activity.
        Intent open = new Intent().setClassName(context, CSPRO_HOME)
                .putExtra(BaseNotificationOperation.EXTRA_PRIVATE_INFOS, bean)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT swaps the new bean into a pending intent that already exists for
        // this goods instead of keeping the stale extras.
        PendingIntent content = PendingIntent.getActivity(context, bean.goodsId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(bean.goodsId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.cspro_study_remind_title))
                .setContentText(context.getString(R.string.cspro_study_remind_text))
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());

        // The alarm goes off once; the next reminder of the goods' week is set anew.
        if (bean.time != null && bean.frequency != null) {
            // This is skipped when the time or the frequency is missing, so such a reminder fires
            // once and does not repeat.
            AlarmUtils.reSetCsproStudyAlarm(context, bean);
        }
    }
}
