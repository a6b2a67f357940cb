/*
 * Drives the course-center goods detail screen by fetching data over RxJava and handing results to
 * the contract view. getCategoryStudyPlanGroupInfo zips the last-played-video log with the grouped
 * product list. It flags one product to expand and flattens groups and products into tree nodes.
 * It also stores the video log in videoLogBean. The live, MP3 and recorded lesson loaders each zip
 * their lesson request with an update request that lists which lessons are new, then build lesson
 * nodes and mark the last-played lesson from videoLogBean. Every subscription goes into
 * compositeSubscription, and view callbacks run on the main thread.
 */
package com.zaltenex.newclass.studycenter.coursecenter.presenter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.db.entity.DBLessonRecord
import com.edu24.data.db.entity.DBQuestionRecord
import com.edu24.data.models.CourseRecordDetailBean
import com.edu24.data.models.LessonListModel
import com.edu24.data.models.LessonListWithLogModel
import com.edu24.data.models.RecordDetailListModel
import com.edu24.data.server.entity.ProductGroupBean
import com.edu24.data.server.response.LessonAllListRes
import com.edu24.data.server.response.StudyCenterMP3LessonRes
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean
import com.edu24.data.server.sc.reponse.SCCategoryGroupInfoRes
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes
import com.edu24.data.server.sc.reponse.SCLastUserVideoLogRes
import com.edu24.data.server.sc.reponse.SCStageExplainRes
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailsProductPresenter
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeBaseProduct
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeInteractProduct
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeLiveLesson
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeMP3Lesson
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeProduct
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodePuweiProduct
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeRecordLesson
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeStage
import com.zaltenex.newclass.studycenter.coursedetail.bean.NodeLessonModel
import com.zaltenex.newclass.studycenter.coursedetail.bean.ProductListAndVideoLogModel
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate
import com.zaltenex.newclass.utils.CollectionUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.platform.utils.HtmlParserUtils
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import com.lorlanex.android.studycenter.response.LiveProductLessonRes
import com.yy.android.educommon.log.YLog
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers

class SCCourseCenterGoodsDetailPresenter : BaseMvpPresenter<SCCourseCenterGoodsDetailContract.IView>(),
    SCCourseCenterGoodsDetailContract.IPresenter {

    /**
     * The lesson-list requests read buyType, goodsId, orderId and categoryId, but nothing in this
     * class assigns them, so they keep 0 until set from outside.
     */
    var buyType: Int = 0
    var goodsId: Int = 0
    var orderId: Long = 0
    var categoryId: Long = 0
    /**
     * Set only on the main thread, when getCategoryStudyPlanGroupInfo succeeds with a live view,
     * and read inside the lesson-list zip functions. A lesson list loaded before that finds it
     * null and reports lastPlayLessonId 0.
     */
    var videoLogBean: SCLastUserVideoLogBean? = null

    /**
     * 获取学习计划分类下列表数据
     */
    override fun getCategoryStudyPlanGroupInfo(
        buyType: Int, categoryId: Long, goodsId: Int, orderId: Long, electiveShowFlag: Int
    ) {
        // 获取最后播放视频id
        val lastUserVideoLogResObservable = DataApiFactory.getInstance().studyCenterApi
            .getLatestUserLessonLogByGoodsAndCategory(StudyCenterUserHelper.getAuthorization(), buyType, goodsId, orderId, categoryId)
            .subscribeOn(Schedulers.io())
        // Both requests are subscribed on the io scheduler, so they run at the same time rather
        // than one after the other.
        val categoryStudyPlanGroupInfoResObservable = DataApiFactory.getInstance().studyCenterApi
            .getCategoryStudyPlanGroupInfo(
                ServiceFactory.getAccountService().getHqToken(), buyType, categoryId, goodsId, orderId, electiveShowFlag
            )
            .subscribeOn(Schedulers.io())

        //合并两个接口结果
        val observable = Observable.zip(
            lastUserVideoLogResObservable, categoryStudyPlanGroupInfoResObservable,
            object : Func2<SCLastUserVideoLogRes, SCCategoryGroupInfoRes?, ProductListAndVideoLogModel> {
                // Zip emits only once both requests have emitted. If either request fails, the
                // whole chain goes to the error callback instead. A response that is unsuccessful
                // or has null data just leaves its field of the model unset.
                override fun call(
                    lastUserVideoLogRes: SCLastUserVideoLogRes,
                    categoryGroupInfoRes: SCCategoryGroupInfoRes?
                ): ProductListAndVideoLogModel {
                    // Starts a separate fire-and-forget subscription that may write the server
                    // play record to the local database. The zip result does not wait for it. With
                    // fromType 0, which branch runs depends on how the two constants in
                    // saveVideoLog compare with 0.
                    saveVideoLog(lastUserVideoLogRes, 0)
                    val productListAndVideoLogModel = ProductListAndVideoLogModel()
                    if (lastUserVideoLogRes.isSuccessful
                        && lastUserVideoLogRes.data != null
                    ) {
                        productListAndVideoLogModel.videoLogBean = lastUserVideoLogRes.data
                    }
                    if (categoryGroupInfoRes != null && categoryGroupInfoRes.isSuccessful
                        && categoryGroupInfoRes.data != null
                    ) {
                        productListAndVideoLogModel.dataList = categoryGroupInfoRes.data
                    }
                    return productListAndVideoLogModel
                }
            }).subscribeOn(Schedulers.io())
            // 记录上次播放到的产品
            .flatMap { result ->
                var isFindVideoLogBean = false
                // This first pass looks for the product the user last played. Labelled breaks stop
                // at the first match across all groups, so at most one product gets isExpand here.
                result.videoLogBean?.let { videoLogBean ->
                    result.dataList?.let { dataList ->
                        outter@ for (groupInfoBean in dataList) {
                            val productList = groupInfoBean.productList
                            if (productList != null) {
                                for (productTypeItem in productList) {
                                    // A product matches only if its objType is 0, 13 or 24, it has
                                    // at least one lesson, and its objId equals the log's
                                    // product_id. Example: a log with product_id 42 and a product
                                    // with objType 13, lessonCount 5 and objId 42 is a match.
                                    if ((productTypeItem.objType == 0 || productTypeItem.objType == 13 || productTypeItem.objType == 24)
                                        && productTypeItem.lessonCount > 0
                                        && productTypeItem.objId == videoLogBean.product_id
                                    ) {
                                        productTypeItem.isExpand = true
                                        isFindVideoLogBean = true
                                        break@outter
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs when there is no log or no product matched it. It expands the first
                // product, in group then list order, that has lessons and one of the same three
                // objTypes. It also sets startStudyFlag to 1 on that product, which the matched
                // case never does.
                if (!isFindVideoLogBean) {
                    result.dataList?.let { dataList ->
                        outter@ for (groupInfoBean in dataList) {
                            val list = groupInfoBean.productList
                            if (list != null) {
                                for (productTypeBean in list) {
                                    if (productTypeBean.lessonCount > 0
                                        && (productTypeBean.objType == 0 || productTypeBean.objType == 13 || productTypeBean.objType == 24)
                                    ) {
                                        productTypeBean.isExpand = true
                                        productTypeBean.startStudyFlag = 1
                                        break@outter
                                    }
                                }
                            }
                        }
                    }
                }
                // The same model object moves on; only flags on its products have changed.
                Observable.just(result)
            }
            .subscribeOn(Schedulers.io())
            // 处理数据
            .flatMap { result ->
                val list = ArrayList<BaseNode>()
                // Flattens the tree into one list: a stage node for each group, followed by that
                // group's product nodes.
                if (!CollectionUtils.isEmpty(result.dataList)) {
                    for (groupInfoBean in result.dataList) {
                        if (groupInfoBean != null) {
                            // Only the stage node is guarded by this null check. The productList
                            // access that follows is not.
                            list.add(NodeStage(groupInfoBean.groupId, groupInfoBean.groupName))
                        }
                        if (!CollectionUtils.isEmpty(groupInfoBean.productList)) {
                            for (productTypeBean in groupInfoBean.productList) {
                                // objType 23 and 25 get their own node classes. Every other type
                                // becomes a NodeProduct, which is the only kind that gets a
                                // stageId.
                                val nodeProduct: NodeBaseProduct = when (productTypeBean.objType) {
                                    23 -> NodeInteractProduct()
                                    25 -> NodePuweiProduct()
                                    else -> NodeProduct().apply { this.stageId = groupInfoBean.groupId }
                                }
                                nodeProduct.apply {
                                    isExpanded = false
                                    this.productBean = productTypeBean
                                }
                                // needExpandPos is taken before the add, so it is the node's index
                                // in the flat list. Example: group A is at index 0 with products
                                // at 1 and 2, group B is at 3, and B's flagged product lands at 4.
                                // If several products are flagged, the last one wins.
                                if (productTypeBean.isExpand) {
                                    result.needExpandPos = list.size
                                    result.needExpandNode = nodeProduct
                                    result.productTypeBean = productTypeBean
                                }
                                list.add(nodeProduct)
                            }
                        }
                    }
                }
                // When dataList is null or empty, nodeList stays an empty list.
                result.nodeList = list
                Observable.just(result)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Result and error handling run on the main thread because of the observeOn above.
        compositeSubscription.apply {
            observable.toSubscribeWithoutLoading(
                this, mvpView,
                {
                    it.apply {
                        mvpView?.let { mvpView ->
                            this@SCCourseCenterGoodsDetailPresenter.videoLogBean = videoLogBean
                            // A non-empty dataList passes the built nodes and expand target
                            // straight to the view.
                            if (dataList != null && dataList.size > 0) {
                                mvpView.onGetCategoryStudyPlanGroupInfoSuccess(
                                    dataList, nodeList, needExpandPos, needExpandNode, productTypeBean
                                )
                            } else {
                                // Empty or missing data is reported as a success with empty lists
                                // and expand position -1, so the view shows an empty state rather
                                // than an error.
                                mvpView.onGetCategoryStudyPlanGroupInfoSuccess(
                                    ArrayList<SCCategoryGroupInfoBean>(), ArrayList<BaseNode>(), -1, null, null
                                )
                            }
                        }
                    }
                },
                { errorMsg ->
                    run {
                        // errorMsg comes from whichever zipped request failed, or from a throw
                        // inside the mapping steps.
                        mvpView?.onGetCategoryStudyPlanGroupInfoFail(errorMsg)
                    }
                }
            )
        }
    }

    /**
     * 获取网课列表
     */
    override fun getLiveList(pos: Int, node: BaseNode, item: ProductGroupBean.ProductTypeBean) {
        //接口
        val updateObservable = DataApiFactory.getInstance().studyCenterApi
            .getNewUserGoodsLastClickUpdateProductInfoAsync(ServiceFactory.getAccountService().getHqToken(), buyType, goodsId, orderId.toInt(), item.objId, item.objType)
            .subscribeOn(Schedulers.io())
        // The lesson request comes from a second repository API, not DataApiFactory, and has no
        // subscribeOn of its own. It runs on the scheduler set further down the zipped chain.
        val iStudycenterApi = StudyCenterRepository.getInstance().getIStudycenterApi()
        val classObservable = iStudycenterApi.getLiveProductLessonInfoById(ServiceFactory.getAccountService().getHqToken(), goodsId, item.objId, 13, 0)
        val observable = Observable.zip(
            updateObservable, classObservable,
            Func2<SCCourseUpdateRes, LiveProductLessonRes, NodeLessonModel> { updateRes, res ->
                val list = ArrayList<BaseNode>()
                // Only the first element of the update response's data supplies lesson ids. A
                // failed or empty update response just leaves no lesson marked as updated and does
                // not fail the load.
                var mUpdateLessonIds: MutableList<Int>? = null
                if (updateRes.isSuccessful && updateRes.data != null && updateRes.data.size > 0) {
                    mUpdateLessonIds = updateRes.data[0].lessonIds
                }
                // lastPlayLessonId stays 0 unless videoLogBean is for this exact product. Example:
                // the log's product_id is 42 and item.objId is 42, so the log's lesson_id is used.
                var lastPlayLessonId: Long = 0
                if (res?.data != null) {
                    val modelList = res.data!!.productsInfo?.live
                    val curProduct = item.objId
                    if (videoLogBean != null && curProduct == videoLogBean!!.product_id) {
                        lastPlayLessonId = videoLogBean!!.lesson_id
                    }
                    // Written back to the product bean, so it overwrites any earlier value, with 0
                    // when this product is not the last played.
                    item.lastPlayLessonId = lastPlayLessonId
                    //设置上次更新到的课节
                    setLiveLesson(mUpdateLessonIds, modelList)
                    // Live lessons are marked as updated before their nodes are built. Each node
                    // wraps the same model object, so the mark is visible through the node.
                    if (modelList != null) {
                        for (i in modelList.indices) {
                            val productLiveLessonModel = modelList[i]
                            val nodeLiveLesson = NodeLiveLesson(productLiveLessonModel)
                            // index follows position in the server list, and only the final
                            // element gets isLast.
                            nodeLiveLesson.index = i
                            nodeLiveLesson.lastPlayLessonId = lastPlayLessonId
                            nodeLiveLesson.lastParentPlayLessonId = lastPlayLessonId
                            nodeLiveLesson.productBean = item
                            if (i == modelList.size - 1) {
                                nodeLiveLesson.isLast = true
                            }
                            list.add(nodeLiveLesson)
                        }
                    }
                }
                // Only the lesson response's status is copied. The success callback then decides
                // between the success and fail view callbacks on that status alone.
                val model = NodeLessonModel()
                model.baseRes.mStatus = res!!.mStatus
                model.nodeList = list
                model.lastPlayLessonId = lastPlayLessonId
                model
            })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // doOnSubscribe sits below the main-thread subscribeOn, so showLoading runs on the main
        // thread while the requests themselves stay on io. Both callbacks hide loading.
        compositeSubscription.apply {
            observable.toSubscribeWithoutLoading(
                this, mvpView,
                { it ->
                    it.apply {
                        mvpView?.let {
                            it.hideLoading()
                            // A response that arrives but is unsuccessful is turned into an
                            // HqException carrying its message, so the view gets one failure path
                            // for both kinds of error.
                            if (baseRes.isSuccessful) {
                                it.onGetLessonListSuccess(pos, node, nodeList, lastPlayLessonId)
                            } else {
                                it.onGetLessonListFail(HqException(baseRes.getMessage()))
                            }
                        }
                    }
                },
                { throwable ->
                    run {
                        mvpView?.let {
                            it.hideLoading()
                            it.onGetLessonListFail(throwable)
                        }
                    }
                }
            )
        }
    }

    /**
     * mp3课节列表
     */
    override fun getMP3List(pos: Int, node: BaseNode, item: ProductGroupBean.ProductTypeBean) {
        //接口
        val updateObservable = DataApiFactory.getInstance().studyCenterApi
            .getNewUserGoodsLastClickUpdateProductInfoAsync(ServiceFactory.getAccountService().getHqToken(), buyType, goodsId, orderId.toInt(), item.objId, item.objType)
            .subscribeOn(Schedulers.io())
        // The audio lesson list is keyed by goods, order and product id, all widened to Long.
        val classObservable = DataApiFactory.getInstance().studyCenterApi
            .getUserAudioLessonList(ServiceFactory.getAccountService().getHqToken(), goodsId.toLong(), orderId, item.objId.toLong())
            .subscribeOn(Schedulers.io())

        // The argument order here is lesson list first and update second, the reverse of the other
        // two loaders. The Func2 parameters follow that order.
        Observable.zip(
            classObservable, updateObservable,
            Func2<StudyCenterMP3LessonRes, SCCourseUpdateRes, NodeLessonModel> { res, updateRes ->
                val list = ArrayList<BaseNode>()
                var mUpdateLessonIds: MutableList<Int>? = null
                if (updateRes.isSuccessful && updateRes.data != null && updateRes.data.size > 0) {
                    mUpdateLessonIds = updateRes.data[0].lessonIds
                }
                var lastPlayLessonId: Long = 0
                // Nodes are built only for a successful response with a non-empty list. Otherwise
                // the model goes out with an empty nodeList and the response status.
                if (res != null && res.isSuccessful && !CollectionUtils.isEmpty(res.data)) {
                    val mAudioLessonList = ArrayList<StudyCenterMP3LessonRes.AudioLesson>()
                    //集合筛选掉删除状态下的课节
                    for (audioLesson in res.data) {
                        // Only lessons with isShow equal to 1 are kept. Kept lessons whose id is
                        // in the update list are also flagged as updated.
                        if (audioLesson.isShow == 1) {
                            if (!CollectionUtils.isEmpty(mUpdateLessonIds)) {
                                if (mUpdateLessonIds!!.indexOf(audioLesson.id) != -1) {
                                    audioLesson.setUpdateType(true)
                                }
                            }
                            mAudioLessonList.add(audioLesson)
                        }
                    }
                    val curProduct = item.objId
                    // Unlike the live and record loaders, item.lastPlayLessonId is written only on
                    // a product match. The nodes below read item.lastPlayLessonId, so on no match
                    // they carry whatever value the item already held, while the model still
                    // reports 0.
                    if (videoLogBean != null && curProduct == videoLogBean!!.product_id) {
                        lastPlayLessonId = videoLogBean!!.lesson_id
                        item.lastPlayLessonId = lastPlayLessonId
                    }
                    // The filtered list is stored on the product bean, so hidden lessons are
                    // absent there too.
                    item.mp3List = mAudioLessonList
                    for (i in mAudioLessonList.indices) {
                        val audioLesson = mAudioLessonList[i]
                        if (audioLesson != null) {
                            val nodeRecordLesson = NodeMP3Lesson(audioLesson)
                            nodeRecordLesson.index = i
                            // index counts positions in the filtered list, not in the raw server
                            // list.
                            nodeRecordLesson.lastPlayLessonId = item.lastPlayLessonId
                            nodeRecordLesson.productBean = item
                            if (i == mAudioLessonList.size - 1) {
                                nodeRecordLesson.isLast = true
                            }
                            list.add(nodeRecordLesson)
                        }
                    }
                }
                // res is dereferenced here without the null check used above.
                val model = NodeLessonModel()
                model.baseRes.mStatus = res.mStatus
                model.nodeList = list
                model.lastPlayLessonId = lastPlayLessonId
                model
            })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .apply outer@{
                // outer refers to the fully built Observable, so the receiver of this apply block
                // can still be subscribed from inside compositeSubscription's scope.
                compositeSubscription.apply {
                    this@outer.toSubscribeWithoutLoading(
                        this, mvpView,
                        {
                            it.apply {
                                mvpView?.let {
                                    it.hideLoading()
                                    if (baseRes.isSuccessful) {
                                        it.onGetLessonListSuccess(pos, node, nodeList, lastPlayLessonId)
                                    } else {
                                        it.onGetLessonListFail(HqException(baseRes.getMessage()))
                                    }
                                }
                            }
                        },
                        { throwable ->
                            run {
                                mvpView?.let {
                                    it.hideLoading()
                                    it.onGetLessonListFail(throwable)
                                }
                            }
                        }
                    )
                }
            }
    }

    /**
     * 获取录播课节列表
     */
    override fun getRecordList(pos: Int, node: BaseNode, item: ProductGroupBean.ProductTypeBean) {
        //接口
        val updateObservable = DataApiFactory.getInstance().studyCenterApi
            .getNewUserGoodsLastClickUpdateProductInfoAsync(ServiceFactory.getAccountService().getHqToken(), buyType, goodsId, orderId.toInt(), item.objId, item.objType)
            .subscribeOn(Schedulers.io())
        // objId and the constant 6 are passed with the token and goodsId to fetch all lessons for
        // this product.
        val classObservable = DataApiFactory.getInstance().studyCenterApi
            .getLessonAllListDetailAsync(ServiceFactory.getAccountService().getHqToken(), item.objId, 6, goodsId)
            .subscribeOn(Schedulers.io())

        // The record loader handles its status and update marks the same way as the live loader.
        // The main difference is that its nodes come from getPlayRecordList.
        Observable.zip(
            updateObservable, classObservable,
            Func2<SCCourseUpdateRes, LessonAllListRes, NodeLessonModel> { updateRes, res ->
                val list = ArrayList<BaseNode>()
                var mUpdateLessonIds: MutableList<Int>? = null
                if (updateRes.isSuccessful && updateRes.data != null && updateRes.data.size > 0) {
                    mUpdateLessonIds = updateRes.data[0].lessonIds
                }
                var lastPlayLessonId: Long = 0
                // When the response is unsuccessful, nothing is built and the status carried in
                // the model routes the result to onGetLessonListFail.
                if (res.isSuccessful) {
                    val lessonListWithLogModel = LessonListWithLogModel()
                    // At most two groups go in, in a fixed order: new lessons tagged type 1, then
                    // old lessons tagged type 0. getPlayRecordList picks one group by that type.
                    val lessonListModels = ArrayList<LessonListModel>(2)
                    if (res.data != null) {
                        if (res.data.lastLearnLesson != null) {
                            lessonListWithLogModel.lastLesson = res.data.lastLearnLesson.lastLesson
                        }
                        if (res.data.course != null) {
                            lessonListWithLogModel.course = res.data.course
                        }
                    }
                    if (res.hasNewLesson()) {
                        val lessonListModel = LessonListModel()
                        lessonListModel.setType(1)
                        lessonListModel.setLessons(res.data.newLessons)
                        lessonListModels.add(lessonListModel)
                    }
                    if (res.hasOldLesson()) {
                        val lessonListModel = LessonListModel()
                        lessonListModel.setType(0)
                        lessonListModel.setLessons(res.data.oldLessons)
                        lessonListModels.add(lessonListModel)
                    }
                    lessonListWithLogModel.lessonListModels = lessonListModels
                    // Nodes are built only when the response had a course. Without one, the list
                    // stays empty even if lessons came back.
                    if (lessonListWithLogModel.course != null && lessonListWithLogModel.lessonListModels != null) {
                        val curProduct = item.objId
                        if (videoLogBean != null && curProduct == videoLogBean!!.product_id) {
                            lastPlayLessonId = videoLogBean!!.lesson_id
                        }
                        // This runs on every successful load with a course, so a product other
                        // than the last-played one ends up with 0 here.
                        item.lastPlayLessonId = lastPlayLessonId
                        //录播课节列表数据处理
                        val recordNodeList = getPlayRecordList(lessonListWithLogModel, categoryId, goodsId, item.objId, lastPlayLessonId)
                        //给处理完的数据集合去标记更新课节
                        setRecordUpdateLesson(mUpdateLessonIds, recordNodeList)
                        // getPlayRecordList may return null, when no group has any lesson. In that
                        // case nothing is added and the view gets an empty node list.
                        if (recordNodeList != null) {
                            for (i in recordNodeList.indices) {
                                val dbLesson = recordNodeList[i]
                                if (dbLesson != null) {
                                    val nodeRecordLesson = NodeRecordLesson(dbLesson)
                                    nodeRecordLesson.index = i
                                    nodeRecordLesson.lastPlayLessonId = lastPlayLessonId
                                    nodeRecordLesson.productBean = item
                                    if (i == recordNodeList.size - 1) {
                                        nodeRecordLesson.isLast = true
                                    }
                                    list.add(nodeRecordLesson)
                                }
                            }
                        }
                    }
                }
                // The model carries lastPlayLessonId even when no nodes were built, so the view
                // may still get a non-zero id with an empty list.
                val model = NodeLessonModel()
                model.baseRes.mStatus = res.mStatus
                model.nodeList = list
                model.lastPlayLessonId = lastPlayLessonId
                model
            })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .apply outer@{
                compositeSubscription.apply {
                    this@outer.toSubscribeWithoutLoading(
                        this, mvpView, { it ->
                            it.apply {
                                mvpView?.let {
                                    it.hideLoading()
                                    if (baseRes.isSuccessful) {
                                        it.onGetLessonListSuccess(pos, node, nodeList, lastPlayLessonId)
                                    } else {
                                        it.onGetLessonListFail(HqException(baseRes.getMessage()))
                                    }
                                }
                            }
                        },
                        { throwable ->
                            run {
                                mvpView?.let {
                                    it.hideLoading()
                                    it.onGetLessonListFail(throwable)
                                }
                            }
                        }
                    )
                }
            }
    }

    /**
     * 给数据的新更的课节去标记
     */
    private fun setRecordUpdateLesson(mUpdateLessonIds: MutableList<Int>?, mCourseDBLessonList: List<DBLesson>?) {
        // Marks each lesson whose id is in the update list. Ids of 0 or below are skipped, and
        // duplicate ids just set the same flag again. It walks every lesson once per update id.
        if (!mUpdateLessonIds.isNullOrEmpty()) {
            for (mUpdateLessonId in mUpdateLessonIds) {
                if (mUpdateLessonId > 0) {
                    if (!mCourseDBLessonList.isNullOrEmpty()) {
                        for (dbLesson in mCourseDBLessonList) {
                            // A lesson is matched on safeLesson_id against the update id.
                            if (dbLesson.safeLesson_id == mUpdateLessonId) {
                                dbLesson.setUpdateLesson(true)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 给数据的新更的课节去标记
     */
    private fun setLiveLesson(mUpdateLessonIds: MutableList<Int>?, mCourseDBLessonList: List<ProductLiveLessonModel>?) {
        // Same marking rule as setRecordUpdateLesson, applied to live lesson models.
        if (!mUpdateLessonIds.isNullOrEmpty()) {
            for (mUpdateLessonId in mUpdateLessonIds) {
                if (mUpdateLessonId > 0) {
                    if (mCourseDBLessonList != null && mCourseDBLessonList.size > 0) {
                        for (dbLesson in mCourseDBLessonList) {
                            // A live lesson is matched on its lastLessonId, converted to Int,
                            // rather than on a lesson id field.
                            if (dbLesson.lastLessonId.toInt() == mUpdateLessonId) {
                                dbLesson.setUpdateLesson(true)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 录播列表获取数据并绑定在DBLesson对象里
     *
     * @param lessonListWithLogModel 录播获取的lessonList
     * @param mCategoryId            二级分类id
     * @param mGoodsId               产品id
     * @param classId                班级id
     * @param lastPlayLessonId       最后一次播放小节id
     * @return 返回处理过的小节集合
     */
    private fun getPlayRecordList(lessonListWithLogModel: LessonListWithLogModel, mCategoryId: Long,
                                  mGoodsId: Int, classId: Int, lastPlayLessonId: Long): MutableList<DBLesson>? {
        // Stays null unless a group type is chosen below. Callers treat null as no lessons.
        var mCourseDBLessonList: MutableList<DBLesson>? = null

        // lastPlayType defaults to 1, the new-lesson group. The loop or the fallback below may
        // change it.
        var lastPlayType = 1
        val recordDetailListModels = ArrayList<RecordDetailListModel>()
        // lastPlayIndex stays -1 while no lesson matches lastPlayLessonId. The fallback uses it to
        // tell a found lesson from a missing one.
        var lastPlayIndex = -1

        // 获取播放列表
        val lessonListModels = lessonListWithLogModel.lessonListModels

        val config = PrefStore.getInstance()

        // The saved video definition preference is read once and applied to every detail bean
        // below.
        val currentPlayType = config.videoDefinition
        for (lessonListModel in lessonListModels) {
            //视频播放记录
            val courseRecordDetailBeanList = ArrayList<CourseRecordDetailBean>()
            val lessonList = lessonListModel.lessons
            if (lessonList != null && lessonList.size > 0) {
                val size = lessonList.size
                for (i in 0 until size) {

                    val dbLesson = lessonList[i]
                    dbLesson.getRelationDBLesson(classId, mCategoryId.toInt(), mGoodsId)

                    val courseRecordDetailBean = CourseRecordDetailBean()

                    courseRecordDetailBean.mGoodsId = mGoodsId
                    courseRecordDetailBean.mCourseId = classId
                    courseRecordDetailBean.mLessonId = dbLesson.safeLesson_id
                    courseRecordDetailBean.mVideoName = dbLesson.title
                    courseRecordDetailBean.mParagraphHomeworkIds = dbLesson.questionIds
                    courseRecordDetailBean.mHasHomeworkFinished = dbLesson.safeHasDoHomework
                    if (!TextUtils.isEmpty(dbLesson.currentDraft)) {
                        courseRecordDetailBean.mDraftUrl = HtmlParserUtils.parseJsHtml(dbLesson.currentDraft)
                    }
                    courseRecordDetailBean.mHighUrl = dbLesson.hd_url
                    courseRecordDetailBean.mMiddleUrl = dbLesson.md_url
                    courseRecordDetailBean.mStandUrl = dbLesson.sd_url
                    // Called only after the high, middle and standard urls are all assigned on the
                    // bean.
                    courseRecordDetailBean.setVideoUrlByType(currentPlayType)
                    courseRecordDetailBean.study_progress = dbLesson.safeStudyProgress
                    courseRecordDetailBean.mResourceId = dbLesson.resource_id.toLong()
                    courseRecordDetailBeanList.add(courseRecordDetailBean)

                    // The last match wins. If the same id appears in both groups, the old-lesson
                    // group, which is processed second, decides lastPlayType.
                    if (lastPlayLessonId.toInt() == dbLesson.safeLesson_id) {
                        lastPlayIndex = i
                        lastPlayType = lessonListModel.type
                    }

                    val queryQuestionRecord = DBQuestionRecord()
                    queryQuestionRecord.userId = StudyCenterUserHelper.getUserId()
                    queryQuestionRecord.source = 1
                    queryQuestionRecord.lessonId = dbLesson.safeLesson_id
                }
            }
            // A detail model is added for every group, even one with no lessons, so its size
            // equals the number of lesson groups.
            recordDetailListModels.add(RecordDetailListModel(lessonListModel.type, courseRecordDetailBeanList))
        }
        // 默认取到index=0;
        if (recordDetailListModels.size > 0) {
            // When there is no last-played id, or it matched no lesson, the first group with at
            // least one lesson is chosen. Example: new group empty and old group with 3 lessons
            // gives lastPlayType 0.
            if (lastPlayLessonId == 0L || lastPlayIndex == -1) {
                var hasRecordDetail = false
                for (currentListModel in recordDetailListModels) {
                    if (currentListModel.getRecordDetailBeanList() != null && currentListModel.getRecordDetailBeanList().size > 0) {
                        lastPlayType = currentListModel.getType()
                        hasRecordDetail = true
                        break
                    }
                }
                // 没有任何课节时不返回列表
                if (!hasRecordDetail) {
                    // Returns null when every group is empty.
                    return mCourseDBLessonList
                }
            }
            // Returns the DBLesson list of the chosen group, which is the same list object the
            // response holds.
            for (lessonListModel in lessonListWithLogModel.lessonListModels) {
                if (lessonListModel.type == lastPlayType) {
                    mCourseDBLessonList = lessonListModel.lessons
                    break
                }
            }
        }
        return mCourseDBLessonList
    }

    /**
     * A single request, with loading shown on the main thread at subscribe and hidden on complete
     * or error.
     */
    override fun getStageExplain(categoryId: Int, goodsId: Int, stageId: Int, stageName: String) {

        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi
            .getStageExplain(StudyCenterUserHelper.getAuthorization(), categoryId, goodsId, stageId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<SCStageExplainRes>() {
                // hideLoading is called in onCompleted, not in onNext. A response that arrives but
                // never completes would leave loading shown.
                override fun onCompleted() {
                    mvpView?.hideLoading()
                }

                // Network or parse errors are logged, then loading is hidden before the view hears
                // of the failure.
                override fun onError(e: Throwable) {
                    YLog.error(this, e)
                    mvpView?.hideLoading()
                    mvpView?.onGetStageExplainFail(e)
                }

                // Data that is present goes to the view together with the caller's stageId and
                // stageName. Null data becomes an HqException with a fixed message and is not
                // treated as an empty success.
                override fun onNext(res: SCStageExplainRes) {
                    mvpView?.let {
                        if (res.data != null) {
                            it.onGetStageExplainSuccess(res.data!!, stageId, stageName)
                        } else {
                            it.onGetStageExplainFail(HqException("暂无数据"))
                        }
                    }
                }
            }))
    }

    // 保存视频播放记录
    private fun saveVideoLog(scLastUserVideoLogRes: SCLastUserVideoLogRes, fromType: Int) {
        // The database work runs inside Observable.create on io. It emits the unchanged response
        // once and completes. A null data field skips all saving but still emits.
        val observable: Observable<SCLastUserVideoLogRes> = Observable.create(Action1<Emitter<SCLastUserVideoLogRes>> { emitter ->
            scLastUserVideoLogRes.data?.let { listBeans: SCLastUserVideoLogBean ->
                YLog.info(this@SCCourseCenterGoodsDetailPresenter, "the net data time = " + listBeans.start_time)
                // The product branch looks up the local record for this product, goods and user.
                if (fromType == StudyGoodsDetailsProductPresenter.TYPE_FORM_PRODUCT) {
                    val mPlayRecord = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(
                        listBeans.product_id, listBeans.goods_id, StudyCenterUserHelper.getUserId()
                    )
                    mPlayRecord?.let {
                        YLog.info(this@SCCourseCenterGoodsDetailPresenter, "the product local time = " + mPlayRecord.watchTime)
                    }
                    // The server record overwrites the local one only when there is no local
                    // record, or when the local watchTime is no later in whole seconds. Example:
                    // local 5400 and server 5999 both give 5, so the server record is saved.
                    if (mPlayRecord == null || mPlayRecord.watchTime / 1000 <= listBeans.start_time / 1000) {
                        YLog.info(
                            this@SCCourseCenterGoodsDetailPresenter,
                            "save product net play record lessonId = " + listBeans.lesson_id +
                                    "--video_position = " + listBeans.video_position + " -- resource_id = " + listBeans.resource_id
                        )
                        // The server's video_position is saved multiplied by 1000, so 90 is stored
                        // as 90000.
                        CourseVideoPlayRecordDelegate.save(
                            listBeans.lesson_id.toInt(), listBeans.product_id, listBeans.second_category,
                            StudyCenterUserHelper.getUserId().toString(),
                            listBeans.video_position * 1000, listBeans.lesson_name, listBeans.second_category_name,
                            listBeans.product_name, listBeans.start_time, 0, listBeans.goods_id, listBeans.resource_id
                        )
                    }
                }
                // This is a separate check, not an else. If both constants were equal, both
                // branches would run for the same fromType.
                if (fromType == StudyGoodsDetailsProductPresenter.TYPE_FORM_SCHEDULE) {
                    val mPlayRecord = LessonRecordDBDelegate.getLastLessonRecordByGoodsAndCourseSchedule(
                        listBeans.goods_id, listBeans.scheduleId
                    )
                    mPlayRecord?.let {
                        YLog.info(this@SCCourseCenterGoodsDetailPresenter, "the schedule local time = " + mPlayRecord.watchTime)
                    }
                    // Uses the same whole-second comparison as the product branch, against the
                    // last record for this goods and course schedule.
                    if (mPlayRecord == null || (mPlayRecord.watchTime / 1000) <= listBeans.start_time / 1000) {
                        YLog.info(
                            this@SCCourseCenterGoodsDetailPresenter,
                            "save schedule net play record lessonId = " + listBeans.lesson_id
                                    + "--video_position = " + listBeans.video_position
                        )
                        val cLessonRecord = DBLessonRecord()
                        cLessonRecord.courseScheduleId = listBeans.scheduleId
                        cLessonRecord.stageGroupId = listBeans.stageGroupId
                        cLessonRecord.stageId = listBeans.stageId
                        cLessonRecord.goodsId = listBeans.goods_id
                        cLessonRecord.hqLessonId = listBeans.lesson_id.toInt()
                        cLessonRecord.lessonId = listBeans.lesson_id.toInt()
                        cLessonRecord.lessonName = listBeans.lesson_name
                        cLessonRecord.resourceVideoId = listBeans.resource_id.toInt()
                        cLessonRecord.hqProductId = listBeans.product_id
                        cLessonRecord.userId = StudyCenterUserHelper.getUserId()
                        cLessonRecord.position = listBeans.video_position * 1000
                        // watchTime is set to the current device time, not the server start_time.
                        // A later sync then compares the server time against when this save
                        // happened.
                        cLessonRecord.watchTime = System.currentTimeMillis()
                        cLessonRecord.watchType = 0
                        cLessonRecord.secondCategoryId = listBeans.second_category
                        cLessonRecord.categoryId = listBeans.category_id
                        cLessonRecord.categoryName = listBeans.category_name
                        LessonRecordDBDelegate.saveLessonRecord(cLessonRecord)
                    }
                }
            }
            // Emission happens whether or not anything was saved.
            emitter.onNext(scLastUserVideoLogRes)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Both callbacks are empty, so the result and any database error are ignored. The
        // subscription is still tied to compositeSubscription.
        compositeSubscription.apply {
            observable.toSubscribeWithoutLoading(
                this, mvpView, { }, { })
        }
    }
}
