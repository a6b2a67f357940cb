/*
 * Saves and restores the playback position of a lesson video shown in a course schedule's task
 * list. Every value comes from a caller-supplied VideoPlayRecordParamGetter, which must be set
 * before either method runs. saveCurrentVideoPlayProgress builds a DBLessonRecord on the calling
 * thread and writes it through LessonRecordDBDelegate on an RxJava io thread.
 * getCurrentVideoStartPlayPosition reads the latest record for the same goods and schedule back
 * synchronously.
 */
package com.zaltenex.newclass.studycenter.courseschedule.video;

import android.content.Context;

import com.edu24.data.db.entity.DBLessonRecord;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.playercontroller.BaseVideoPlayRecordDelegate;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des: 任务列表下，视频播放进度保存委托类
 */

public class CourseScheduleVideoPlayRecordDelegate extends BaseVideoPlayRecordDelegate {

    /**
     * Source of every id and position read by both methods; a null getter makes either method
     * throw NullPointerException.
     */
    VideoPlayRecordParamGetter mVideoPlayRecordParamGetter;

    public CourseScheduleVideoPlayRecordDelegate(Context context, VideoPlayRecordParamGetter videoPlayRecordParamGetter) {
        super(context);

        mVideoPlayRecordParamGetter = videoPlayRecordParamGetter;
    }

    /**
     * Replaces the getter for later calls only; a save already in flight keeps the record it
     * built.
     */
    public void setVideoPlayRecordParamGetter(VideoPlayRecordParamGetter videoPlayRecordParamGetter) {
        mVideoPlayRecordParamGetter = videoPlayRecordParamGetter;
    }

    @Override
    public void saveCurrentVideoPlayProgress() {
        //当前播放视频的位置
        long currentPosition = mVideoPlayRecordParamGetter.getVideoCurrentPosition();
        // The getter is queried again here rather than reusing currentPosition. Example: duration
        // 600000 ms and position 596000 ms leave 4000 ms, under 5000, so 0 is saved and the next
        // play starts from the beginning; position 594000 leaves 6000 and is kept.
        if (mVideoPlayRecordParamGetter.getVideoDuration() - mVideoPlayRecordParamGetter.getVideoCurrentPosition() < 5000L) {
            //剩余播放时长不足5秒时,视频位置记为从0开始
            currentPosition = 0;
        }

        // Declared final so the anonymous OnSubscribe can capture it; every field is filled before
        // the background write starts, so the io thread never touches the getter.
        final DBLessonRecord lessonRecord = new DBLessonRecord();
        lessonRecord.setCourseScheduleId(mVideoPlayRecordParamGetter.getScheduleId());
        lessonRecord.setStageGroupId(mVideoPlayRecordParamGetter.getStageGroupId());
        lessonRecord.setStageId(mVideoPlayRecordParamGetter.getStageId());
        lessonRecord.setGoodsId(mVideoPlayRecordParamGetter.getGoodsId());
        lessonRecord.setHqLessonId(mVideoPlayRecordParamGetter.getHqLessonId());
        lessonRecord.setLessonId(mVideoPlayRecordParamGetter.getLessonId());
        lessonRecord.setLessonName(mVideoPlayRecordParamGetter.getVideoName());
        // The long resource id is narrowed to int, so a value above Integer.MAX_VALUE wraps.
        lessonRecord.setResourceVideoId((int) (mVideoPlayRecordParamGetter.getResourceId()));
        lessonRecord.setHqProductId(mVideoPlayRecordParamGetter.getProductId());
        lessonRecord.setUserId(StudyCenterUserHelper.getUserId());
        lessonRecord.setPosition(currentPosition);
        // Wall-clock milliseconds at save time, separate from the playback position stored above.
        lessonRecord.setWatchTime(System.currentTimeMillis());
        lessonRecord.setWatchType(mVideoPlayRecordParamGetter.getTaskPlayType());
        lessonRecord.setSecondCategoryId(mVideoPlayRecordParamGetter.getSecondCategoryId());
        lessonRecord.setCategoryName(mVideoPlayRecordParamGetter.getCategoryName());
        //在io线程中保存播放记录
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Runs on Schedulers.io(); the returned Subscription is not kept, so this save
                // cannot be cancelled from here.
                LessonRecordDBDelegate.saveLessonRecord(lessonRecord);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public long getCurrentVideoStartPlayPosition() {
        //获取当前视频的播放进度
        long position = 0;
        // Runs on the calling thread and is keyed by goods and schedule; the record is used only
        // when it belongs to the current lesson. Otherwise playback starts at 0.
        DBLessonRecord lessonDBRecord = LessonRecordDBDelegate.getLastLessonRecordByGoodsAndCourseSchedule(mVideoPlayRecordParamGetter.getGoodsId(), mVideoPlayRecordParamGetter.getScheduleId());
        if (lessonDBRecord != null
                && Integer.valueOf(mVideoPlayRecordParamGetter.getLessonId()).equals(lessonDBRecord.getLessonId())) {
            position = lessonDBRecord.getPosition();
        }
        return position;
    }

    /**
     * Adds the ids and names stored in a record to the base getter's position and duration. On
     * restore, getLessonId selects the record, while getHqLessonId is only written.
     */
    public interface VideoPlayRecordParamGetter extends BaseVideoPlayRecordParamGetter {
        int getScheduleId();

        int getStageGroupId();

        int getStageId();

        int getGoodsId();

        int getProductId();

        int getLessonId();

        int getHqLessonId();

        int getTaskPlayType();

        int getSecondCategoryId();

        String getCategoryName();

        String getVideoName();

        long getResourceId();
    }
}
