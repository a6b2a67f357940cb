/*
 * Backs a course download screen: it fetches a product's downloadable videos or teaching files
 * from the study center API, pairs each item with local database rows and any record the
 * DownloadManager already holds for its URL, and hands the wrapped list to the view. When the user
 * confirms a selection, it checks free storage, starts or reuses downloads, writes the download
 * ids into DBLessonRelation or DBMaterialDetailInfo rows, and reports true or false. The refresh
 * methods later re-read download state by URL so the view can show progress. Each pipeline does
 * its database and download work on the io scheduler, delivers to the view on the main thread, and
 * is added to compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.Context

import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.db.entity.DBLessonDao
import com.edu24.data.db.entity.DBLessonRelation
import com.edu24.data.db.entity.DBLessonRelationDao
import com.edu24.data.db.entity.DBMaterialDetailInfo
import com.edu24.data.db.entity.DBMaterialDetailInfoDao
import com.edu24.data.db.entity.DBUserGoodsDao
import com.edu24.data.server.entity.Course
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes
import com.zaltenex.newclass.storage.storage.StorageManager
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.DownloadLogUploadUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.DownloadManager
import com.halzhang.android.download.MyDownloadInfo
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.utils.FileUtils

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * Every URL lookup and every started download goes through mDownloadManager. The context may be
 * null when constructed, but getFreeSize dereferences it with !!, so it must be set before
 * downloadSelectLesson or downloadMaterial run; otherwise the exception is thrown inside the
 * emitter and the view receives false.
 */
class CourseDownloadPresenter(var mDownloadManager: DownloadManager,
                                           var context: Context?) : BaseMvpPresenter<ICourseDownloadContract.IView>(),
        ICourseDownloadContract.IPresenter{

    private var TAG = "CourseDownloadPresenter"
    /**
     * Asks the API for the product's resources with 1 as the second argument;
     * getDownloadMaterialResource makes the same call with 2 and reads teachingFileResources
     * instead of videoResources.
     */
    override fun getDownloadVideoResource(lessonType: Int, productId: Int, currentCourse: Course?, goodsId: Int) {
        compositeSubscription.add(
                DataApiFactory.getInstance()
                    .studyCenterApi?.batchDownloadResourceByProductId(StudyCenterUserHelper.getAuthorization(),1,lessonType,productId)
                        ?.flatMap(object : Func1<SCCourseDownloadListRes, Observable<out List<CourseDownloadShowBean>>> {
                            // Builds every show bean in one pass after the response arrives, so
                            // the database queries run before observeOn moves the result to the
                            // main thread.
                            override fun call(it: SCCourseDownloadListRes): Observable<out List<CourseDownloadShowBean>> {

                                val result = mutableListOf<CourseDownloadShowBean>()

                                val videoResources = it.data.videoResources
                                videoResources.forEach { videoDTO ->

                                    val courseDownloadShowBean = CourseDownloadShowBean()
                                    val downloadPath = videoDTO.downloadUrl
                                    // Null when the download manager has no record for this URL,
                                    // meaning the video was never queued.
                                    val downloadInfo : MyDownloadInfo? = mDownloadManager.getAlreadyDownloadInfoByUrl(downloadPath)

                                    var lessonRelationList :List<DBLessonRelation>?=null
                                    // Looks for the lesson relation by resource id, scoped to this
                                    // goodsId so the same resource under other goods is not picked
                                    // up.
                                    lessonRelationList = DaoFactory.getInstance()
                                        .daoSession
                                        .dbLessonRelationDao
                                        .queryBuilder()
                                        .where(DBLessonRelationDao.Properties.ResourceId.eq(videoDTO.id), DBLessonRelationDao.Properties.GoodsId.eq(goodsId))
                                        .list()
                                    // No relation stored for this resource: look it up by lesson id instead
                                    if (lessonRelationList.isNullOrEmpty()) {
                                        lessonRelationList = DaoFactory.getInstance()
                                            .daoSession
                                            .dbLessonRelationDao
                                            .queryBuilder()
                                            .where(DBLessonRelationDao.Properties.LessonId.eq(videoDTO.lessonId), DBLessonRelationDao.Properties.GoodsId.eq(goodsId))
                                            .list()
                                    }

                                    // The download info is attached only when a relation exists,
                                    // the URL has a download record and the relation's
                                    // lessonDownloadId is positive; every other case passes null.
                                    val lessonDownloadBean: LessonDownloadBean?
                                    if (!lessonRelationList.isNullOrEmpty()) {
                                        if (downloadInfo != null) {
                                            // A null lessonDownloadId counts as 0. For example, a
                                            // stored relation with lessonDownloadId 0 and an
                                            // existing record for the URL still gets null here;
                                            // downloadSelectLesson later copies the record's id
                                            // into the relation.
                                            if ((lessonRelationList[0]?.lessonDownloadId ?: 0L) > 0L) {
                                                lessonDownloadBean = LessonDownloadBean(getDownloadDbLesson(lessonRelationList[0], videoDTO),
                                                        mDownloadManager,
                                                        downloadInfo,
                                                        lessonRelationList[0]
                                                )
                                            } else {
                                                lessonDownloadBean = LessonDownloadBean(getDownloadDbLesson(lessonRelationList[0], videoDTO),
                                                        mDownloadManager,
                                                        null,
                                                        lessonRelationList[0]
                                                )
                                            }
                                        } else {
                                            lessonDownloadBean = LessonDownloadBean(getDownloadDbLesson(lessonRelationList[0], videoDTO),
                                                    mDownloadManager,
                                                    null,
                                                    lessonRelationList[0]
                                            )
                                        }

                                    } else {
                                        // The new relation exists only in memory;
                                        // downloadSelectLesson persists it with insertOrReplace
                                        // once the lesson is selected and downloaded.
                                        lessonDownloadBean = LessonDownloadBean(getDownloadDbLesson(null, videoDTO),
                                                mDownloadManager,
                                                null,
                                                createLessonRelation(videoDTO, currentCourse, goodsId))
                                    }

                                    courseDownloadShowBean.mLessonDownloadBean = lessonDownloadBean
                                    courseDownloadShowBean.mVideoRes = videoDTO
                                    result.add(courseDownloadShowBean)
                                }
                                // Emits the whole list once, so an empty videoResources gives the
                                // view an empty list rather than an error.
                                return Observable.just(result)
                            }
                        })
                        ?.subscribeOn(Schedulers.io())
                        ?.doOnSubscribe(object : Action0 {
                            override fun call() {
                                mvpView.showLoading()
                            }
                        })
                        ?.subscribeOn(AndroidSchedulers.mainThread())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(object : Action1<List<CourseDownloadShowBean>> {
                            override fun call(it: List<CourseDownloadShowBean>) {
                                mvpView.onGetDownloadVideo(it)
                            }
                        }, object : Action1<Throwable> {
                            // onCompleted does not follow an error, so loading must be hidden here
                            // as well.
                            override fun call(it: Throwable) {
                                mvpView.onGetDownloadVideoFail(it)
                                mvpView.hideLoading()
                            }
                        }, object : Action0 {
                            // Runs after onGetDownloadVideo, so the list reaches the view before
                            // the loading indicator is hidden.
                            override fun call() {
                                mvpView.hideLoading()
                            }
                        })
        )
    }

    /**
     * Builds an unsaved relation from the resource. Each missing field falls back to 0 or an empty
     * title, the course id comes from the resource's groupId, and the row belongs to the current
     * user.
     */
    private fun createLessonRelation(videoDTO: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO?, currentCourse: Course?, goodsId: Int): DBLessonRelation {
        var lessonRelation = DBLessonRelation()
        // 0 marks a relation with no download yet; getDownloadVideoResource attaches download info
        // only when this is positive.
        lessonRelation.lessonDownloadId = 0L
        lessonRelation.categoryId = videoDTO?.categoryId ?: 0
        lessonRelation.goodsId = goodsId
        lessonRelation.userId = StudyCenterUserHelper.getUserId()
        lessonRelation.courseId = videoDTO?.groupId ?: 0
        lessonRelation.lessonCanDownload = videoDTO?.useType
        lessonRelation.lessonId = videoDTO?.lessonId ?: 0
        lessonRelation.resourceId = videoDTO?.id ?: 0L
        lessonRelation.lessonLearnState = 0
        lessonRelation.lessonWatchStatus = 0
        lessonRelation.lessonTitle = videoDTO?.resourceName ?: ""

        return lessonRelation
    }

    /**
     * Returns the stored DBLesson for the relation's lesson id and the current user if one exists.
     * Otherwise it returns a new lesson filled from the resource's URL, name and size. Neither
     * result is written to the database here.
     */
    private fun getDownloadDbLesson(dbLessonRelation: DBLessonRelation?, videoDTO: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO): DBLesson {

        val dbLesson: DBLesson
        if (dbLessonRelation == null) {
            dbLesson = DBLesson().also {
                it.pak_url = videoDTO.downloadUrl
                it.title = videoDTO.resourceName
                it.videoSize = videoDTO.size
            }
        } else {
            if (dbLessonRelation.lessonId != null) {
                val dbLessonList = DaoFactory.getInstance()
                        .daoSession
                        .dbLessonDao
                        .queryBuilder()
                        .where(DBLessonDao.Properties.Lesson_id.eq(dbLessonRelation.lessonId), DBLessonDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                        .list()
                if (!dbLessonList.isNullOrEmpty()) {
                    // The stored lesson keeps its own title and videoSize, and only its package
                    // URL is replaced with the URL the API returned this time.
                    dbLesson=dbLessonList[0]
                    dbLesson.pak_url = videoDTO.downloadUrl
                } else {
                    dbLesson = DBLesson().also {
                        it.pak_url = videoDTO.downloadUrl
                        it.title = videoDTO.resourceName
                        it.videoSize = videoDTO.size
                    }
                }
            } else {
                dbLesson = DBLesson().also {
                    it.pak_url = videoDTO.downloadUrl
                    it.title = videoDTO.resourceName
                    it.videoSize = videoDTO.size
                }
            }
        }

        return dbLesson
    }

    /**
     * Starts downloads for every item whose lesson bean is selected, writing each resulting
     * download id into its lesson relation. It emits false without downloading anything when space
     * runs short, and emits true otherwise.
     */
    override fun downloadSelectLesson(result: List<CourseDownloadShowBean>, path: String, currentCourse: Course?) {
        compositeSubscription.add(Observable.create<Boolean>(object : Action1<Emitter<Boolean>> {
            override fun call(it: Emitter<Boolean>) {
                var size: Long = 0
                result.forEach {
                    if (it.mLessonDownloadBean?.isSelected == true) {
                        // Missing beans, lessons or sizes add 0 to the total.
                        size += it.mLessonDownloadBean?.mDBLesson?.videoSize ?: 0L
                    }
                }
                // The check is inclusive: if getFreeSize returns 512000 and the selected sizes add
                // up to 512000, the request is refused and false is emitted before any download
                // starts or any row is written.
                if (size >= getFreeSize()) {
                    YLog.info(TAG, "下载空间不足 currentSize = ${getFreeSize()},needSize = $size")
                    it.onNext(false)
                    it.onCompleted()
                    return
                }
                val mDBLessonRelations: MutableList<DBLessonRelation?> = ArrayList<DBLessonRelation?>()
                val downloadLessonIds: MutableList<Int?> = ArrayList()
                result.forEach {
                    val bean = it.mLessonDownloadBean
                    val videoRes = it.mVideoRes
                    val mLessonRelation = bean?.mLessonRelation
                    if (bean?.isSelected == true) {

                        // Lesson ids are collected for the download log, with 0 standing in when
                        // the resource is missing.
                        downloadLessonIds.add(videoRes?.lessonId ?: 0)
                        val downloadPath = videoRes?.downloadUrl
                        var downloadId = 0L
                        // An existing record for the same URL is reused instead of queuing a
                        // second download of the same file.
                        val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(downloadPath)
                        if (downloadInfo != null) {
                            downloadId = downloadInfo.mId
                            mLessonRelation?.lessonDownloadId = downloadId
                            YLog.info(TAG, "已经存在下载数据 downloadId = $downloadId,downloadPath = $downloadPath")
                        } else {
                            YLog.info(TAG, "开始下载 downloadPaths = $downloadPath")
                            // Only a positive id returned by startDownload is stored, so a
                            // relation whose download did not start keeps its previous
                            // lessonDownloadId.
                            downloadId = bean.startDownload(path)
                            if (downloadId > 0) {
                                mLessonRelation?.lessonDownloadId = downloadId
                            }
                        }
                        // Persists the relation in both branches, including relations created by
                        // createLessonRelation that were never saved.
                        DaoFactory.getInstance().dbLessonRelationDao.insertOrReplace(mLessonRelation)
                        // Clearing the selection keeps a repeated call on the same list from
                        // queuing these lessons again.
                        bean.isSelected = false
                        mLessonRelation?.also {
                            mDBLessonRelations.add(mLessonRelation)
                        }
                    }
                }
                // The log upload is skipped when nothing was selected.
                if (downloadLessonIds.isNotEmpty()) {
                    DownloadLogUploadUtils.getInstance().saveAndUpDownloadLogs(downloadLessonIds)
                }
                // True is emitted even if some startDownload calls returned no id; only the space
                // check or an exception produces false.
                it.onNext(true)
                it.onCompleted()
            }

        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                ?.doOnSubscribe(object : Action0 {
                    override fun call() {
                        mvpView.showLoading()
                    }
                })
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    YLog.info(TAG, "开始下载视频成功")
                    mvpView?.onDownloadSelectLesson(it)
                }, {
                    YLog.info(TAG, "开始下载视频失败 msg = ${it.message}")
                    mvpView.hideLoading()
                    mvpView?.onDownloadSelectLesson(false)
                }, {
                    mvpView.hideLoading()
                }))

    }

    /**
     * Reads the available space of the download storage path and multiplies it by 1024 before both
     * download methods compare it with their summed sizes. A null mount passes a null path to
     * getAvailableSpace.
     */
    private fun getFreeSize(): Long {
        val mounts = StorageManager.getInstance(context, context!!.packageName).getDownloadStoragePath(context)
        return FileUtils.getAvailableSpace(mounts?.getmPath()) * 1024
    }

    /**
     * Re-reads the download record for each video URL and pushes it into the lesson bean so the
     * view can redraw progress. Items without mVideoRes are skipped, and no loading indicator is
     * shown.
     */
    override fun refreshDownloading(downloading: List<CourseDownloadShowBean>) {
        compositeSubscription.add(Observable.create(object : Action1<Emitter<Boolean>> {
            override fun call(it: Emitter<Boolean>) {

                downloading.forEach { showBean ->

                    val teachingRes = showBean.mVideoRes

                    teachingRes?.also {
                        val downloadPath = teachingRes.downloadUrl
                        val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(downloadPath)

                        // A null record is passed through as well, so a bean whose download record
                        // is gone loses its previous info.
                        showBean.mLessonDownloadBean?.setDownloadInfo(downloadInfo)
                    }
                }
                it.onNext(true)
                it.onCompleted()
            }

        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Always true unless an exception was thrown while reading records, in which
                    // case the error handler sends false.
                    mvpView?.onRefreshDownloading(it)
                }, {
                    mvpView?.onRefreshDownloading(false)
                }, {}))

    }


    /**
     * Material counterpart of getDownloadVideoResource. Each teaching file is paired with its
     * stored DBMaterialDetailInfo, and the list is delivered through the same onGetDownloadVideo
     * and onGetDownloadVideoFail callbacks.
     */
    override fun getDownloadMaterialResource(lessonType: Int, productId: Int, currentCourse: Course?, goodsId: Int, categoryId: Int) {
        compositeSubscription.add(
                DataApiFactory.getInstance()
                        .studyCenterApi?.batchDownloadResourceByProductId(StudyCenterUserHelper.getAuthorization(),2,lessonType,productId)
                        ?.flatMap(object : Func1<SCCourseDownloadListRes, Observable<out List<CourseDownloadShowBean>>> {
                            override fun call(it: SCCourseDownloadListRes): Observable<out List<CourseDownloadShowBean>> {
                                val result = mutableListOf<CourseDownloadShowBean>()

                                val data = it.data
                                // A null data field yields an empty list instead of an error.
                                data?.teachingFileResources?.forEach {

                                    val downloadUrl = it.downloadUrl
                                    val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(downloadUrl)

                                    // Queried once per file. The first matching goods row supplies
                                    // the name, and an empty string is used when there is none.
                                    val goodsNameList = DaoFactory.getInstance().dbUserGoodsDao.queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(goodsId)).list()
                                    val goodsName = if (!goodsNameList.isNullOrEmpty()) {
                                        goodsNameList[0].goodsName
                                    } else {
                                        ""
                                    }

                                    var materialDetailDownloadBean: MaterialDetailDownloadBean? = null
                                    // With an existing download, the material row is looked up by
                                    // that download id so the bean reflects the stored state.
                                    if (downloadInfo != null) {
                                        val materialList = DaoFactory.getInstance()
                                                .dbMaterialDetailInfoDao
                                                .queryBuilder()
                                                .where(DBMaterialDetailInfoDao.Properties.DownloadID.eq(downloadInfo.mId))
                                                .list()

                                        if (!materialList.isNullOrEmpty()) {
                                            materialDetailDownloadBean = MaterialDetailDownloadBean(materialList.get(0), mDownloadManager)
                                        } else {

                                            val dbMaterialDetailInfo = getMaterialDownloadBean(it, data.productId, data.productName, goodsId, goodsName, currentCourse, categoryId)
                                            // When the download exists but no row points to it, a
                                            // new row is linked to that download id and saved at
                                            // once.
                                            dbMaterialDetailInfo.downloadID = downloadInfo.mId
                                            materialDetailDownloadBean = MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager)
                                            DaoFactory.getInstance().dbMaterialDetailInfoDao.insertOrReplace(dbMaterialDetailInfo)
                                        }
                                    } else {
                                        // Without a download the row stays unsaved until
                                        // downloadMaterial persists it.
                                        materialDetailDownloadBean = MaterialDetailDownloadBean(getMaterialDownloadBean(it, data.productId, data.productName, goodsId, goodsName, currentCourse, categoryId),
                                                mDownloadManager
                                        )
                                    }

                                    val courseDownloadShowBean = CourseDownloadShowBean()

                                    courseDownloadShowBean.mMaterialDetailDownloadBean = materialDetailDownloadBean
                                    courseDownloadShowBean.mTeachingRes = it
                                    result.add(courseDownloadShowBean)
                                }

                                return Observable.just(result)
                            }
                        })
                        ?.subscribeOn(Schedulers.io())
                        ?.doOnSubscribe(object : Action0 {
                            override fun call() {
                                mvpView.showLoading()
                            }
                        })
                        ?.subscribeOn(AndroidSchedulers.mainThread())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(object : Action1<List<CourseDownloadShowBean>> {
                            override fun call(it: List<CourseDownloadShowBean>) {
                                mvpView.onGetDownloadVideo(it)
                            }
                        }, object : Action1<Throwable> {
                            override fun call(it: Throwable) {
                                mvpView.onGetDownloadVideoFail(it)
                                mvpView.hideLoading()
                            }
                        }, object : Action0 {
                            override fun call() {
                                mvpView.hideLoading()
                            }
                        })
        )
    }

    /**
     * Builds an unsaved material row from the file resource and the product and goods details. Ids
     * and sizes fall back to 0 and userType to 1, and the category is taken from currentCourse,
     * falling back to the categoryId argument.
     */
    private fun getMaterialDownloadBean(dto: SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO?,
                                        productId: Int, productName: String, goodsId: Int,goodsName: String, currentCourse: Course?, categoryId: Int): DBMaterialDetailInfo {

        val dbMaterialDetailInfo = DBMaterialDetailInfo()
        dbMaterialDetailInfo.materialID = dto?.id?.toLong() ?: 0L
        dbMaterialDetailInfo.materialName = dto?.resourceName
        dbMaterialDetailInfo.materialSizeByte = dto?.size ?: 0L
        dbMaterialDetailInfo.materialDownloadUrl = dto?.downloadUrl
        dbMaterialDetailInfo.materialFirstCategoryID = dto?.firstCategory ?: 0
        dbMaterialDetailInfo.materialSecondCategoryID = dto?.secondCategory ?: 0
        dbMaterialDetailInfo.materialCategoryID = currentCourse?.category_id ?: categoryId
        dbMaterialDetailInfo.materialGroupID = dto?.groupId?.toLong() ?: 0L
        dbMaterialDetailInfo.productId = productId
        dbMaterialDetailInfo.productName = productName
        dbMaterialDetailInfo.goodsId = goodsId
        dbMaterialDetailInfo.goodsName = goodsName
        dbMaterialDetailInfo.userID = StudyCenterUserHelper.getUserId()
        dbMaterialDetailInfo.userType = dto?.useType ?: 1
        // Every material row built here is marked as pdf whatever the resource's URL says.
        dbMaterialDetailInfo.materialFileFormat = "pdf"

        return dbMaterialDetailInfo
    }

    /**
     * Material version of downloadSelectLesson. It uses the same space check and the same
     * reuse-or-start logic, but stores the download id in DBMaterialDetailInfo and picks the
     * target folder per file instead of taking a path.
     */
    override fun downloadMaterial(result: List<CourseDownloadShowBean>, context: Context, currentCourse: Course?) {
        compositeSubscription.add(Observable.create(object : Action1<Emitter<Boolean>> {
            override fun call(it: Emitter<Boolean>) {

                var size: Long = 0
                result.forEach {
                    if (it.mMaterialDetailDownloadBean?.isSelected == true) {
                        // Uses safeMaterialSizeByte rather than the raw size field; null beans or
                        // rows count as 0.
                        size += it.mMaterialDetailDownloadBean?.mDBMaterialDetailInfo?.safeMaterialSizeByte ?: 0L
                    }
                }
                if (size >= getFreeSize()) {
                    YLog.info(TAG, "下载空间不足 currentSize = ${getFreeSize()},needSize = $size")
                    it.onNext(false)
                    it.onCompleted()
                    return
                }
                result.forEach {
                    val bean = it.mMaterialDetailDownloadBean
                    val teachingRes = it.mTeachingRes
                    if (bean?.isSelected == true) {
                        val mDBMaterialDetailInfo = bean.mDBMaterialDetailInfo
                        var downloadId = 0L
                        // Looked up by the teaching resource URL, not by the URL stored in the
                        // material row.
                        val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(teachingRes?.downloadUrl)
                        if (downloadInfo != null) {
                            downloadId = downloadInfo.mId
                            YLog.info(TAG, "已经存在下载数据 downloadId = $downloadId,downloadPath = ${teachingRes?.downloadUrl}")
                            mDBMaterialDetailInfo?.downloadID = downloadId
                        } else {
                            // When the userType read through bean.b is 1, the file goes to the
                            // material download path; any other value sends it to the cache path.
                            val teachingDir = if (bean.b.userType == 1) {
                                 AppPathUtil.getMaterialDownloadPath(context.applicationContext)
                            } else {
                                AppPathUtil.getMaterialDownloadCachePath(context.applicationContext)
                            }

                            YLog.info(TAG, "开始下载讲义 path = $teachingDir,downloadPath = ${teachingRes?.downloadUrl}")
                            // As with lessons, only a positive id is written into the row.
                            downloadId = bean.startDownload(teachingDir)
                            if (downloadId > 0) {
                                mDBMaterialDetailInfo?.downloadID = downloadId
                            }
                        }
                        // Saved in both branches, so a row built without a download is persisted
                        // here even if no download id was set.
                        DaoFactory.getInstance().dbMaterialDetailInfoDao.insertOrReplace(mDBMaterialDetailInfo)
                    }
                }

                // Emitted once after the loop, regardless of how many downloads actually started.
                it.onNext(true)
                it.onCompleted()
            }

        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                ?.doOnSubscribe(object : Action0 {
                    override fun call() {
                        mvpView.showLoading()
                    }
                })
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    YLog.info(TAG, "开始下载讲义成功")
                    // The result goes through the same view callback the lesson download uses.
                    mvpView?.onDownloadSelectLesson(it)
                }, {
                    YLog.info(TAG, "开始下载讲义失败 msg = ${it.message}")
                    mvpView.hideLoading()
                    mvpView?.onDownloadSelectLesson(false)
                }, {
                    mvpView.hideLoading()
                }))
    }

    /**
     * Material counterpart of refreshDownloading: it reads each teaching file's record by URL and
     * pushes it, null included, into the material bean. The same onRefreshDownloading callback
     * receives the result.
     */
    override fun refreshDownloadingMaterial(downloading: List<CourseDownloadShowBean>) {
        compositeSubscription.add(Observable.create(object : Action1<Emitter<Boolean>> {
            override fun call(it: Emitter<Boolean>) {

                downloading.forEach { showBean ->

                    val teachingRes = showBean.mTeachingRes

                    teachingRes?.also {
                        val downloadPath = teachingRes.downloadUrl
                        val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(downloadPath)

                        // Beans whose mTeachingRes is null are left untouched.
                        showBean.mMaterialDetailDownloadBean?.setDownloadInfo(downloadInfo)
                    }
                }
                it.onNext(true)
                it.onCompleted()
            }

        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // An exception while reading records turns into false through the error
                    // handler; the completion handler does nothing.
                    mvpView?.onRefreshDownloading(it)
                }, {
                    mvpView?.onRefreshDownloading(false)
                }, {})
        )

    }
}
