/*
 * Schedules and cancels the app's study-reminder broadcasts through AlarmManager and computes
 * their trigger times. The daily reminder always uses request code 0. Each CS study reminder uses
 * its goods id as request code, so cancelling rebuilds a PendingIntent with the same action and
 * code. reSetCsproStudyAlarm drives the CS path: it cancels the goods' current alarm and checks
 * the mute set. It then turns the bean's time and weekdays into the earliest next trigger via
 * getTimeByWeeklyCycle and hands that to setCSproStudyAlarm. cancelCSproStudyAlarm reads the
 * per-user serialized setting map off the main thread and cancels every goods id in it.
 */
package com.zaltenex.newclass.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.zaltenex.newclass.storage.PrefStore;
import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.yy.android.educommon.log.YLog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Alarm工具类
 */
public class AlarmUtils {
    /**
     * One day in milliseconds, 86,400,000, which fits in an int.
     */
    private static final int INTERVAL = 24 * 60 * 60 * 1000; // 间隔一天
    /**
     * Window length passed to setWindow, so the daily alarm may fire up to 10 seconds after its
     * start time.
     */
    private static final int DELAYTIME = 10 * 1000; // 10s

    /**
     * 创建每天提醒的Alarm
     * @param hour
     * @param minute
     */
    public static void createAlarm(Context context, int hour, int minute) {
        Intent intent = new Intent(AppIntents.REMIND_NOTIFICATION);
        // Uses request code 0 and an intent carrying only the action; cancelAlarm builds the same
        // pair so that it matches this PendingIntent.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Get the AlarmManager service
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 自定义起始时间
        Calendar calendar = Calendar.getInstance();
        // Keeps today's date and replaces only the clock time, with seconds and milliseconds
        // zeroed.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // 如果已过该时间则设置为第二天
        if (startTime < System.currentTimeMillis()) {
            // Example: asked for 08:00 at 09:30, today's 08:00 is already past, so the alarm
            // starts at 08:00 tomorrow; a time still ahead today is kept as is.
            startTime += INTERVAL;
        }
        YLog.info(AlarmUtils.class, "start time is " + startTime + " and currentTime is " + System.currentTimeMillis());
        // From API 19 the alarm fires once inside a 10-second window starting at startTime; below
        // API 19 it repeats every INTERVAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setWindow(AlarmManager.RTC_WAKEUP, startTime, DELAYTIME, sender);
        } else {
            am.setRepeating(AlarmManager.RTC_WAKEUP, startTime, INTERVAL, sender);
        }
    }

    /**
     * 取消已创建的Alarm
     * @param context
     */
    public static void cancelAlarm(Context context) {
        YLog.info(AlarmUtils.class, "cancel Alarm remind ");
        Intent intent = new Intent(AppIntents.REMIND_NOTIFICATION);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Get the AlarmManager service
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Removes the alarm whose PendingIntent matches; if none is scheduled, nothing happens.
        am.cancel(sender);
    }


    /**获取今日的学习计划数据*/
    public static Map<String, Integer> getTodayAlarmTask(String totalTasks) {
        // Expects a JSON object whose values are JSON objects, or their text, keyed by date
        // strings. For each outer key whose inner object has a key equal to today's
        // TimeUtils.getDateD string, it stores that key's int value in the result. Example:
        // {"101": {today: 3, another day: 5}} gives {"101": 3}. Entries without today's date are
        // left out, and any parse error ends the scan and returns what was gathered so far.
        Map<String, Integer> taskMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(totalTasks);
            String todayFormat = TimeUtils.getDateD(System.currentTimeMillis());
            Iterator<String> iterator = jsonObject.keys();
            String currentKey = "";
            String currentValue = "";
            while (iterator.hasNext()) {
                currentKey = iterator.next();
                currentValue = jsonObject.getString(currentKey);
                // Empty values are skipped instead of being parsed.
                if (!TextUtils.isEmpty(currentValue)) {
                    JSONObject taskObject = new JSONObject(currentValue);
                    Iterator<String> taskIterator = taskObject.keys();
                    while (taskIterator.hasNext()) {
                        String days = taskIterator.next();
                        int daysCount = 0;
                        if (todayFormat.equals(days)) {
                            daysCount = taskObject.getInt(days);
                            taskMap.put(currentKey, daysCount);
                            // Only one key can equal today's date, so the inner scan stops at the
                            // first match.
                            break;
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return taskMap;
    }




    /**
     * Goods ids, as strings, whose CS reminders are muted; reSetCsproStudyAlarm loads it from
     * PrefStore only while it is null and reuses it afterwards.
     */
    static Set<String> mCsProIngoreAlarmGoodsIdsSet;
    /**
     * Prefix of the per-user storage key; the user id is appended, and the goods-id-to-setting map
     * is serialized under the result.
     */
    public static final String CSPRO_STUDY_SCHEDULE = "cspro_study_schedule";
    /**设置 CS学习提醒的 Alarm*/
    public static void setCSproStudyAlarm(Context context, long time, NoticeSettingBean noticeSettingBean) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Seven days in milliseconds, used only as the repeat interval below API 19.
        long intervalMillis = 7 * 24 * 60 * 60 * 1000;//间隔7天
        //启动广播
        Intent intent = new Intent(AppIntents.REMIND_CSPRO_STUDY_NOTIFICATION).setPackage(context.getPackageName());
        // These extras travel with the broadcast, so the receiver gets the goods id, the time, the
        // frequency as Gson JSON and the setting id.
        intent.putExtra("intent_goods_id", noticeSettingBean.getGoodsId());
        intent.putExtra("intent_cspro_study_notice_time", noticeSettingBean.getTime());
        intent.putExtra("intent_cspro_study_notice_frequency", new Gson().toJson(noticeSettingBean.getFrequency()));
        intent.putExtra("intent_cspro_study_setting_id", noticeSettingBean.getSettingId());

        int requestCode = -1;//默认请求码
        if (null != noticeSettingBean) {
            requestCode = noticeSettingBean.getGoodsId();
        }
        Log.e("TAG", "AlarmUtils setWeekCycleAlarm  requestCode:" + requestCode + " time:" + time);

        // Using the goods id as request code gives each goods its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one, so scheduling the same goods
        // again overwrites its alarm rather than adding a second.
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // One-shot exact alarm that is also delivered in Doze. On API 19 to 22, setExact is a
            // single exact delivery.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, sender);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, time, sender);
        } else {
            // Below API 19 the alarm repeats weekly from time.
            am.setRepeating(AlarmManager.RTC_WAKEUP, time, intervalMillis, sender);
        }
    }

    /**
     * Rebuilds the PendingIntent for one goods id. Extras take no part in PendingIntent matching,
     * so an intent with the same action, package and request code finds the alarm set by
     * setCSproStudyAlarm.
     */
    public static void cancelCSproStudyAlarmByGoodsId(Context context, int goodsId) {
        Intent intent = new Intent(AppIntents.REMIND_CSPRO_STUDY_NOTIFICATION).setPackage(context.getPackageName());
        Log.e("TAG", "AlarmUtils cancelCSproStudyAlarmByGoodsId  requestCode:" + goodsId);
        PendingIntent sender = PendingIntent.getBroadcast(context, goodsId, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    /**取消该用户本地保存的所有 CS学习提醒 Alarm，并清除本地记录*/
    public static void cancelCSproStudyAlarm(final Context context, long userId) {
        final String key = CSPRO_STUDY_SCHEDULE + userId;
        // The serialized map is read on an io thread; a failed read or a missing record yields an
        // empty map, so onNext always receives a non-null map.
        Observable.create(new Observable.OnSubscribe<HashMap<Integer, NoticeSettingBean>>() {
            @Override
            public void call(rx.Subscriber<? super HashMap<Integer, NoticeSettingBean>> subscriber) {
                HashMap<Integer, NoticeSettingBean> localNoticeSettingHashMap = null;
                try {
                    localNoticeSettingHashMap = (HashMap<Integer, NoticeSettingBean>) SerializableManager.getSharedSerializable(context,
                            key, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (localNoticeSettingHashMap == null) {
                    localNoticeSettingHashMap = new HashMap<>();
                }
                subscriber.onNext(localNoticeSettingHashMap);
            }
        })

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new rx.Subscriber<HashMap<Integer, NoticeSettingBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(HashMap<Integer, NoticeSettingBean> localNoticeSettingBeanHashMap) {
                    // Alarms are cancelled only when the map is non-empty; the stored record is
                    // then overwritten with null under the same key, while an empty map leaves
                    // storage unchanged.
                    if (localNoticeSettingBeanHashMap != null && localNoticeSettingBeanHashMap.size() > 0) {
                        Set<Integer> goodsIdSet = localNoticeSettingBeanHashMap.keySet();
                        if (goodsIdSet != null && goodsIdSet.size() > 0) {
                            for (Integer goodsId : goodsIdSet) {
                                cancelCSproStudyAlarmByGoodsId(context, goodsId);
                            }

                        }

                        SerializableManager.serialize(context,
                            key, null, false);

                    }
                }
            });

    }

    /**
     * Returns the next millisecond time at hour:minute on weekday weekflag, numbered 1 for Monday
     * through 7 for Sunday, and not before startTime. Calendar's Sunday-first DAY_OF_WEEK is first
     * mapped to this numbering.
     */
    public static long getTimeByWeeklyCycle(int weekflag, int hour, int minute, long startTime) {
        Calendar calendar = Calendar.getInstance();
        // Today's date at the requested hour and minute, with seconds set to 0.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute, 0);
        long dateTime = calendar.getTimeInMillis();
        long time = 0;
        Calendar c = Calendar.getInstance();
        int currentWeekOfDay = c.get(Calendar.DAY_OF_WEEK);
        if (Calendar.SUNDAY == currentWeekOfDay) {
            currentWeekOfDay = 7;
        } else if (Calendar.MONDAY == currentWeekOfDay) {
            currentWeekOfDay = 1;
        } else if (Calendar.TUESDAY == currentWeekOfDay) {
            currentWeekOfDay = 2;
        } else if (Calendar.WEDNESDAY == currentWeekOfDay) {
            currentWeekOfDay = 3;
        } else if (Calendar.THURSDAY == currentWeekOfDay) {
            currentWeekOfDay = 4;
        } else if (Calendar.FRIDAY == currentWeekOfDay) {
            currentWeekOfDay = 5;
        } else if (Calendar.SATURDAY == currentWeekOfDay) {
            currentWeekOfDay=6;
        }


        // Example, today Wednesday (3) at 21:00 with target 20:00: weekflag 3 gives next Wednesday
        // because today's 20:00 has passed. Weekflag 5 adds 2 days, giving Friday 20:00. Weekflag
        // 1 adds 1-3+7 = 5 days, giving Monday 20:00.
        if(weekflag==currentWeekOfDay) {
           if (dateTime > System.currentTimeMillis() ) {
               time = dateTime;
           } else {
                   time = dateTime + 24 * 3600 * 1000 * 7;

           }
        } else if(weekflag>currentWeekOfDay) {
            time= dateTime + (weekflag - currentWeekOfDay) * 24 * 3600 * 1000;

        } else if(weekflag<currentWeekOfDay) {
            time= dateTime + (weekflag - currentWeekOfDay + 7) * 24 * 3600 * 1000;
        }
        // Adds whole weeks until the time is no earlier than startTime.
        while (time < startTime) {
             // A startTime of 0, or one earlier than time, leaves the result unchanged.
             time= time + 24 * 3600 * 1000 * 7;
        }
        return time;
    }
    /**
     * Rebuilds the single alarm for one goods from its setting; a null bean is ignored.
     */
    public static void reSetCsproStudyAlarm(Context context, NoticeSettingBean noticeSettingBean) {


        if (noticeSettingBean == null) {
            return;
        }
        // The cancel below runs before the mute check, so a goods in the mute set ends up with no
        // pending alarm.
        if (mCsProIngoreAlarmGoodsIdsSet == null) {
            mCsProIngoreAlarmGoodsIdsSet = PrefStore.getInstance().getCSProIngoreAlarmGoodsIds();
        }

        //先尝试清除 相关的 alarm
        cancelCSproStudyAlarmByGoodsId(context, noticeSettingBean.getGoodsId());

        //判断 该商品的 通知 是否 设置为 免打扰
        if (mCsProIngoreAlarmGoodsIdsSet != null && mCsProIngoreAlarmGoodsIdsSet.contains(noticeSettingBean.getGoodsId() + "")) {
            Log.w("TAG", "AlarmUtils reSetCsproStudyAlarm:" + mCsProIngoreAlarmGoodsIdsSet + "  noticeSettingBean=" + noticeSettingBean.getGoodsId());
            return;
        }
        List<String> freqency = noticeSettingBean.getFrequency();
        final String time = noticeSettingBean.getTime();
        // The time is expected as hour:minute, e.g. "08:30"; with fewer than two parts nothing is
        // scheduled.
        String[] split = time.split(":");
        try {
            if(split!=null&&split.length>=2) {
                String hourTimeString = split[0];//时
                String minuteTimeString = split[1];//分

                // One leading zero is dropped from each part, so "08" becomes "8" and "00" becomes
                // "0".
                if (hourTimeString != null && hourTimeString.startsWith("0") && hourTimeString.length() > 1) {
                    hourTimeString = hourTimeString.substring(1);
                }
                if (minuteTimeString != null && minuteTimeString.startsWith("0") && minuteTimeString.length() > 1) {
                    minuteTimeString = minuteTimeString.substring(1);
                }
                // A null or empty frequency list schedules nothing, after the old alarm was
                // already cancelled.
                if(freqency!=null&&  freqency.size()>0) {

                    long timeByWeeklyCycle = 0;
                    for (int i = 0; i < freqency.size(); i++) {
                        String dayString = freqency.get(i);
                        int weekIndexFromDayString = StringUtils.getWeekIndexFromDayString(dayString);//1-7
                        int hour = Integer.parseInt(hourTimeString);
                        int minute = Integer.parseInt(minuteTimeString);

                        long startDate = noticeSettingBean.getStartDate();

                        // 取所有提醒日中最近的一次
                        long currentTimeByWeeklyCycle = AlarmUtils.getTimeByWeeklyCycle(weekIndexFromDayString, hour, minute,startDate);
                        // Keeps the smallest trigger among all reminder days. For example, days 1
                        // and 5 on a Wednesday give Monday in 5 days and Friday in 2 days, so
                        // Friday is scheduled.
                        if (i == 0) {
                            timeByWeeklyCycle = currentTimeByWeeklyCycle;
                        } else {
                            if (currentTimeByWeeklyCycle < timeByWeeklyCycle) {
                                timeByWeeklyCycle = currentTimeByWeeklyCycle;
                            }
                        }

                    }
                   // Only this earliest time is set, and on API 19 and above it fires once.
                   setCSproStudyAlarm(context, timeByWeeklyCycle, noticeSettingBean);




                }
            }
        } catch (Exception e) {
            // A parse failure of the hour, minute or day is logged and leaves the goods with no
            // alarm.
            YLog.error("TAG", "AlarmUtils setCsproStudyRemind Exception:"+e.getMessage());
        }


    }
}
