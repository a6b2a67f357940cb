/*
 * Lists the download tasks that are still in progress and deletes selected ones, for video and
 * material downloads. Each public method wraps its work in an Rx Observable whose body runs on the
 * io scheduler, while the loading indicator and the view callbacks run on the main thread. Every
 * subscription is added to compositeSubscription. Listing asks mDownloadManager for tasks of given
 * mime types and joins each task with its local database record by download id. Deleting removes
 * the manager task first, then clears the matching database rows by mime type, then deletes the
 * file on disk.
 */
package com.zaltenex.newclass.download.presenter

import android.text.TextUtils
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProMaterial
import com.edu24.data.db.entity.DBCSProMaterialDao
import com.edu24.data.db.entity.DBCSProVideoDao
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.db.entity.DBLessonDao
import com.edu24.data.db.entity.DBLessonRelationDao
import com.edu24.data.db.entity.DBMaterialDetailInfoDao
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.download.DatabaseUtils
import com.zaltenex.newclass.download.adapter.DownloadingShowBean
import com.zaltenex.newclass.download.bean.LessonDownloadingBean
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean
import com.zaltenex.newclass.studycenter.courseschedule.download.DownloadedLessonDeleteDelegate
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.utils.FileUtils
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * mDownloadManager is the single source of task state in every method, and it is also passed into
 * each download bean built from a task.
 */
class DownloadingPresenter(var mDownloadManager: DownloadManager) : DownloadingController.IPresenter, BaseMvpPresenter<DownloadingController.IView>() {

    /**
     * Builds one DownloadingShowBean per matching video task and sends the whole list to the view
     * in one onNext.
     */
    override fun getDownloadingVideo(showLoading: Boolean) {
        compositeSubscription.add(Observable.create<List<DownloadingShowBean>>({ it ->
            //获取视频下载任务
            val downloadingDBBeans: MutableList<DownloadingShowBean> = ArrayList()
            // These mime strings are the only discriminator between the three task kinds, both
            // here and in deleteDownloading, so the two lists must stay in step.
            val materials: Array<String> = arrayOf("video/cspro", "video/edu5", "video/course_schedule")
            val downloadInfos = mDownloadManager.getDownloadingInfoListByType(*materials)
            if (downloadInfos != null && downloadInfos.isNotEmpty()) {
                for (info in downloadInfos) {

                    val item = DownloadingShowBean()

                    //---------------------------------E5任务-----------------------------------------------
                    if (info.mMimeType == "video/edu5") {
                        // Relations are filtered by the current user as well as the download id,
                        // so a task that belongs to another user's relation yields no item.
                        val relations = DaoFactory.getInstance().dbLessonRelationDao.queryBuilder()
                                .where(DBLessonRelationDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()), DBLessonRelationDao.Properties.LessonDownloadId.eq(info.mId))
                                .list()
                        if (relations != null && relations.size > 0) {
                            var lessonDownload: LessonDownloadingBean? = null
                            // Only the first relation is used, and only when its safeLesson_id is
                            // positive; otherwise lessonDownload stays null and the task is
                            // skipped.
                            if (relations[0].safeLesson_id > 0) {
                                val lessons = DaoFactory.getInstance().lessonDao.queryBuilder().where(DBLessonDao.Properties.Lesson_id.eq(relations[0].lessonId)).list()
                                if (lessons != null && lessons.size > 0) {
                                    if (TextUtils.isEmpty(lessons[0].categoryName)) {
                                        // A stored lesson with an empty category name has the name
                                        // filled from the relation's categoryId before the bean is
                                        // built.
                                        lessons[0].categoryName = EntityConvertUtils.getCategoryName(relations[0].categoryId)
                                    }
                                    lessonDownload = LessonDownloadingBean(lessons[0], mDownloadManager, relations[0])
                                } else {
                                    // When the lesson row is missing, a placeholder DBLesson
                                    // carrying just the relation's title and category name keeps
                                    // the task visible in the list.
                                    val lesson = DBLesson()
                                    lesson.title = relations[0].lessonTitle
                                    lesson.categoryName = EntityConvertUtils.getCategoryName(relations[0].categoryId)
                                    lessonDownload = LessonDownloadingBean(lesson, mDownloadManager, relations[0])
                                }
                            }
                            // For edu5 tasks, an item is added only when a bean was built, unlike
                            // the other two kinds below.
                            if (lessonDownload != null) {
                                item.mLessonDownload = lessonDownload
                                downloadingDBBeans.add(item)
                            }
                        }
                    }
                    //---------------------------------E5任务结束--------------------------------------------------

                    //------------------------------CSPro任务------------------------------
                    if (info.mMimeType == "video/cspro") {
                        val csproVideoList = DaoFactory.getInstance().dbcsProVideoDao.queryBuilder()
                                .where(DBCSProVideoDao.Properties.DownloadId.eq(info.mId))
                                .list()
                        if (csproVideoList != null && csproVideoList.isNotEmpty()) {
                            // A missing video row leaves mCsprovideo unset, but the item is still
                            // added with the raw download info.
                            item.mCsprovideo = csproVideoList[0]
                        }
                        item.mMyDownloadInfo = info
                        downloadingDBBeans.add(item)
                    }

                    //---------------------------------课表任务开始----------------------------------------
                    if (info.mMimeType == "video/course_schedule") {
                        // As with cspro, the item is added even when no schedule lesson is found;
                        // then only mMyDownloadInfo is set.
                        val scheduleLesson = CourseScheduleLessonDBDelegate.getDBScheduleLessonByDownloadId(info.mId)
                        item.mMyDownloadInfo = info
                        if (scheduleLesson != null) {
                            item.mScheduleLessonDownloadBean = CourseScheduleLessonDownloadBean(scheduleLesson, mDownloadManager, info)
                        }
                        downloadingDBBeans.add(item)
                    }
                    //---------------------------------课表结束--------------------------------------------

                }
            }
            // An empty list is still emitted when the manager returns null or no tasks, so the
            // view always receives a result on success.
            it.onNext(downloadingDBBeans)
            it.onCompleted()
        }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe({
                    // This doOnSubscribe lies between subscribeOn(io) and subscribeOn(mainThread),
                    // so showLoading runs on the main thread while the create body runs on io.
                    if (showLoading) {
                        mvpView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // onNext arrives before onCompleted, so the list is shown before the loading
                    // indicator is hidden.
                    mvpView.onGetDownloadingVideo(it)
                }, {
                    // On error, loading is hidden only if it was shown, then the view is told the
                    // fetch failed.
                    if (showLoading) {
                        mvpView.hideLoading()
                    }
                    mvpView.onGetDownloadingVideoError()
                }, {
                    // Completion hides the loading shown at subscribe time; with showLoading
                    // false, neither call happens.
                    if (showLoading) {
                        mvpView.hideLoading()
                    }
                }))
    }

    /**
     * Loads in-progress material tasks and resolves them against two tables, material details and
     * cspro materials, using one IN query per table.
     */
    override fun getDownloadingMaterial(showLoading: Boolean) {
        compositeSubscription.add(
                Observable.create<List<DownloadingShowBean>>({
                    val result = mutableListOf<DownloadingShowBean>()
                    val materials: Array<String> = arrayOf("material/cspro", "material/pdfepub")
                    val downloadInfos = mDownloadManager.getDownloadingInfoListByType(*materials)
                    // When there are no tasks, the empty list is emitted and the body returns
                    // early, skipping the IN queries.
                    if (downloadInfos == null || downloadInfos.isEmpty()){
                        it.onNext(result)
                        it.onCompleted()
                        return@create
                    }
                    // Download ids are gathered so each table is queried once rather than once per
                    // task.
                    var downloadIdArrayList = arrayListOf<Long>()
                    downloadInfos.forEach {info ->
                        downloadIdArrayList.add(info.mId)
                    }

                    // Result order follows what this query and the cspro query return, with all
                    // material-detail items first, not the manager's task order.
                    val dbMaterialDetailInfos = DaoFactory.getInstance().dbMaterialDetailInfoDao.queryBuilder()
                            .where(DBMaterialDetailInfoDao.Properties.DownloadID.`in`(downloadIdArrayList))
                            .list()

                    if (dbMaterialDetailInfos != null && !dbMaterialDetailInfos.isEmpty()){
                        dbMaterialDetailInfos.forEach{ info ->

                            var item = DownloadingShowBean()
                            // The category name is always recomputed from materialCategoryID,
                            // overriding whatever the bean derived.
                            val materialDetailBean = MaterialDetailDownloadBean(info, mDownloadManager)
                            materialDetailBean.categoryName = EntityConvertUtils.getCategoryName(info.materialCategoryID)
                            item.mMaterialDetailDownloadBean = materialDetailBean
                            result.add(item)

                        }
                    }
                    val dbcsProMaterialList = DaoFactory.getInstance().dbcsProMaterialDao.queryBuilder()
                            .where(DBCSProMaterialDao.Properties.DownloadId.`in`(downloadIdArrayList))
                            .list()

                    if (dbcsProMaterialList != null && !dbcsProMaterialList.isEmpty()){
                        dbcsProMaterialList.forEach{ info ->
                            var item = DownloadingShowBean()
                            // The cspro bean takes the copied metadata plus the live task looked
                            // up again by id, which may be null if the task vanished.
                            val csProDownloadInfo = createCSProDownloadInfo(info)
                            val csProMaterialDownloadBean =
                                    CSProMaterialDownloadBean(csProDownloadInfo,mDownloadManager.getDownloadInfoById(info.downloadId),mDownloadManager)
                            item.mCSProMaterialDownloadBean = csProMaterialDownloadBean
                            result.add(item)
                        }
                    }
                    it.onNext(result)
                    it.onCompleted()
                }, rx.Emitter.BackpressureMode.NONE)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe({
                            if (showLoading){
                                mvpView.showLoading()
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Material results go through the same view callbacks as videos, so
                            // the view must handle both bean kinds in one list.
                            mvpView.onGetDownloadingVideo(it)
                        },{
                            if (showLoading) {
                                mvpView.hideLoading()
                            }
                            mvpView.onGetDownloadingVideoError()
                        },{
                            if (showLoading) {
                                mvpView.hideLoading()
                            }
                        })
        )
    }

    /**
     * Copies the stored cspro material fields into a fresh CSProDownloadInfo; resourceId and objId
     * are converted with toInt(), the rest are assigned as is.
     */
    private fun createCSProDownloadInfo(info: DBCSProMaterial): CSProDownloadInfo {
        val csProDownloadInfo = CSProDownloadInfo()
        csProDownloadInfo.resourceId = info.resourceId.toInt()
        csProDownloadInfo.resourceName = info.resourceName
        csProDownloadInfo.objId = info.objId.toInt()
        csProDownloadInfo.objName = info.objName
        csProDownloadInfo.categoryId = info.categoryId
        csProDownloadInfo.categoryName = info.categoryName
        csProDownloadInfo.secondCategoryId = info.secondCategoryId
        csProDownloadInfo.secondCategoryName = info.secondCategoryName
        csProDownloadInfo.goodsId = info.goodsId
        csProDownloadInfo.goodsName = info.goodsName
        csProDownloadInfo.productId = info.productId
        csProDownloadInfo.pathSource = info.pathSource
        csProDownloadInfo.belongResourceId = info.belongResourceId
        csProDownloadInfo.belongResourceName = info.belongResourceName
        csProDownloadInfo.belongResourceType = info.belongResourceType
        csProDownloadInfo.pathId = info.pathId
        return csProDownloadInfo
    }

    /**
     * Deletes each video task with its database record and file, then reports the requested ids
     * back to the view.
     */
    override fun deleteDownloading(ids: List<Long>) {
        compositeSubscription.add(Observable.create<List<Long>>({
            for (id in ids) {
                // The task info is read before deleteDownload, since its mime type and file name
                // are needed afterwards.
                val downloadingTask = mDownloadManager.getDownloadInfoById(id)
                mDownloadManager.deleteDownload(id)

                // Ids with no task, or whose returned task has a different id, skip the database
                // and file cleanup but were still passed to deleteDownload.
                if (downloadingTask == null || downloadingTask.mId.toLong() != id) {
                    continue
                }
                val downloadingMineType = downloadingTask.mMimeType
                // Each branch matches exactly one mime type; a task of any other type gets only
                // the file deletion below.
                when(downloadingMineType){
                    in arrayOf("video/edu5") -> {
                        // For edu5, the lesson's stored download id is cleared for the current
                        // user rather than deleting the lesson.
                        DatabaseUtils.removeLessonDownloadIdByDownloadId(id, StudyCenterUserHelper.getUserId())
                    }
                    in arrayOf("video/cspro") -> {
                        // The cspro video row is deleted by key using the download id, so the
                        // row's key must equal its download id.
                        DaoFactory.getInstance().dbcsProVideoDao.deleteByKey(id)
                    }
                    in arrayOf("video/course_schedule") -> {
                        val deleteDelegate = DownloadedLessonDeleteDelegate()
                        deleteDelegate.deleteDownloaded(mDownloadManager, id)
                    }
                }

                // The file is deleted last, after both the task and its record are gone.
                FileUtils.delete(downloadingTask.mFileName)
            }
            // The original ids are emitted unchanged, including skipped ones, so the view removes
            // all the rows it asked to delete.
            it.onNext(ids)
            it.onCompleted()
        }, rx.Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe({
                    // Unlike the listing methods, loading is always shown here.
                    mvpView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.onDeleteDownloading(it)
                }, {
                    // An error only hides loading; the view gets no failure callback and no id
                    // list.
                    mvpView.hideLoading()
                }, {
                    mvpView.hideLoading()
                })
        )
    }

    /**
     * Deletes material tasks as deleteDownloading does, then sweeps for pdfepub tasks left with no
     * material record.
     */
    override fun deleteDownloadingMaterial(ids: List<Long>) {
        compositeSubscription.add(Observable.create<List<Long>>({
            for (id in ids) {
                val downloadingTask = mDownloadManager.getDownloadInfoById(id)
                mDownloadManager.deleteDownload(id)

                if (downloadingTask == null || downloadingTask.mId.toLong() != id) {
                    continue
                }
                val downloadingType = downloadingTask.mMimeType
                when(downloadingType){
                    in arrayOf("material/pdfepub") ->{
                        val materialDetailInfos = DaoFactory.getInstance().dbMaterialDetailInfoDao.queryBuilder()
                                .where(DBMaterialDetailInfoDao.Properties.DownloadID.eq(id))
                                .list()
                        if (materialDetailInfos != null && !materialDetailInfos.isEmpty()){
                            // The material detail row is kept and its downloadID reset to 0, so
                            // the material stays listed as not downloaded.
                            materialDetailInfos[0].downloadID = 0
                            DaoFactory.getInstance().dbMaterialDetailInfoDao.update(materialDetailInfos[0])
                        }
                    }
                    in arrayOf("material/cspro") -> {
                        // Cspro material rows are deleted outright, keyed by download id.
                        DaoFactory.getInstance().dbcsProMaterialDao.deleteByKey(id)
                    }
                }
                FileUtils.delete(downloadingTask.mFileName)
            }

            // 清理没有对应资料记录的下载任务
            val downloadingMaterials = mDownloadManager.getDownloadingInfoListByType("material/pdfepub");
            // This sweep runs even when every requested id was skipped, and deletes any
            // in-progress pdfepub task and file whose download id matches no material detail row.
            if (downloadingMaterials != null) {
                for (info in downloadingMaterials) {
                    val materialDetailInfos = DaoFactory.getInstance().dbMaterialDetailInfoDao.queryBuilder()
                            .where(DBMaterialDetailInfoDao.Properties.DownloadID.eq(info.mId))
                            .list()
                    if (materialDetailInfos == null || materialDetailInfos.isEmpty()) {
                        mDownloadManager.deleteDownload(info.mId.toLong())
                        FileUtils.delete(info.mFileName)
                    }
                }
            }

            // Only the requested ids are reported; tasks removed by the sweep are not included.
            it.onNext(ids)
            it.onCompleted()
        }, rx.Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe({
                    mvpView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.onDeleteDownloading(it)
                }, {
                    // As in deleteDownloading, an error only hides loading.
                    mvpView.hideLoading()
                }, {
                    mvpView.hideLoading()
                })
        )
    }
}
