/*
 * Loads the downloadable lessons of one schedule stage, starts or resumes downloads for the
 * lessons the user selected, and refreshes download state for beans already downloading. Each
 * public method builds an Rx chain that does its work on the io scheduler, hands the result to
 * mvpView on the main thread, and adds the subscription to compositeSubscription. The shared
 * mDownloadManager is passed into every download bean and is used for all lookups by URL. The
 * context field is only read by freeSize, which needs it to be non-null.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

import android.content.Context

import com.edu24.data.courseschedule.AdminApiFactory
import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.edu24.data.courseschedule.entity.ScheduleLesson
import com.edu24.data.courseschedule.response.CourseScheduleLessonListRes
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.db.entity.DBLessonDao
import com.edu24.data.db.entity.DBLessonRelation
import com.edu24.data.db.entity.DBScheduleLesson
import com.edu24.data.db.entity.DaoSession
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO
import com.zaltenex.newclass.storage.storage.StorageManager
import com.zaltenex.newclass.storage.storage.StorageVolume
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.DownloadLogUploadUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.utils.FileUtils

import org.greenrobot.greendao.query.QueryBuilder

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The context may be null when the presenter is built, but freeSize dereferences it with !!, so
 * downloadSelectLesson needs a non-null context.
 */
class ScheduleLessonDownloadPresenter(
    // 下载管理器
    var mDownloadManager: DownloadManager, var context: Context?
) : BaseMvpPresenter<IScheduleLessonDownloadContract.IView>(),
    IScheduleLessonDownloadContract.IPresenter {

    override fun getDownloadVideoResource(
        context: Context,
        goodsId: Int,
        courseSchedule: IntentCourseSchedule,
        stage: IntentStage
    ) {
        // The list request is scoped by the schedule id and filtered by the stage id, and it
        // carries the current user's authorization header.
        val api = AdminApiFactory.getInstance().adminApi
        //首先，我获取的是 scheduleId， 这是对应课程班的id
        //其次，我获取的是课程学段的id，用来过滤
        compositeSubscription.add(
            api.getVideoListByStageId(
                courseSchedule.scheduleId,
                stage.stageId,
                StudyCenterUserHelper.getAuthorization()
            ).flatMap { scheduleLessonListResponse: CourseScheduleLessonListRes ->
                val result: MutableList<CourseScheduleLessonDownloadBean> =
                    ArrayList()
                // Each server lesson is mapped into a DBScheduleLesson that also carries the
                // goods, schedule, stage group, stage and category it belongs to, so the beans
                // built below keep that context.
                scheduleLessonListResponse.data.forEach { scheduleLesson: ScheduleLesson ->
                    val dbScheduleLesson = DBScheduleLesson()
                    CourseScheduleLessonDBDelegate.fillDBScheduleLesson(
                        dbScheduleLesson,
                        scheduleLesson,
                        goodsId,
                        courseSchedule.scheduleId,
                        courseSchedule.name,
                        stage.stageGroupId,
                        stage.stageGroupName,
                        stage.stageId,
                        stage.stageName,
                        courseSchedule.categoryId,
                        courseSchedule.categoryName
                    )
                    // Only two relation types give download entries: "video_ware" lessons stand
                    // for themselves, and "live_lesson" lessons give their playback videos.
                    // Lessons of any other type are dropped from the list.
                    if (dbScheduleLesson.relationType.equals("video_ware")) {
                        // A video lesson with no download URL is skipped, because there would be
                        // nothing to download.
                        if (dbScheduleLesson.downloadUrl.isNullOrEmpty().not()) {
                            result.add(
                                CourseScheduleLessonDownloadBean(
                                    dbScheduleLesson,
                                    mDownloadManager
                                )
                            )
                        }
                    } else if (dbScheduleLesson.relationType.equals("live_lesson")) {
                        // For example, a live lesson with three playbacks, one of them without a
                        // URL, adds two beans. A live lesson with no playbacks adds none.
                        val playbackVideoList = dbScheduleLesson.playbackVideoList
                        //判断回放是否存在
                        if (playbackVideoList.isNullOrEmpty().not()) {
                            playbackVideoList.forEach { livePlaybackLesson ->
                                if (livePlaybackLesson.downloadUrl.isNullOrEmpty().not()) {
                                    result.add(
                                        CourseScheduleLessonDownloadBean(
                                            livePlaybackLesson,
                                            mDownloadManager
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // The whole list is emitted at once, and empty response data gives an empty list.
                // The later subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the
                // main thread, while the API call itself stays on io.
                Observable.just(result)
            }.subscribeOn(Schedulers.io()).doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        mvpView.onGetDownloadVideo(result)
                    }, { error ->
                        mvpView.onGetDownloadVideoFail(error)
                        // onCompleted does not follow onError, so the loading state has to be
                        // cleared here as well as in the completion callback.
                        mvpView.hideLoading()
                    }) { mvpView.hideLoading() }
        )
    }

    /**
     * Builds the DBLesson for a video resource. With no relation, or a relation without a
     * lessonId, it returns a new lesson holding the resource's URL, name and size.
     */
    private fun getDownloadDbLesson(
        dbLessonRelation: DBLessonRelation?,
        videoDTO: VideoResourcesDTO
    ): DBLesson {
        return when {
            dbLessonRelation == null -> {
                DBLesson().apply {
                    pak_url = videoDTO.downloadUrl
                    title = videoDTO.resourceName
                    videoSize = videoDTO.size
                }
            }
            // Looks up the current user's stored lesson with this id. When one is found, only its
            // pak_url is replaced, and its stored title and size are kept.
            dbLessonRelation.lessonId != null -> {
                val daoSession: DaoSession = DaoFactory.getInstance().daoSession
                val lessonLessonQueryBuilder: QueryBuilder<DBLesson> = daoSession.dbLessonDao.queryBuilder()
                val dbLessonLessonQueryBuilder: QueryBuilder<DBLesson> = lessonLessonQueryBuilder.where(
                    DBLessonDao.Properties.Lesson_id.eq(dbLessonRelation.lessonId),
                    DBLessonDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())
                )
                val dbLessonList: List<DBLesson>? = dbLessonLessonQueryBuilder.list()
                if (dbLessonList != null && dbLessonList.isNotEmpty()) {
                    val dbLesson: DBLesson = dbLessonList[0]
                    dbLesson.pak_url = videoDTO.downloadUrl
                    dbLesson
                } else {
                    DBLesson().apply {
                        pak_url = videoDTO.downloadUrl
                        title = videoDTO.resourceName
                        videoSize = videoDTO.size
                    }
                }
            }
            else -> {
                DBLesson().apply {
                    pak_url = videoDTO.downloadUrl
                    title = videoDTO.resourceName
                    videoSize = videoDTO.size
                }
            }
        }
    }

    /**
     * A selected bean whose URL already has a download record gets that record's id, path and
     * status, and resumes unless it is complete. A selected bean with no record starts a new
     * download unless it already counts as downloaded. Unselected beans are not touched.
     */
    override fun downloadSelectLesson(
        context: Context, result: List<CourseScheduleLessonDownloadBean>,
        goodsId: Int,
        courseSchedule: IntentCourseSchedule
    ) {
        compositeSubscription.add(
            Observable.create({ emitter: Emitter<Boolean?> ->
                var videoSize: Long = 0 //选中的大小
                for (courseDownloadShowBean in result) {
                    if (courseDownloadShowBean.isSelected) {
                        val dbLesson = courseDownloadShowBean.lesson
                        videoSize += dbLesson.videoSize
                    }
                }

                //判断是否空间足够
                if (videoSize >= freeSize) {
                    //空间不足，提示用户
                    emitter.onNext(false)
                    emitter.onCompleted()
                } else {
                    val downloadLessonIds: MutableList<Int> = ArrayList<Int>()
                    // Resuming goes through the application-context DownloadManager instance,
                    // while record lookups and new downloads use the injected mDownloadManager.
                    val downloadManager = DownloadManager.getInstance(context.applicationContext)
                    for (courseDownloadShowBean in result) {
                        val dbLesson = courseDownloadShowBean.lesson
                        if (courseDownloadShowBean.isSelected) {
                            //优先判断下载地址有没有下载过
                            val pakUrl = dbLesson.downloadUrl
                            val lessonId = dbLesson.lessonId
                            // The id is recorded for every selected lesson, including ones that
                            // are complete or skipped below, so the upload log lists the whole
                            // selection.
                            downloadLessonIds.add(lessonId)
                            val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(pakUrl)
                            // 找到下载历史记录
                            if (downloadInfo != null) {
                                val downloadId = downloadInfo.mId
                                //更新信息
                                dbLesson.downloadId = downloadId
                                dbLesson.downloadPath = downloadInfo.mFileName
                                dbLesson.downloadState = downloadInfo.mStatus
                                // Writes the copied id, path and status back to the database,
                                // keyed with the goods and schedule, before any resume.
                                CourseScheduleLessonDBDelegate.updateDBLessonDownloadInfo(
                                    dbLesson,
                                    goodsId,
                                    courseSchedule.scheduleId
                                )
                                // 继续下载，如果没下载完成的话
                                if (!courseDownloadShowBean.isDownloadComplete) { // 已完成放弃下载
                                    downloadManager.resumeDownload(downloadId)
                                }
                            } else {
                                //没找到记录
                                if (!courseDownloadShowBean.hasDownloaded()) {
                                    // The bean starts the download into the app's video download
                                    // directory and returns the new download id.
                                    val downloadId: Long = courseDownloadShowBean.startDownload(
                                        AppPathUtil.getVideoDownloadPath(
                                            context
                                        )
                                    )
                                    // A non-positive id is treated as a failed start. The lesson
                                    // is then not persisted, but the bean is still deselected
                                    // below.
                                    if (downloadId > 0) { //更新信息
                                        dbLesson.downloadId = downloadId
                                        CourseScheduleLessonDBDelegate.updateDBLessonDownloadInfo(
                                            dbLesson,
                                            goodsId,
                                            courseSchedule.scheduleId
                                        )
                                    }
                                }
                            }
                            //取消选中
                            courseDownloadShowBean.isSelected = false
                        }
                    }
                    // The log is only saved and uploaded when at least one lesson was selected.
                    // True is still emitted after an empty selection when there is enough free
                    // space.
                    if (downloadLessonIds.isNotEmpty()) {
                        //保存并上传下载日志
                        DownloadLogUploadUtils.getInstance().saveAndUpDownloadLogs(downloadLessonIds)
                    }
                    //下载成功
                    emitter.onNext(true)
                    emitter.onCompleted()
                }
            }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io()).doOnSubscribe {
                mvpView.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        mvpView.onDownloadResult(result!!)
                    }, {
                        // Any exception during the download work is reported to the view as a
                        // failed download.
                        mvpView.hideLoading()
                        mvpView.onDownloadResult(false)
                    }) {
                    mvpView.hideLoading()
                })
    }

    /**
     * The value is recomputed on every read. The helper's result is multiplied by 1024 to get
     * bytes, so a helper value of 2,097,152 becomes 2,147,483,648 bytes.
     */
    private val freeSize: Long
        get() {
            val volume: StorageVolume? =
                StorageManager.getInstance(context, context!!.packageName).getDownloadStoragePath(context)
            //单位是B
            return FileUtils.getAvailableSpace(volume?.getmPath()) * 1024
        }

    /**
     * 更新列表
     *
     * @param downloading
     */
    override fun refreshDownloading(downloading: List<CourseScheduleLessonDownloadBean>) {
        // Unlike the other two operations, this one shows no loading indicator and does nothing on
        // completion. Only the true or false result reaches the view.
        compositeSubscription.add(
            Observable.create({ emitter: Emitter<Boolean?> ->
                for (showBean in downloading) {
                    val myDownloadInfo = mDownloadManager
                        .getAlreadyDownloadInfoByUrl(showBean.lesson.downloadUrl)
                    // The info is read again from the download manager on every refresh and
                    // replaces the bean's old value. It becomes null when no record exists for
                    // that URL.
                    showBean.downloadInfo = myDownloadInfo
                }
                emitter.onNext(true)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> mvpView.onRefreshDownloading(result!!) },
                    { throwable -> mvpView.onRefreshDownloading(false) }) {

                }
        )
    }
}
