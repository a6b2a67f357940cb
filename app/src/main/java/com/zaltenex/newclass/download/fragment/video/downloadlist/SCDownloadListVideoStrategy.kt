/*
 * Builds the per-product video download list for one goods and category, and starts downloads for
 * the lessons the user selects. getTreeNodes fetches the resources from the server, matches each
 * video against lesson relations and lessons stored in the local database and against existing
 * download records, then passes a product-keyed map to initTreeNodes. refreshTreeNodes later
 * re-reads the download state of the beans already in the tree. startDownload saves a lesson
 * relation for each selected lesson and starts missing downloads. For courses that have no stored
 * lessons, it fetches the course's lesson data from the server and saves the course and its course
 * relation through refreshLessonCourse.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.content.Context
import android.text.TextUtils
import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCourseRelation
import com.edu24.data.db.entity.DBCourseRelationDao
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.db.entity.DBLessonDao
import com.edu24.data.db.entity.DBLessonRelation
import com.edu24.data.db.entity.DBLessonRelationDao
import com.edu24.data.server.entity.Course
import com.edu24.data.server.entity.LessonListHeaderCourseInfo
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.storage.DbStore
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.DownloadLogUploadUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 视频状态下tab列表
 */
class SCDownloadListVideoStrategy : BaseDownloadListStrategy() {

    /**
     * 从服务端获取数据
     */
    override fun <T> getTreeNodes(strategy: IDownloadStrategy<T>?) {
        // The request and the flatMap mapping, including every database query, run on the io
        // scheduler because the first subscribeOn applies to the source. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe loading dialog onto the main
        // thread.
        mCompositeSubscription?.add(
            DataApiFactory.getInstance().studyCenterApi.batchDownloadResourceByGoodsId(
                StudyCenterUserHelper.getAuthorization(),
                1,
                mDownloadCategoryBean?.categoryId?:0,
                mDownloadGood?.mGoodId?:0,
                1
            )
            .flatMap {
                // LinkedHashMap keeps products in server order. Products whose names are equal, or
                // empty and so mapped to the same placeholder, share one lesson list.
                val map = LinkedHashMap<String,MutableList<LessonDownloadBean>>()
                it.data?.products?.forEach {productDTO ->
                    val productName = if (TextUtils.isEmpty(productDTO.productName)) "未知" else productDTO.productName
                    // Get-or-create, so a repeated product name appends to the existing list
                    // instead of replacing it.
                    var list = map[productName]
                    if (list == null) {
                        list = ArrayList()
                        map[productName] = list
                    }
                    productDTO.videoResources?.forEach {videoDTO ->
                        val downloadInfo = mDownloadManager?.getAlreadyDownloadInfoByUrl(videoDTO.downloadUrl)
                        //查询课时关联信息
                        val daoSession = DaoFactory.getInstance().daoSession
                        // A video matches a stored relation only when both the lesson id and the
                        // current goods id are equal, so the same lesson under another goods
                        // counts as unmatched.
                        val lessonRelationList = daoSession.dbLessonRelationDao
                            .queryBuilder()
                            .where(
                                DBLessonRelationDao.Properties.LessonId.eq(videoDTO.lessonId),
                                DBLessonRelationDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId)
                            )
                            .list()
                        val lessonDownloadBean: LessonDownloadBean
                        // There are three cases. With no stored relation, a fresh relation and
                        // lesson are built and no download info is attached. With a relation but
                        // no file for this URL, the stored relation is used without download info.
                        // With both, download info is attached only if the relation records a
                        // download id.
                        if (lessonRelationList == null || lessonRelationList.size <= 0) {
                            lessonDownloadBean = LessonDownloadBean(
                                getDownloadDbLesson(null,videoDTO),
                                mDownloadManager,
                                null,
                                createLessonRelation(videoDTO,mDownloadGood?.mGoodId?:0,mDownloadCategoryBean?.categoryId?:0,productDTO.productId?:0)
                            )
                        } else if (downloadInfo == null) {
                            lessonDownloadBean = LessonDownloadBean(
                                getDownloadDbLesson(lessonRelationList[0],videoDTO),
                                mDownloadManager,
                                null,
                                lessonRelationList[0]
                            )
                        } else {
                            // A relation whose lessonDownloadId is still 0 was never linked to a
                            // download. A file found by URL is then not attached, and the bean is
                            // treated as not downloaded.
                            val lessonDownloadId: Long = lessonRelationList[0]?.lessonDownloadId ?: 0L
                            if (lessonDownloadId > 0) {
                                lessonDownloadBean = LessonDownloadBean(
                                    getDownloadDbLesson(lessonRelationList[0],videoDTO),
                                    mDownloadManager, downloadInfo, lessonRelationList[0])
                            } else {
                                lessonDownloadBean = LessonDownloadBean(getDownloadDbLesson(lessonRelationList[0],videoDTO),
                                    mDownloadManager, null, lessonRelationList[0])
                            }
                        }
                        // The list is never null here, since it was created and stored above when
                        // missing.
                        list?.add(lessonDownloadBean)
                    }
                }
                // Wraps the finished map in a one-item Observable. onNext therefore fires once,
                // and the loading dialog is hidden only in onCompleted.
                return@flatMap Observable.just(map)
            }
            /**指定 subscribe() 发生的线程*/
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Runs on the main thread because of the subscribeOn that follows it.
                mCallback?.showLoadingDialog()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            /**指定观察者所运行的线程*/
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success the map goes to initTreeNodes. The dialog is hidden by the
                    // completion callback, not here.
                    initTreeNodes(it)
                },
                {
                    mCallback?.hideLoadingDialog()
                    // On any failure the callback receives an empty node list, so the page shows
                    // nothing instead of stale data.
                    mCallback?.onGetTreeNodes(arrayListOf())
                },
                {
                    mCallback?.hideLoadingDialog()
                }
            )
        )
    }

    /**
     * 给lessonRelationList设置默认数据
     */
    private fun createLessonRelation(
        videoDTO: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO?,
        goodsId: Int,
        categoryId: Int,
        courseId: Int
    ): DBLessonRelation {
        // Builds an unsaved relation for a video with no stored match. It is only written to the
        // database if the user starts a download in startDownload.
        val lessonRelation = DBLessonRelation()
        // A lessonDownloadId of 0 marks "no download yet". startDownload overwrites it with a
        // positive id, and getTreeNodes checks for a value above 0.
        lessonRelation.lessonDownloadId = 0L
        lessonRelation.categoryId = categoryId
        lessonRelation.goodsId = goodsId
        lessonRelation.userId = StudyCenterUserHelper.getUserId()
        // The courseId field receives the product id passed in by getTreeNodes. startDownload
        // later groups courses by this value.
        lessonRelation.courseId = courseId
        lessonRelation.lessonCanDownload = videoDTO?.useType
        lessonRelation.lessonId = videoDTO?.lessonId?:0
        lessonRelation.resourceId = videoDTO?.id?:0L
        lessonRelation.lessonLearnState = 0
        lessonRelation.lessonWatchStatus = 0
        lessonRelation.lessonTitle = videoDTO?.resourceName?:""
        return lessonRelation
    }

    /**
     * 获取下载列表里的DBLesson
     */
    private fun getDownloadDbLesson(
        dbLessonRelation: DBLessonRelation?,
        videoDTO: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO
    ): DBLesson {
        val dbLesson: DBLesson
        // Without a relation, or when the relation's lesson id is null or has no stored lesson for
        // the current user, a new DBLesson is filled from the server's URL, name and size.
        if (dbLessonRelation == null) {
            dbLesson = DBLesson()
            dbLesson.setPak_url(videoDTO.downloadUrl)
            dbLesson.setTitle(videoDTO.resourceName)
            dbLesson.setVideoSize(videoDTO.size)
        } else {
            if (dbLessonRelation.lessonId != null) {
                val daoSession = DaoFactory.getInstance().daoSession
                val dbLessonList = daoSession.dbLessonDao.queryBuilder()
                    .where(DBLessonDao.Properties.Lesson_id.eq(dbLessonRelation.lessonId), DBLessonDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                    .list()
                if (dbLessonList != null && dbLessonList.size > 0) {
                    // A stored lesson is reused and keeps its saved title. Only the URL and size
                    // are refreshed from the server.
                    dbLesson = dbLessonList[0]
                    dbLesson.setPak_url(videoDTO.downloadUrl)
                    dbLesson.setVideoSize(videoDTO.size)
                } else {
                    dbLesson = DBLesson()
                    dbLesson.setPak_url(videoDTO.downloadUrl)
                    dbLesson.setTitle(videoDTO.resourceName)
                    dbLesson.setVideoSize(videoDTO.size)
                }
            } else {
                dbLesson = DBLesson()
                dbLesson.setPak_url(videoDTO.downloadUrl)
                dbLesson.setTitle(videoDTO.resourceName)
                dbLesson.setVideoSize(videoDTO.size)
            }
        }
        return dbLesson
    }



    /**
     * 刷新树形列表
     */
    override fun <T : Any?> refreshTreeNodes(
        nodes: List<TreeNode<*>>,
        strategy: IDownloadStrategy<T>?
    ) {
        // Only the second level of the tree (each node's childList) is refreshed. Top-level node
        // contents are never touched.
        mCompositeSubscription?.add(Observable.create<List<TreeNode<*>>>({
            nodes.forEach {
                it.childList?.forEach {
                    val content = it.content
                    if (content is DownloadedNewSecondBean<*>) {
                        val bean = content.downloadBean
                        if (bean is LessonDownloadBean) {
                            // A positive download id reloads the current download info by id.
                            // Anything else clears it, so a removed download stops showing as
                            // active.
                            if (bean.getDownloadId() > 0) {
                                val downloadInfo =
                                    mDownloadManager?.getDownloadInfoById(bean.getDownloadId())
                                bean.setDownloadInfo(downloadInfo)
                            } else {
                                bean.setDownloadInfo(null)
                            }
                        }
                    }
                }
            }
            // Emits the same list it was given, with its beans updated in place, rather than a new
            // tree.
            it.onNext(nodes)
            it.onCompleted()
        },Emitter.BackpressureMode.NONE)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Errors and completion are ignored, so a failed refresh leaves the list as it
                    // was.
                    mCallback?.onGetTreeNodes(it.toMutableList(), needChangeScroll = false,needDropDown = true)
                },
                {},
                {}
            ))
    }

    override fun checkAddCount(downloadBean: Any?): Boolean {
        if (downloadBean is LessonDownloadBean) {
            // A lesson counts only when its state is neither 0 nor STATE_SUCCESS. Other bean types
            // use the base class rule.
            return downloadBean.getState() != 0 && downloadBean.getState() != AbsDownloadBean.STATE_SUCCESS
        }
        return super.checkAddCount(downloadBean)
    }

    /**
     * 获取选择文件大小
     */
    override fun getSelectFileSize(downloadBean: Any?): Long {
        if (downloadBean is LessonDownloadBean) {
            val dbLesson = downloadBean.getLesson()
            // getLesson must be non-null here, or the !! throws.
            return dbLesson!!.getSafeVideoSize()
        }

        return super.getSelectFileSize(downloadBean)
    }

    override fun startDownload(
        select: List<DownloadedNewSecondBean<*>>,
        context: Context
    ) {
        mCompositeSubscription?.add(
            Observable.create<Boolean>({
                // lessonList collects the lessons whose downloads start now, for log upload.
                // productSet collects the distinct course ids, in insertion order.
                val lessonList: MutableList<Int> = ArrayList()
                val productSet: MutableSet<Int> = LinkedHashSet()
                var goodsId = 0
                var categoryId = 0

                select.forEach {
                    val downloadBean = it.downloadBean
                    if (downloadBean is LessonDownloadBean) {
                        val mLessonRelation = downloadBean.mLessonRelation
                        // goodsId and categoryId come from the first selected relation that has a
                        // non-zero value. All selected items are expected to belong to one goods
                        // and category.
                        if (goodsId == 0) {
                            goodsId = mLessonRelation.goodsId ?: 0
                        }
                        if (categoryId == 0) {
                            categoryId = mLessonRelation.categoryId ?: 0
                        }
                        val downloadUrl = downloadBean.mDBLesson?.pak_url
                        val downloadInfo = mDownloadManager?.getAlreadyDownloadInfoByUrl(downloadUrl)
                        // If a file already exists for this URL, the relation is only relinked to
                        // that download's id. Nothing new starts, and the lesson is not logged.
                        if (downloadInfo != null) {
                            val mId = downloadInfo.mId
                            mLessonRelation.lessonDownloadId = mId
                        } else {
                            lessonList.add(mLessonRelation.lessonId ?: 0)
                            val result =
                                downloadBean.startDownload(AppPathUtil.getVideoDownloadPath(context))
                            // Only a positive id from startDownload is stored. Otherwise the
                            // relation keeps its previous id, such as 0 for a new relation.
                            if (result > 0) {
                                mLessonRelation.lessonDownloadId = result
                            }
                            // Courses are only queued when both the goods id and the course id are
                            // positive. For example, selecting two new lessons from course 12 and
                            // one from course 15 yields productSet {12, 15}.
                            if ((mLessonRelation.goodsId ?: 0) > 0 && (mLessonRelation.courseId ?: 0) > 0) {
                                if ((mLessonRelation.courseId) > 0) {
                                    productSet.add(mLessonRelation.courseId ?: 0)
                                }
                            }
                        }
                        // Each selected relation is written in both branches, including the
                        // unsaved ones made by createLessonRelation. This lets getTreeNodes find
                        // them next time.
                        DaoFactory.getInstance().dbLessonRelationDao.insertOrReplace(mLessonRelation)
                    }
                }

                if (lessonList.isNotEmpty()) {
                    // Logs are uploaded only when at least one new download started.
                    DownloadLogUploadUtils.getInstance().saveAndUpDownloadLogs(lessonList)
                }
                if(productSet.isNotEmpty()){
                    // This runs on the io thread inside this Observable. The network calls it
                    // starts are added to the same subscription set and finish independently of
                    // the result emitted below.
                    getLessonAllListByProductId(goodsId,categoryId,productSet)
                }
                it.onNext(true)
                it.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mCallback?.showLoadingDialog()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The callback always receives true once the loop ends. On an exception it
                        // receives nothing, and only the dialog is hidden.
                        mCallback?.onGetStartDownloadVideo(it)
                    },
                    {
                        mCallback?.hideLoadingDialog()
                    },
                    {
                        mCallback?.hideLoadingDialog()
                    }
                )
        )
    }

    /**
     * 刷新课程下所有课时
     */
    private fun getLessonAllListByProductId(
        goodsId: Int,
        categoryId: Int,
        productSet: MutableSet<Int>
    ) {
        // Each course id does its own query for the current user's stored lessons.
        productSet.forEach {
            val daoSession = DaoFactory.getInstance().daoSession
            val dblessonList = daoSession.dbLessonDao.queryBuilder()
                .where(
                    DBLessonDao.Properties.Course_id.eq(it),
                    DBLessonDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())
                )
                .list()

            // The server is called only when no lessons are stored for this course. The subscriber
            // ignores results and errors, so the saving happens entirely in doOnNext, on the io
            // thread.
            if (dblessonList == null || dblessonList.size <= 0) {
                mCompositeSubscription?.add(DataApiFactory.getInstance().getServerApi()
                    .getLessonAllListByProductId(
                        it,
                        categoryId,
                        goodsId,
                        StudyCenterUserHelper.getAuthorization(),
                        StudyCenterUserHelper.getUserId()
                    )
                    .doOnNext { lessonModel ->
                        refreshLessonCourse(
                            lessonModel.course,
                            it,
                            goodsId,
                            categoryId
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {

                        },
                        {

                        },
                        {

                        }
                    ))
            }
        }
    }

    /**
     * Looks up a stored Course for the class and goods, updates its name, resource and category
     * fields from the server info, saves it, and then saves a fresh course relation. The returned
     * Course is not used by getLessonAllListByProductId.
     */
    private fun refreshLessonCourse(
        netCourseInfo: LessonListHeaderCourseInfo,
        classId: Int,
        goodsId: Int,
        categoryId: Int
    )
    : Course {
        var uniDBCourse: Course? = null

        val dbCourseRelationList = DaoFactory.getInstance().dbCourseRelationDao
            .queryBuilder()
            .where(DBCourseRelationDao.Properties.CourseId.eq(classId), DBCourseRelationDao.Properties.GoodsId.eq(goodsId))
            .list()

        // Without a course relation, the course is looked up by class id for the current user.
        if (dbCourseRelationList == null || dbCourseRelationList.size <= 0) {
            uniDBCourse = DbStore.g().courseStorage.getCourseByClassId(classId, StudyCenterUserHelper.getUserId())
        } else {
            val dbCourseRelation = dbCourseRelationList[0]
            val category = DbStore.g().categoryStorage.getCategoryById(dbCourseRelation.categoryId)
            var pCategoryName = ""
            if (category != null) {
                val pCategory = DbStore.g().categoryStorage.getCategoryById(category.parent_id)
                if (pCategory != null) {
                    pCategoryName = pCategory.name
                }
                // The course is built from the relation only when its category exists. The parent
                // category name stays empty if the parent is not found.
                uniDBCourse = dbCourseRelation.convertDBCourseToCourse(category, pCategoryName)
            }
        }

        // If neither path found a course, a blank one is created with only the class id set,
        // before the server fields are copied in.
        if (uniDBCourse == null) {
            uniDBCourse = Course()
            uniDBCourse.course_id = classId
        }

        // The server values always overwrite the stored name, resource and categories.
        uniDBCourse.name = netCourseInfo.name

        //更新课程版本
        uniDBCourse.resource = netCourseInfo.resource

        //课程分类
        uniDBCourse.second_category = netCourseInfo.second_category
        uniDBCourse.category_id = netCourseInfo.category_id

        //保存DBCourse
        DbStore.g().courseStorage.save(uniDBCourse, StudyCenterUserHelper.getUserId())
        //构造DBCourseRelation
        val dbCourseRelation = DBCourseRelation()
        // The new relation uses the categoryId and goodsId passed in, not those of any relation
        // found above. courseDownloadType copies the server resource value.
        dbCourseRelation.categoryId = categoryId
        dbCourseRelation.goodsId = goodsId
        dbCourseRelation.courseId = classId
        dbCourseRelation.courseName = netCourseInfo.name
        dbCourseRelation.courseDownloadType = netCourseInfo.resource
        DataApiFactory.getInstance().dbApi.saveDBCourseRelation(dbCourseRelation, StudyCenterUserHelper.getUserId())
        // The returned course is the same object just saved.
        return uniDBCourse
    }

}
