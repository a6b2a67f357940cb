package com.lorlanex.android.livesubscribe;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * Subscribing to a live lesson: puts the lesson into the phone's calendar with a reminder, once the calendar
 * permission is granted (asked for first when it is not), and tells the listener when it is in.
 */
public class OnLiveSubscribeClickImpl {

    /** The lesson is in the calendar. */
    public interface ISetCalendar {
        void setSuccess();
    }

    private static final int REQUEST_CALENDAR = 0x1C;

    private final Activity mActivity;
    private final Context mContext;
    private SubscribeBean mSubscribeBean;
    private final CompositeSubscription mCompositeSubscription;
    private ISetCalendar mSetCalendarListener;

    public OnLiveSubscribeClickImpl(Activity activity, Context context, SubscribeBean subscribeBean,
                                    CompositeSubscription compositeSubscription) {
        mActivity = activity;
        mContext = context;
        mSubscribeBean = subscribeBean;
        mCompositeSubscription = compositeSubscription;
    }

    public void setSetCalendarListener(ISetCalendar listener) {
        mSetCalendarListener = listener;
    }

    public void requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(LiveSubscriceCalendarInfo info) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQUEST_CALENDAR);
            }
            Toast.makeText(mContext, "请允许访问日历，以便添加直播提醒", Toast.LENGTH_SHORT).show();
            return;
        }
        if (CalendarReminderUtils.addCalendarEvent(mContext, info.title, info.description, info.startTime,
                info.endTime, info.hasAlarm, info.remindMinutes)) {
            Toast.makeText(mContext, "已添加直播提醒到日历", Toast.LENGTH_SHORT).show();
            if (mSetCalendarListener != null) {
                mSetCalendarListener.setSuccess();
            }
        } else {
            Toast.makeText(mContext, "添加日历提醒失败", Toast.LENGTH_SHORT).show();
        }
    }
}
