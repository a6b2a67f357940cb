/*
 * Drives a live lesson's status button from the SubscribeBean it holds. onLiveStatusImplClick
 * enters the live room while now lies between the lesson's start and end times. Otherwise, for a
 * signed-in user who hasn't booked, it sends the booking request. On success, onSubscribed marks
 * the bean booked, adds a calendar event, posts ON_REFRESH_LIVE_SUBSCRIBE_STATE on EventBus and
 * calls the share listener. The calendar methods ask for calendar read and write permission under
 * REQUEST_CALENDAR and report each added event to ISetCalendar.
 */
package com.lorlanex.android.livesubscribe;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.liveinfo.entity.GoodsLiveShareBean;
import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtils;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The status button of a live lesson: while it is on air it opens the lesson's room; otherwise it
 * books the lesson (signed in only), puts it in the device calendar, tells the lists
 * (ON_REFRESH_LIVE_SUBSCRIBE_STATE) and offers to share it.
 */
public class OnLiveSubscribeClickImpl {

    /**
     * Supplies the share popup's root view and data, and shows the popup after a booking succeeds.
     */
    public interface OnSharePopWindowListener {
        View getSharePopWindowRootView();

        GoodsLiveShareBean getGoodsLiveShareBean();

        void onShare(Activity activity, CompositeSubscription compositeSubscription, View rootView, GoodsLiveShareBean goodsLiveShareBean);
    }

    /**
     * Called after either calendar method has added an event.
     */
    public interface ISetCalendar {
        void setSuccess();
    }

    /**
     * Request code of every calendar permission request; ActivityCompat delivers the result to the
     * activity's onRequestPermissionsResult with this code.
     */
    private static final int REQUEST_CALENDAR = 0x1C;

    private final Activity mActivity;
    private final Context mContext;
    private final CompositeSubscription mCompositeSubscription;
    private SubscribeBean mSubscribeBean;
    private int mShareSource;
    private OnSharePopWindowListener mOnSharePopWindowListener;
    private ISetCalendar mSetCalendarListener;
    /**
     * liveId of the last lesson put in the calendar by notifyHandleAddCalendarEvent(), so the same
     * lesson isn't added twice in a row; starts at 0.
     */
    private int mCalendarAddedLiveId;

    public OnLiveSubscribeClickImpl(Activity activity, Context context, SubscribeBean subscribeBean,
                                    CompositeSubscription compositeSubscription) {
        mActivity = activity;
        mContext = context;
        mSubscribeBean = subscribeBean;
        // With null a new composite is made, so adding the booking request never meets a null.
        mCompositeSubscription = compositeSubscription != null ? compositeSubscription : new CompositeSubscription();
    }

    /**
     * notifyHandleAddCalendarEvent() reads this field, not the bean captured by a running request.
     */
    public void setSubscribeBean(SubscribeBean subscribeBean) {
        mSubscribeBean = subscribeBean;
    }

    public void setShareSource(int shareSource) {
        mShareSource = shareSource;
    }

    public void setOnSharePopWindowListener(OnSharePopWindowListener listener) {
        mOnSharePopWindowListener = listener;
    }

    public void setSetCalendarListener(ISetCalendar listener) {
        mSetCalendarListener = listener;
    }

    public void onLiveStatusImplClick() {
        // The lambdas below keep this local, so the answer marks the clicked lesson even if
        // setSubscribeBean swaps the field meanwhile.
        final SubscribeBean bean = mSubscribeBean;
        if (bean == null) {
            return;
        }
        // Both ends count. With start 1000 and end 5000, now 5000 enters the room and now 5001
        // goes on to booking.
        if (LiveTimeUtils.getAuditoriumStartTime(bean.startTime) <= System.currentTimeMillis()
                && System.currentTimeMillis() <= LiveTimeUtils.getAuditoriumEndTime(bean.endTime)) {
            LiveEntrance.enterChannel(mActivity, bean.topId, bean.sid, bean.lastLessonId, bean.cname, bean.roomId,
                    bean.liveLessonId, bean.secondCategoryId, bean.secondCategoryName, bean.liveLessonName);
            return;
        }
        // Entering needs no sign-in here, but booking does, so a signed-out user goes to phone
        // login and nothing is sent.
        if (!ServiceFactory.getAccountService().isLogin()) {
            AppRouter.startAccountPhoneLogin(mContext);
            return;
        }
        // An already booked lesson only gets a toast; no second request goes out.
        if (bean.isSubscribe) {
            ToastUtil.showMessage(mContext, "您已预约该直播");
            return;
        }
        // The request runs on the io scheduler, and its answer comes back on the main thread,
        // where the toasts and onSubscribed run.
        mCompositeSubscription.add(DataApiFactory.getInstance().getOtherjApi()
                .subscribeLive(ServiceFactory.getAccountService().getHqToken(), bean.liveId, bean.secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res != null && res.isSuccessful()) {
                        onSubscribed(bean);
                    } else {
                        // The server's message is shown when present; a null answer or null
                        // message falls back to the fixed retry toast.
                        ToastUtil.showMessage(mContext, res != null && res.getMessage() != null ? res.getMessage() : "预约失败，请重试");
                    }
                }, throwable -> {
                    // Network or parse errors are logged and get the same retry toast; the bean
                    // stays unbooked.
                    YLog.error(this, "subscribe live", throwable);
                    ToastUtil.showMessage(mContext, "预约失败，请重试");
                }));
    }

    /** Puts the booked lesson in the device calendar (once per lesson), with a reminder 15 minutes before. */
    public void notifyHandleAddCalendarEvent() {
        SubscribeBean bean = mSubscribeBean;
        // Skips a missing or unbooked bean and the lesson added last time; no calendar permission
        // is checked here.
        if (bean == null || !bean.isSubscribe || bean.liveId == mCalendarAddedLiveId) {
            return;
        }
        // The title falls back to lessonName when liveLessonName is null, and teacherName goes in
        // the description place.
        if (CalendarReminderUtils.addCalendarEvent(mContext, bean.liveLessonName != null ? bean.liveLessonName : bean.lessonName,
                bean.teacherName, bean.startTime, bean.endTime, true, 15)) {
            // Recorded only on success, so a failed add is tried again on the next call.
            mCalendarAddedLiveId = bean.liveId;
            if (mSetCalendarListener != null) {
                mSetCalendarListener.setSuccess();
            }
        }
    }

    private void onSubscribed(SubscribeBean bean) {
        // Set first because notifyHandleAddCalendarEvent returns early for an unbooked bean.
        bean.isSubscribe = true;
        ToastUtil.showMessage(mContext, "预约成功");
        notifyHandleAddCalendarEvent();
        // Listeners refresh the booked state of the lesson named by secondCategoryId and liveId.
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE)
                .put("secondCategoryId", bean.secondCategoryId).put("liveId", bean.liveId));
        if (mOnSharePopWindowListener != null) {
            // The listener gets this object's activity and subscriptions to run its own requests.
            mOnSharePopWindowListener.onShare(mActivity, mCompositeSubscription,
                    mOnSharePopWindowListener.getSharePopWindowRootView(), mOnSharePopWindowListener.getGoodsLiveShareBean());
        }
    }

    /**
     * Asks for the calendar where it isn't allowed yet; with addEvent, the event is then put in it
     * (as requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar does).
     */
    public void notifyHandleAddCalendarEvent(LiveSubscriceCalendarInfo info, boolean addEvent) {
        // With addEvent the ask-then-add path runs. Without it, the permissions are only asked
        // for, and only when there is an activity and either permission is missing.
        if (addEvent) {
            requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(info);
        } else if (mActivity != null && (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQUEST_CALENDAR);
        }
    }

    /** Adds the live lesson to the calendar, asking for the calendar first where it isn't allowed. */
    public void requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(LiveSubscriceCalendarInfo info) {
        // If either permission is missing, the request goes out (when there is an activity), a
        // toast explains why, and nothing is added; a later call is needed to add the event.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQUEST_CALENDAR);
            }
            ToastUtil.showMessage(mContext, "请允许访问日历，以便添加直播提醒");
            return;
        }
        if (CalendarReminderUtils.addCalendarEvent(mContext, info.title, info.description, info.startTime,
                info.endTime, info.hasAlarm, info.remindMinutes)) {
            ToastUtil.showMessage(mContext, "已添加直播提醒到日历");
            if (mSetCalendarListener != null) {
                mSetCalendarListener.setSuccess();
            }
        } else {
            ToastUtil.showMessage(mContext, "添加日历提醒失败");
        }
    }
}
