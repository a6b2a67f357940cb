/*
 * Runs the app's background jobs on the JobIntentService work thread. Static start methods pack an
 * action string and extras into an Intent and enqueue it under one job id, and onHandleIntent
 * routes each Intent by its action to a private handler. Most handlers fire an RxJava request
 * through DataApiFactory or the account repository. They then write the outcome to PrefStore,
 * DbStore, disk caches or serialized files, or announce it on EventBus or through a local
 * broadcast. Callers can also register a BaseIntentServiceTask with startServiceTask; the static
 * set holds it until an Intent with a matching action arrives, and the task is then removed and
 * run. Material downloads go through an asynchronous OkHttp call that reports success or failure
 * on EventBus.
 */
package com.zaltenex.newclass.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProStudyScheduleBean;
import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.edu24.data.server.cspro.response.CSProStudyScheduleRes;
import com.edu24.data.server.entity.Banner;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.UserCategoryBean;
import com.edu24.data.server.faq.IFAQQuestionJApi;
import com.edu24.data.server.faq.response.FAQSecondCategoryListRes;
import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.msgcenter.BaseResponse;
import com.edu24.data.server.msgcenter.UnReadMsgRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CategoryRes;
import com.edu24.data.server.response.GoodsDictRes;
import com.edu24.data.server.response.HomeBannerRes;
import com.edu24.data.server.response.UserCategoryRes;
import com.edu24.data.server.response.UserIntentionRes;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.cspro.controller.CSProLiveDataController;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.service.task.BaseIntentServiceTask;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.AlarmUtils;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.ChannelInfoUtil;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.SerializableManager;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.examchannel.HomeCourseBean;
import com.lorlanex.android.examchannel.HomeTabModelImplV2;
import com.lorlanex.android.examchannel.IHomeTabModel;
import com.lorlanex.android.examchannel.utils.ECPrefUtil;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.utils.Hash;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * An {@link SafeJobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 */
public class MyIntentService extends SafeJobIntentService {
    private static final String TAG = "MyIntentService";
    /**
     * Private action strings are only produced by the start methods in this class, so the Intent
     * they build and the check in onHandleIntent always use the same constant.
     */
    private static final String ACTION_LOGIN = "hqwx.service.action.LOGIN";
    private static final String ACTION_UPDATE_CATEGORY = "hqwx.service.action.UPDATE_CATEGORY";
    private static final String ACTION_SYNC_INTENTION_CATEGORY = "hqwx.service.action.SYNC_INTENTION_CATEGORY";
    private static final String ACTION_APP_ACTIVATE = "hqwx.service.action.APP_ACTIVATE";
    private static final String ACTION_UPDATE_MSG_READ_STATE = "hqwx.service.action.UPDATE_MSG_READ_STATE";
    private static final String ACTION_LOAD_SPLASH_BANNER = "hqwx.service.action.LOAD_SPLASH_BANNER";

    /**
     * Public action strings. ACTION_CHECK_UNREAD_MSG is also the action of the local broadcast
     * that handleCheckUnreadMsg sends, so receivers filter on this same constant.
     */
    public static final String ACTION_CHECK_UNREAD_MSG = "hqwx.service.action.CHECK_UNREAD_MSG";
    public static final String ACTION_GET_USER_WECHAT_ADD_INFO = "hqwx.service.action.GET_WECHAT_ADD_INFO";
    public static final String ACTION_GET_USER_FAQ_SECOND_CATEGORY = "hqwx.service.action.GET_USER_FAQ_SECOND_CATEGORY";
    public static final String ACTION_GET_USER_SEC_TOKEN = "hqwx.service.action.GET_USER_SEC_TOKEN";
    public static final String ACTION_DOWNLOAD_MATERIAL = "hqwx.service.action.material_download";
    /**
     * Handled by handleGetCSProSchedule, which branches on whether the goods id extra is zero.
     */
    public static final String ACTION_GET_CSPRO_SCHEDULE = "hqwx.service.action.GET_CSPRO_SCHEDULE";
    private static final String ACTION_UPDATE_BIRTHDAY_AND_EMAIL = "hqwx.service.action.UPDATE_BIRTHDAY_AND_EMAIL";
    // Parameters
    private static final String EXTRA_PARAM1 = "hqwx.service.extra.PARAM1";
    /**
     * Keys for the four strings sent by startUpdateBirthdayAndEmail and read back in
     * onHandleIntent; both sides must use these same constants.
     */
    private static final String EXTRA_BIRTHDAY = "hqwx.service.extra.bithday";
    private static final String EXTRA_EMAIL = "hqwx.service.extra.email";
    private static final String EXTRA_IDCARD = "hqwx.service.extra.idCard";
    private static final String EXTRA_NAME = "hqwx.service.extra.name";
    private static final String EXTRA_SECOND_CATEGORY = "hqwx.service.extra.secondcategory";
    /**
     * Name of the subfolder under the external cache directory into which handleDownloadMaterial
     * writes downloaded materials.
     */
    public static final String MATERIAL_DOWNLOAD_DIR = "materialdownload";

    /**
     * 上传兴趣和历史id
     */
    private static final String ACTION_SYNC_INTERESTED_AND_HISTORY_CATEGORY = "hqwx.service.action.SYNC_INTERESTED_AND_HISTORY_CATEGORY";
    /**
     * Carries one history second-category id string from startUploadHistorySecondCategory to
     * uploadHistoryExamIdsToServer.
     */
    private static final String ACTION_UPLOAD_HISTORY_CATEGORY = "hqwx.service.action.UPLOAD_HISTORY_CATEGORY";

    /**
     * Holds tasks registered by startServiceTask until their Intent is handled. It is static so
     * the enqueuing thread and the work thread see the same set. The wrapper synchronizes single
     * calls, but iteration must hold the set's own lock, as onHandleIntent does.
     */
    private static final Set<BaseIntentServiceTask> mServiceTaskSet = Collections.synchronizedSet(new HashSet<BaseIntentServiceTask>(0));
    /**
     * OkHttp response cache for material downloads, created once by getMaterialCache and then
     * shared by every later download.
     */
    private static Cache sMaterialCache;
    /**
     * These private actions are reached through startCacheHomeData, startUploadStrategyClick and
     * startGetExposureTime further down.
     */
    private static final String ACTION_CACHE_HOME_DATA = "hqwx.service.action.CACHE_HOME_DATA";
    private static final String ACTION_UPLOAD_STRATEGY_CLICK = "hqwx.service.action.ACTION_UPLOAD_STRATEGY_CLICK";
    private static final String ACTION_GET_EXPOSURE_TIME = "hqwx.service.action.ACTION_GET_EXPOSURE_TIME";



    /**
     * 使用 JobIntentService 来处理任务
     *
     * @param context     context
     * @param serviceTask 具体业务任务
     */
    public static void startServiceTask(Context context, BaseIntentServiceTask serviceTask) {
        // The task has to be in the set before its Intent is enqueued, because the work thread
        // looks it up by action as soon as it handles the Intent; adding afterwards could let that
        // lookup miss it.
        mServiceTaskSet.add(serviceTask);
        // The Intent returned by getWorkIntent must carry the same action as the task's getAction,
        // since that is the only key the lookup in onHandleIntent compares.
        enqueueWork(context, serviceTask.getWorkIntent());
    }

    /**
     * A goodsId of 0 refreshes every schedule and its alarms instead of one goods' schedule,
     * because handleGetCSProSchedule branches on zero.
     */
    public static void startGetCSProSchedule(Context context, int goodsId) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.setAction(ACTION_GET_CSPRO_SCHEDULE);
        enqueueWork(context, intent);
    }

    public static void startGetSecToken(Context context, long uid, String deviceId, String secInfo) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.putExtra("extra_uid", uid);
        intent.putExtra("extra_deviceId", deviceId);
        intent.putExtra("extra_secInfo", secInfo);
        intent.setAction(ACTION_GET_USER_SEC_TOKEN);
        enqueueWork(context, intent);
    }

    /**
     * The request uses only the current authorization, so no extras are needed.
     */
    public static void startGetFaqSecondCategory(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_GET_USER_FAQ_SECOND_CATEGORY);
        enqueueWork(context, intent);
    }

    /**
     * 加载闪屏图片
     */
    public static void startLoadSplashBanner(Context context, int selectCategoryId) {
        // The category id must be positive; onHandleIntent drops the request otherwise, for
        // example when the default 0 is read back.
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_LOAD_SPLASH_BANNER);
        intent.putExtra(EXTRA_PARAM1, selectCategoryId);
        enqueueWork(context, intent);
    }

    /**
     * 更新通知标记为已读
     *
     * @param msgIds 消息标识
     */
    public static void startUpdateMsgReadState(Context context, String msgIds) {
        // msgIds is passed through as one string to updateUserMsgRead; this class neither parses
        // nor splits it.
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPDATE_MSG_READ_STATE);
        intent.putExtra(EXTRA_PARAM1, msgIds);
        enqueueWork(context, intent);
    }

    /**
     * 检测是否有未读通知
     */
    public static void startCheckUnreadMsg(Context context) {
        // The result is not returned to the caller; it arrives later as a local broadcast with
        // this same action.
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_CHECK_UNREAD_MSG);
        enqueueWork(context, intent);
    }

    /**
     * Hands automatic login to the account service on the work thread.
     */
    public static void startActionLogin(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_LOGIN);
        enqueueWork(context, intent);
    }

    /**
     * When the server holds no intention, handling this action pushes the first local intention id
     * up instead.
     */
    public static void startSyncIntentionCategory(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_SYNC_INTENTION_CATEGORY);
        enqueueWork(context, intent);
    }

    /**
     * Does nothing for a logged-out user, which the handler checks before any request.
     */
    public static void startSyncInterestedAndHistoryCategory(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_SYNC_INTERESTED_AND_HISTORY_CATEGORY);
        enqueueWork(context, intent);
    }

    /**
     * An empty or null id string is dropped in onHandleIntent, so no request is made.
     */
    public static void startUploadHistorySecondCategory(Context context, String secondCategoryIdStr) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPLOAD_HISTORY_CATEGORY);
        intent.putExtra(EXTRA_SECOND_CATEGORY, secondCategoryIdStr);
        enqueueWork(context, intent);
    }

    /**
     * Starts this service to perform action update category with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see SafeJobIntentService
     */
    public static void startActionUpdateCategory(Context context, boolean isBrowsable) {
        // isBrowsable travels as a boolean under EXTRA_PARAM1 and is read back with the default
        // false.
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPDATE_CATEGORY);
        intent.putExtra(EXTRA_PARAM1, isBrowsable);
        enqueueWork(context, intent);
    }

    /**
     * The handler sets the activated flag in PrefStore only after a successful reply.
     */
    public static void startActivate(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_APP_ACTIVATE);
        enqueueWork(context, intent);
    }

    public static void startGetUserWeChatAddInfo(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_GET_USER_WECHAT_ADD_INFO);
        enqueueWork(context, intent);
    }

    /**
     * Any of the four values may be null; they are forwarded unchanged to
     * updateUserBirthdayAndEmail together with the current user id and authorization.
     */
    public static void startUpdateBirthdayAndEmail(Context context, String birthday, String email, String id_card, String name) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPDATE_BIRTHDAY_AND_EMAIL);
        intent.putExtra(EXTRA_BIRTHDAY, birthday);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_IDCARD, id_card);
        intent.putExtra(EXTRA_NAME, name);
        enqueueWork(context, intent);
    }

    /**
     * The url is stored under the plain key "url"; an empty url makes handleDownloadMaterial
     * return without posting any event.
     */
    public static void startDownloadMaterial(Context context,String url) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_MATERIAL);
        intent.putExtra("url", url);
        enqueueWork(context, intent);
    }

    /**
     * Every Intent shares job id 301, since JobIntentService expects one id for all work of the
     * same service class. Any exception from scheduling is printed and swallowed, so the start
     * methods never throw, but the work is then not run.
     */
    private static void enqueueWork(Context context, Intent work) {
        try {
            enqueueWork(context, MyIntentService.class, 301, work);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // JobIntentService calls this on its background thread, one work item at a time. Handlers
        // here therefore run serially and may block, while requests they hand to asynchronous APIs
        // keep running after this returns.
        onHandleIntent(intent);
    }

    protected void onHandleIntent(Intent intent) {
        // A null Intent is ignored. Built-in actions are tested first, and only an action that
        // matches none of them reaches the registered-task lookup at the end.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_LOGIN.equals(action)) {
                handleActionLogin();
            } else if (ACTION_UPDATE_CATEGORY.equals(action)) {
                // EXTRA_PARAM1 holds a different type per action: a boolean here, a String for
                // message ids and an int for the splash category. The getter must match what the
                // start method stored.
                final boolean isBrowsable = intent.getBooleanExtra(EXTRA_PARAM1, false);
                handleActionUpdateCategory(isBrowsable);
            } else if (ACTION_SYNC_INTENTION_CATEGORY.equals(action)) {
                handleSyncIntentionCategory();
            } else if (ACTION_APP_ACTIVATE.equals(action)) {
                handleAppActivate();
            } else if (ACTION_UPDATE_MSG_READ_STATE.equals(action)) {
                // A missing extra gives null, which is forwarded as is.
                final String msgIds = intent.getStringExtra(EXTRA_PARAM1);
                handleUpdateMsgReadState(msgIds);
            } else if (ACTION_CHECK_UNREAD_MSG.equals(action)) {
                handleCheckUnreadMsg();
            } else if (ACTION_LOAD_SPLASH_BANNER.equals(action)) {
                final int selectCategoryId = intent.getIntExtra(EXTRA_PARAM1, 0);
                // 0 is the default when the extra is missing, so only a positive id triggers a
                // banner load.
                if (selectCategoryId > 0) {
                    handleLoadSplashBanner(selectCategoryId);
                }
            } else if (ACTION_GET_USER_WECHAT_ADD_INFO.equals(action)) {
                handleGetWeChatAddUserInfo();
            } else if (ACTION_GET_USER_FAQ_SECOND_CATEGORY.equals(action)) {
                handleGetFaqSecondCategory();
            } else if (ACTION_GET_USER_SEC_TOKEN.equals(action)) {
                // A missing uid reads as 0, and missing strings read as null.
                long uid = intent.getLongExtra("extra_uid", 0);
                String deviceId = intent.getStringExtra("extra_deviceId");
                String secInfo = intent.getStringExtra("extra_secInfo");
                handleGetUserSecToken(uid, deviceId, secInfo);
            } else if (ACTION_DOWNLOAD_MATERIAL.equals(action)) {
                String url = intent.getStringExtra("url");
                Log.d("TAG", "MyIntentService onHandleIntent ACTION_DOWNLOAD_MATERIAL:");
                handleDownloadMaterial(url);
            } else if (ACTION_GET_CSPRO_SCHEDULE.equals(action)) {
                // A missing goods id reads as 0, which selects the all-schedules refresh path.
                int goodsId = intent.getIntExtra("extra_goods_id", 0);
                handleGetCSProSchedule(goodsId);
            }else if (ACTION_CACHE_HOME_DATA.equals(action)) {
                // When the extra is missing the id defaults to 775, so the zero check in
                // handleCacheHomeData stops only an explicit 0.
                int secondCategoryId = intent.getIntExtra("secondCategoryId",775);
                handleCacheHomeData(secondCategoryId);
            }else if (ACTION_UPDATE_BIRTHDAY_AND_EMAIL.equals(action)) {
                String birthDay = intent.getStringExtra(EXTRA_BIRTHDAY);
                String email = intent.getStringExtra(EXTRA_EMAIL);
                String id_card = intent.getStringExtra(EXTRA_IDCARD);
                String name = intent.getStringExtra(EXTRA_NAME);
                handleUpdateBirthdayAndEmail(birthDay,email,id_card,name);
            } else if (ACTION_SYNC_INTERESTED_AND_HISTORY_CATEGORY.equals(action)) {
                handleSyncInterestedAndHistoryCategory();
            } else if (ACTION_UPLOAD_HISTORY_CATEGORY.equals(action)) {
                String secondCategoryIdStr = intent.getStringExtra(EXTRA_SECOND_CATEGORY);
                if (!TextUtils.isEmpty(secondCategoryIdStr)) {
                    uploadHistoryExamIdsToServer(secondCategoryIdStr);
                }
            }else if (ACTION_UPLOAD_STRATEGY_CLICK.equals(action)) {
                int strategyId = intent.getIntExtra("strategyId", 0);
                int strategyType = intent.getIntExtra("strategyType", 0);
                // Both values must be positive; 0 means the extra was absent, and the click is
                // then not uploaded.
                if (strategyId > 0 && strategyType > 0){
                    handleUploadStrategyClick(strategyId,strategyType);
                }
            }else if (ACTION_GET_EXPOSURE_TIME.equals(action)) {
                handleGetExposureTime();
            }  else if (mServiceTaskSet.size() > 0) {
                BaseIntentServiceTask serviceTask = null;
                // The walk holds the set's lock so startServiceTask cannot add while iterating.
                // The chosen task runs after the lock is released, so its work does not block
                // callers that register new tasks.
                synchronized (mServiceTaskSet) {
                    for (Iterator<BaseIntentServiceTask> iterator = mServiceTaskSet.iterator(); iterator.hasNext(); ) {
                        BaseIntentServiceTask task = iterator.next();
                        // If several tasks share the action, the one picked depends on HashSet
                        // order. Only that task is removed; the others wait for later Intents with
                        // the same action.
                        if (TextUtils.equals(task.getAction(), intent.getAction())) {
                            serviceTask = task;
                            // 不管 intent 是否被消化掉 task 都应该删除
                            iterator.remove();
                            break;
                        }
                    }
                }
                if (serviceTask != null) {
                    // Runs the task with this service as its context. Since it was already removed
                    // from the set, each registration runs at most once.
                    serviceTask.onHandleIntent(this, intent);
                }
            }

        }
    }

    private void handleUpdateBirthdayAndEmail(String birthday,String email,String id_card,String name) {
        // Sends the four profile fields for the current user; the subscriber ignores every signal
        // of the request.
        AccountRepoFactory.getInstance().getUserApi().updateUserBirthdayAndEmail(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(), birthday, email, id_card, name)
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {

                    }
                });
    }

    private void handleGetCSProSchedule(int goodsId) {
        // A non-zero goodsId fetches that goods' schedule. Zero refreshes all schedules: the
        // network map is preferred and the serialized copy is the fallback. The chosen map resets
        // the study alarms and is written back to storage.
        if (goodsId != 0) {
            DataApiFactory.getInstance().getCSProApi().getStudySchedule(goodsId, StudyCenterUserHelper.getAuthorization())
                    .subscribe(new Subscriber<CSProStudyScheduleRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CSProStudyScheduleRes csProStudyScheduleRes) {
                            // Only the first returned entry is stored in CSProLiveDataController.
                            // An unsuccessful or empty reply leaves the controller as it was.
                            if (csProStudyScheduleRes.isSuccessful() && csProStudyScheduleRes.getData() != null && csProStudyScheduleRes.getData().size() > 0) {
                                CSProLiveDataController.getInstance().setCSProStudyScheduleBean(csProStudyScheduleRes.getData().get(0));
                            }
                        }
                    });
        } else {
            Observable<HashMap<Integer, NoticeSettingBean>> netCSproSchedule = getNetCSproSchedule();
            // concat subscribes to the cache source only if the network source ends without an
            // item that passes first's test. onErrorResumeNext turns a network error into a null
            // item, which fails the test, so a timeout, for example, leads to the stored map being
            // used. If neither source yields a non-empty map, first() signals
            // NoSuchElementException to the empty onError and the alarms stay as they are.
            Observable.concat(netCSproSchedule.onErrorResumeNext(networkException()), getCacheCSproSchedule()).first(new Func1<HashMap<Integer, NoticeSettingBean>, Boolean>() {
                @Override
                public Boolean call(HashMap<Integer, NoticeSettingBean> noticeSettingBeanHashMap) {
                    return noticeSettingBeanHashMap != null && noticeSettingBeanHashMap.size() > 0;
                }
            }).subscribe(new Subscriber<HashMap<Integer, NoticeSettingBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(HashMap<Integer, NoticeSettingBean> noticeSettingBeanHashMap) {
                    if (noticeSettingBeanHashMap != null) {
                        // 注册通知
                        Set<Integer> keySet = noticeSettingBeanHashMap.keySet();
                        // Keys are goods ids, so each goods gets its alarm reset once from its own
                        // NoticeSettingBean.
                        for (Integer goodsId : keySet) {
                            NoticeSettingBean noticeSettingBean = noticeSettingBeanHashMap.get(goodsId);
                            AlarmUtils.reSetCsproStudyAlarm(MyIntentService.this, noticeSettingBean);
                        }
                    }
                    // The chosen map is serialized under the same key that getCacheCSproSchedule
                    // reads. A map loaded from storage is simply written back, and a fresh network
                    // map replaces the old copy.
                    SerializableManager.serialize(MyIntentService.this.getApplicationContext(), "cspro_study_schedule", noticeSettingBeanHashMap);
                }
            });
        }

    }

    private Observable<HashMap<Integer, NoticeSettingBean>> getCacheCSproSchedule() {

        // Emits the stored map, or null when nothing is stored or it cannot be read, and then
        // completes. Read failures become a null item rather than an error, so concat can still
        // finish.
        return Observable.create(new Observable.OnSubscribe<HashMap<Integer, NoticeSettingBean>>() {
            @Override
            public void call(Subscriber<? super HashMap<Integer, NoticeSettingBean>> subscriber) {
                try {
                    Log.e("TAG", "MyIntentService call getCacheCSproSchedule:");
                    HashMap<Integer, NoticeSettingBean> localNoticeSettingHashMap = null;
                    try {
                        // A stored object that is not a HashMap fails this cast with
                        // ClassCastException; the inner catch handles it and leaves the value
                        // null.
                        localNoticeSettingHashMap = (HashMap<Integer, NoticeSettingBean>) SerializableManager.getSharedSerializable(MyIntentService.this.getApplicationContext(), "cspro_study_schedule");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    subscriber.onNext(localNoticeSettingHashMap);
                    subscriber.onCompleted();
                } catch (Exception ignored) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }

            }
        });
    }

    private Func1<Throwable, Observable<? extends HashMap<Integer, NoticeSettingBean>>> networkException() {
        // Fallback for the network source: logs the error and emits a single null, which first()
        // rejects, so concat moves on to the cache.
        return new Func1<Throwable, Observable<? extends HashMap<Integer, NoticeSettingBean>>>() {
            @Override
            public Observable<? extends HashMap<Integer, NoticeSettingBean>> call(Throwable throwable) {
                YLog.error(this, throwable);
                return Observable.just(null);
            }
        };
    }

    private Observable<HashMap<Integer, NoticeSettingBean>> getNetCSproSchedule() {
        // The try only guards building the Observable, for example a failure in getCSProApi.
        // Errors raised while the request runs arrive as Rx errors and are handled by the caller's
        // onErrorResumeNext.
        try {
            ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
            return csProApi.getAllStudySchedule(StudyCenterUserHelper.getAuthorization()).flatMap(new Func1<CSProStudyScheduleRes, Observable<HashMap<Integer, NoticeSettingBean>>>() {
                @Override
                public Observable<HashMap<Integer, NoticeSettingBean>> call(CSProStudyScheduleRes csProStudyScheduleRes) {
                    // A null reply or an empty data list yields null instead of a map; both fail
                    // the caller's non-empty test.
                    if (csProStudyScheduleRes != null && csProStudyScheduleRes.getData() != null && csProStudyScheduleRes.getData().size() > 0) {
                        List<CSProStudyScheduleBean> data = csProStudyScheduleRes.getData();
                        HashMap<Integer, NoticeSettingBean> settingBeanHashMap = new HashMap<>();
                        for (CSProStudyScheduleBean csProStudyScheduleBean : data) {
                            // Entries without notice settings are skipped. A reply whose entries
                            // all lack settings therefore yields an empty map, which also falls
                            // through to the cache.
                            if (csProStudyScheduleBean == null || csProStudyScheduleBean.getNoticeSettingBean() == null) {
                                continue;
                            }

                            NoticeSettingBean noticeSettingBean = csProStudyScheduleBean.getNoticeSettingBean();
                            // When two entries carry the same goods id, the later one overwrites
                            // the earlier.
                            settingBeanHashMap.put(noticeSettingBean.getGoodsId(), noticeSettingBean);
                        }
                        return Observable.just(settingBeanHashMap);
                    }

                    return Observable.just(null);
                }
            });

        } catch (Exception ignored) {
            return Observable.just(null);

        }
    }

    private void handleGetUserSecToken(long uid, String deviceId, String secInfo) {
    }

    private void handleGetFaqSecondCategory() {
        IFAQQuestionJApi ifaqApi = DataApiFactory.getInstance().getFAQQuestionJApi();
        // Without the FAQ API nothing is requested and the stored list stays as it was.
        if (ifaqApi == null) {
            return;
        }
        ifaqApi.getAlreadyBuyFaqSecondCategory(StudyCenterUserHelper.getAuthorization())
                .subscribe(new Subscriber<FAQSecondCategoryListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(FAQSecondCategoryListRes faqSecondCategoryListRes) {
                        // Only a successful reply replaces the stored list, serialized by Gson as
                        // a JSON string; an unsuccessful one leaves the previous string in
                        // PrefStore.
                        if (faqSecondCategoryListRes.isSuccessful()) {
                            Gson gson = new Gson();
                            String secondCategoryList = gson.toJson(faqSecondCategoryListRes.data);
                            PrefStore.getInstance().saveFaqGroupSecondCategoryList(secondCategoryList);
                        }
                    }
                });
    }

    private void handleLoadSplashBanner(int selectCategoryId) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        if (serverApi == null) {
            return;
        }
        // Without a connection the stored splash image and switch are left as they are.
        if (!Network.isNetConnected(this)) {
            return;
        }
        serverApi.getHomeBanner(selectCategoryId, 0x06, 2)
                .flatMap(new Func1<HomeBannerRes, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(HomeBannerRes homeBannerRes) {
                        try {
                            // Only the first banner is used. An empty list turns the splash switch
                            // off. A null data list throws inside this try, and that error, like
                            // any failure of loadAndSaveBitmap, is turned into Observable.error
                            // and logged in onError.
                            if (homeBannerRes != null && homeBannerRes.data.size() > 0) {
                                Banner banner = homeBannerRes.data.get(0);
                                // 如果 url 为空，不用加载图片了
                                if (!TextUtils.isEmpty(banner.path)) {
                                    // An empty path leaves the current switch and saved image
                                    // unchanged.
                                    loadAndSaveBitmap(banner);
                                }
                            } else {
                                // 关闭开关，开屏就不显示新的图片了
                                PrefStore.getInstance().setShowSplashBanner(false);
                            }
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                        return Observable.just(true);
                    }
                })
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "load flash pics error.", e);
                    }

                    @Override
                    public void onNext(Boolean b) {

                    }
                });
    }

    /**
     * 加载并保存图片并且保存配置信息
     *
     * @param banner 配置信息
     * @throws Exception 任务失败
     */
    private void loadAndSaveBitmap(Banner banner) throws Exception {
        // submit(...).get() blocks until Glide finishes loading at full size and throws on
        // failure, so this must not run on the main thread. The exception propagates to the
        // flatMap's catch in handleLoadSplashBanner.
        final Bitmap bitmap = Glide.with(getApplicationContext())
                .asBitmap()
                .load(banner.path)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();
        // On success the switch is turned on, the image is written to the splash path and the
        // banner is stored under key_flash_banner. A later reader thus finds both the picture and
        // its configuration.
        if (bitmap != null) {
            // 保存开关
            PrefStore.getInstance().setShowSplashBanner(true);
            // 保存图片
            ImageUtil.saveBitmap(bitmap,
                    AppPathUtil.getSplashImagePath(MyIntentService.this),
                    null);

            // 保存banner 信息
            SimpleDiskLruCache mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this);
            mSimpleDiskLruCache.set("key_flash_banner", banner);
            // The disk cache instance is opened only for this write and closed right after it.
            mSimpleDiskLruCache.close();

            YLog.debug(this, "save splash banner success.");
        }
    }

    private void handleCheckUnreadMsg() {
        // Asks for new messages with a fixed type array. A successful reply is republished as a
        // local broadcast whose extra_unread_data extra holds the reply data; failures are only
        // logged.
        DataApiFactory.getInstance().getMsgCenterApi()
                .checkUserNewMsg(StudyCenterUserHelper.getUserId(),
                        StudyCenterUserHelper.getAuthorization(),
                        new int[]{1, 2, 3, 4})
                .subscribe(new Subscriber<UnReadMsgRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "check unread msg error.", e);
                    }

                    @Override
                    public void onNext(UnReadMsgRes unReadMsgRes) {
                        if (unReadMsgRes.isSuccessful()) {
                            Intent intent = new Intent(ACTION_CHECK_UNREAD_MSG);
                            intent.putExtra("extra_unread_data", unReadMsgRes.data);
                            // A local broadcast stays inside the app process, so receivers must
                            // register through LocalBroadcastManager for ACTION_CHECK_UNREAD_MSG.
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        } else {
                            YLog.error(this, "check unread msg error: " + unReadMsgRes.getMessage());
                        }
                    }
                });
    }

    private void handleUpdateMsgReadState(final String msgIds) {
        // Marks the given ids read, then re-checks unread messages whichever way the request ends,
        // so listeners of the unread broadcast get the updated state.
        DataApiFactory.getInstance().getMsgCenterApi()
                .updateUserMsgRead(StudyCenterUserHelper.getUserId(),
                        StudyCenterUserHelper.getAuthorization(),
                        msgIds)
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // Rx delivers exactly one of onCompleted and onError, so the re-check runs
                        // once per update.
                        handleCheckUnreadMsg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleCheckUnreadMsg();
                        YLog.error(this, "update msg read error.", e);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccessful()) {
                            YLog.info(this, "update msg read success: " + msgIds);
                        } else {
                            YLog.error(this, "update msg read error: " + baseResponse.getMessage());
                        }
                    }
                });
    }

    private void handleAppActivate() {
        // Reports app activation with the channel name from ChannelInfoUtil.
        AccountRepoFactory.getInstance().getUserApi().appActivate(ChannelInfoUtil.getChannelName(this))
                .subscribe(new Subscriber<UserBaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(UserBaseRes userBaseRes) {
                        // Only a successful reply sets the flag; an error or unsuccessful reply
                        // leaves it as it was.
                        if (userBaseRes.isSuccessful()) {
                            PrefStore.getInstance().setActivated(true);
                        }
                    }
                });
    }

    private void handleSyncIntentionCategory() {
        // Pulls the user's intention ids from the server. When the server has some, they replace
        // the local set and an event announces the change. When it has none or the reply fails,
        // the first local id is pushed up instead.
        DataApiFactory.getInstance().getStudyCenterApi().getUserIntention(
                StudyCenterUserHelper.getAuthorization()
        ).subscribe(new Subscriber<UserIntentionRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, "sync get user intention error!", e);
            }

            @Override
            public void onNext(UserIntentionRes userIntentionRes) {
                if (userIntentionRes.isSuccessful() && userIntentionRes.data != null &&
                        userIntentionRes.data.size() > 0) {

                    // Ids are stored as strings in a HashSet, so the server's order is not kept in
                    // what PrefStore receives.
                    Set<String> ids = new HashSet<>(userIntentionRes.data.size());
                    for (Integer intention : userIntentionRes.data) {
                        ids.add(String.valueOf(intention));
                        // With the one-intention setting the loop stops after the first id in
                        // server order. For example, data [12, 34] saves only "12"; without the
                        // setting both ids are saved.
                        if (DifferenceConfig.studentCenterDifferentService.isOnlySaveOneUserIntention()) {
                            // 只保存一个用户意向
                            break;
                        }
                    }
                    YLog.info(this, "MyIntentService setIntentExamIds: " + ids.toString());
                    PrefStore.getInstance().setIntentExamIds(ids);
                    // 拉取到数据后，发送意向Id改变的消息
                    EventBus.getDefault().post(new LogicMessage(LogicType.ON_CHANGE_SECOND_CATEGORY_ID));
                } else {
                    // Also reached when the reply is unsuccessful, not only when its list is
                    // empty.
                    upLoadIntentionExamIdToServer();
                }
            }
        });
    }

    private void handleSyncInterestedAndHistoryCategory() {
        // Runs only for a logged-in user. It reads the server's related exams and either adopts
        // the server's interested list or uploads the local one. Then it uploads pending history
        // ids once.
        if (!StudyCenterUserHelper.isLogined()) {
            return;
        }

        IOtherjApi otherjApi = DataApiFactory.getInstance().getOtherjApi();
        otherjApi.getUserRelatedExams(StudyCenterUserHelper.getAuthorization(), 0, 0)
                .subscribe(new Subscriber<UserCategoryRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "MyIntentService sync get user interested and history error!", e);
                    }

                    @Override
                    public void onNext(final UserCategoryRes userCategoryRes) {
                        boolean isShouldUploadInterstoryExamIds = true;
                        // A successful reply with at least one interested category replaces the
                        // local interested ids.
                        if (userCategoryRes.isSuccessful() && userCategoryRes.getData() != null && userCategoryRes.getData().getInterestedSecondCategory() != null
                                && userCategoryRes.getData().getInterestedSecondCategory().size() > 0) {
                            // 服务端已有兴趣列表，无需上传本地兴趣列表
                            isShouldUploadInterstoryExamIds = false;
                            //写入本地
                            LinkedHashSet<Integer> ids = new LinkedHashSet<>(userCategoryRes.getData().getInterestedSecondCategory().size());
                            // The LinkedHashSet keeps the server's order and drops repeated ids;
                            // for example 7, 3, 7 becomes 7, 3.
                            for (UserCategoryBean interest : userCategoryRes.getData().getInterestedSecondCategory()) {
                                ids.add(interest.getSecondCategoryId());
                            }
                            PrefStore.getInstance().setInterestedExamIds(ids);
                        }

                        // Also true when the reply failed, so the local list is pushed whenever
                        // the server returned none.
                        if (isShouldUploadInterstoryExamIds) {
                            upLoadInterestedExamIdsToServery();
                        }

                        // The history upload does not depend on the interested branch; it happens
                        // only while the pending flag in PrefStore is set.
                        boolean needToUpLoadHistoryExamIds = PrefStore.getInstance().isNeedToUpLoadHistoryExamIds();
                        if (needToUpLoadHistoryExamIds) {
                            LinkedList<Integer> historyExamIds = PrefStore.getInstance().getHistoryExamIds();
                            if (historyExamIds != null && historyExamIds.size() > 0) {
                                StringBuffer sb = new StringBuffer();
                                boolean isFirst = false;
                                // Each non-null id is sent by its own request rather than as one
                                // joined string.
                                for (Integer historyExamId : historyExamIds) {
                                    if (historyExamId == null) {
                                        continue;
                                    }

                                    //上传历史兴趣科目
                                    uploadHistoryExamIdsToServer(String.valueOf(historyExamId));
                                }
                                // The flag is cleared once every upload has been started, without
                                // waiting for the requests' results. With no stored history the
                                // flag stays set, and the next sync checks again.
                                PrefStore.getInstance().setNeedToUpLoadHistoryExamIds(false);
                            }
                        }
                    }
                });
    }

    private void uploadHistoryExamIdsToServer(String secondCategoryId) {
        // Does nothing when logged out, so the start method's request is dropped silently.
        if (!StudyCenterUserHelper.isLogined()) {
            return;
        }

        IOtherjApi otherjApi = DataApiFactory.getInstance().getOtherjApi();
        // Uses the same saveUserRelatedExam call as the interested upload, but with 3 where that
        // one passes 2; errors are only logged.
        otherjApi.saveUserRelatedExam(StudyCenterUserHelper.getAuthorization(), 3, secondCategoryId)
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "MyIntentService sync upload History error!", e);
                    }

                    @Override
                    public void onNext(BooleanRes userCategoryRes) {
                    }
                });
    }

    private void upLoadIntentionExamIdToServer() {
        // Takes the first id the stored set yields and saves it as the user's intention. A missing
        // or empty set, or a first id of 0 or below, sends nothing.
        Set<String> set = PrefStore.getInstance().getIntentExamIds();
        int intentionId = 0;
        if (set != null && set.size() > 0) {
            for (String id : set) {
                // The ids are kept as strings in PrefStore and parsed back to an int here.
                intentionId = Integer.valueOf(id);
                break;
            }
        }

        if (intentionId > 0) {
            DataApiFactory.getInstance().getServerApi().saveUserIntention(
                    StudyCenterUserHelper.getAuthorization(),
                    intentionId
            ).subscribe(new Subscriber<BooleanRes>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    YLog.error(this, e);
                }

                @Override
                public void onNext(BooleanRes booleanRes) {
                    YLog.info(this, "save user intention result: " + booleanRes.data);
                }
            });
        }
    }

    private void upLoadInterestedExamIdsToServery() {
        try {
            // Uploads at most two local interested ids as one comma-separated string. For example,
            // {5, 9, 13} is sent as "5,9" and {5} as "5". Any exception, including one from
            // PrefStore, is logged instead of thrown.
            Set<Integer> set = PrefStore.getInstance().getInterestedExamIds();
            if (set != null && set.size() > 0) {
                StringBuffer interestedExamIdsString = new StringBuffer();

                // 最多取前两个兴趣科目id，以逗号分隔
                boolean isFirst = false;
                for (Integer interestedExamId : set) {
                    // Null ids are skipped, so a set holding only nulls sends an empty string.
                    if (interestedExamId == null) {
                        continue;
                    }

                    // isFirst turns true once the first id is appended; the second id adds a comma
                    // and ends the loop.
                    if (!isFirst) {
                        isFirst = true;
                        interestedExamIdsString.append(interestedExamId);
                    } else {
                        interestedExamIdsString.append(",").append(interestedExamId);
                        break;
                    }
                }

                DataApiFactory.getInstance().getOtherjApi().saveUserRelatedExam(StudyCenterUserHelper.getAuthorization(), 2, interestedExamIdsString.toString())
                        .subscribe(new Subscriber<BooleanRes>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                            }

                            @Override
                            public void onNext(BooleanRes longRes) {
                                YLog.info(this, "save user interested result: ");
                            }
                        });
            }
        } catch (Exception e) {
            YLog.error(this, " MyIntentService syncLocalInterestedToServery ", e);
        }
    }

    private void handleActionLogin() {
        IAccountService accountService = ServiceFactory.getAccountService();
        accountService.autoLogin(getApplicationContext());
    }

    private void handleActionUpdateCategory(final boolean isBrowsable) {
        // Refreshes the category list at most every ten minutes (600000 ms) and only while online.
        // Five minutes after the last save, for example, the difference is 300000 ms and nothing
        // is fetched.
        long lastUpdateTime = PrefStore.getInstance().getCategoryUpdateTime();
        if (NetUtils.isNetConnected(getApplicationContext()) &&
                (System.currentTimeMillis() - lastUpdateTime > 600000L)) {
            DataApiFactory.getInstance().getServerApi()
                    .getCategory()
                    .flatMap(new Func1<CategoryRes, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(CategoryRes categoryRes) {
                            // A zero status code with a non-empty list saves the categories to the
                            // database and records the time. Anything else saves nothing and
                            // leaves the time, so the next call tries again.
                            if (categoryRes.mStatus.code == 0
                                    && categoryRes.data != null
                                    && categoryRes.data.size() > 0) {
                                List<Category> categories = categoryRes.data;
                                Log.i("IntentService", "Category size: " + categories.size());
                                DbStore.g().getCategoryStorage().save(categories);
                                // The timestamp is written after the save, so a save that throws
                                // does not start the ten-minute wait.
                                PrefStore.getInstance().setCategoryUpdateTime(System.currentTimeMillis());
                                YLog.info(this, "update category and save success.");
                            }

                            return Observable.just(true);
                        }
                    })
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and save errors are logged here; the stored categories and
                            // update time keep their previous values.
                            YLog.error(this, "update category failed.", e);
                        }

                        @Override
                        public void onNext(Boolean result) {
                            YLog.info(this, "update category success.");
                        }
                    });
        }
    }

    private void handleGetWeChatAddUserInfo() {
        // Requests the user's info with a fixed argument for the current user id and
        // authorization.
        AccountRepoFactory.getInstance().getUserApi().getUserInfo(StudyCenterUserHelper.getAuthorization(),
                StudyCenterUserHelper.getUserId(), 8)
                .subscribe(new Subscriber<UserInfoBeanResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoBeanResponse userInfoBeanResponse) {
                        // Only a successful reply with thirdAddInfo replaces the stored JSON;
                        // errors and missing data leave it unchanged.
                        if (userInfoBeanResponse.isSuccessful() && userInfoBeanResponse.data != null && userInfoBeanResponse.data.thirdAddInfo != null) {
                            Gson gson = new Gson();
                            PrefStore.getInstance().setUserWeChatDetailInfo(gson.toJson(userInfoBeanResponse.data.thirdAddInfo));
                        }
                    }
                });

    }


    private static synchronized Cache getMaterialCache(Context context, long cacheSize) {
        // Creates the cache once in the external cache directory. The method is synchronized so
        // two threads cannot create two Cache objects, and the size from the first call is kept
        // while later sizes are ignored.
        if (sMaterialCache == null) {
            sMaterialCache = new Cache(context.getExternalCacheDir(), cacheSize);
        }
        return sMaterialCache;
    }

    private void handleDownloadMaterial(String url) {
        // An empty url returns before any request, so no success or failure event is posted.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 50 * 1024 * 1024 = 52428800 bytes of response cache.
        final int cacheSize = 50 * 1024 * 1024; // 50 MiB
        final Cache mCache = getMaterialCache(getApplication(), cacheSize);
        OkHttpClient mOkHttpClient = OkHttpHelper.getHttpClient();

        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        // newBuilder copies the shared client, and the timeouts and cache change only on the copy,
        // so the shared client keeps its own settings.
        mOkHttpClient = mOkHttpClient.newBuilder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).cache(mCache).build();
        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's threads, so this method and the work item return
        // before the download ends; the result is known only through the EventBus events below.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts after 20 seconds post the failure event with no
                // file path.
                LogicMessage message = new LogicMessage(LogicType.ON_DOWNLOAD_MATERIAL_FAILED);
                EventBus.getDefault().post(message);
                Log.d("TAG", "MyIntentService handleDownloadMaterial onFailure:");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    boolean isDownloadSuccess = false;
                    File file = null;
                    try {
                        // 下载到本地
                        InputStream inputStream = response.body().byteStream();
                        is = inputStream;
                        String suffixName = "";
                        if (!TextUtils.isEmpty(url)) {
                            int lastIndexOf = url.lastIndexOf(".");
                            // A dot counts only when it follows the last slash. For example,
                            // "a/b.c/notes" has its last dot in a directory name and gets no
                            // suffix.
                            if (lastIndexOf >= 0 && lastIndexOf <= url.length() && lastIndexOf > url.lastIndexOf("/")) {
                                suffixName = url.substring(url.lastIndexOf("."));
                            }
                        }
                        // The file name is the MD5 of the URL plus everything from the last dot
                        // after the last slash.
                        // For example, ".../notes.pdf" becomes the hash followed by ".pdf". The
                        // same URL therefore always maps to the same file.
                        String fileName = Hash.md5(url);
                        if (!TextUtils.isEmpty(suffixName)) {
                            fileName = fileName + suffixName;
                        }
                        // Files go into the materialdownload subfolder of the external cache
                        // directory, which is created on first use.
                        String path = getApplicationContext().getExternalCacheDir().getAbsolutePath();
                        File fileDir = new File(path, MATERIAL_DOWNLOAD_DIR);
                        if (!fileDir.exists()) {
                            fileDir.mkdir();
                        }
                        // An existing file with the same name belongs to the same URL and is
                        // either reused or replaced below.
                        file = new File(fileDir, fileName);
                        byte[] bytes = new byte[4096];
                        int len = 0;
                        // contentLength is -1 when the length is unknown, so such a reply never
                        // matches an existing file and is written again.
                        long fileSize = response.body().contentLength();
                        //如果文件存在且来自缓存，那么就当作成功，返回
                        if (file.exists() && file.length() == fileSize && response.cacheResponse() != null) {
                            // Reuse needs all three conditions: the file exists, its size matches
                            // and OkHttp served the reply from its cache. Otherwise the old file
                            // is deleted and rewritten.
                            isDownloadSuccess = true;
                            YLog.info(this, "MyIntentService onResponse file exists:");
                        } else {
                            if (file.exists()) {
                                file.delete();
                                YLog.info("TAG", "MyIntentService onResponse delete :");
                            }
                            // The stream is kept in fos so the finally block can close it even
                            // when copying fails.
                            fos = new FileOutputStream(file);
                            // Copies in 4096-byte blocks until read returns -1.
                            while ((len = inputStream.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                            }
                            fos.flush();
                            // Success is marked only after the last block is written and flushed;
                            // an exception during the copy leaves it false.
                            isDownloadSuccess = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        YLog.error(this, "handleDownloadMaterial 异常 ", e);
                    } finally {
                        // Both streams are closed before the event is posted, so a listener that
                        // opens the file sees it complete.
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (isDownloadSuccess) {
                            LogicMessage message = new LogicMessage(LogicType.ON_DOWNLOAD_MATERIAL_SUCCESS);
                            if (file != null) {
                                // The success event carries the absolute path under
                                // intent_file_path.
                                message.put("intent_file_path", file.getAbsolutePath());
                            }
                            EventBus.getDefault().post(message);
                        } else {
                            LogicMessage message = new LogicMessage(LogicType.ON_DOWNLOAD_MATERIAL_FAILED);
                            EventBus.getDefault().post(message);
                        }
                    }
                } else {
                    // A non-success HTTP status closes the response, which frees its connection,
                    // and reports failure.
                    response.close();
                    LogicMessage message = new LogicMessage(LogicType.ON_DOWNLOAD_MATERIAL_FAILED);
                    EventBus.getDefault().post(message);
                }
            }
        });

    }

    /**
     * Asks for one second category's home course data to be prepared in the disk cache ahead of
     * time.
     */
    public static void startCacheHomeData(Context context,int secondCategoryId) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_CACHE_HOME_DATA);
        intent.putExtra("secondCategoryId", secondCategoryId);
        enqueueWork(context, intent);
    }

    private void handleCacheHomeData(int secondCategoryId) {
        // Id 0 and categories already cached under key_home_course_<id>, for example
        // key_home_course_42, are skipped without any request.
        if (secondCategoryId == 0) {
            return;
        }
        SimpleDiskLruCache cache = SimpleDiskLruCache.newInstance(this);
        if (cache.contains("key_home_course_" + secondCategoryId)) {
            android.util.Log.i("MyIntentService", "handleCacheHomeData: " + secondCategoryId + " has cache!");
            // The cache is closed on the early return. Otherwise it stays open and is handed to
            // the model, which reads and writes through it during cache(); it is not closed in
            // this method.
            cache.close();
            return;
        }
        IHomeTabModel model = new HomeTabModelImplV2(DataApiFactory.getInstance().getServerApi(), cache, DataApiFactory.getInstance().getOtherjApi(), secondCategoryId);

        // The subscriber ignores every signal; only what the model does during cache() has an
        // effect.
        model.cache(StudyCenterUserHelper.getAuthorization(), secondCategoryId, 1, "8")
                .subscribe(new Subscriber<HomeCourseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeCourseBean homeCourseBean) {

                    }
                });
    }

    /**
     * Both ids must be positive, or onHandleIntent drops the upload.
     */
    public static void startUploadStrategyClick(Context context, int strategyId, int strategyType) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_UPLOAD_STRATEGY_CLICK);
        intent.putExtra("strategyId", strategyId);
        intent.putExtra("strategyType", strategyType);
        enqueueWork(context, intent);
    }

    public void handleUploadStrategyClick(int strategyId, int strategyType) {
        // onHandleIntent has already checked that both values are positive; errors are only
        // logged.
        DataApiFactory.getInstance().getOtherjApi().uploadStrategyClick(strategyId, strategyType)
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "handleUploadStrategyClick onError: ", e);
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                    }
                });
    }

    /**
     * The handler stores two timing values from a server dictionary entry.
     */
    public static void startGetExposureTime(Context context) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_GET_EXPOSURE_TIME);
        enqueueWork(context, intent);
    }

    public void handleGetExposureTime() {
        // Reads the dictionary entry key_exposure_times, expected as two comma-separated integers,
        // and stores each multiplied by 1000 as the invalid time and the interval time.
        DataApiFactory.getInstance().getOtherjApi().getGoodsDict("key_exposure_times")
                .subscribe(new Subscriber<GoodsDictRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "handleGetExposureTime onError: ", e);
                    }

                    @Override
                    public void onNext(GoodsDictRes goodsDictRes) {
                        if (goodsDictRes.isSuccessful() && goodsDictRes.getData() != null && !TextUtils.isEmpty(goodsDictRes.getData().getDictValue())) {
                            // TextUtils.split keeps trailing empty strings, so "30,60," gives
                            // three parts and is ignored, while "30,60" stores 30000 and 60000.
                            String[] times = TextUtils.split(goodsDictRes.getData().getDictValue(), ",");
                            if (times.length == 2) {
                                // A non-numeric part makes parseInt throw. If that part is the
                                // second one, the first value has already been stored.
                                ECPrefUtil.INSTANCE.setExposureInvalidTime(getApplicationContext(), Integer.parseInt(times[0]) * 1000);
                                ECPrefUtil.INSTANCE.setExposureIntervalTime(getApplicationContext(), Integer.parseInt(times[1]) * 1000);
                            }
                        }
                    }
                });
    }
}
