/*
 * Builds the locally downloaded course-schedule videos for a goods item, grouped by schedule name
 * and then by stage name. getLocalOrServiceBeans does the database work on an IO thread and passes
 * the grouped map to onGetLocalVideo on the main thread. onGetLocalVideo caches the map and either
 * builds tabs or reports an empty result. getLocalBeans reads one schedule's stage map from that
 * cache.
 */
package com.zaltenex.newclass.download.fragment.video.download

import android.text.TextUtils
import com.edu24.data.db.entity.DBScheduleLesson
import com.edu24.data.courseschedule.entity.LessonType
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleDBDelegate
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonLocalBean
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class CourseScheduleVideoStrategy : BaseDownloadStrategy<CourseScheduleLessonLocalBean>() {
    /**
     * Schedule name to stage name to lesson beans; null until the first load delivers, and
     * replaced by each later load.
     */
    private var courseScheduleLessonList: HashMap<String, HashMap<String, MutableList<CourseScheduleLessonLocalBean>>>? =
        null

    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        mCompositeSubscription?.add(
            Observable.create(Action1<Emitter<HashMap<String, HashMap<String, MutableList<CourseScheduleLessonLocalBean>>>>> { emitter ->
                //已完成的下载信息
                val downloadInfos = mDownloadManager?.getSuccessDownloadInfoByType("video/course_schedule")
                //学程相关数据
                val downloadListMap =
                    hashMapOf<String, HashMap<String, MutableList<CourseScheduleLessonLocalBean>>>()

                // 课表课程下载列表
                val downloadIds = ArrayList<Int>()
                // Null entries are skipped, and each id is narrowed from Long to Int for the
                // database query.
                for (downloadInfo in downloadInfos.orEmpty()) {
                    if (downloadInfo != null) {
                        downloadIds.add(downloadInfo.mId.toInt())
                    }
                }

                val dbScheduleLessons = CourseScheduleLessonDBDelegate.getDBScheduleLessonListByDownloadIdList(goodsId, downloadIds)
                dbScheduleLessons?.forEach { dbScheduleLesson: DBScheduleLesson ->
                    var dbLesson = dbScheduleLesson
                    // A live lesson is swapped for its first playback lesson, and the original
                    // download id is copied onto it so the match against downloadInfos below still
                    // finds the file.
                    if (LessonType.isLiveLesson(dbLesson.relationType)) {
                        //只记录第一个回放课数据
                        dbLesson = CourseScheduleLessonDBDelegate.getDBLiveLessonFirstPlaybackLesson(dbLesson)
                        dbLesson.downloadId = dbScheduleLesson.downloadId
                    }

                    // The schedule is looked up by mDownloadGood's id, or 0 if that is absent, not
                    // by the goodsId argument; a lesson whose schedule is not found is dropped.
                    val courseSchedule = CourseScheduleDBDelegate.getCourseScheduleById(dbLesson.scheduleId, mDownloadGood?.mGoodId ?: 0)
                    if (null != courseSchedule) {
                        //课表名称
                        val courseScheduleName = if (!courseSchedule.alias.isNullOrEmpty()) {
                            courseSchedule.alias
                        } else {
                            courseSchedule.scheduleName
                        }

                        //课表名称对应Map
                        if (downloadListMap[courseScheduleName] == null) {
                            downloadListMap[courseScheduleName] = HashMap()
                        }
                        val scheduleNameMap = downloadListMap[courseScheduleName]

                        //课表下章节名称对应课程Map
                        val stageName = if (TextUtils.isEmpty(dbLesson.stageName)) "未知" else dbLesson.stageName
                        // The stage list is created before matching, so it stays empty if no
                        // download info matches this lesson's id.
                        if (scheduleNameMap!![stageName] == null) {
                            scheduleNameMap[stageName] = ArrayList()
                        }
                        val courseList = scheduleNameMap[stageName]

                        // Each download info whose id equals the lesson's download id adds one
                        // bean wrapping the lesson, the manager and that info.
                        for (downloadInfo in downloadInfos.orEmpty()) {
                            if (downloadInfo.mId == dbLesson.downloadId.toLong()) {
                                val cpro: CourseScheduleLessonLocalBean = CourseScheduleLessonLocalBean(
                                    CourseScheduleLessonDownloadBean(
                                        dbLesson,
                                        mDownloadManager,
                                        downloadInfo
                                    )
                                )
                                courseList?.add(cpro)
                            }
                        }
                    }
                }

                emitter.onNext(downloadListMap)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread chosen by the subscribeOn below it, the
                    // main thread, so the dialog is shown from the UI thread before the IO work
                    // starts.
                    if (showLoading) {
                        mStrategyCallBack?.showLoadingDialog()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The dialog is hidden by the error or completion handler; an error leaves the
                    // cached map untouched and sends no callback.
                    onGetLocalVideo(it)
                }, { mStrategyCallBack?.hideLoadingDialog() }, { mStrategyCallBack?.hideLoadingDialog() }))
    }

    private fun onGetLocalVideo(result: HashMap<String, HashMap<String, MutableList<CourseScheduleLessonLocalBean>>>) {
        this.courseScheduleLessonList = result
        if (result.size > 0) {
            createLocalTabFragments(result)
        } else {
            mStrategyCallBack?.strategyCallBack(ArrayList(), ArrayList())
        }
    }

    /**
     * The key is the grouping name, alias or scheduleName; an unknown name, or no load yet, yields
     * a new empty map.
     */
    override fun getLocalBeans(categoryName: String): HashMap<String, MutableList<CourseScheduleLessonLocalBean>> {
        return courseScheduleLessonList?.get(categoryName)
                ?: hashMapOf()
    }
}
