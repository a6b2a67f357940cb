/*
 * Records course video playback for the study log. setVideoLog copies the player's current values
 * from the course parameter getter into a VideoDPLog. updateDBUploadVideoLog stores that log as
 * JSON in a DBUploadVideoLog, saves it to the local database on an IO thread, and then, on the
 * main thread, may start UploadService to report it. uploadPlayLesson starts the same upload for
 * the getter's current log when the network is up. mVideoLogParamValueGetter must implement
 * CourseVideoLogParamValueGetter, because both logging methods cast it.
 */
package com.zaltenex.newclass.studycenter;

import android.content.Context;
import android.content.Intent;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.server.entity.VideoDPLog;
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

/**
 * 课程学习日志及日志上报等委托代理类
 */
public class CourseVideoLogDelegate extends BaseVideoLogDelegate {

    public CourseVideoLogDelegate(Context context, CompositeSubscription compositeSubscription,
                                  IVideoLogDelegate.VideoLogParamValueGetter videoLogParamValueGetter) {
        super(context, compositeSubscription, videoLogParamValueGetter);
    }

    /**
     * Fills the log in place; with a lesson id of 0, only lessonId and resourceId are set and
     * every other field keeps its default.
     */
    protected void setVideoLog(VideoDPLog mVideoDPLog) {
        CourseVideoLogParamValueGetter videoLogParamValueGetter = (CourseVideoLogParamValueGetter)mVideoLogParamValueGetter;
        mVideoDPLog.lessonId = videoLogParamValueGetter.getLessonId();
        mVideoDPLog.resourceId = videoLogParamValueGetter.getResourceId();
        if (mVideoDPLog.lessonId == 0) {
            return;
        }

        //视频位置，转换为秒
        mVideoDPLog.position = videoLogParamValueGetter.getCurrentPosition() / 1000L;
        // Type 3 marks local (offline) playback and 1 marks online playback.
        if (videoLogParamValueGetter.isLocalVideo()) {
            mVideoDPLog.type = 3;//离线播放
        } else {
            mVideoDPLog.type = 1;
        }
        mVideoDPLog.video_src = videoLogParamValueGetter.getVideoSrc();
        mVideoDPLog.tutorType = videoLogParamValueGetter.getTutorType();
        mVideoDPLog.startTime = videoLogParamValueGetter.getStartPlayTime();

        mVideoDPLog.goods_id = videoLogParamValueGetter.getGoodsId();
        // Positions arrive in milliseconds and are stored as whole seconds: 125,400 ms becomes
        // 125.
        mVideoDPLog.startPosition = videoLogParamValueGetter.getStartPlayPosition() / 1000L;
        mVideoDPLog.product_id = videoLogParamValueGetter.getProductId();
        mVideoDPLog.speed = videoLogParamValueGetter.getCurrentPlayRate();
        mVideoDPLog.length = videoLogParamValueGetter.getVideoLength();
        //播放的时长
        mVideoDPLog.play_length = videoLogParamValueGetter.getPlayLength();
        // A play length that exceeds the video length by at most 5 is clamped to the length. With
        // a length of 600, a play length of 603 becomes 600, while 606 is kept as it is.
        if (mVideoDPLog.play_length > mVideoDPLog.length && mVideoDPLog.play_length <= mVideoDPLog.length + 5) {
            mVideoDPLog.play_length = mVideoDPLog.length;
        }
        mVideoDPLog.course_id = videoLogParamValueGetter.getCourseId();
    }

    /**
     * 保存听课日志到本地，并按需上报
     *
     * @param isUploadLog true：需要上传日志，false:不需要上传日志
     */
    @Override
    public void updateDBUploadVideoLog(int playStatus, boolean isUploadLog) {
        // Needs a non-zero lesson id and start time; otherwise nothing is saved or uploaded.
        CourseVideoLogParamValueGetter videoLogParamValueGetter = (CourseVideoLogParamValueGetter)mVideoLogParamValueGetter;
        int lessonId = videoLogParamValueGetter.getLessonId();
        long startPlayTime = videoLogParamValueGetter.getStartPlayTime();

        if (lessonId == 0 || startPlayTime == 0) {
            return;
        }

        // Save to local db first.
        VideoDPLog mVideoDPLog = new VideoDPLog();
        setVideoLog(mVideoDPLog);
        mVideoDPLog.status = playStatus;
        // Lesson, user and start time identify the record and form the lookup key used below.
        final DBUploadVideoLog uploadVideoLog = new DBUploadVideoLog();
        uploadVideoLog.setUpLessonId(lessonId);
        uploadVideoLog.setUpUserId(StudyCenterUserHelper.getUserId());
        uploadVideoLog.setUpStartTime(startPlayTime);
        String json = mVideoDPLog.writeJson();
        uploadVideoLog.setUpLoadJson(json);
        YLog.info(this, "updateDBUploadVideoLog: " + uploadVideoLog.toString() + " / " + uploadVideoLog.getPlayStatus() + " / " + videoLogParamValueGetter.getPlayLength());

        // The work is added to mCompositeSubscription, so unsubscribing that container cancels a
        // pending save and upload.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    boolean speedEqual;
                    // Runs on the IO scheduler. An existing row with the same user, lesson and
                    // start time passes its id to the new record only when VideoLogUtil finds the
                    // speeds equal; after a speed change, the new record keeps no id from that
                    // row.
                    DBUploadVideoLog oldLog = DataApiFactory.getInstance().getDBApi().getDBUploadVideoLog(uploadVideoLog.getUpUserId(), uploadVideoLog.getUpLessonId(), uploadVideoLog.getUpStartTime());
                    if (oldLog != null) {
                        speedEqual = VideoLogUtil.INSTANCE.checkVideoLogSpeedEqual(oldLog, uploadVideoLog);
                        if (speedEqual) {
                            uploadVideoLog.setId(oldLog.getId());
                        }
                    }

                    DataApiFactory
                            .getInstance()
                            .getDBApi()
                            .saveDBUploadVideoLog(uploadVideoLog);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A failure in the lookup or the save goes to onError, which only logs it, so
                    // no upload starts.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "saveDBUploadVideoLog onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Runs on the main thread after a successful save, and uploads only when
                        // the caller asked for it.
                        if (!isUploadLog) return;
                        // The start time is read from the getter again here, not reused from the
                        // check before saving; the key comes from getSafeId on the saved record.
                        uploadVideoLog(mContext,
                                mVideoLogParamValueGetter.getStartPlayTime(),
                                uploadVideoLog.getUpLessonId(),
                                uploadVideoLog.getSafeId());
                    }
                }));
    }

    // 上报课程日志
    private void uploadVideoLog(Context context, long startTime, int upLessonId, long keyId) {
        // The command travels as the intent action. The lesson id and key id extras are added only
        // when the getter has a current upload log, while the start time is always sent.
        final Intent updateServiceIntent = new Intent(context, UploadService.class);
        updateServiceIntent.setAction("command_upload_lesson_log");
        if (mVideoLogParamValueGetter.getCurrentUploadVideoLog() != null) {
            updateServiceIntent.putExtra("extra_lesson_id", upLessonId);
            updateServiceIntent.putExtra("extra_upload_key_id", keyId);
        }
        updateServiceIntent.putExtra("extra_lesson_start_time", startTime);
        try {
            context.startService(updateServiceIntent);
        } catch (SecurityException | IllegalStateException e) {
            StudyRecordLog.e("CourseVideoLogDelegate-uploadVideoLog", "上报日志服务service启动异常", e);
        }
    }

    @Override
    public void uploadPlayLesson(Context context) {
        // Needs a network connection, a getter and a current upload log; the lesson id and key
        // come from that log, not from the getter's current lesson.
        if (Network.isNetConnected(context) && mVideoLogParamValueGetter != null && mVideoLogParamValueGetter.getCurrentUploadVideoLog() != null) {
            uploadVideoLog(context,
                    mVideoLogParamValueGetter.getStartPlayTime(),
                    mVideoLogParamValueGetter.getCurrentUploadVideoLog().getSafeUpLessonId(),
                    mVideoLogParamValueGetter.getCurrentUploadVideoLog().getSafeId());
        }
    }

    /**
     * 课程日志需要的参数获取
     */
    public interface CourseVideoLogParamValueGetter extends IVideoLogDelegate.VideoLogParamValueGetter {
        /**
         * Course-specific values added to the base getter; setVideoLog copies them into video_src,
         * tutorType, goods_id, product_id and course_id.
         */
        int getVideoSrc();
        int getTutorType();
        int getGoodsId();
        int getProductId();
        int getCourseId();
    }
}
