/*
 * Turns the player's current state into a CSPro play log, stores it locally and optionally starts
 * an upload. `updateDBUploadVideoLog` reads all values through the getter given to the
 * constructor, which must implement `CSProVideoLogParamValueGetter`. It serialises a
 * `CSProVideoDPLog` into the current `DBUploadVideoLog`, then saves it on an IO thread. When an
 * earlier row for the same user, source and start time has an equal playback speed, the save
 * reuses that row's id. After a successful save, and only if asked, it starts `UploadService`.
 * `uploadPlayLesson` starts the same upload for the current log without saving first.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.content.Context;
import android.content.Intent;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.server.cspro.entity.CSProVideoDPLog;
import com.zaltenex.newclass.service.UploadService;
import com.zaltenex.newclass.studycenter.studylog.StudyRecordLog;
import com.zaltenex.newclass.studycenter.studylog.utils.VideoLogUtil;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.BaseVideoLogDelegate;
import com.zaltenex.newclass.video.IVideoLogDelegate;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CSProVideoLogDelegate extends BaseVideoLogDelegate {

    /**
     * Adds the CSPro-specific values to the base getter. `updateDBUploadVideoLog` casts the
     * constructor's getter to this type, so a getter that lacks it fails with a
     * `ClassCastException` there.
     */
    public interface CSProVideoLogParamValueGetter extends IVideoLogDelegate.VideoLogParamValueGetter {
        int getCategoryId();
        String getPlanDate();
        long getGoodsId();
        long getProductId();
        long getPathId();
        int getResourceType();
        int getPathSource();
    }

    public CSProVideoLogDelegate(Context context, CompositeSubscription compositeSubscription, IVideoLogDelegate.VideoLogParamValueGetter videoLogParamValueGetter) {
        super(context, compositeSubscription, videoLogParamValueGetter);
    }

    @Override
    public void updateDBUploadVideoLog(final int playStatus, final boolean isUploadLog) {
        // The cast happens before any null check. Every call therefore needs a non-null getter of
        // this interface.
        CSProVideoLogParamValueGetter csProVideoLogParamValueGetter = (CSProVideoLogParamValueGetter) mVideoLogParamValueGetter;
        CSProVideoDPLog csProVideoDPLog = new CSProVideoDPLog();
        csProVideoDPLog.resourceId = csProVideoLogParamValueGetter.getResourceId();
        csProVideoDPLog.resourceType = csProVideoLogParamValueGetter.getResourceType();
        csProVideoDPLog.categoryId = csProVideoLogParamValueGetter.getCategoryId();
        csProVideoDPLog.length = csProVideoLogParamValueGetter.getPlayLength();
        csProVideoDPLog.videoLength = csProVideoLogParamValueGetter.getVideoLength();
        // Position and start position are converted from milliseconds to whole seconds by integer
        // division. For example, 125,400 ms becomes 125.
        csProVideoDPLog.position = csProVideoLogParamValueGetter.getCurrentPosition() / 1000;
        // Local playback is logged as type 3 and every other playback as type 1.
        if (csProVideoLogParamValueGetter.isLocalVideo()) {
            csProVideoDPLog.type = 3;
        } else {
            csProVideoDPLog.type = 1;
        }
        csProVideoDPLog.startTime = csProVideoLogParamValueGetter.getStartPlayTime();
        csProVideoDPLog.status = playStatus;
        csProVideoDPLog.startPosition = csProVideoLogParamValueGetter.getStartPlayPosition() / 1000;
        csProVideoDPLog.speed = csProVideoLogParamValueGetter.getCurrentPlayRate();
        // The product id is only copied when positive. Otherwise the log keeps its default value.
        if (csProVideoLogParamValueGetter.getProductId() > 0) {
            csProVideoDPLog.productId = csProVideoLogParamValueGetter.getProductId();//增加一个productId
        }
        csProVideoDPLog.planDate = csProVideoLogParamValueGetter.getPlanDate();
        csProVideoDPLog.pathSource = csProVideoLogParamValueGetter.getPathSource();
        csProVideoDPLog.goodsId = csProVideoLogParamValueGetter.getGoodsId();
        csProVideoDPLog.pathId = csProVideoLogParamValueGetter.getPathId();
        final DBUploadVideoLog uploadVideoLog = csProVideoLogParamValueGetter.getCurrentUploadVideoLog();
        // With no current upload log, nothing is saved or uploaded. The built `CSProVideoDPLog` is
        // simply dropped.
        if (uploadVideoLog != null) {
            uploadVideoLog.setPlayStatus(playStatus);
            uploadVideoLog.setUpLessonId(mVideoLogParamValueGetter.getLessonId());
            //设置该段视频的userId，方便在上报时查找该数据
            uploadVideoLog.setUpUserId(StudyCenterUserHelper.getUserId());
            uploadVideoLog.setUpStartTime(mVideoLogParamValueGetter.getStartPlayTime());
            uploadVideoLog.setUpLoadJson(csProVideoDPLog.writeJson());
            uploadVideoLog.setSourceId(csProVideoLogParamValueGetter.getResourceId());
            // Every log saved here is tagged with source type 2. The lookup below and the upload
            // intent both reuse that value.
            uploadVideoLog.setSourceType(2);
            YLog.info(this, "CSPro updateDBUploadVideoLog: " + uploadVideoLog.toString() + " / " + uploadVideoLog.getPlayStatus() + " / " + csProVideoDPLog.length);
            // The database lookup and save run on an IO thread, and the result is observed on the
            // main thread. The subscription is held in `mCompositeSubscription`.
            mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        // A stored log is matched by user id, source id, source type and start
                        // time, the same fields set just above.
                        DBUploadVideoLog dbUploadVideoLog = DataApiFactory.getInstance().getDBApi().getCSProDBUploadVideoLog(
                                uploadVideoLog.getUpUserId(), uploadVideoLog.getSourceId(), uploadVideoLog.getSourceType(),
                                uploadVideoLog.getUpStartTime());
                        if (dbUploadVideoLog != null) {
                            // 判断播放速度是否相同，相同才记录为同一条日志进行更新
                            boolean isChecked = VideoLogUtil.INSTANCE.checkVideoLogSpeedEqual(dbUploadVideoLog, uploadVideoLog);
                            if (isChecked) {
                                // Copying the stored id makes the save target that existing row.
                                // With a different speed, the log keeps whatever id it already
                                // had.
                                uploadVideoLog.setId(dbUploadVideoLog.getId());
                            }
                        }
                        DataApiFactory.getInstance().getDBApi().saveCSProDBUploadVideoLog(uploadVideoLog);
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        // Any failure in the lookup or save goes to `onError`, which only logs it.
                        // No upload is started then.
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    YLog.error(this, "saveDBUploadVideoLog onError: " + throwable.getMessage());
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // The upload is triggered only after a successful save and only when the
                    // caller asked for it. It is keyed by the log's safe id.
                    if (isUploadLog) {
                        uploadVideoLog(
                                mContext,
                                mVideoLogParamValueGetter.getStartPlayTime(),
                                uploadVideoLog.getSourceId(),
                                uploadVideoLog.getSourceType(),
                                uploadVideoLog.getSafeId()
                        );
                    }
                }
            }));
        }
    }

    /**
     * Starts `UploadService` with the CSPro upload action and the start time, source id, source
     * type and key id as extras.
     */
    private void uploadVideoLog(Context context, long lessonStartTime, long resourceId,
                                int resourceType, long updateKeyId) {
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction("command_upload_cspro_video_log");
        intent.putExtra("extra_lesson_start_time", lessonStartTime);
        intent.putExtra("extra_source_id", resourceId);
        intent.putExtra("extra_source_type", resourceType);
        intent.putExtra("extra_upload_key_id", updateKeyId);
        try {
            context.startService(intent);
        } catch (SecurityException | IllegalStateException e) {
            StudyRecordLog.e("CSProVideoLogDelegate-uploadVideoLog", "上报日志服务service启动异常",e);
        }
    }

    /**
     * 上报播放课程
     */
    @Override
    public void uploadPlayLesson(Context context) {
        // Returns without doing anything when there is no network or no getter. Unlike
        // `updateDBUploadVideoLog`, it saves nothing before uploading.
        if (!Network.isNetConnected(context) || mVideoLogParamValueGetter == null) {
            return;
        }
        DBUploadVideoLog dbUploadVideoLog = mVideoLogParamValueGetter.getCurrentUploadVideoLog();
        if (dbUploadVideoLog == null) {
            return;
        }
        uploadVideoLog(
                context,
                mVideoLogParamValueGetter.getStartPlayTime(),
                dbUploadVideoLog.getSourceId(),
                dbUploadVideoLog.getSourceType(),
                dbUploadVideoLog.getSafeId()
        );
    }
}
