/*
 * Supplies the download-list screen for a course schedule: it fetches the schedule's videos,
 * groups them into per-stage lists of download beans, refreshes their progress from the download
 * manager, and starts or resumes downloads for the user's selection. Each operation runs its work
 * on an io thread, shows or hides the loading dialog through mCallback on the main thread, and
 * adds its subscription to mCompositeSubscription. Lessons are matched to rows stored through
 * CourseScheduleLessonDBDelegate so that existing download ids are reused. After downloads start,
 * the affected stages are fetched again and written back to the database.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.content.Context
import android.text.TextUtils
import com.edu24.data.courseschedule.AdminApiFactory
import com.edu24.data.courseschedule.CourseScheduleApi
import com.edu24.data.courseschedule.response.CourseScheduleStageRes
import com.edu24.data.db.entity.DBCourseScheduleStage
import com.edu24.data.db.entity.DBScheduleLesson
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleStageDBDelegate
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean
import com.zaltenex.newclass.studycenter.courseschedule.entity.StageLessonListModel
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.DownloadLogUploadUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.yy.android.educommon.log.YLog
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 文件描述 : 课程表的DownLoadingListVideoStrategy实现类
 */
class CourseScheduleDownLoadingListVideoStrategy : BaseDownloadListStrategy() {

    /**
     * Builds the map from stage name to lesson download beans and hands it to initTreeNodes; the
     * strategy argument is not used here. A missing category falls back to id 0 and an empty name,
     * so the request and the database lookups still run with those values.
     */
    override fun <T> getTreeNodes(strategy: IDownloadStrategy<T>?) {
        val scheduleId = mDownloadCategoryBean?.categoryId ?: 0
        val scheduleName = mDownloadCategoryBean?.categoryName ?: ""
        val categoryId = mDownloadCategoryBean?.scheduleCategoryId ?: 0
        val scheduleCategoryName = mDownloadCategoryBean?.scheduleCategoryName ?: ""
        mCompositeSubscription?.add(AdminApiFactory.getInstance().adminApi.getVideoListByScheduleId(mDownloadGood?.mGoodId, scheduleId,
                StudyCenterUserHelper.getAuthorization())
                .flatMap<MutableMap<String, MutableList<CourseScheduleLessonDownloadBean>>?> { response ->
                    val result = LinkedHashMap<String, MutableList<CourseScheduleLessonDownloadBean>>()
                    // Declared outside the loops and reassigned for every stage, so lessons are
                    // always appended to the list of the stage currently being walked.
                    var stageLessonList: MutableList<CourseScheduleLessonDownloadBean>? = null
                    // The result is a LinkedHashMap, so tree groups keep the order in which stages
                    // arrive from the API.
                    response.data?.forEach {
                        it.stages?.forEach { stageDetailInfo ->
                            var stageName = stageDetailInfo.name
                            // Stages with an empty name share one fixed placeholder key. Stages
                            // with the same name merge into a single list: two stages both named
                            // "A" with 3 and 2 lessons give one entry "A" with 5 beans.
                            if (TextUtils.isEmpty(stageName)) {
                                stageName = "未知"
                            }
                            stageLessonList = result[stageName]
                            if (stageLessonList == null) {
                                stageLessonList = mutableListOf()
                                result[stageName] = stageLessonList as MutableList<CourseScheduleLessonDownloadBean>
                            }
                            stageDetailInfo.lessons?.forEach { lesson ->
                                val dbScheduleLesson = DBScheduleLesson()
                                // The raw stage name is passed to the database row, not the
                                // placeholder used as the map key.
                                CourseScheduleLessonDBDelegate.fillDBScheduleLesson(dbScheduleLesson, lesson,
                                        mDownloadGood?.mGoodId ?: 0, scheduleId, scheduleName, it.id, stageDetailInfo.name,
                                        stageDetailInfo.stageId, stageDetailInfo.name, categoryId, scheduleCategoryName)
                                dbScheduleLesson.unlockTime = stageDetailInfo.safeUnlockTime

                                // Only video_ware and live_lesson lessons are turned into beans.
                                // Any other relation type is silently skipped.
                                if (dbScheduleLesson.relationType == "video_ware") {
                                    // A video lesson without a download URL is left out of the
                                    // list, because nothing could be downloaded for it.
                                    if (!dbScheduleLesson.downloadUrl.isNullOrEmpty()) {
                                        // Looks up the stored row for the same goods, schedule,
                                        // stage and lesson keys, so a download started earlier
                                        // keeps its id and its progress can be found again.
                                        val dbCacheLesson = CourseScheduleLessonDBDelegate.getDBScheduleLesson(
                                                mDownloadGood?.mGoodId ?: 0, scheduleId, stageDetailInfo.stageId, dbScheduleLesson.lessonId,
                                                dbScheduleLesson.hqLessonId, dbScheduleLesson.relationType, dbScheduleLesson.relationId)
                                        if (dbCacheLesson != null) {
                                            dbScheduleLesson.downloadId = dbCacheLesson.downloadId
                                        }
                                        stageLessonList?.add(CourseScheduleLessonDownloadBean(dbScheduleLesson, mDownloadManager))
                                    }
                                } else if (dbScheduleLesson.relationType == "live_lesson") {
                                    // For a live lesson, each playback that has a URL becomes its
                                    // own bean; the live lesson itself is never listed.
                                    if (!dbScheduleLesson.playbackVideoList.isNullOrEmpty()) {
                                        dbScheduleLesson.playbackVideoList.forEachIndexed { index, livePlaybackLesson ->
                                            if (!livePlaybackLesson.downloadUrl.isNullOrEmpty()) {
                                                val dbCacheLesson = CourseScheduleLessonDBDelegate.getDBScheduleLesson(
                                                        mDownloadGood?.mGoodId ?: 0, scheduleId, stageDetailInfo.stageId, livePlaybackLesson.lessonId,
                                                        livePlaybackLesson.hqLessonId, livePlaybackLesson.relationType, livePlaybackLesson.relationId)
                                                if (dbCacheLesson != null) {
                                                    // A positive id stored on the playback row wins.
                                                    // Otherwise the fallback below applies only when a
                                                    // playback row exists and the lesson has exactly one
                                                    // playback; with two playbacks and no stored id,
                                                    // each stays without a download id.
                                                    if(dbCacheLesson.downloadId>0){
                                                        livePlaybackLesson.downloadId = dbCacheLesson.downloadId
                                                    }else if(dbScheduleLesson.playbackVideoList.size==1&&index==0){
                                                        // 只有一个回放时，沿用直播课节本身的下载记录
                                                        val dbLiveLesson = CourseScheduleLessonDBDelegate.getDBScheduleLesson(
                                                                mDownloadGood?.mGoodId ?: 0, scheduleId, stageDetailInfo.stageId,dbScheduleLesson.lessonId,
                                                                dbScheduleLesson.hqLessonId, dbScheduleLesson.relationType, dbScheduleLesson.relationId)
                                                        if( dbLiveLesson != null && dbLiveLesson.downloadId>0){
                                                            livePlaybackLesson.downloadId=dbLiveLesson.downloadId
                                                        }
                                                    }
                                                }
                                                // Playbacks inherit the stage's unlock time, in the
                                                // same way as the video lessons above.
                                                livePlaybackLesson.unlockTime = stageDetailInfo.safeUnlockTime
                                                stageLessonList?.add(CourseScheduleLessonDownloadBean(livePlaybackLesson, mDownloadManager))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The whole map is emitted at once, so the tree is built from a single
                    // complete result.
                    Observable.just(result)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Runs on the main thread because the later subscribeOn(mainThread) governs
                    // the subscription from this point upward, while the earlier subscribeOn(io)
                    // moves the request itself onto io.
                    mCallback?.showLoadingDialog()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initTreeNodes(it)
                }, {
                    // On failure the dialog is hidden and an empty list is delivered, so the
                    // screen shows no groups instead of keeping stale ones.
                    YLog.error("", it)
                    mCallback?.hideLoadingDialog()
                    mCallback?.onGetTreeNodes(ArrayList())
                }, {
                    // The dialog is hidden only on completion; initTreeNodes runs before that, in
                    // onNext.
                    mCallback?.hideLoadingDialog()
                })
        )
    }

    /**
     * Re-reads the download state of every lesson bean already shown in the tree, then passes the
     * same node list back with the flags false and true.
     */
    override fun <T> refreshTreeNodes(nodes: List<TreeNode<*>>, strategy: IDownloadStrategy<T>?) {
        mCompositeSubscription?.add(Observable.create<MutableList<TreeNode<*>>>({ emitter ->
            nodes?.forEach {
                it?.childList?.forEach { childTreeNode ->
                    val objectBean = (childTreeNode as TreeNode<*>).content
                    if (objectBean is DownloadedNewSecondBean<*>) {
                        val downloadBean = (objectBean as DownloadedNewSecondBean<*>).downloadBean
                        if (downloadBean is CourseScheduleLessonDownloadBean) {
                            val lessonDownloadBean = downloadBean
                            // Beans with no download id are left untouched, since the manager has
                            // no record to read for them.
                            if (lessonDownloadBean.downloadId > 0) {
                                val downloadInfo = mDownloadManager?.getDownloadInfoById(lessonDownloadBean.downloadId)
                                lessonDownloadBean.setDownloadInfo(downloadInfo)
                                // The manager no longer knows this id, so the lesson's id, path
                                // and state are reset; a later startDownload then treats it as a
                                // fresh download.
                                if (downloadInfo == null) {
                                    lessonDownloadBean.lesson.downloadId = 0
                                    lessonDownloadBean.lesson.setDownloadPath(null)
                                    lessonDownloadBean.lesson.setDownloadState(-1)
                                }
                            }
                        }
                    }
                }
            }
            // The same list instance is emitted after its beans were changed in place.
            emitter?.onNext(nodes as MutableList<TreeNode<*>>)
            emitter?.onCompleted()
        }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mCallback?.onGetTreeNodes(it, false, true)
                }, {

                }, {

                }))
    }

    /**
     * For schedule lessons, a bean counts towards the selection only when its state is neither 0
     * nor STATE_SUCCESS; other bean types follow the base rule.
     */
    override fun checkAddCount(downloadBean: Any?): Boolean {
        return if (downloadBean is CourseScheduleLessonDownloadBean) {
            downloadBean.state != 0 && downloadBean.state != AbsDownloadBean.STATE_SUCCESS
        } else {
            super.checkAddCount(downloadBean)
        }
    }

    /**
     * For schedule lessons, the size comes from the lesson's stored videoSize.
     */
    override fun getSelectFileSize(downloadBean: Any?): Long {
        return if (downloadBean is CourseScheduleLessonDownloadBean) {
            downloadBean.lesson.videoSize
        } else {
            super.getSelectFileSize(downloadBean)
        }
    }

    /**
     * Starts or resumes a download for each selected schedule lesson, then logs the new downloads
     * and refreshes the affected stages in the database. Emits true once the whole loop has
     * finished.
     */
    override fun startDownload(select: List<DownloadedNewSecondBean<*>>, context: Context) {
        val scheduleId = mDownloadCategoryBean?.categoryId ?: 0
        val scheduleName = mDownloadCategoryBean?.categoryName ?: ""
        val categoryId = mDownloadCategoryBean?.scheduleCategoryId ?: 0
        val scheduleCategoryName = mDownloadCategoryBean?.scheduleCategoryName ?: ""
        // All the work, including the stage refresh calls, runs inside one io-thread emitter, so
        // the loading dialog stays up until the loop ends.
        mCompositeSubscription?.add(Observable.create<Boolean>({ emitter ->
            val lessonIds = ArrayList<Int>()
            val downloadStageIds = mutableSetOf<Int>()
            val goodsId = mDownloadGood?.mGoodId ?: 0
            select.forEach {
                if (it.downloadBean is CourseScheduleLessonDownloadBean) {
                    val lessonDownloadBean = it.downloadBean as CourseScheduleLessonDownloadBean
                    val lesson = lessonDownloadBean.b
                    val url = lesson.downloadUrl
                    // A download with the same URL already known to the manager is adopted rather
                    // than started twice.
                    val preCacheQueueItem = mDownloadManager?.getAlreadyDownloadInfoByUrl(url)
                    if (preCacheQueueItem != null) {
                        lesson.downloadId = preCacheQueueItem.mId
                        lesson.setDownloadPath(preCacheQueueItem.mFileName)
                        lesson.setDownloadState(preCacheQueueItem.mStatus)
                        CourseScheduleLessonDBDelegate.updateDBLessonDownloadInfo(lesson, mDownloadGood?.mGoodId
                                ?: 0, lesson.scheduleId)
                        // Only an unfinished adopted download is resumed, and only such a lesson
                        // marks its stage for refresh.
                        if (!lessonDownloadBean.isDownloadComplete()) {
                            mDownloadManager?.resumeDownload(lesson.downloadId)
                            downloadStageIds.add(lesson!!.stageId)
                        }
                    } else {
                        // With no adopted download, a lesson that already counts as downloaded is
                        // skipped completely.
                        if (!lessonDownloadBean.hasDownloaded()) {
                            lessonIds.add(lesson.lessonId)
                            val downloadId = lessonDownloadBean.startDownload(AppPathUtil.getVideoDownloadPath(context))
                            // The id is stored only when the manager returns a positive one, but
                            // the stage is marked for refresh in either case.
                            if (downloadId > 0) {
                                lesson.downloadId = downloadId
                                CourseScheduleLessonDBDelegate.updateDBLessonDownloadInfo(lesson, mDownloadGood?.mGoodId
                                        ?: 0, lesson.scheduleId)
                            }
                            downloadStageIds.add(lesson!!.stageId)
                        }
                    }
                }
            }
            // Only newly started lessons are logged; adopted or resumed ones are not added to
            // lessonIds.
            if (!lessonIds.isNullOrEmpty()) {
                //保存下载打点数据，并上报
                DownloadLogUploadUtils.getInstance().saveAndUpDownloadLogs(lessonIds)
            }

            //根据stageId再次拉取该章下的课节列表并入库
            if (!downloadStageIds.isNullOrEmpty()) {
                // Runs once for each distinct stage, since downloadStageIds is a set: selecting
                // three lessons from one stage causes one refresh.
                getStageAndLessonInfoByStage(goodsId, scheduleId, scheduleName, categoryId, scheduleCategoryName, downloadStageIds)
            }
            emitter?.onNext(true)
            emitter?.onCompleted()
        }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mCallback?.showLoadingDialog()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Receives the single true emitted above; the dialog is hidden on completion
                    // or on error.
                    mCallback?.onGetStartDownloadVideo(it)
                }, {
                    mCallback?.hideLoadingDialog()
                }, {
                    mCallback?.hideLoadingDialog()
                }))
    }


    /**
     * For each stage id, starts a separate subscription that fetches the stage's lesson list and
     * detail and stores them. These run asynchronously, so startDownload can complete before they
     * finish.
     */
    private fun getStageAndLessonInfoByStage(goodsId: Int, scheduleId: Int, scheduleName: String, categoryId: Int, categoryName: String, downloadStageIds: MutableSet<Int>) {
        downloadStageIds.forEach {
            mCompositeSubscription?.add(CourseScheduleApi.getInstance().getLessonListByStageId(goodsId, scheduleId, it, null, 0)
                    .flatMap { courseScheduleLessonListRes ->
                        val model = StageLessonListModel()
                        var courseScheduleStageRes: CourseScheduleStageRes? = null
                        try {
                            // The stage detail is fetched synchronously inside flatMap, on the io
                            // thread. A failure is only printed and leaves the response null, so
                            // nothing is saved for that stage.
                            courseScheduleStageRes = CourseScheduleApi.getInstance().getStageDetailSyn(it).execute().body()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // An empty stage object is used as the target that the delegate fills.
                        var stage = DBCourseScheduleStage()
                        // Any stage detail data is saved, but it is filled from the response only
                        // when the lesson list also returned data, using the fetched lessons as
                        // the stage's lessons.
                        if (courseScheduleStageRes != null) {
                            courseScheduleStageRes?.data?.let { stageDetailInfo ->
                                courseScheduleLessonListRes?.data?.let {
                                    stageDetailInfo.lessons = it
                                    CourseScheduleStageDBDelegate.fillDBCourseScheduleStage(stage,
                                            courseScheduleStageRes.data, scheduleId, scheduleName, 0, "",
                                            categoryId, categoryName,
                                            goodsId, stage.sortNum, false)
                                }
                                CourseScheduleStageDBDelegate.saveDBStage(stage,
                                        scheduleId, scheduleName, 0, "",
                                        goodsId, stage.sortNum)
                                // Lesson rows are written only when the filled stage holds at
                                // least one lesson.
                                if (stage.lessons != null && stage.lessons.size > 0) {
                                    val stageList = ArrayList<DBCourseScheduleStage>()
                                    stageList.add(stage)
                                    CourseScheduleLessonDBDelegate.saveDBLessonInDBStage(
                                            stageList, goodsId, scheduleId, true
                                    )
                                }
                            }
                        }
                        // Every stage id yields true whether or not anything was saved, and the
                        // empty subscriber ignores all results and errors.
                        model.setStage(stage)
                        Observable.just(true)
                    }
                    .doOnNext {
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {

                    }, {

                    }))
        }
    }

}
