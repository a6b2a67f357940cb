/*
 * Loads the lessons of one course-schedule stage for the view, preferring a fresh network load and
 * falling back to the stored stage, and also records video learning progress and refreshes
 * homework, paper and resource-paragraph data. getLessonAllList chains two requests on an IO
 * thread, merges their results into the stored stage row, rewrites that row and its lessons, then
 * adds record flags, download state and the last played lesson before handing a
 * StageLessonListModel to the view on the main thread. The cache path rebuilds the same model from
 * stored rows, so both paths share the private helpers that set record flags and read download
 * state. Every view call is guarded by isActive, since results arrive asynchronously and the view
 * may be detached by then.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.CourseScheduleApi;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.response.CourseScheduleLessonListRes;
import com.edu24.data.courseschedule.response.CourseScheduleStageRes;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCourseSchedule;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBLessonRecord;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.db.entity.DBSynVideoLearnState;
import com.edu24.data.db.entity.DBSynVideoLearnStateDao;
import com.edu24.data.server.cspro.response.CSProParagraphListRes;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleStageDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StageLessonListModel;
import com.zaltenex.newclass.studycenter.courseschedule.video.LessonVideoPlayItem;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the stage detail screen; each public method starts its own Rx chain, does database
 * or network work off the main thread and reports back to the attached view.
 */
public class CourseScheduleStageDetailPresenter extends BaseMvpPresenter<ICourseScheduleStageDetailContract.View> implements
        ICourseScheduleStageDetailContract.Presenter {

    /**
     * Used only to obtain the download manager instance when reading lesson download state.
     */
    private Context mContext;

    public CourseScheduleStageDetailPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void getLessonAllList(final IntentCourseSchedule courseSchedule,
                                 final int goodsId,
                                 final long orderId, final int buyType,
                                 final int stageGroupId, final int stageId) {
        // The lesson list request comes first and its result is passed into the flatMap, which
        // then fetches the stage detail itself, so the two requests run one after the other on the
        // same IO thread rather than in parallel.
        Observable<StageLessonListModel> courseListResObservable1 = CourseScheduleApi.getInstance().getLessonListByStageId(goodsId, courseSchedule.getScheduleId(),
                stageId, orderId, 1)
                .flatMap(new Func1<CourseScheduleLessonListRes, Observable<StageLessonListModel>>() {
                    @Override
                    public Observable<StageLessonListModel> call(CourseScheduleLessonListRes courseScheduleLessonListRes) {
                        CourseScheduleStageRes courseScheduleStageRes = null;
                        // A schedule that arrives without a name takes its name and alias from the
                        // stored schedule row, because the name is written into the stage row
                        // below; if no stored row exists the name stays empty.
                        if (TextUtils.isEmpty(courseSchedule.getName())) {
                            DBCourseSchedule dbCourseSchedule = CourseScheduleDBDelegate.getCourseScheduleById(courseSchedule.getScheduleId(), goodsId);
                            if (dbCourseSchedule != null) {
                                courseSchedule.setName(dbCourseSchedule.getScheduleName());
                                courseSchedule.setAlias(dbCourseSchedule.getAlias());
                            }
                        }
                        // A failed stage detail request is passed on as an error, so the result
                        // becomes a failure and the cache fallback below is tried.
                        try {
                            // execute() runs the request synchronously, which works here because
                            // this flatMap runs on the IO scheduler chosen at subscribe time.
                            courseScheduleStageRes = CourseScheduleApi.getInstance().getStageDetailSyn(stageId).execute().body();
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                        StageLessonListModel resultData = new StageLessonListModel();
                        // The stored stage is read before it is overwritten so that its sort
                        // number survives the rewrite; a missing row is replaced by a blank
                        // object, whose own sort number is then used.
                        DBCourseScheduleStage dbStage = CourseScheduleStageDBDelegate.getStage(courseSchedule.getScheduleId(), goodsId, stageId);
                        if (dbStage == null) {
                            dbStage = new DBCourseScheduleStage();
                        }
                        // The stored stage is refreshed only when both responses carry data;
                        // otherwise dbStage keeps whatever the database held, possibly a blank new
                        // object with no lessons.
                        if (courseScheduleStageRes != null && courseScheduleStageRes.getData() != null &&
                                courseScheduleLessonListRes != null && courseScheduleLessonListRes.getData() != null) {
                            StageDetailInfo stage = courseScheduleStageRes.getData();
                            if (courseScheduleLessonListRes != null && courseScheduleLessonListRes.getData() != null) {
                                // The lessons from the first request are attached to the stage
                                // detail so the fill step below copies both into one row.
                                stage.setLessons(courseScheduleLessonListRes.getData());
                            }
                            CourseScheduleStageDBDelegate.fillDBCourseScheduleStage(dbStage, stage, courseSchedule.getScheduleId(), courseSchedule.getName(), stageGroupId, "",
                                    courseSchedule.getCategoryId(), courseSchedule.getCategoryName(), goodsId, dbStage.getSortNum(), false);
                            // Delete then save replaces the stored stage row for this schedule,
                            // stage and goods, so repeated loads do not leave several copies.
                            CourseScheduleStageDBDelegate.deleteDBStage(courseSchedule.getScheduleId(), stageId, goodsId);
                            CourseScheduleStageDBDelegate.saveDBStage(dbStage, courseSchedule.getScheduleId(), courseSchedule.getName(), stageGroupId, "", goodsId, dbStage.getSortNum());
                        }
                        // The stage is always set, so a successful model from this path may carry
                        // a blank stage when no row was stored and the responses had no data.
                        resultData.setStage(dbStage);
                        // Record flags are set on the lesson objects before the homework list is
                        // built and before the lessons are saved, so both work with the already
                        // flagged objects.
                        setLessonHomeworkAndPaperRecord(dbStage);
                        // The homework list is empty when the stage has no lessons.
                        resultData.getHomeworkLessonList().addAll(getHomeworkLessonList(dbStage));
                        if (dbStage.getLessons() != null && dbStage.getLessons().size() > 0) {
                            List<DBCourseScheduleStage> stageList = new ArrayList<>();
                            stageList.add(dbStage);
                            // The saving delegate takes a list of stages, so the single stage is
                            // wrapped in a one-element list.
                            CourseScheduleLessonDBDelegate.saveDBLessonInDBStage(stageList, goodsId, courseSchedule.getScheduleId(), false);
                            getLessonDownloadState(dbStage);
                            // The last played lesson is looked up by goods and schedule, not by
                            // stage, so it may name a lesson outside this stage.
                            DBLessonRecord lessonRecord = LessonRecordDBDelegate.getLastPlayLessonRecordByGoodsAndCourseSchedule(goodsId, courseSchedule.getScheduleId());
                            if (lessonRecord != null) {
                                resultData.setLastPlayLessonId(lessonRecord.getHqLessonId());
                                resultData.setLastPlayResourceVideoId(lessonRecord.getResourceVideoId());
                            }
                        }
                        // This path reports success even when either response is null or has no
                        // data; the stage then comes from the stored row or a new empty one. So
                        // the cache fallback is reached only when a request or a database step
                        // throws.
                        resultData.setSuccess(true);
                        return Observable.just(resultData);
                    }
                }).onErrorResumeNext(throwable -> {
                    YLog.error("", throwable);
                    StageLessonListModel resultData = new StageLessonListModel();
                    resultData.setSuccess(false);
                    return Observable.just(resultData);
                });

        // concat subscribes to the cache source only after the network source completes, and
        // first() unsubscribes as soon as a model passes its test, so the database fallback is
        // read only when the network model is unsuccessful.
        Observable<StageLessonListModel> courseListResObservable = Observable.concat(
                courseListResObservable1,
                getStageCacheData(courseSchedule.getScheduleId(), goodsId, stageId))
                .first(new Func1<StageLessonListModel, Boolean>() {
                    @Override
                    public Boolean call(StageLessonListModel result) {
                        return result != null && result.isSuccess();
                    }
                }).onErrorResumeNext(throwable -> {
                    StageLessonListModel resultData = new StageLessonListModel();
                    resultData.setSuccess(false);
                    return Observable.just(resultData);
                });
        // With RxJava the subscribeOn nearest the source decides where the loading work runs, so
        // it runs on the IO scheduler, while the later main-thread subscribeOn makes the
        // doOnSubscribe callback, and with it showLoading, run on the main thread.
        courseListResObservable.subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // showLoading runs only if the view is still attached when the chain is
                // subscribed.
                if (isActive()) {
                    getMvpView().showLoading();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StageLessonListModel>() {
            @Override
            public void onCompleted() {
                // After either a success or a failure model, onCompleted follows onNext, so the
                // loading indicator is hidden after the view has been given the result.
                if (isActive()) {
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached only by errors that escape the resume handlers above; the view then gets
                // both hideLoading and the failure callback.
                YLog.error(this, e);
                if (isActive()) {
                    getMvpView().hideLoading();
                    getMvpView().onGetCourseScheduleFailure();
                }
            }

            @Override
            public void onNext(StageLessonListModel resultData) {
                if (isActive()) {
                    // A model with success=false, whether from a source or from the no-match case,
                    // is shown as a failure.
                    if (resultData != null && resultData.isSuccess()) {
                        getMvpView().onGetCourseScheduleSuccess(resultData);
                    } else {
                        getMvpView().onGetCourseScheduleFailure();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the stage model from stored rows alone: an unsuccessful model when no stage row
     * exists, otherwise the stage with its filtered lessons, record flags, download state and last
     * played lesson.
     */
    private Observable<StageLessonListModel> getStageCacheData(final int scheduleId, final int goodsId, final int stageId) {
        return Observable.create(new Observable.OnSubscribe<StageLessonListModel>() {
            @Override
            public void call(Subscriber<? super StageLessonListModel> subscriber) {
                try {
                    StageLessonListModel resultData = new StageLessonListModel();
                    DBCourseScheduleStage stage = CourseScheduleStageDBDelegate.getStage(scheduleId, goodsId, stageId);
                    if (stage != null) {
                        // Lessons are read by stage and passed through the delegate's no-repeat
                        // filter before grouping.
                        List<DBScheduleLesson> dbLessonList = CourseScheduleLessonDBDelegate.getNoRepeatLessonList(
                                CourseScheduleLessonDBDelegate.getDBScheduleLessonListByStageId(goodsId, scheduleId, stageId));
                        if (dbLessonList != null) {
                            List<DBScheduleLesson> lessonList = new ArrayList<>();
                            List<DBScheduleLesson> playBackLessonList = new ArrayList<>();
                            // Lessons are split by relation type: video, live and paper lessons
                            // become top-level entries, live playbacks are set aside for nesting,
                            // and any other type is left out of the rebuilt list.
                            for (DBScheduleLesson dbLesson : dbLessonList) {
                                if (dbLesson.getRelationType().equals("video_ware") ||
                                        dbLesson.getRelationType().equals("live_lesson") ||
                                        dbLesson.getRelationType().equals("test_paper")) {
                                    lessonList.add(dbLesson);
                                } else if (dbLesson.getRelationType().equals("live_playback")) {
                                    playBackLessonList.add(dbLesson);
                                }
                            }
                            // Each playback is attached to every top-level lesson whose hq lesson
                            // id equals its parent id; a playback with no matching parent does not
                            // appear. The nested list is re-sorted after each add, so it stays in
                            // ascending sort order. Example: adding sort numbers 3 then 1 gives
                            // [3], then [1, 3].
                            for (DBScheduleLesson playbackLesson : playBackLessonList) {
                                for (DBScheduleLesson parentLesson : lessonList) {
                                    if (parentLesson.getHqLessonId() == playbackLesson.getParentHqLessonId()) {
                                        if (parentLesson.getPlaybackVideoList() == null) {
                                            parentLesson.setPlaybackVideoList(new ArrayList<>());
                                        }
                                        parentLesson.getPlaybackVideoList().add(playbackLesson);
                                        Collections.sort(parentLesson.getPlaybackVideoList(), (t1, t2) -> t1.getSortNum() - t2.getSortNum());
                                    }
                                }
                            }
                            // Top-level lessons are put in ascending sort order before replacing
                            // the stage's lessons; when the stored lesson list is null the stage
                            // keeps the lessons its object already carries.
                            Collections.sort(lessonList, (t1, t2) -> t1.getSortNum() - t2.getSortNum());
                            stage.setLessons(lessonList);
                        }
                        resultData.getHomeworkLessonList().addAll(getHomeworkLessonList(stage));
                        resultData.setStage(stage);
                        resultData.setSuccess(true);
                        // Unlike the network path, record flags and download state are applied
                        // after the homework list is built; that list holds the same lesson
                        // objects, so it still sees the flags.
                        setLessonHomeworkAndPaperRecord(stage);
                        getLessonDownloadState(stage);

                        DBLessonRecord lessonRecord = LessonRecordDBDelegate.getLastPlayLessonRecordByGoodsAndCourseSchedule(goodsId, scheduleId);
                        if (lessonRecord != null) {
                            resultData.setLastPlayLessonId(lessonRecord.getHqLessonId());
                            resultData.setLastPlayResourceVideoId(lessonRecord.getResourceVideoId());
                        }
                    } else {
                        // No stored stage means nothing to show from the cache, so this model is
                        // skipped by first().
                        resultData.setSuccess(false);
                    }

                    subscriber.onNext(resultData);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }

            }
        }).onErrorResumeNext(throwable -> {
            YLog.error("", throwable);
            StageLessonListModel resultData = new StageLessonListModel();
            resultData.setSuccess(false);
            return Observable.just(resultData);
        });
    }

    /**
     * Returns a new list of the stage's lessons whose has-homework flag is set, in stage order,
     * and an empty list for a stage with no lessons; the stage itself must not be null.
     */
    private List<DBScheduleLesson> getHomeworkLessonList(DBCourseScheduleStage stage) {
        List<DBScheduleLesson> homeworkLessonList = new ArrayList<>();
        if (stage.getLessons() != null && stage.getLessons().size() > 0) {
            for (DBScheduleLesson lesson : stage.getLessons()) {
                if (lesson.isHasHomework()) {
                    homeworkLessonList.add(lesson);
                }
            }
        }
        return homeworkLessonList;
    }

    private void setLessonHomeworkAndPaperRecord(DBCourseScheduleStage stage) {
        // Sets the record flag on video lessons with a homework id above 0 and on paper lessons
        // with a relation id above 0; this helper only ever sets the flag and never clears it.
        if (stage.getLessons() != null && stage.getLessons().size() > 0) {
            for (DBScheduleLesson lesson : stage.getLessons()) {
                if (lesson.getRelationType().equals("video_ware") && lesson.getLessonWorkId() > 0) {//作业
                    setHomeworkRecord(lesson);
                } else if (lesson.getRelationType().equals("test_paper") && lesson.getRelationId() > 0) {//试卷
                    setPaperRecord(lesson);
                }
            }
        }
    }

    /**
     * Looks up the current user's question record with source 1 for this lesson and marks the
     * lesson only when the returned record's lesson id equals the lesson's own id.
     */
    private void setHomeworkRecord(DBScheduleLesson lesson) {
        DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
        queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        queryQuestionRecord.setSource(1);
        queryQuestionRecord.setLessonId(lesson.getLessonId());
        DBQuestionRecord dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(queryQuestionRecord);
        if (dbQuestionRecord != null && lesson.getLessonId() == dbQuestionRecord.getSafeLessonId()) {
            lesson.setHasHomeworkRecord(true);
        }
    }

    /**
     * Same lookup as setHomeworkRecord but with source 2 and the relation id as paper id; a match
     * sets the same has-homework-record flag.
     */
    private void setPaperRecord(DBScheduleLesson lesson) {
        DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
        queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        queryQuestionRecord.setSource(2);
        queryQuestionRecord.setPaperId(lesson.getRelationId());
        queryQuestionRecord.setLessonId(lesson.getLessonId());
        DBQuestionRecord dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(queryQuestionRecord);
        if (dbQuestionRecord != null && lesson.getLessonId() == dbQuestionRecord.getSafeLessonId()) {
            lesson.setHasHomeworkRecord(true);
        }
    }

    /**
     * Copies download progress from the download manager into the lesson objects in place and
     * returns the same stage.
     */
    private DBCourseScheduleStage getLessonDownloadState(DBCourseScheduleStage stage) {
        if (stage.getLessons() != null && stage.getLessons().size() > 0) {
            for (int i = 0; i < stage.getLessons().size(); i++) {
                DBScheduleLesson lesson = stage.getLessons().get(i);
                // A video lesson checks its own download; it gets state 0 when the download
                // manager has no entry for it, and the file path is set only once the download is
                // complete, so a partial download leaves the path unchanged.
                if (lesson.getRelationType().equals("video_ware")) { //课程视频下载
                    CourseScheduleLessonDownloadBean downloadBean = new CourseScheduleLessonDownloadBean(lesson, DownloadManager.getInstance(mContext));
                    lesson.setDownloadState(downloadBean.getDownloadInfo() == null ? 0 : downloadBean.getDownloadInfo().mStatus);
                    lesson.setDownloadId(downloadBean.getDownloadId());
                    if (downloadBean.isDownloadComplete()) {
                        lesson.setDownloadPath(downloadBean.getFilePath());
                    }
                } else if (lesson.getRelationType().equals("live_lesson") &&
                        lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {  //直播回放视频下载
                    DBScheduleLesson playbackLesson;
                    CourseScheduleLessonDownloadBean downloadBean;
                    for (int j = 0; j < lesson.getPlaybackVideoList().size(); j++) {
                        playbackLesson = lesson.getPlaybackVideoList().get(j);
                        downloadBean = new CourseScheduleLessonDownloadBean(playbackLesson, DownloadManager.getInstance(mContext));
                        playbackLesson.setDownloadState(downloadBean.getDownloadInfo() == null ? 0 : downloadBean.getDownloadInfo().mStatus);
                        playbackLesson.setDownloadId(downloadBean.getDownloadId());
                        if (downloadBean.isDownloadComplete()) {
                            playbackLesson.setDownloadPath(downloadBean.getFilePath());
                        }
                    }
                }
            }
        }
        return stage;
    }

    /**
     * Merges one playback session into the stored learn-state row for this goods, course and
     * lesson, then mirrors the learn state into the matching lesson relation row. The work runs on
     * the IO scheduler and its outcome is only logged.
     */
    @Override
    public void saveSynVideoLearnState(final int lessonId, final int courseId, final int goodsId,
                                       final long playLength, final boolean isFinish, final long lessonLength) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Rows are matched on goods id, product id equal to the course id, and lesson id.
                List<DBSynVideoLearnState> synVideoLearnStateList = DaoFactory.getInstance().getDBSynVideoLearnStateDao().queryBuilder()
                        .where(DBSynVideoLearnStateDao.Properties.GoodsId.eq(goodsId), DBSynVideoLearnStateDao.Properties.ProductId.eq(courseId),
                                DBSynVideoLearnStateDao.Properties.LessonId.eq(lessonId)).list();
                // When several rows match, only the first is updated.
                if (synVideoLearnStateList != null && synVideoLearnStateList.size() > 0) {
                    DBSynVideoLearnState dbSynVideoLearnState = synVideoLearnStateList.get(0);
                    int oldLearnState = dbSynVideoLearnState.getLessonLearnState();
                    long alreadyLearnLength = dbSynVideoLearnState.getTotalLearnTime();
                    long videoLength = dbSynVideoLearnState.getLessonLength();
                    // Play time accumulates across calls, so the stored total is the sum of all
                    // reported play lengths.
                    dbSynVideoLearnState.setTotalLearnTime(alreadyLearnLength + playLength);
                    // The last-frame flag is set once a session reports reaching the end and is
                    // never cleared here.
                    if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0 && isFinish) {
                        dbSynVideoLearnState.setLessonLastFrameState(1);
                    }
                    // A stored length of 0 or less is filled from the caller's length when that is
                    // positive, so this and later calls can compute a percentage.
                    if (videoLength <= 0 && lessonLength > 0) {
                        videoLength = lessonLength;
                        dbSynVideoLearnState.setLessonLength(lessonLength);
                    }
                    // The state is recomputed only while the old state is below 1, so once a
                    // lesson reaches 1 later calls leave it there. Example: total 150 of length
                    // 200 gives 100*150/200 = 75, above 60, so state 1.
                    if (videoLength > 0 && oldLearnState < 1) {
                        // The product is computed in long arithmetic before the cast and truncates
                        // toward zero. Example: 119 of 200 gives 59.
                        int learnPercent = (int) (100 * dbSynVideoLearnState.getTotalLearnTime() / videoLength);
                        if (learnPercent > 60) {
                            dbSynVideoLearnState.setLessonLearnState(1);
                        } else {
                            // At or below 60 percent: without the last-frame flag the state is -1
                            // when no time has been played and 0 otherwise; with the flag, above
                            // 20 percent is enough for 1. Example: 50 of 200 is 25 percent, giving
                            // 1 with the flag and 0 without.
                            if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0) {
                                if (dbSynVideoLearnState.getTotalLearnTime() <= 0) {
                                    dbSynVideoLearnState.setLessonLearnState(-1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            } else {
                                if (learnPercent > 20) {
                                    dbSynVideoLearnState.setLessonLearnState(1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            }
                        }
                    }
                    // The row is written back before comparing states, so the new total time is
                    // kept even when the state does not change.
                    DaoFactory.getInstance().getDBSynVideoLearnStateDao().update(dbSynVideoLearnState);

                    // The lesson relation row is updated only when the learn state actually
                    // changed, and only its first match.
                    if (oldLearnState != dbSynVideoLearnState.getLessonLearnState()) {
                        List<DBLessonRelation> dbLessonRelationList = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                                .where(DBLessonRelationDao.Properties.GoodsId.eq(goodsId), DBLessonRelationDao.Properties.CourseId.eq(courseId),
                                        DBLessonRelationDao.Properties.LessonId.eq(lessonId)).list();
                        if (dbLessonRelationList != null && dbLessonRelationList.size() > 0) {
                            DBLessonRelation dbLessonRelation = dbLessonRelationList.get(0);
                            dbLessonRelation.setLessonLearnState(dbSynVideoLearnState.getLessonLearnState());
                            DaoFactory.getInstance().getDBLessonRelationDao().update(dbLessonRelation);
                        }
                    }

                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    // With no stored row, a new one starts from this session's play length and the
                    // caller's lesson length.
                    DBSynVideoLearnState dbSynVideoLearnState = new DBSynVideoLearnState();
                    dbSynVideoLearnState.setGoodsId(goodsId);
                    dbSynVideoLearnState.setProductId(courseId);
                    dbSynVideoLearnState.setLessonId(lessonId);
                    dbSynVideoLearnState.setLessonLength(lessonLength);
                    dbSynVideoLearnState.setTotalLearnTime(playLength);
                    if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0 && isFinish) {
                        dbSynVideoLearnState.setLessonLastFrameState(1);
                    }
                    // The same thresholds as for a stored row apply; with a lesson length of 0 or
                    // less no percentage can be computed and the state starts at 0.
                    if (lessonLength > 0) {
                        int learnPercent = (int) (100 * dbSynVideoLearnState.getTotalLearnTime() / lessonLength);
                        if (learnPercent > 60) {
                            dbSynVideoLearnState.setLessonLearnState(1);
                        } else {
                            if (dbSynVideoLearnState.getSafeLessonLastFrameState() == 0) {
                                if (dbSynVideoLearnState.getTotalLearnTime() <= 0) {
                                    dbSynVideoLearnState.setLessonLearnState(-1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            } else {
                                if (learnPercent > 20) {
                                    dbSynVideoLearnState.setLessonLearnState(1);
                                } else {
                                    dbSynVideoLearnState.setLessonLearnState(0);
                                }
                            }
                        }
                    } else {
                        dbSynVideoLearnState.setLessonLearnState(0);
                    }
                    // For a new row the relation row is always updated, even when the computed
                    // state equals what it already held.
                    DaoFactory.getInstance().getDBSynVideoLearnStateDao().insert(dbSynVideoLearnState);

                    List<DBLessonRelation> dbLessonRelationList = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                            .where(DBLessonRelationDao.Properties.GoodsId.eq(goodsId), DBLessonRelationDao.Properties.CourseId.eq(courseId),
                                    DBLessonRelationDao.Properties.LessonId.eq(lessonId)).list();
                    if (dbLessonRelationList != null && dbLessonRelationList.size() > 0) {
                        DBLessonRelation dbLessonRelation = dbLessonRelationList.get(0);
                        dbLessonRelation.setLessonLearnState(dbSynVideoLearnState.getLessonLearnState());
                        DaoFactory.getInstance().getDBLessonRelationDao().update(dbLessonRelation);
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the view is not told.
                YLog.error(this, "save lesson syn state failure " + e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    YLog.info(this, "save lesson syn state success ");
                } else {
                    YLog.info(this, "save lesson syn state failure ");
                }
            }
        });
    }

    /**
     * 刷新课后作业数据
     *
     * @param lesson
     */
    @Override
    public void refreshQuestionRecord(DBScheduleLesson lesson) {
        // Rechecks the record for one lesson off the main thread and overwrites its flag with the
        // result, so unlike the load-time helpers this can also clear the flag. The subscription
        // is added to the presenter's composite subscription.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Only video and paper lessons are rechecked, using the same source values as
                // setHomeworkRecord and setPaperRecord; other relation types keep their flag.
                if (lesson.getRelationType().equals("video_ware")) {
                    boolean HomeworkRecord = false;
                    DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
                    queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                    queryQuestionRecord.setSource(1);
                    queryQuestionRecord.setLessonId(lesson.getLessonId());
                    DBQuestionRecord dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(queryQuestionRecord);
                    if (dbQuestionRecord != null && lesson.getLessonId() == dbQuestionRecord.getSafeLessonId()) {
                        HomeworkRecord = true;
                    }
                    lesson.setHasHomeworkRecord(HomeworkRecord);
                } else if (lesson.getRelationType().equals("test_paper")) {
                    boolean HomeworkRecord = false;
                    DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
                    queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                    queryQuestionRecord.setSource(2);
                    queryQuestionRecord.setLessonId(lesson.getLessonId());
                    DBQuestionRecord dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(queryQuestionRecord);
                    if (dbQuestionRecord != null && lesson.getLessonId() == dbQuestionRecord.getSafeLessonId()) {
                        HomeworkRecord = true;
                    }
                    lesson.setHasHomeworkRecord(HomeworkRecord);
                }
                // Emits true once the lookup is done, whatever flag value it found.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reports false, so the view receives one boolean result either
                        // way.
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(aBoolean);
                        }
                    }
                }));
    }

    /**
     * 刷新课后作业数据
     *
     * @param lessonList
     */
    @Override
    public void refreshQuestionRecord(List<DBScheduleLesson> lessonList) {
        // Applies the same recheck to each lesson in list order, then emits a single true; an
        // empty list still emits true.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                for (DBScheduleLesson dbLesson : lessonList) {
                    if (dbLesson.getRelationType().equals("video_ware")) {
                        boolean HomeworkRecord = false;
                        DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
                        queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                        queryQuestionRecord.setSource(1);
                        queryQuestionRecord.setLessonId(dbLesson.getLessonId());
                        DBQuestionRecord dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(queryQuestionRecord);
                        if (dbQuestionRecord != null && dbLesson.getLessonId() == dbQuestionRecord.getSafeLessonId()) {
                            HomeworkRecord = true;
                        }
                        dbLesson.setHasHomeworkRecord(HomeworkRecord);
                    } else if (dbLesson.getRelationType().equals("test_paper")) {
                        boolean HomeworkRecord = false;
                        DBQuestionRecord queryQuestionRecord = new DBQuestionRecord();
                        queryQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                        queryQuestionRecord.setSource(2);
                        queryQuestionRecord.setLessonId(dbLesson.getLessonId());
                        DBQuestionRecord dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(queryQuestionRecord);
                        if (dbQuestionRecord != null && dbLesson.getLessonId() == dbQuestionRecord.getSafeLessonId()) {
                            HomeworkRecord = true;
                        }
                        dbLesson.setHasHomeworkRecord(HomeworkRecord);
                    }
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stops the loop partway, so earlier lessons keep their new flags
                        // while the view is told false.
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (isActive()) {
                            getMvpView().onRefreshHomeWork(aBoolean);
                        }
                    }
                }));
    }


    /**
     * Emits a fixed true value off the main thread and tells the view only when the index that
     * asked for the refresh equals the playing index; otherwise the result is only logged.
     */
    @Override
    public void refreshPlayItem(LessonVideoPlayItem playItem, final int curIndex, int playIndex) {
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean success = true;
                subscriber.onNext(success);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        YLog.info(this, "refreshPlayItem:" + aBoolean);
                        if (isActive()) {
                            // Example: curIndex 2 with playIndex 3 skips the view call.
                            if (curIndex == playIndex) {
                                getMvpView().onRefreshPlayItem(aBoolean);
                            }
                        }
                    }
                }));
    }

    /**
     * Requests the paragraph list for one resource with the current user's authorization and
     * passes resourceId back to the view along with the data.
     */
    @Override
    public void getResourceParagraphs(int categoryId, int productId, long resourceId) {
        Observable<CSProParagraphListRes> observable = DataApiFactory.getInstance().getStudyCenterApi().getResourceParagraphsObservable(
                StudyCenterUserHelper.getAuthorization(), categoryId, productId, resourceId);
        getCompositeSubscription().add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CSProParagraphListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors produce no view callback at all.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CSProParagraphListRes res) {
                        if (isActive()) {
                            // An unsuccessful response is also ignored without a callback.
                            if (res.isSuccessful()) {
                                getMvpView().onGetResourceParagraphs(resourceId, res.getData());
                            }
                        }
                    }
                }));
    }
}
