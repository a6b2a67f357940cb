/*
 * Uploads locally stored study and playback records to the server when started with one of three
 * action strings. Lesson rows and CSPro video rows come from the DBUploadVideoLog table, where
 * each row holds a JSON payload. Download-log ids and finished-task ids come from PrefStore, and a
 * material record arrives as a serializable intent extra. Each upload is an RxJava request
 * subscribed on the io scheduler. A successful response deletes the matching rows or clears the
 * stored prefs; CSPro video and material successes also post a CSPRO_UPDATE_STUDY_STATUS message
 * on EventBus. The lesson, download and task uploads register their subscriptions in a composite
 * that is created in onCreate and cleared in onDestroy.
 */
package com.zaltenex.newclass.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.IDBApi;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.db.entity.DBUploadVideoLogDao;
import com.edu24.data.server.cspro.entity.CSProMaterialDPLog;
import com.edu24.data.server.cspro.entity.CSProVideoDPLog;
import com.edu24.data.server.cspro.response.CSProSaveVideoRecordRes;
import com.edu24.data.server.entity.VideoDPLog;
import com.edu24.data.server.response.SaveVideoLogRes;
import com.edu24.data.server.response.TaskFinishBatchUploadRes;
import com.edu24.data.server.response.VideoLogBatchUploadRes;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.studylog.StudyRecordLog;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 上报学习记录服务
 */

public class UploadService extends Service {
    /**
     * Prefix for every StudyRecordLog tag, combined with the method name through
     * String.format("%s-name"), so "batchUploadLessonLog" logs under
     * "UploadService-batchUploadLessonLog".
     */
    private static String TAG = "UploadService";

    public static final String EXTRA_LESSON_ID = "extra_lesson_id";
    /**
     * Read by both upload commands together with a lesson or source id to find one row; when
     * absent it falls back to System.currentTimeMillis() at the moment the intent is read.
     */
    public static final String EXTRA_LESSON_START_TIME="extra_lesson_start_time";
    /**
     * Primary key of a DBUploadVideoLog row; any value above 0 takes precedence over the lesson or
     * source id extras in both upload commands.
     */
    public static final String EXTRA_UPLOAD_KEY_ID = "extra_upload_key_id";

    //上报课程播放日志
    public static final String COMMAND_UPLOAD_LESSON_LOG = "command_upload_lesson_log";
    //上报录播课程播放日志
    public static final String COMMAND_UPLOAD_CSPRO_VIDEO_LOG = "command_upload_cspro_video_log";
    //上报录播课程资料日志
    public static final String COMMAND_UPLOAD_CSPRO_MATERIAL_LOG = "command_upload_cspro_material_log";


    /**
     * Key of the serialized CSProMaterialDPLog that uploadCSProMaterialLog casts and sends; a
     * missing extra means nothing is sent.
     */
    public static final String EXTRA_CSPRO_MATERIAL_LOG_UPLOAD_BEAN = "extra_cspro_material_log_upload_bean";
    /**
     * Resource id for the CSPro video command, read only when no row id is given; defaults to 0
     * and is passed to the database lookup unchanged.
     */
    public static final String EXTRA_SOURCE_ID= "extra_source_id";
    /**
     * Resource type that goes with EXTRA_SOURCE_ID in the CSPro row lookup; defaults to 0 when
     * absent.
     */
    public static final String EXTRA_SOURCE_TYPE= "extra_source_type";


    private final static int UPLOAD_TASK_FINISH_STATUS = 2; // 任务结束后上报时的状态值
    /**
     * Holds the subscriptions of uploadByLogId, uploadByLessonId, batchUploadLessonLog,
     * uploadDownloadLog and batchUploadTaskFinishLog, so onDestroy can unsubscribe them all in one
     * call.
     */
    private CompositeSubscription mCompositeSubscription;
    @Override
    public void onCreate() {
        // Android calls onCreate before any onStartCommand, so the composite exists by the time
        // any upload method adds to it.
        super.onCreate();
        StudyRecordLog.i(String.format("%s-onCreate",TAG),"上报学习记录服务UploadService-onCreate");
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service restarted in sticky mode is given a null intent, and there is then nothing to
        // dispatch.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getAction();
        //上报课程播放日志
        if (COMMAND_UPLOAD_LESSON_LOG.equals(action)) {
            StudyRecordLog.i(String.format("%s-onStartCommand",TAG),"upload lesson log");
            // With no network the command is dropped without a retry of its own; the rows and
            // prefs stay in place for a later command.
            if (Network.isNetConnected(this)) {
                String authorization = StudyCenterUserHelper.getAuthorization();
                // An empty authorization ends the command before any data is read, so no row is
                // touched.
                if (TextUtils.isEmpty(authorization)) {
                    return super.onStartCommand(intent, flags, startId);
                }

                // Precedence is row id, then lesson id, then a full batch. For example, an intent
                // carrying neither extra has id 0 and lessonId 0 and runs all four batch uploads.
                long id = intent.getLongExtra(EXTRA_UPLOAD_KEY_ID, 0);
                if (id > 0) {
                    StudyRecordLog.i(String.format("%s-onStartCommand",TAG), String.format("upload single lesson by upload id ,id=%s", id));
                    uploadByLogId(id);
                } else {
                    int lessonId = intent.getIntExtra(EXTRA_LESSON_ID, 0);
                    if (lessonId > 0) {
                        StudyRecordLog.i(String.format("%s-onStartCommand",TAG), String.format("upload single lesson,id==%s", lessonId));
                        // The start time forms part of the lookup key in uploadByLessonId, so a
                        // default of "now" finds a row only if one was stored with that exact
                        // time.
                        long startTime = intent.getLongExtra(EXTRA_LESSON_START_TIME, System.currentTimeMillis());
                        uploadByLessonId(lessonId, startTime);
                    } else {
                        // All four batch calls start their own requests right away; responses may
                        // come back in any order. Each one touches its own store: CSPro rows,
                        // lesson rows, the download-id pref and the task-id pref.
                        StudyRecordLog.d(String.format("%s-onStartCommand",TAG),"batch upload cspro video log");
                        batchUploadCSProVideoLog();
                        StudyRecordLog.d(String.format("%s-onStartCommand",TAG),"batch upload lessons");
                        batchUploadLessonLog();
                        StudyRecordLog.d(String.format("%s-onStartCommand",TAG),"batch upload download");
                        uploadDownloadLog();
                        StudyRecordLog.d(String.format("%s-onStartCommand",TAG),"batch upload tasks");
                        batchUploadTaskFinishLog();
                    }
                }
            }
        } else if (COMMAND_UPLOAD_CSPRO_VIDEO_LOG.equals(action)) {

            StudyRecordLog.i(String.format("%s-onStartCommand",TAG),"upload cspro video log");
            if (Network.isNetConnected(this)) {
                // Same network and authorization gate as the lesson command.
                String authorization = StudyCenterUserHelper.getAuthorization();
                if (TextUtils.isEmpty(authorization)) {
                    return super.onStartCommand(intent, flags, startId);
                }
                // A row id above 0 uploads that exact row; otherwise the row is looked up by user,
                // resource id, resource type and start time.
                long id = intent.getLongExtra(EXTRA_UPLOAD_KEY_ID, 0);
                if (id > 0) {
                    uploadCSProVideoLogByLogId(id);
                }else {
                    long resourceId = intent.getLongExtra(EXTRA_SOURCE_ID, 0);
                    int resourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0);
                    long startTime = intent.getLongExtra(EXTRA_LESSON_START_TIME, System.currentTimeMillis());
                    uploadCSProVideoLog(resourceId, resourceType, startTime);
                }
            }
        } else if (COMMAND_UPLOAD_CSPRO_MATERIAL_LOG.equals(action)) {
            // The material command runs without the network or authorization checks above, because
            // every value it needs travels inside the intent extra.
            uploadCSProMaterialLog(intent);
        }

        // Each branch, and an unknown action, ends here with the base Service return value.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends one material record taken straight from the intent; no database row is involved, so a
     * failed upload leaves nothing behind to retry. The try block catches a ClassCastException if
     * the extra is some other Serializable, and any exception thrown while the request is being
     * built.
     */
    private void uploadCSProMaterialLog(Intent intent) {
        try{
            final CSProMaterialDPLog csProUploadMaterialLog = (CSProMaterialDPLog) intent.getSerializableExtra(EXTRA_CSPRO_MATERIAL_LOG_UPLOAD_BEAN);
            if(csProUploadMaterialLog!=null){
                StudyRecordLog.i(String.format("%s-uploadCSProMaterialLog",TAG), String.format("学习记录上报日志:%s", csProUploadMaterialLog.toString()));

                // The cast binds before the division, so the length is turned into an int first
                // and then integer-divided. For example, 65432 becomes 65.
                int studyLen = (int)csProUploadMaterialLog.getStudyLength()/1000;
                // Boxed Long: the pathId>0 test below unboxes it, so a null pathId throws, the
                // outer catch swallows the exception, and no request is sent.
                Long pathId = csProUploadMaterialLog.getPathId();
                // Arguments match the order used in uploadCSProVideoLog: status 1, length
                // studyLen, position 0, type 0, speed null and video length null. A pathId of 0 or
                // less is sent as null.
                DataApiFactory.getInstance().getCSProApi().saveCSProVideoRecord(StudyCenterUserHelper.getAuthorization(),
                        csProUploadMaterialLog.getCateoryId(),
                        csProUploadMaterialLog.getResourceId(),
                        csProUploadMaterialLog.getResourceType(),
                        csProUploadMaterialLog.getStartTime(),
                        1,
                        studyLen,
                        0l,
                        0,
                        null,
                        null,
                        csProUploadMaterialLog.getProductId(),
                        csProUploadMaterialLog.getPathSource(),
                        csProUploadMaterialLog.getPlanDate(),
                        csProUploadMaterialLog.getGoodsId(),
                        pathId>0?pathId:null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProSaveVideoRecordRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                StudyRecordLog.e(String.format("%s-uploadCSProMaterialLog",TAG),"onError:",e);
                            }

                            @Override
                            public void onNext(CSProSaveVideoRecordRes saveVideoLogRes) {
                                // On success, listeners of CSPRO_UPDATE_STUDY_STATUS get the
                                // category id so they can refresh. A failed response is only
                                // logged, and a null response is ignored.
                                if (saveVideoLogRes !=null&& saveVideoLogRes.isSuccessful()) {
                                    LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
                                    message.put("categoryId",csProUploadMaterialLog.getCateoryId());
                                    EventBus.getDefault().post(message);
                                } else {
                                    if (saveVideoLogRes != null) {
                                        StudyRecordLog.e(String.format("%s-uploadCSProMaterialLog",TAG),String.format("onNext:%s", saveVideoLogRes.getMessage()));
                                    }
                                }
                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started through intents; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes every pending request that was added to the composite, so its onNext and
        // onError no longer run once the service is gone.
        mCompositeSubscription.clear();
        super.onDestroy();
        StudyRecordLog.i(String.format("%s-onDestroy",TAG),"上报学习记录服务UploadService-onDestroy");
    }

    /**
     * Loads one row by primary key, parses its JSON into a VideoDPLog and sends every field
     * through saveVideoLogNew. Success deletes the row; any other outcome leaves it for
     * batchUploadLessonLog.
     */
    private void uploadByLogId(long id) {
        final DBUploadVideoLog dbUploadVideoLog = DataApiFactory.getInstance().getDBApi().getDBUploadVideoLogById(id);
        if (dbUploadVideoLog == null) return;

        // The stored JSON is parsed again on each attempt, so the row's payload is the single
        // source of the values sent.
        VideoDPLog videoDPLog = new Gson().fromJson(dbUploadVideoLog.getUpLoadJson(), VideoDPLog.class);
        StudyRecordLog.i(String.format("%s-uploadByLogId",TAG),"uploadByLogId-" + dbUploadVideoLog.getUpLoadJson());
        // speed is turned into a String by concatenation, for example 1.5 becomes "1.5".
        mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi().saveVideoLogNew(
                StudyCenterUserHelper.getAuthorization(),
                videoDPLog.lessonId,
                videoDPLog.length,
                videoDPLog.status,
                videoDPLog.tutorType,
                videoDPLog.position,
                videoDPLog.startTime,
                videoDPLog.video_src,
                videoDPLog.type,
                videoDPLog.goods_id,
                videoDPLog.startPosition,
                videoDPLog.classes,
                videoDPLog.product_id,
                videoDPLog.speed + "",
                videoDPLog.play_length,
                videoDPLog.course_id,
                videoDPLog.resourceId,
                videoDPLog.logBusinessType,
                videoDPLog.groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveVideoLogRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        StudyRecordLog.e(String.format("%s-uploadByLogId",TAG),"onError:",e);
                    }

                    @Override
                    public void onNext(SaveVideoLogRes saveVideoLogRes) {
                        // Status code 0 means the row is deleted by its safe id. A non-zero code
                        // or an onError keeps the row so a later batch can resend it.
                        if (saveVideoLogRes.mStatus.code == 0) {
                            DataApiFactory.getInstance().getDBApi().deleteDBUploadLogById(dbUploadVideoLog.getSafeId());
                        } else {
                            StudyRecordLog.e(String.format("%s-uploadByLogId",TAG),String.format("onNext:%s", saveVideoLogRes.getMessage()));
                        }
                    }
                }));
    }

    /**
     * Finds a row by current user id, lesson id and start time, then follows the same
     * upload-and-delete flow as uploadByLogId. The difference is that it sends the lessonId
     * argument instead of the lesson id inside the JSON.
     */
    private void uploadByLessonId(int lessonId,long startTime) {
        // Returns without a request when no row matches all three keys.
        final DBUploadVideoLog dbUploadVideoLog = DataApiFactory.getInstance().getDBApi().getDBUploadVideoLog(StudyCenterUserHelper.getUserId(), lessonId,startTime);
        if (dbUploadVideoLog == null) return;

        VideoDPLog videoDPLog = new Gson().fromJson(dbUploadVideoLog.getUpLoadJson(), VideoDPLog.class);
        StudyRecordLog.i(String.format("%s-uploadByLessonId",TAG),String.format("学习记录上报日志:%s", dbUploadVideoLog.getUpLoadJson()));
        mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi().saveVideoLogNew(
                StudyCenterUserHelper.getAuthorization(),
                lessonId,
                videoDPLog.length,
                videoDPLog.status,
                videoDPLog.tutorType,
                videoDPLog.position,
                videoDPLog.startTime,
                videoDPLog.video_src,
                videoDPLog.type,
                videoDPLog.goods_id,
                videoDPLog.startPosition,
                videoDPLog.classes,
                videoDPLog.product_id,
                videoDPLog.speed + "",
                videoDPLog.play_length,
                videoDPLog.course_id,
                videoDPLog.resourceId,
                videoDPLog.logBusinessType,
                videoDPLog.groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveVideoLogRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        StudyRecordLog.e(String.format("%s-uploadByLessonId",TAG),"onError",e);
                    }

                    @Override
                    public void onNext(SaveVideoLogRes saveVideoLogRes) {
                        // Code 0 deletes the row; anything else logs the message and keeps the
                        // row.
                        if (saveVideoLogRes.mStatus.code == 0) {
                            DataApiFactory.getInstance().getDBApi().deleteDBUploadLogById(dbUploadVideoLog.getSafeId());
                        } else {
                            StudyRecordLog.e(String.format("%s-uploadByLessonId",TAG),String.format("onNext：%s", saveVideoLogRes.getMessage()));
                        }
                    }
                }));
    }

    /**
     * Gathers the current user's pending lesson rows, turns each payload into a VideoDPLog and
     * posts them all in one JSON array. The response decides which rows are deleted.
     */
    private void batchUploadLessonLog() {
        IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
        // Without a database API there is nothing to read, so the method returns quietly.
        if (dbApi == null) return;
        final Gson gson = new Gson();

        List<DBUploadVideoLog> tempLogList = null;
        try {
            tempLogList = dbApi.getListUploadLogs(StudyCenterUserHelper.getUserId());
        } catch (final RuntimeException ex) {
            // Fallback when the API query throws. greenDAO ANDs the where and whereOr clauses,
            // giving UpUserId = user AND (SourceType != 2 OR SourceType IS NULL), with at most 10
            // rows. The isNull test is needed because SQL != never matches NULL, and the
            // SourceType 2 rows are the ones batchUploadCSProVideoLog's fallback selects.
            tempLogList = DaoFactory.getInstance().getDBUploadVideoLogDao().queryBuilder()
                    .where(DBUploadVideoLogDao.Properties.UpUserId.eq(StudyCenterUserHelper.getUserId()), new WhereCondition[0])
                    .whereOr(DBUploadVideoLogDao.Properties.SourceType.notEq(2), DBUploadVideoLogDao.Properties.SourceType.isNull())
                    .limit(10)
                    .list();
            StudyRecordLog.i(String.format("%s-batchUploadLessonLog",TAG),"RuntimeException", ex);
        }
        // Final copy so the anonymous subscriber can reach the same rows it must delete.
        final List<DBUploadVideoLog> dbUploadVideoLogList = tempLogList;

        if (dbUploadVideoLogList != null && dbUploadVideoLogList.size() > 0) {

            List<VideoDPLog> videoDPLogs = new ArrayList<>();
            for (DBUploadVideoLog uploadVideoLog : dbUploadVideoLogList) {
                // Each row's JSON is parsed and then serialized again as a list element. For
                // example, two rows become one string "[{...},{...}]".
                VideoDPLog videoDPLog = new Gson().fromJson(uploadVideoLog.getUpLoadJson(), VideoDPLog.class);
                videoDPLogs.add(videoDPLog);
            }
            final String uploadDPLogString = gson.toJson(videoDPLogs);
            StudyRecordLog.i(String.format("%s-batchUploadLessonLog",TAG), String.format("学习记录上报日志:%s", uploadDPLogString));
            // The whole batch is one request, so a single onError keeps every row of this batch.
            mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi().batchUploadVideoLog(StudyCenterUserHelper.getAuthorization(), uploadDPLogString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VideoLogBatchUploadRes>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                            StudyRecordLog.e(String.format("%s-batchUploadLessonLog",TAG),"onError", e);
                        }
                        @Override
                        public void onNext(VideoLogBatchUploadRes videoLogBatchUploadRes) {
                            // Code 0 deletes every row of this batch. Code 50001 with non-null
                            // data deletes the rows whose lesson id is not in data; the failed
                            // ones stay. Any other code, and onError, keep the rows for the next
                            // run.
                            if (videoLogBatchUploadRes.mStatus.code == 0) {
                                DataApiFactory.getInstance().getDBApi().batchDeleteUploadLogs(dbUploadVideoLogList);
                            } else if (videoLogBatchUploadRes.mStatus.code == 50001 && videoLogBatchUploadRes.data != null) {
                                // The rows kept for deletion are those whose lesson id does not
                                // appear in the response data.
                                List<DBUploadVideoLog> uploadedLogList = new ArrayList<>();
                                for (DBUploadVideoLog uploadVideoLog : dbUploadVideoLogList) {
                                    if (!videoLogBatchUploadRes.data.contains(uploadVideoLog.getSafeUpLessonId())) {
                                        uploadedLogList.add(uploadVideoLog);
                                    }
                                }
                                DataApiFactory.getInstance().getDBApi().batchDeleteUploadLogs(uploadedLogList);
                            } else {
                                StudyRecordLog.e(String.format("%s-batchUploadLessonLog",TAG),String.format("onNext:%s", videoLogBatchUploadRes.getMessage()));
                            }
                        }
                    }));
        }
    }

    @Deprecated
    private static class LessonLogData {
        long length;
        int type;

        int lessonType;
        long currentPlayTime;

        public LessonLogData(long length, int type, int lessonType, long currentPlayTime) {
            this.length = length;
            this.type = type;

            this.lessonType = lessonType;
            this.currentPlayTime = currentPlayTime;
        }
    }

    @Deprecated
    public static LessonLogData getLessonLogData(int lessonId) {
        String log = PrefStore.getInstance().getLocalLessonLogic(lessonId);
        if (TextUtils.isEmpty(log)) return null;
        String[] logData = log.split(",");
        int dataCount = logData.length;

        // A string with 3 or 5 fields returns null but leaves the stored entry untouched, unlike
        // the branches below.
        if (dataCount != 2 && dataCount != 4) return null;

        long length = 0;
        int type = -1;

        int lessonType = 0;
        long currentPlayTime = 0;

        try {
            length = Long.parseLong(logData[0]);
            type = Integer.parseInt(logData[1]);
            if (dataCount == 4) {
                lessonType = Integer.parseInt(logData[2]);
                currentPlayTime = Long.parseLong(logData[3]);
            }
        } catch (NumberFormatException e) {
            // A non-numeric field removes the stored entry, so the same bad string is not parsed
            // again.
            PrefStore.getInstance().removeLocalLessonLogin(lessonId);
            return null;
        }

        // -1 is both the start value and a rejected parsed value. So "1200,-1" and "0,1" both
        // remove the entry and return null.
        if (length <= 0 || type == -1) {
            PrefStore.getInstance().removeLocalLessonLogin(lessonId);
            return null;
        }
        return new LessonLogData(length, type, lessonType, currentPlayTime);
    }

    /**
     * Gson writes each instance as {"task_id":<id>,"status":<status>}; the annotation renames
     * taskId in the JSON.
     */
    private static class TaskFinishData {
        @SerializedName("task_id")
        int taskId;

        int status;

        public TaskFinishData(int taskId, int status) {
            this.taskId = taskId;
            this.status = status;
        }
    }

    /**
     * Sends the stored download lesson ids as VideoDPLog entries in one batch. Only lessonId and
     * type (2) are set; every other field keeps its default value. The stored id list is cleared,
     * replaced or restored depending on the response.
     */
    private void uploadDownloadLog() {
        StudyRecordLog.i(String.format("%s-uploadDownloadLog",TAG),"uploadDownloadLog called ---------------");
        String[] ids = PrefStore.getInstance().getDownloadLog();
        if (ids != null && ids.length > 0) {
            StudyRecordLog.i(String.format("%s-uploadDownloadLog",TAG),String.format("uploadDownloadLog-download log size: %s", ids.length));
            ArrayList<VideoDPLog> videoDPLogs = new ArrayList<>(ids.length);
            VideoDPLog videoDPLog = null;
            for (int i = 0; i < ids.length; i++) {
                videoDPLog = new VideoDPLog();
                try {
                    // An id that is not numeric or is outside int range throws here, and that id
                    // is left out of the request.
                    videoDPLog.lessonId = Integer.valueOf(ids[i]);
                } catch (NumberFormatException e) {

                    continue;
                }
                videoDPLog.type = 2;
                videoDPLogs.add(videoDPLog);
            }

            // When every id failed to parse, the method returns without a request and without
            // changing the stored list.
            if (videoDPLogs.isEmpty()) return;

            Gson gson = new Gson();
            final String videoDPLogStr = gson.toJson(videoDPLogs);
            StudyRecordLog.i(String.format("%s-uploadDownloadLog",TAG), "uploadDownloadLog-" + videoDPLogStr);
            // With no observeOn, onNext and onError run on an io thread, so the PrefStore writes
            // below happen off the main thread.
            mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi().batchUploadVideoLog(StudyCenterUserHelper.getAuthorization(), videoDPLogStr)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<VideoLogBatchUploadRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            StudyRecordLog.i(String.format("%s-uploadDownloadLog",TAG),"-onError: ", e);
                            // The original id array is saved back, so the next batch run retries
                            // the same ids.
                            PrefStore.getInstance().saveDownloadLog(ids);
                        }

                        @Override
                        public void onNext(VideoLogBatchUploadRes o) {
                            // A successful response clears the stored list; a code 50001 response
                            // then saves o.data as the new list.
                            if (o != null && o.isSuccessful()) {
                                PrefStore.getInstance().clearDownloadLog();
                            }
                            if (o != null && o.mStatus.code == 50001) {
                                PrefStore.getInstance().saveDownloadLog(o.data);
                            } else {
                                StudyRecordLog.e(String.format("%s-uploadByLessonId",TAG),String.format("onNext-%s", o.getMessage()));
                            }
                        }
                    }));
        }
    }

    /**
     * Reads the comma-separated finished-task ids, pairs each with status 2 and posts them as one
     * JSON array. For example "12,x,40" sends
     * [{"task_id":12,"status":2},{"task_id":40,"status":2}] and logs x as a parse error.
     */
    private void batchUploadTaskFinishLog() {
        StudyRecordLog.i(String.format("%s-batchUploadTaskFinishLog",TAG),"batchUploadTaskFinishLog called ---------------");

        String taskFinishIdString = PrefStore.getInstance().getBatchUploadFinsihTaskIds();
        if (TextUtils.isEmpty(taskFinishIdString)) return;
        // The string is known to be non-empty here, so split returns an array. Empty pieces, such
        // as the middle one in "12,,40", fail to parse and are skipped.
        String[] taskFinishIds = TextUtils.split(taskFinishIdString, ",");
        if (taskFinishIds != null && taskFinishIds.length > 0) {
            StudyRecordLog.i(String.format("%s-batchUploadTaskFinishLog",TAG),String.format("  log size:%s", taskFinishIds.length));
            ArrayList<TaskFinishData> taskFinishDatas = new ArrayList<>(taskFinishIds.length);
            TaskFinishData taskFinishData = null;
            for (int i = 0; i < taskFinishIds.length; i++) {
                try {
                    taskFinishData = new TaskFinishData(Integer.valueOf(taskFinishIds[i]), UPLOAD_TASK_FINISH_STATUS);
                    taskFinishDatas.add(taskFinishData);
                } catch (NumberFormatException e) {
                    StudyRecordLog.i(String.format("%s-batchUploadTaskFinishLog",TAG),"upload task finish log number format error ", e);
                }
            }

            // When no id parsed, nothing is sent and the stored string stays as it is.
            if (taskFinishDatas.isEmpty()) return;
            Gson gson = new Gson();
            final String taskFinishDatasGsonStr = gson.toJson(taskFinishDatas);
            StudyRecordLog.i(String.format("%s-batchUploadTaskFinishLog",TAG),String.format("学习记录上报日志%s", taskFinishDatasGsonStr));
            mCompositeSubscription.add(DataApiFactory.getInstance().getServerApi().batchUploadTaskFinishVideoLog(StudyCenterUserHelper.getAuthorization(), taskFinishDatasGsonStr)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<TaskFinishBatchUploadRes>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                            StudyRecordLog.e(String.format("%s-batchUploadTaskFinishLog",TAG),"-onError:", e);
                        }

                        @Override
                        public void onNext(TaskFinishBatchUploadRes o) {
                            // Only data equal to 1 clears the stored ids. Any other value, a null
                            // response or onError keeps the string for the next batch run. These
                            // callbacks also run on an io thread.
                            if (o != null && o.data == 1) {
                                PrefStore.getInstance().clearBatchUploadFinishTasks();
                            } else if (o != null) {
                                StudyRecordLog.e(String.format("%s-batchUploadTaskFinishLog",TAG),String.format("-onNext:%s", o.getMessage()));
                            }
                        }
                    }));
        }
    }

    /**
     * Loads a CSPro row by primary key and sends it through saveCSProVideoRecord. On success it
     * posts the status-update event and then deletes the row.
     */
    private void uploadCSProVideoLogByLogId(long id) {
        final DBUploadVideoLog dbUploadVideoLog = DataApiFactory.getInstance().getDBApi().getDBUploadVideoLogById(id);
        if (dbUploadVideoLog ==null) {
            return;
        }

        // Final so that the subscriber can read categoryId for the event.
        final CSProVideoDPLog videoDPLog = new Gson().fromJson(dbUploadVideoLog.getUpLoadJson(), CSProVideoDPLog.class);
        StudyRecordLog.i(String.format("%s-uploadCSProVideoLogByLogId",TAG),String.format("学习记录上报日志-%s", dbUploadVideoLog.getUpLoadJson()));
        DataApiFactory.getInstance().getCSProApi().saveCSProVideoRecord(
                StudyCenterUserHelper.getAuthorization(),
                videoDPLog.categoryId,
                videoDPLog.resourceId,
                videoDPLog.resourceType,
                videoDPLog.startTime,
                videoDPLog.status,
                videoDPLog.length,
                videoDPLog.position,
                videoDPLog.type,
                videoDPLog.speed,
                String.valueOf(videoDPLog.videoLength),
                videoDPLog.productId,
                videoDPLog.pathSource,
                videoDPLog.planDate,
                videoDPLog.goodsId,
                videoDPLog.pathId>0?videoDPLog.pathId:null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProSaveVideoRecordRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        StudyRecordLog.e(String.format("%s-uploadCSProVideoLogByLogId",TAG),"-onError:",e);
                    }

                    @Override
                    public void onNext(CSProSaveVideoRecordRes saveVideoLogRes) {
                        // The event is posted before the row is deleted; a failed response only
                        // logs and keeps the row.
                        if (saveVideoLogRes.success) {
                            //更新课程进度
                            LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
                            message.put("categoryId",videoDPLog.categoryId);
                            EventBus.getDefault().post(message);

                            DataApiFactory.getInstance().getDBApi().deleteDBUploadLogById(dbUploadVideoLog.getSafeId());
                        } else {
                            StudyRecordLog.e(String.format("%s-uploadCSProVideoLogByLogId",TAG),String.format("-onNext:%s", saveVideoLogRes.getMessage()));
                        }
                    }
                });

    }

    /**
     * Finds a CSPro row by current user, resource id, resource type and start time, caps the play
     * position, then uploads it the same way as uploadCSProVideoLogByLogId.
     */
    private void uploadCSProVideoLog(long resorceId, int resourceType, long startTime) {
        final DBUploadVideoLog dbUploadVideoLog = DataApiFactory.getInstance().getDBApi().getCSProDBUploadVideoLog(StudyCenterUserHelper.getUserId(), resorceId,resourceType, startTime);
        if (dbUploadVideoLog ==null) {
            return;
        }

        final CSProVideoDPLog videoDPLog = new Gson().fromJson(dbUploadVideoLog.getUpLoadJson(), CSProVideoDPLog.class);
        // The position is capped only when the video length is known. For example, videoLength 300
        // and position 320 gives position 300, while videoLength 0 leaves the position unchanged.
        if(videoDPLog.videoLength>0  && videoDPLog.position>videoDPLog.videoLength){
            videoDPLog.position = videoDPLog.videoLength;
        }
        // The log prints the stored JSON, so it shows the position from before the cap.
        StudyRecordLog.i(String.format("%s-uploadCSProVideoLog",TAG),String.format("学习记录上传日志:%s", dbUploadVideoLog.getUpLoadJson()));
        DataApiFactory.getInstance().getCSProApi().saveCSProVideoRecord(
                StudyCenterUserHelper.getAuthorization(),
                videoDPLog.categoryId,
                videoDPLog.resourceId,
                videoDPLog.resourceType,
                videoDPLog.startTime,
                videoDPLog.status,
                videoDPLog.length,
                videoDPLog.position,
                videoDPLog.type,
                videoDPLog.speed,
                String.valueOf(videoDPLog.videoLength),
                videoDPLog.productId,
                videoDPLog.pathSource,
                videoDPLog.planDate,
                videoDPLog.goodsId,
                videoDPLog.pathId>0?videoDPLog.pathId:null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProSaveVideoRecordRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        StudyRecordLog.e(String.format("%s-uploadCSProVideoLog",TAG),"onError:",e);
                    }

                    @Override
                    public void onNext(CSProSaveVideoRecordRes saveVideoLogRes) {
                        // Success posts the category refresh and deletes the row; failure keeps it
                        // for batchUploadCSProVideoLog.
                        if (saveVideoLogRes.success) {
                            //更新课程进度
                            LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
                            message.put("categoryId",videoDPLog.categoryId);
                            EventBus.getDefault().post(message);
                            DataApiFactory.getInstance().getDBApi().deleteDBUploadLogById(dbUploadVideoLog.getSafeId());
                        } else {
                            StudyRecordLog.e(String.format("%s-uploadCSProVideoLog",TAG),String.format("onNext:%s", saveVideoLogRes.getMessage()));
                        }
                    }
                });
    }

    /**
     * Uploads each pending CSPro row with its own request instead of one batch request. Each
     * subscriber deletes only its own row on success, and no status-update event is posted from
     * this path.
     */
    private void batchUploadCSProVideoLog() {

        List<DBUploadVideoLog> tempLogList = null;
        try {
            tempLogList = DataApiFactory.getInstance().getDBApi().getAllCSProUploadVideoLogs(StudyCenterUserHelper.getUserId());
        } catch (final RuntimeException ex) {
            // Fallback when the API query throws. Several where conditions are ANDed, giving
            // SourceType = 2 AND UpUserId = user, with at most 10 rows. A null DAO leaves the list
            // null, and the method then returns.
            StudyRecordLog.i(String.format("%s-batchUploadCSProVideoLog",TAG)," RuntimeException:", ex);
            DBUploadVideoLogDao uploadVideoLogDao = DaoFactory.getInstance().getDBUploadVideoLogDao();
            if (uploadVideoLogDao != null) {
                tempLogList = uploadVideoLogDao.queryBuilder()
                        .where(DBUploadVideoLogDao.Properties.SourceType.eq(2),
                                DBUploadVideoLogDao.Properties.UpUserId.eq(StudyCenterUserHelper.getUserId()))
                        .limit(10)
                        .list();
            }
        }

        final List<DBUploadVideoLog> dbUploadVideoLogList = tempLogList;
        // Null or empty list: no request is sent.
        if(dbUploadVideoLogList==null || dbUploadVideoLogList.size()<=0){
            return;
        }

        // Each iteration captures its own final uploadLog and videoDPLog, so every callback
        // deletes the row it sent. Requests run at the same time, and responses can arrive in any
        // order.
        for(final DBUploadVideoLog uploadLog : dbUploadVideoLogList){
            final CSProVideoDPLog videoDPLog = new Gson().fromJson(uploadLog.getUpLoadJson(), CSProVideoDPLog.class);
            StudyRecordLog.i(String.format("%s-batchUploadCSProVideoLog",TAG),String.format("学习记录上报日志:%s", uploadLog.getUpLoadJson()));
            DataApiFactory.getInstance().getCSProApi().saveCSProVideoRecord(
                    StudyCenterUserHelper.getAuthorization(),
                    videoDPLog.categoryId,
                    videoDPLog.resourceId,
                    videoDPLog.resourceType,
                    videoDPLog.startTime,
                    videoDPLog.status,
                    videoDPLog.length,
                    videoDPLog.position,
                    videoDPLog.type,
                    videoDPLog.speed,
                    String.valueOf(videoDPLog.videoLength),
                    videoDPLog.productId,
                    videoDPLog.pathSource,
                    videoDPLog.planDate,
                    videoDPLog.goodsId,
                    videoDPLog.pathId>0?videoDPLog.pathId:null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CSProSaveVideoRecordRes>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                            StudyRecordLog.e(String.format("%s-batchUploadCSProVideoLog",TAG),"-onError:",e);
                        }
                        @Override
                        public void onNext(CSProSaveVideoRecordRes saveVideoLogRes) {
                            // A successful response deletes this row; otherwise the row stays for
                            // the next batch run.
                            if (saveVideoLogRes.success) {
                                DataApiFactory.getInstance().getDBApi().deleteDBUploadLogById(uploadLog.getSafeId());
                            } else {
                                StudyRecordLog.e(String.format("%s-batchUploadCSProVideoLog",TAG),String.format("-onNext:%s", saveVideoLogRes.getMessage()));
                            }
                        }
                    });
        }
    }


}
