/*
 * Backs a course detail screen for one purchased goods. Each public method starts one or two API
 * requests on the io scheduler, switches to the main thread and hands the unpacked result to the
 * bound view through its contract callbacks. Two flows do more. The last-watched video log is
 * reconciled with local play records before the response is dropped. The category sort request is
 * zipped with the purchased-product request and caches its list in the disk cache passed to the
 * constructor. Most error handlers only log, and a few report the failure to the view.
 */
package com.zaltenex.newclass.studycenter.categorylist

import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBLessonRecord
import com.edu24.data.server.msgcenter.MessageListRes
import com.edu24.data.server.sc.reponse.SCLastUserVideoLogRes
import com.edu24.data.server.sc.reponse.SCListBuyProductRes
import com.edu24.data.server.sc.reponse.SCQuestionBankRes
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.gson.Gson
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate
import com.lorlanex.android.service.difference.DifferenceConfig
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * <p>
 *     通用课程详情
 * </p>
 */
class StudyGoodsDetailsProductPresenter(val mSimpleDiskLruCache: SimpleDiskLruCache): BaseMvpPresenter<StudyGoodsDetailProductContract.View>(), StudyGoodsDetailProductContract.Presenter {

    companion object {
        private const val TAG = "GoodsDetailProductPre"

        /**
         * Value of fromType when the screen is opened from the product list; it selects the
         * saveVideoLog branch that compares against CourseVideoPlayRecordDelegate records.
         */
        var TYPE_FORM_PRODUCT = 0
        /**
         * Value of fromType when the screen is opened from the course schedule; it selects the
         * branch that compares against LessonRecordDBDelegate records keyed by goods and schedule.
         */
        var TYPE_FORM_SCHEDULE = 1
    }

    override fun getCourseDetail(goodsId: Int, orderId: Long) {
        DataApiFactory.getInstance().studyCenterApi
                .getCourseDetail(StudyCenterUserHelper.getAuthorization(), goodsId, orderId)
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 后续的操作在UI线程中执行
                .toSubscribe(compositeSubscription, mvpView, {
                    // Only a successful response reaches the view; a failed response does nothing
                    // and an error is only logged.
                    if (it.isSuccessful) {
                        mvpView.onGetCourseDetailSuccess(it.data)
                    }
                }, {
                    YLog.error(this, it)
                })
    }


    /**
     * fromType == TYPE_FORM_SCHEDULE =>  课程表中启动该功能
     * fromType == TYPE_FORM_PRODUCT =>  商品列表中启动该功能
     */
    override fun getLastUserVideoLogByGoodsId(goodsId: Int, fromType: Int) {
        // Only subscribeOn is set here; saveVideoLog adds the map step and main-thread delivery,
        // so the fetch and the local save form one chain.
        val scLastUserVideoLogObservable= DataApiFactory.getInstance().studyCenterApi
                .getLastUserVideoLogByGoodsId(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io())
        saveVideoLog(scLastUserVideoLogObservable,fromType)

    }

    /**
     * Runs the reconciliation inside map on the io scheduler, so local database reads and writes
     * stay off the main thread. A null data field, or a fromType matching neither constant, saves
     * nothing.
     */
    private fun saveVideoLog(scLastUserVideoLogObservable: Observable<SCLastUserVideoLogRes>,fromType:Int){
        scLastUserVideoLogObservable.map {
            val data = it.data
            if (data != null) {
                YLog.info(this, "the net data time = " + data.start_time)
                // Product branch: looks up the local record by course id, goods id and current
                // user.
                if (fromType == TYPE_FORM_PRODUCT) {
                    // from产品中
                    val mPlayRecord = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(
                            data.course_id.toInt(),
                            data.goods_id,
                            StudyCenterUserHelper.getUserId())
                    if (mPlayRecord!=null){
                        YLog.info(this, "the product local time = "+mPlayRecord.getWatchTime())
                    }
                    // 判断本地的播放记录是否晚于网络的播放记录
                    if (mPlayRecord == null || mPlayRecord.getWatchTime() / 1000 <= data.start_time / 1000) {
                        //  如果本地不比网络晚,则插入网络的观看记录  如果本地没有相关的数据也插入网络数据
                        YLog.info(this, "save product net play record lessonId = " + data.lesson_id + "--video_position = " + data.video_position + " -- resource_id = " + data.resource_id)
                        // Reached when there is no local record, or when the local watch time
                        // divided by 1000 is not greater than the server start_time divided by
                        // 1000. A tie favours the server. For example, local 3000 against server
                        // 5000 gives 3 <= 5, so the server record is stored. The position is
                        // stored times 1000, so 90 becomes 90000.
                        CourseVideoPlayRecordDelegate.save(
                                data.lesson_id.toInt(), //课程的ID  网络数据 根据lessonId 来存储
                                data.course_id.toInt(),
                                data.second_category,
                                StudyCenterUserHelper.getUserId().toString(),
                                data.video_position * 1000, //转换成毫秒
                                data.lesson_name,
                                data.second_category_name,
                                data.product_name,
                                data.start_time,
                                0,
                                data.goods_id,
                                data.resource_id
                                )
                    }
                }
                // Both ifs are checked independently, but the two constants differ, so at most one
                // branch runs for a given fromType.
                if (fromType == TYPE_FORM_SCHEDULE) {
                    // from课程表中
                    // 判断本地的播放记录是否晚于网络的播放记录
                    val lessonRecord = LessonRecordDBDelegate.getLastLessonRecordByGoodsAndCourseSchedule(data.goods_id,data.scheduleId)
                    if (lessonRecord != null){
                        YLog.info(this, "the schedule local time = "+lessonRecord.getWatchTime())
                    }
                    // Same rule as the product branch, with a tie favouring the server, but the
                    // local record is read by goods id and scheduleId instead of by course.
                    if (lessonRecord == null || lessonRecord.getWatchTime() / 1000 <= data.start_time / 1000) {
                        YLog.info(this, "save schedule net play record lessonId = " + data.lesson_id + "--video_position = " + data.video_position)
                        //  如果本地不比网络晚,则插入网络的观看记录
                        val saveLessonRecord = DBLessonRecord()
                        // Builds a fresh lesson record from the server fields; lesson_id fills
                        // both hqLessonId and lessonId.
                        saveLessonRecord.courseScheduleId = data.scheduleId
                        saveLessonRecord.stageGroupId = data.stageGroupId
                        saveLessonRecord.stageId = data.stageId
                        saveLessonRecord.goodsId = data.goods_id
                        saveLessonRecord.hqLessonId = data.lesson_id.toInt()
                        saveLessonRecord.lessonId = data.lesson_id.toInt()
                        saveLessonRecord.lessonName = data.lesson_name
                        saveLessonRecord.resourceVideoId = data.resource_id.toInt()
                        saveLessonRecord.hqProductId = data.product_id
                        saveLessonRecord.userId = StudyCenterUserHelper.getUserId()
                        // Server position times 1000, as in the product branch.
                        saveLessonRecord.position = data.video_position * 1000
                        // The stored watch time is the current clock, not the server start_time,
                        // so a later comparison for this schedule measures against the moment of
                        // this save.
                        saveLessonRecord.watchTime = System.currentTimeMillis()
                        saveLessonRecord.watchType = 0
                        saveLessonRecord.secondCategoryId = data.second_category
                        saveLessonRecord.categoryId = data.category_id
                        saveLessonRecord.categoryName = data.category_name

                        // Persisted on the io thread because map runs there.
                        LessonRecordDBDelegate.saveLessonRecord(saveLessonRecord)
                    }
                }
            }
            // Returns the original response unchanged to the subscriber.
            it
        }
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 后续的操作在UI线程中执行
                .toSubscribe(compositeSubscription, mvpView, {
                    // No view callback runs on success; this chain exists for the local save done
                    // in map.
                    it.isSuccessful
                }, {
                    YLog.error(this, it)
                })
    }

    override fun getListGoodsCategorySort(goodsId: Int, buyType: Int, orderId: Long) {


        // Purchased products for the goods, with the fixed product type argument 8 and the
        // caller's buyType. This runs in parallel with the category request below.
        val userBuyProdListByGoodsIdAndProdTypeObservable = DataApiFactory.getInstance().studyCenterApi
                .getUserBuyProdListByGoodsIdAndProdType(StudyCenterUserHelper.getAuthorization(),
                        goodsId,8,buyType)
                .subscribeOn(Schedulers.io())

        // Category sort for the goods and order. A successful, non-empty answer is written to disk
        // before zip combines it.
        val goodsCategorySortObservable = DataApiFactory.getInstance().studyCenterApi
                .getListUserGoodsPlanTotalCategorySort(StudyCenterUserHelper.getAuthorization(), buyType, goodsId,orderId)
                .subscribeOn(Schedulers.io())
                .doOnNext {categoryGroupRes ->
                    if (categoryGroupRes.isSuccessful && categoryGroupRes.data != null && categoryGroupRes.data.size>0){
                        //缓存分类数据
                        val gson = Gson()
                        val toJson = gson.toJson(categoryGroupRes.data)
                        // Cached as JSON under a key built from goodsId, and only when the
                        // response succeeded with a non-empty list. An empty or failed answer
                        // leaves any earlier cached list in place.
                        mSimpleDiskLruCache.set(CategoryUtils.getCategoryListKey(goodsId),toJson)
                    }
                }
                .subscribeOn(Schedulers.io())


        // zip waits for one response from each request and pairs them, with the category result
        // first. An error from either request fails the pair and goes to the error handler.
        Observable.zip(goodsCategorySortObservable,
                userBuyProdListByGoodsIdAndProdTypeObservable,
                Func2<SCListBuyProductRes, SCQuestionBankRes, Pair<SCListBuyProductRes, SCQuestionBankRes>> { categorySort, goodsIdAndProdType ->
                    Pair(categorySort, goodsIdAndProdType)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSubscribeWithoutLoading(compositeSubscription,mvpView,{
                    // True only when the purchase response carries a non-empty userBuyList; a null
                    // anywhere on that path counts as false.
                    val isContainsTiku = it.second?.data?.userBuyList?.isNotEmpty()==true
                    // Checks only the data list, not isSuccessful.
                    val isContainsCategory = it.first.data?.isNotEmpty()==true
                    // With categories, the category callback gets false and the purchase callback
                    // gets !isContainsCategory, which is false here. Without categories, the
                    // category callback gets an empty list and !isContainsTiku. For example, no
                    // categories but existing purchases gives false. The purchase callback then
                    // gets true, unless the response failed but still carried a non-empty list.
                    if (it.first.isSuccessful && it.first.data != null && it.first.data.isNotEmpty()) {
                        mvpView.onListGoodsCategorySortSuccess(false,it.first.data)
                        mvpView.onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(!isContainsCategory,it.second)
                    }else{
                        mvpView.onListGoodsCategorySortSuccess(!isContainsTiku, arrayListOf())
                        mvpView.onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(!isContainsCategory,it.second)
                    }
                },{
                    // A failure of either request reaches the view as well as the log.
                    mvpView.onListGoodsCategorySortFail(it)
                    YLog.error(this, it)
                })
    }

    override fun getStudyProgressByGoodsId(goodsId: Int) {
        DataApiFactory.getInstance().studyCenterApi
                .getStudyProgress(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 后续的操作在UI线程中执行
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    // Progress reaches the view only on a successful response.
                    if (it.isSuccessful) {
                        mvpView.onGetStudyProgressSuccess(it.data)
                    }
                }, {
                    YLog.error(this, it)
                })
    }


    override fun getUserBulletin(goodsId: Int) {
        DataApiFactory.getInstance().msgCenterApi
                .getUserBulletin(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(), goodsId)
                .flatMap {
                    // When the bulletin loaded and has bodyType 0, a second, synchronous
                    // message-list call runs inside flatMap on the io scheduler. The first entry's
                    // bodyType and haveBody then overwrite the bulletin's own fields.
                    if(it != null && it.isSuccessful && it.data != null) {
                        if(it.data.bodyType == 0) {
                            var resList: MessageListRes? = null
                            // An exception from the nested call is printed and leaves resList
                            // null, so the bulletin is emitted unedited instead of failing the
                            // chain.
                            try {
                                resList = DataApiFactory.getInstance().msgCenterApi.getMessageListRes( it.data.id, StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if(resList != null && resList.isSuccessful && resList.data != null && resList.data.size > 0 ) {
                                it.data.bodyType = resList.data[0].bodyType
                                it.data.haveBody = resList.data[0].haveBody
                            }
                        }
                    }
                    // Emits the same response object, whether or not it was edited in place.
                    Observable.just(it)
                }

                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 后续的操作在UI线程中执行
                .toSubscribeWithoutLoading(compositeSubscription,mvpView,{
                    // The view receives only successful responses that carry data.
                    if (it.isSuccessful && it.data != null) {
                        mvpView.onGetUserBulletinSuccess(it.data)
                    }
                },{
                    YLog.error(this, it)
                })
    }

    override fun getUserGoodsLastClickUpdateProductInfo(goodsId: Int,buyType:Int,orderId:Int,isUpdate:Boolean) {
        DataApiFactory.getInstance().studyCenterApi
                .getUserGoodsLastClickUpdateProductInfo(StudyCenterUserHelper.getAuthorization(),
                        buyType, goodsId, orderId)
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 后续的操作在UI线程中执行
                .toSubscribeWithoutLoading(compositeSubscription,mvpView, {
                    // Passes the whole response and the caller's isUpdate flag straight to the
                    // view, without checking isSuccessful.
                    mvpView.onGetUserGoodsLastClickUpdateProductInfo(it,isUpdate)
                },{
                    YLog.error(this, it)
                })
    }

    /**
     * Standalone form of the purchase request used in getListGoodsCategorySort, with the same
     * fixed argument 8.
     */
    override fun getUserBuyProdListByGoodsIdAndProdType(goodsId: Int, buyType: Int) {
        DataApiFactory.getInstance().studyCenterApi
                .getUserBuyProdListByGoodsIdAndProdType(StudyCenterUserHelper.getAuthorization(),goodsId,
                        8,buyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    // Loading is hidden on both success and error. A successful response is always
                    // reported with true, and a failed one reaches the view with nothing.
                    mvpView.hideLoading()
                    if (it.isSuccessful) {
                        mvpView.onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(true,it)
                    }
                }, {
                    mvpView.hideLoading()
                })
    }

    override fun getShareFreeCourse(goodsId: Int) {
        // When the service config hides sharing, the method returns before any request and the
        // view gets no callback.
        if (DifferenceConfig.studentCenterDifferentService.isHideShareFreeCourse()) return
        DataApiFactory.getInstance().retrofitKjApi
                .getShareFreeCourse(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    // Reports true only when the response succeeded, has data and isCan_gift is
                    // set. Every other response, and every error, reports false, so a request
                    // always ends in one callback.
                    if (it.isSuccessful && it.data != null && it.data.isCan_gift) {
                        mvpView.onGetShareFreesCourseSuccess(true)
                    } else {
                        mvpView.onGetShareFreesCourseSuccess(false)
                    }
                }, {
                    mvpView.onGetShareFreesCourseSuccess(false)
                })
    }
    override fun getLessonUpdateCount(goodsId: Int) {
        DataApiFactory.getInstance().studyCenterApi
                .getLessonUpdateCount(StudyCenterUserHelper.getAuthorization(), goodsId) //这里的data代表最新课程的个数
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    if (it.isSuccessful) {
                        mvpView.onGetLessonUpdateCount(it.data)
                    }
                }, {
                    mvpView.hideLoading()
                    YLog.error(this, it)
                })
    }

    override fun getExamAreaList(secondCategoryId: Int) {
        DataApiFactory.getInstance().otherjApi
                .getExamAreaList(StudyCenterUserHelper.getAuthorization(), secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    // Only a null data field stops delivery; isSuccessful is not checked.
                    if (it.data != null) {
                        mvpView.onGetExamAreaList(it.data)
                    }
                }, {
                    YLog.error(this, it)
                })
    }

    override fun checkHasStudyPlanService(goodsId: Int) {
        DataApiFactory.getInstance().studyCenterApi
                .getStudyPlanByGoodsId(StudyCenterUserHelper.getAuthorization(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {res->
                    if (res.data != null && mvpView != null) {
                        // The !! is guarded by the null check on the line above.
                        mvpView.onCheckHasStudyPlanServiceSuccess(res.data!!.haveStudyPlanService)
                    }
                }, {
                    YLog.error(this, it)
                })
    }

    override fun getExaminationHQMessage() {
        DataApiFactory.getInstance().msgCenterApi
                .getMsgList(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(), 103, -1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription,mvpView,{
                    // Only the first message of the list reaches the view; an empty list or a
                    // failed response delivers nothing.
                    if (it!=null && it.isSuccessful && it.data!=null && it.data.size>0) {
                        mvpView.onGetExaminationHQMessageSuccess(it.data[0])
                    }
                },{
                    YLog.error(this, it)
                })
    }

    override fun isShowPreparation(goodsId: Int, orderId: Long, secondCategoryId: Int) {
        DataApiFactory.getInstance().studyCenterApi
                .isShowPreparation(StudyCenterUserHelper.getAuthorization(), goodsId, orderId, secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    // data is passed to the view without checks; errors go to the fail callback
                    // and are not logged.
                    mvpView.onIsShowPreparationSuccess(it.data)
                }, {
                    mvpView.onIsShowPreparationFail(it)
                })
    }

    override fun getUserExamAreaByUid(secondCategoryId: Int) {
        DataApiFactory.getInstance().otherjApi
                .getUserExamAreaByUid(StudyCenterUserHelper.getAuthorization(), secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    // As in getExamAreaList, only a null data field blocks delivery.
                    if (it.data != null) {
                        mvpView.onGetUserExamAreaByUid(it.data)
                    }
                },{
                    YLog.error(this, it)
                })
    }

    override fun saveUserExamArea(areaId: String, secondCategoryId: Int) {
        DataApiFactory.getInstance().otherjApi
                .saveUserExamArea(StudyCenterUserHelper.getAuthorization(), areaId, secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribeWithoutLoading(compositeSubscription, mvpView, {
                    // Forwards data from any completed response, whether or not it succeeded;
                    // errors are only logged.
                    mvpView.onSaveUserExamArea(it.data)
                },{
                    YLog.error(this, it)
                })
    }
}
