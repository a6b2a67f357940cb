package com.zaltenex.newclass.studycenter.playerdetails.presenter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCourseRelation
import com.edu24.data.db.entity.DBCourseRelationDao
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.db.entity.DBQuestionRecord
import com.edu24.data.models.CourseRecordDetailBean
import com.edu24.data.server.cspro.response.CSProParagraphListRes
import com.edu24.data.server.entity.Category
import com.edu24.data.server.entity.Course
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.storage.DbStore
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.studycenter.playerdetails.adapter.BaseCourseNode
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeCustomHomework
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeHomework
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLiveLesson
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLivePlayback
import com.zaltenex.newclass.studycenter.playerdetails.model.CourseLiveDetailsModel
import com.zaltenex.newclass.utils.FileUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.gson.Gson
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import com.lorlanex.android.studycenter.response.LiveProductLessonData
import com.lorlanex.android.studycenter.response.LiveProductLessonRes
import com.lorlanex.android.studycenter.response.ProductsInfo
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 直播 课程详情 Presenter
 *
 */
class CourseLiveDetailsPresenter(
        /**直播课Id**/
        private val mProductId: Long,
        /**直播课分类id**/
        private val mCategoryId: Long,
        /**直播课专栏id**/
        private val mGoodsId: Long
) : BaseMvpPresenter<CourseLiveDetaisContract.IView>(),
        CourseLiveDetaisContract.IPresenter {

    /**
     * Optional disk cache shared by the network step and getCacheData. While it is unset, network
     * responses are not cached, and getCacheData's non-null assertion throws inside its try, so
     * the cache source just ends empty.
     */
    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null
    fun setSimpleDiskLruCache(simpleDiskLruCache: SimpleDiskLruCache) {
        mSimpleDiskLruCache = simpleDiskLruCache
    }

    /**
     * 进入播放页的lessonId
     */
    var mEnterPlayLessonId = -1L
    /**
     * 进入播放页的resourceId
     */
    var mEnterPlayResourceId = -1L

    /**
     * 最后播放的lessonId
     */
    var mLastPlayLessonId = -1L

    /**
     * 进入直播页的liveLessonId
     */
    var mEnterLiveLessonId = -1L

    /**
     * Builds one Rx chain from network, cache fallback, node building and start-node choice, then
     * delivers the resulting model to the view and saves the raw data to the database. The fixed
     * trailing argument 1 and the type value are passed to the API unchanged.
     */
    override fun getLiveProductLessonInfoById(goodsId: Long, productId: Long, type: Int) {
        val netData = StudyCenterRepository.getInstance().iStudycenterApi
                .getLiveProductLessonInfoById(ServiceFactory.getAccountService().hqToken,
                        goodsId,
                        productId,
                        type,
                        1)
                .subscribeOn(Schedulers.io())
                .flatMap<LiveProductLessonRes> {
                    // Only responses that carry productsInfo are written to the cache, as JSON.
                    // The key uses goodsId and productId plus a fixed type_13 suffix, whatever
                    // type is passed.
                    if (it?.data?.productsInfo != null) {
                        val json = Gson().toJson(it)
                        mSimpleDiskLruCache?.set("live_detail_list_product_id_${goodsId}_${productId}_type_13", json)
                    }
                    // The response goes downstream unchanged whether or not it was cached.
                    Observable.just(it)
                }
                .onErrorResumeNext { throwable ->
                    YLog.error(this, "get LiveProductLessonRes from net error!", throwable)
                    // A network error is logged and becomes an empty, completed stream, so concat
                    // below moves on to the cache source.
                    Observable.empty<LiveProductLessonRes>()
                }
                .subscribeOn(Schedulers.io())

        // Built now but only subscribed by concat after the network stream completes. It reads the
        // key from the constructor's ids, so a hit needs those ids to match the goodsId and
        // productId arguments.
        val cacheData = getCacheData()
        // concat tries the network, then the cache, and first keeps the first non-null successful
        // response. An unsuccessful network reply also falls through to the cache. If neither
        // source yields one, first raises NoSuchElementException, which reaches the fail callback.
        val liveCourseDetailList = Observable.concat(netData, cacheData)
                .first { it != null && it.isSuccessful }
                .subscribeOn(Schedulers.io())
                .flatMap { res ->
                    res?.data?.productsInfo?.live?.forEachIndexed { i, model ->
                        model?.videoResourceList?.forEachIndexed { index, video ->
                            model.dbLessons
                        }
                    }
                    // The response is passed on unchanged to the model-building step.
                    Observable.just(res)
                }
                .flatMap { result ->
                    val detailsModel = CourseLiveDetailsModel()

                    // A blank or missing name leaves productName at the model's default.
                    if (!result.data?.name.isNullOrBlank()) {
                        detailsModel.productName = result.data!!.name!!
                    }
                    // Running count of playback videos across all live lessons, used as each
                    // playback node's courseVideoIndex. Beans are appended to courseList in the
                    // same order, so the index matches the bean's position. Example: lesson 0 with
                    // 2 videos gives 0 and 1, and lesson 1 with 1 video gives 2.
                    var count = 0
                    // With no live lessons, the model keeps only the product name and empty lists,
                    // and no start node is chosen.
                    if (result.data?.productsInfo != null && !result.data?.productsInfo?.live.isNullOrEmpty()) {
                        detailsModel.videoId = result.data!!.productsInfo!!.videoId
                        val productsInfo = result.data!!.productsInfo
                        detailsModel.liveProductLessonData = result.data
                        var firstPlaybackNode: BaseCourseNode? = null
                        var firstPlayLiveNode: BaseCourseNode? = null
                        // Flat position shared by every node in display order: live lesson, its
                        // playbacks, then its homework. Example: lesson A with 2 playbacks and
                        // homework takes 0, 1, 2, 3, and the next lesson starts at 4.
                        var listPosition = -1
                        productsInfo?.live?.forEachIndexed { i, liveLesson ->
                            val liveLessonNode = CourseNodeLiveLesson(liveLesson).apply {
                                index = i
                                model = liveLesson
                                listPosition++
                                this.listPosition = listPosition
                                draftDownloadUrl = liveLesson.attachment
                                lastParentPlayLessonId = mLastPlayLessonId
                            }
                            // 查找当前播放视频
                            if (detailsModel.currentPlayNode == null && firstPlayLiveNode == null && (mEnterLiveLessonId == liveLesson.hqLessonId || mEnterPlayLessonId == liveLesson.hqLessonId)) {
                                firstPlayLiveNode = liveLessonNode
                            }

                            val playbackNodeList = arrayListOf<BaseNode>()
                            liveLesson.videoResourceList?.forEachIndexed { j, video ->
                                //回放lesson的数据库实体类
                                val playbackDBLesson = DBLesson().apply {
                                    // The playback lesson id comes from the live lesson by child
                                    // index j, so each video gets its own lesson id.
                                    lesson_id = liveLesson.getPlayBackLessonId(j).toInt()
                                    video.fillData(this)
                                }
                                //回放lesson关联的课程数据库实体类
                                playbackDBLesson.getLivePlaybackRelationDBLesson(result.data!!.productsInfo!!.id,
                                        mCategoryId.toInt(), mGoodsId.toInt())
                                // Read after getLivePlaybackRelationDBLesson, which sets up the
                                // relation that is passed to the download bean.
                                val relationDBLesson = playbackDBLesson.getmDBLessonRelation()
                                // Looks up the playback's download status so the node can show it.
                                val playBackDownloadListBean = LessonDownloadBean(playbackDBLesson, DownloadManager.getInstance(mvpView.getMyContext()), relationDBLesson)
                                playbackDBLesson.downloadState = playBackDownloadListBean.state
                                if (playBackDownloadListBean.hasDownloaded() && FileUtils.isFileExist(playBackDownloadListBean.filePath)) {
                                    playbackDBLesson.setFileSavePath("file://" + playBackDownloadListBean.filePath)
                                }
                                val playbackNode = CourseNodeLivePlayback(playbackDBLesson).apply {
                                    index = i
                                    childIndex = j
                                    model = liveLesson
                                    courseVideoIndex = count
                                    listPosition++
                                    this.listPosition = listPosition
                                    draftDownloadUrl = video.attachment
                                    playbackNodeList.add(this)
                                }

                                // 查找当前播放视频
                                if (detailsModel.currentPlayNode == null && mEnterPlayResourceId == video.id.toLong()) {
                                    detailsModel.currentPlayNode = playbackNode
                                }
                                // 查找当前播放视频
                                if (detailsModel.currentPlayNode == null && firstPlaybackNode == null) {
                                    firstPlaybackNode = playbackNode
                                }

                                // One playlist bean per playback, tagged with goods, product,
                                // product name and the parent live lesson id.
                                val detailBean = CourseRecordDetailBean.initValuePlaybackByDBLesson(playbackDBLesson, mGoodsId.toInt(), mProductId.toInt(), detailsModel.productName, liveLesson.hqLessonId.toInt())
                                detailBean.mLiveLessonId = liveLesson.hqLessonId
                                detailBean.mDraftDownloadUrl = video.attachment
                                //设置视频清晰度
                                detailBean.setVideoUrlByType(PrefStore.getInstance().videoDefinition)
                                detailsModel.courseList?.add(
                                        detailBean
                                )
                                count++
                            }
                            // Children are attached only after all playbacks of this lesson are
                            // built.
                            liveLessonNode.setChildNodeList(playbackNodeList)
                            detailsModel.nodeList.add(liveLessonNode)
                            // At most one homework node per live lesson, and ordinary homework
                            // takes precedence over custom homework.
                            if (liveLesson.isHasHomework) {
                                if (liveLesson.hasOrdinaryHomework()) {
                                    var mHasHomeworkRecord = false
                                    //练习题习题拉取
                                    var mQuery = DBQuestionRecord()
                                    // The local answer record is queried by current user, source 1
                                    // and this lesson's id.
                                    mQuery.setUserId(StudyCenterUserHelper.getUserId())
                                    mQuery.setSource(1)
                                    mQuery.setLessonId(liveLesson.hqLessonId.toInt())

                                    var mRecord: DBQuestionRecord? = null
                                    var mRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(mQuery)
                                    // Only the first returned record is considered.
                                    if (mRecords != null && mRecords.size > 0) {
                                        mRecord = mRecords[0] as DBQuestionRecord
                                    }

                                    // The record counts only if its lesson id really equals this
                                    // lesson's id.
                                    if (mRecord != null && liveLesson.hqLessonId == mRecord.safeLessonId.toLong()) {
                                        mHasHomeworkRecord = true
                                    }
                                    val homeworkNode = CourseNodeHomework().apply {
                                        hasHomeworkRecord = mHasHomeworkRecord
                                        model = liveLesson
                                        listPosition++
                                        this.listPosition = listPosition

                                    }
                                    detailsModel.nodeList.add(homeworkNode)
                                } else if (liveLesson.hasCustomHomework()) {
                                    val homeworkNode = CourseNodeCustomHomework().apply {
                                        model = liveLesson
                                        listPosition++
                                        this.listPosition = listPosition
                                    }
                                    detailsModel.nodeList.add(homeworkNode)
                                }
                            }
                        }
                        // Marks the last visible row. If the final top-level node has children,
                        // its last child gets the flag instead. Nothing is flagged unless that
                        // node is a BaseCourseNode.
                        if (detailsModel.nodeList.isNotEmpty()) {//最后一个标记
                            var tempNode: BaseNode? = detailsModel.nodeList.get(detailsModel.nodeList.size - 1)
                            if (tempNode?.childNode.isNullOrEmpty().not()) {
                                tempNode = tempNode?.childNode?.last()
                            }
                            if (tempNode is BaseCourseNode) {
                                tempNode.isLast = true
                            }
                        }
                        // Start-node order when no exact resource matched: for the entered live
                        // lesson, try the playback from its saved play record, then its first
                        // playback, then the live node itself. After that comes the first playback
                        // overall, then the first top-level node.
                        if (detailsModel.currentPlayNode == null && firstPlayLiveNode != null) {
                            detailsModel.currentPlayNode = getLastPlaybackNode(firstPlayLiveNode)
                            if (detailsModel.currentPlayNode == null) {
                                if (firstPlayLiveNode?.childNode.isNullOrEmpty().not()) {
                                    // The cast expects every child of a live lesson node to be a
                                    // CourseNodeLivePlayback.
                                    detailsModel.currentPlayNode = firstPlayLiveNode?.childNode?.get(0) as CourseNodeLivePlayback
                                }
                            }
                            if (detailsModel.currentPlayNode == null) {
                                detailsModel.currentPlayNode = firstPlayLiveNode
                            }
                        }
                        if (detailsModel.currentPlayNode == null) {
                            detailsModel.currentPlayNode = firstPlaybackNode
                        }
                        // 找第一个播放视频
                        if (detailsModel.currentPlayNode == null && !detailsModel.nodeList.isNullOrEmpty()) {
                            // A safe cast, so the start node stays null if the first node isn't a
                            // BaseCourseNode.
                            detailsModel.currentPlayNode = detailsModel.nodeList?.get(0) as? BaseCourseNode
                        }
                    }
                    // The raw data travels alongside the model so the success callback can persist
                    // it.
                    Observable.just(
                            Pair<CourseLiveDetailsModel, LiveProductLessonData?>(detailsModel, result.data)
                    )
                }


        // Registered in the composite subscription, so it is tracked with the presenter's other
        // requests.
        liveCourseDetailList.toSubscribe(getCompositeSubscription(),
                mvpView,
                {
                    mvpView.onGetLiveProductLessonInfoByIdSuccess(it.first)
                    // Saving starts only after the view has received the model.
                    saveInfoToDB(it.second)
                },
                {
                    mvpView.onGetLiveProductLessonInfoByIdFail(it)
                })
    }

    /**
     * Finds the playback child of a live lesson that matches the user's saved play record. It
     * matches by resource id first, then by lesson id, and returns null when there is no record,
     * no children or no match.
     */
    private fun getLastPlaybackNode(firstPlayLiveNode: BaseCourseNode?): BaseCourseNode? {
        if (firstPlayLiveNode == null) {
            return null
        }
        // The record is keyed by the account uid and the live lesson id.
        var playRecord = CourseVideoPlayRecordDelegate.getPlayRecordByLessonId(ServiceFactory.getAccountService().uid.toString(), firstPlayLiveNode.liveLessonId.toInt())
        if (playRecord != null) {
            if (firstPlayLiveNode.childNode.isNullOrEmpty().not()) {
                // Children are cast to CourseNodeLivePlayback, and the result is cast safely to
                // BaseCourseNode.
                return (firstPlayLiveNode.childNode!!.firstOrNull {
                    (it as CourseNodeLivePlayback).safePlaybackResourceid == playRecord.resourceId
                } ?: firstPlayLiveNode.childNode!!.firstOrNull {
                    (it as CourseNodeLivePlayback).safePlaybackLessonid.toInt() == playRecord.lid
                }) as? BaseCourseNode
            }
        }
        return null
    }

    /**
     * Emits the cached response once when the key exists, otherwise just completes. A missing
     * cache, a read failure or a JSON failure is caught, logged and turned into an empty stream,
     * so callers never see an error from here.
     */
    fun getCacheData(): Observable<LiveProductLessonRes> {
        return Observable.create(Observable.OnSubscribe<LiveProductLessonRes> { subscriber ->
            try {
                if (mSimpleDiskLruCache!!.contains("live_detail_list_product_id_${mGoodsId}_${mProductId}_type_13")) {
                    val data = Gson().fromJson(
                            mSimpleDiskLruCache!!.getString("live_detail_list_product_id_${mGoodsId}_${mProductId}_type_13"),
                            LiveProductLessonRes::class.java)
                    subscriber?.onNext(data)
                }
                subscriber?.onCompleted()
            } catch (e: Exception) {
                subscriber?.onError(e)
            }
        }).onErrorResumeNext { throwable ->
            YLog.error(this, "get LiveProductLessonRes from cache error!", throwable)
            Observable.empty<LiveProductLessonRes>()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Writes the course row and lesson rows on the io scheduler. Both callbacks are empty, so the
     * outcome never reaches the view.
     */
    fun saveInfoToDB(data: LiveProductLessonData?) {
        val liveCourseSaveDBState = Observable.create(Observable.OnSubscribe<Boolean?> { subscriber ->
            saveDBCourse(data)
            saveLiveLessons(data?.productsInfo)
            subscriber?.onNext(true)
            subscriber?.onCompleted()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        liveCourseSaveDBState.toSubscribe(getCompositeSubscription(),
                mvpView,
                {

                },
                {

                })
    }

    /**
     * Builds one DBLesson per playback video, copying URLs, progress, size, duration and resource
     * id. It saves them under the product id and account uid, and returns early when there is no
     * live list.
     */
    fun saveLiveLessons(productsInfo: ProductsInfo?) {
        if (productsInfo?.live == null) {
            return
        }
        val lessons = arrayListOf<DBLesson>()
        productsInfo.live?.forEachIndexed { i, model ->
            model?.videoResourceList?.forEachIndexed { j, video ->
                val lesson = DBLesson()
                lesson.hd_url = video.hdUrl
                lesson.md_url = video.mdUrl
                lesson.sd_url = video.sdUrl
                lesson.finish_rate = video.finishRate
                lesson.title = video.name
                lesson.duration = video.duration
                lesson.study_progress = video.studyProgress
                lesson.download_url = video.downloadUrl
                lesson.videoSize = video.size
                lesson.resource_id = video.id
                lessons.add(lesson)
            }
        }
        // The list may be empty when the live lessons have no videos, and it is still passed to
        // saveLessons.
        DataApiFactory.getInstance().dbApi.saveLessons(lessons, productsInfo.id, ServiceFactory.getAccountService().uid)
    }

    /**
     * Upserts the course row for this product. It takes an existing row via the goods relation or
     * the stored course, or creates a new one, then overwrites name, type, resource and category
     * fields from the response.
     */
    private fun saveDBCourse(data: LiveProductLessonData?) {
        if (data == null) {
            return
        }
        val courseInfo = data.productsInfo ?: return
        var course: Course? = null
        // A relation row must match both the product's course id and this presenter's goods id.
        val results = DaoFactory.getInstance().dbCourseRelationDao.queryBuilder().where(DBCourseRelationDao.Properties.CourseId.eq(courseInfo.id), DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId)).list()
        if (results != null && results.size > 0) {
            val dbCourseRelation = results[0] as DBCourseRelation
            val cacheCategory: Category? = DbStore.g().categoryStorage.getCategoryById(dbCourseRelation.categoryId)
            // Stays empty when the category or its parent isn't stored locally.
            var parentCategoryName = ""
            if (cacheCategory != null) {
                val parentCategory: Category? = DbStore.g().categoryStorage.getCategoryById(cacheCategory.parent_id)
                if (parentCategory != null) {
                    parentCategoryName = parentCategory.name
                }
                // When the relation exists but its category isn't stored, course stays null and a
                // new Course is created below.
                course = dbCourseRelation.convertDBCourseToCourse(cacheCategory, parentCategoryName)
            }
        } else {
            // With no relation, the course is looked up by class id for the current account uid.
            course = DbStore.g().courseStorage.getCourseByClassId(courseInfo.id, ServiceFactory.getAccountService().uid)
        }
        if (course == null) {
            course = Course()
            course.course_id = courseInfo.id
        }
        course.name = courseInfo.name
        // Type 1 and resource set from videoId are written on every save, replacing any stored
        // values.
        course.type = 1
        course.resource = courseInfo.videoId.toInt()
        course.second_category = data.secondCategory
        course.category_id = data.categoryId
        course.category_name = data.categoryName
        DbStore.g().courseStorage.save(course, StudyCenterUserHelper.getUserId())
    }

    /**
     * Reads the cached entry for the given ids on the io scheduler and delivers the result to a
     * subscriber on the main thread.
     */
    private fun getDBCourseLiveList(goodsId: Long, productId: Long) {
        getCompositeSubscription().add(Observable.create(Observable.OnSubscribe<CourseLiveDetailsModel> { subscriber ->
            val data = mSimpleDiskLruCache!!.getSerializable("live_detail_list_product_id_${goodsId}_${productId}_type_13") as LiveProductLessonData?
            var localCourse: CourseLiveDetailsModel? = null
            subscriber.onNext(localCourse)
            subscriber.onCompleted()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<CourseLiveDetailsModel?>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        // Errors are only logged.
                        YLog.error(this, e)
                    }

                    override fun onNext(courseLiveDetailListModel: CourseLiveDetailsModel?) {
                        if (isActive) {
                        }
                    }
                }))
    }


    /**
     * Reports the last clicked lesson for the goods and product. Any delivered response triggers a
     * refresh event, and errors are ignored.
     */
    fun submitUserGoodsLastClickLog(goodsId: Int, productId: Int, lessonId: Int) {
        getCompositeSubscription().add(
                DataApiFactory.getInstance().studyCenterApi.submitUserGoodsLastClickLog(
                        ServiceFactory.getAccountService().hqToken,
                        goodsId.toLong(),
                        productId.toLong(),
                        lessonId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<SCBaseResponseRes<Boolean>> {
                            override fun onCompleted() {

                            }

                            override fun onError(e: Throwable) {
                            }

                            override fun onNext(booleanSCBaseResponseRes: SCBaseResponseRes<Boolean>?) {
                                // Posted for every delivered response, without checking its
                                // success flag, so listeners refresh the latest-lesson display.
                                EventBus.getDefault().post(LogicMessage.newMessage(LogicType.REFRESH_NEW_LESSON))
                            }

                        })
        )
    }

    //获取视频打点
    fun getResourceParagraphs(categoryId: Int, productId: Int, resourceId: Long) {

        // Fetches paragraph markers for one video resource and hands them to the view with the
        // resource id, so the view can match them to what is playing.
        getCompositeSubscription().add(
                DataApiFactory.getInstance().studyCenterApi.getResourceParagraphsObservable(ServiceFactory.getAccountService().hqToken
                        , categoryId
                        , productId.toLong()
                        , resourceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<CSProParagraphListRes> {
                            // Failures are ignored, and the view gets no callback.
                            override fun onError(e: Throwable?) {

                            }

                            override fun onNext(res: CSProParagraphListRes) {
                                // Results are dropped when the presenter is no longer active or
                                // the server reports failure.
                                if (!isActive || !res.isSuccessful) {
                                    return
                                }
                                // An empty or null marker list is not passed on.
                                if (!res.data.isNullOrEmpty()) {
                                    (mvpView as CourseLiveDetaisContract.IView).onGetResourceParagraphs(resourceId, res.data)
                                }

                            }

                            override fun onCompleted() {
                            }
                        })
        )


    }

}
