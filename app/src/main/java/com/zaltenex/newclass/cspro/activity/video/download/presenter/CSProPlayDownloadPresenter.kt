/*
 * Builds download rows for course videos, starts their downloads and refreshes their progress for
 * an MVP view. Each row pairs the data used to list a video with a CSProVideoDownloadBean that
 * carries any download already recorded in the local video table and the DownloadManager's current
 * state for it. Rows come either from study plan details passed in or from the video download list
 * API. Each public method does its work on an IO thread and reports back on the main thread. Each
 * subscription is added to the presenter's compositeSubscription.
 */
package com.zaltenex.newclass.cspro.activity.video.download.presenter

import android.content.Context
import android.text.TextUtils
import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProVideoDao
import com.edu24.data.db.entity.DBUserGoodsDao
import com.edu24.data.server.cspro.response.CSProDownloadVideoRes
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadShowBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The DownloadManager passed in is used to look up download state and is handed to every bean
 * created here.
 */
class CSProPlayDownloadPresenter(var mDownloadManager: DownloadManager) :
    BaseMvpPresenter<CSProPlayDownloadContract.IView>(),
    CSProPlayDownloadContract.IPresenter {

    /**
     * Wraps each study plan detail in a row, so the result has the same size and order as
     * detailRes.
     */
    override fun getDownloadVideo(detailRes: List<CSProStudyPlanDetailRes.StudyPlanDetail>) {
        compositeSubscription?.add(Observable.create<List<BaseDownloadShowBean<CSProVideoDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>>>({
            val result = arrayListOf<BaseDownloadShowBean<CSProVideoDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>>()
            detailRes.forEach {
                var downloadBean: CSProVideoDownloadBean
                // Looks up the locally stored video by resource id to find out whether a download
                // already exists for it.
                val dbVideoList = DaoFactory.getInstance().dbCSProVideoDao.queryBuilder().where(DBCSProVideoDao.Properties.ResourceId.eq(it.resourceId)).list()
                // Only the first matching row is checked: if its downloadId is 0, the bean gets
                // null download info and a null video row, even when a later row has a download.
                if (!dbVideoList.isNullOrEmpty() && dbVideoList[0].downloadId > 0) {
                    val downloadInfo = mDownloadManager.getDownloadInfoById(dbVideoList[0].downloadId)
                    downloadBean = CSProVideoDownloadBean(getDownloadInfo(it), downloadInfo, dbVideoList[0], mDownloadManager)
                } else {
                    downloadBean = CSProVideoDownloadBean(getDownloadInfo(it), null, null, mDownloadManager)
                }
                // The bean holds the download state and dto keeps the source detail, so the view
                // can show both.
                result.add(BaseDownloadShowBean<CSProVideoDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>().apply {
                    this.downloadBean = downloadBean
                    this.dto = it
                })
            }
            // All rows are emitted as one list, and only after every detail has been queried.
            it.onNext(result)
            it.onCompleted()
        }, Emitter.BackpressureMode.NONE)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The first subscribeOn(io) is nearest the source, so create runs on an IO thread.
                // The subscribeOn(main) below it makes this callback, and so showLoading, run on
                // the main thread.
                mvpView?.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                // Loading is hidden on both terminal events. On error it is hidden before the
                // failure is reported.
                mvpView?.hideLoading()
                mvpView?.onGetDownloadVideoFail(it)
            }, {
                mvpView?.hideLoading()
            })
        )
    }
    /**
     * Fetches the video list for the product and category from the server, using type, date and
     * stage as request filters. It then builds rows as the overload above does, but takes goods
     * and category data from param.
     */
    override fun getDownloadVideo(type: Int, param: CSProPlayDownloadContract.CSProDownloadParam, date: String?, stage: Int?) {
        // The request carries the current user's authorization. productId is widened to Long for
        // the API.
        compositeSubscription?.add(DataApiFactory.getInstance().cSProNewApi.getVideoDownloadList(
            StudyCenterUserHelper.getAuthorization(),
            type,
            param.productId.toLong(),
            param.categoryId,
            date,
            stage)
            .map {
                // The mapping sits upstream of observeOn, so the per-item database lookups run on
                // the emitting thread.
                val result = arrayListOf<BaseDownloadShowBean<CSProVideoDownloadBean, CSProDownloadVideoRes.Details.StudyPathListDTO>>()
                it.data.forEach {
                    var downloadBean: CSProVideoDownloadBean
                    val dbVideoList = DaoFactory.getInstance().dbCSProVideoDao.queryBuilder().where(DBCSProVideoDao.Properties.ResourceId.eq(it.resourceId)).list()
                    if (!dbVideoList.isNullOrEmpty() && dbVideoList[0].downloadId > 0) {
                        val downloadInfo = mDownloadManager.getDownloadInfoById(dbVideoList[0].downloadId)
                        downloadBean = CSProVideoDownloadBean(getDownloadInfo(it, param), downloadInfo, dbVideoList[0], mDownloadManager)
                    } else {
                        downloadBean = CSProVideoDownloadBean(getDownloadInfo(it, param), null, null, mDownloadManager)
                    }
                    result.add(BaseDownloadShowBean<CSProVideoDownloadBean, CSProDownloadVideoRes.Details.StudyPathListDTO>().apply {
                        this.downloadBean = downloadBean
                        this.dto = it
                    })
                }
                return@map result
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mvpView?.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The rows reach the view here. The loading indicator stays up until the
                // completion callback below.
                mvpView?.onGetDownloadVideo(it)
            }, {
                mvpView?.hideLoading()
                mvpView?.onGetDownloadVideoFail(it)
            }, {
                mvpView?.hideLoading()
            }))
    }

    /**
     * Copies the detail's goods, category, object and resource fields into the form the download
     * bean uses.
     */
    private fun getDownloadInfo(pathDto: CSProStudyPlanDetailRes.StudyPlanDetail): CSProDownloadInfo {
        val downloadInfo = CSProDownloadInfo()
        downloadInfo.goodsId = pathDto.goodsId
        downloadInfo.goodsName = pathDto.goodsName
        downloadInfo.categoryId = pathDto.categoryId
        downloadInfo.categoryName = pathDto.categoryName
        downloadInfo.secondCategoryId = pathDto.secondCategoryId
        downloadInfo.secondCategoryName = pathDto.secondCategoryName
        // objId and resourceId are narrowed to Int, and productId is converted to Long, to match
        // the CSProDownloadInfo fields.
        downloadInfo.objId = pathDto.objId.toInt()
        downloadInfo.pakurl = pathDto.pakurl
        downloadInfo.resourceId = pathDto.resourceId.toInt()
        downloadInfo.resourceName = pathDto.fileResourceName
        // A null objName becomes an empty string. The other fields are copied as they are.
        downloadInfo.objName = pathDto.objName?:""
        downloadInfo.size = pathDto.size
        downloadInfo.productId = pathDto.productId.toLong()
        downloadInfo.pathId = pathDto.pathId
        downloadInfo.resourceType = pathDto.resourceType
        downloadInfo.categoryAlias = pathDto.categoryAlias
        downloadInfo.chapterId = pathDto.chapterId
        return downloadInfo
    }

    /**
     * Goods and category fields come from param, and video fields come from pathDto. Empty names
     * in param are filled from local data.
     */
    private fun getDownloadInfo(pathDto: CSProDownloadVideoRes.Details.StudyPathListDTO?, param: CSProPlayDownloadContract.CSProDownloadParam): CSProDownloadInfo {
        val downloadInfo = CSProDownloadInfo()
        downloadInfo.goodsId = param.goodsId
        var goodsName = param.goodsName
        // Without a goods name in the param, take it from the newest locally stored user goods
        if (TextUtils.isEmpty(goodsName)) {
            val userGoodsList = DaoFactory.getInstance().dbUserGoodsDao.queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(param.goodsId), DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                .orderDesc(DBUserGoodsDao.Properties.CreateTime)
                .list()
            // Because of orderDesc on CreateTime, index 0 is the newest record. With no record,
            // goodsName keeps its empty value from param.
            if ((userGoodsList != null) && (userGoodsList.size > 0)) {
                goodsName = userGoodsList[0].goodsName
            }
        }
        downloadInfo.goodsName = goodsName
        downloadInfo.categoryId = param.categoryId
        var categoryName = param.categoryName
        // An empty category name is derived from the category id. The second category is handled
        // the same way below.
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = EntityConvertUtils.getCategoryName(param.categoryId)
        }
        downloadInfo.categoryName = categoryName
        downloadInfo.secondCategoryId = param.secondCategoryId
        var secondCategoryName = param.secondCategoryName
        if (TextUtils.isEmpty(secondCategoryName)) {
            secondCategoryName = EntityConvertUtils.getCategoryName(param.secondCategoryId)
        }
        downloadInfo.secondCategoryName = secondCategoryName
        // With a null pathDto, every video field falls back to 0 or "", and pakurl stays null.
        downloadInfo.objId = pathDto?.objId?: 0
        downloadInfo.pakurl = pathDto?.pakurl
        downloadInfo.resourceId = pathDto?.resourceId?: 0
        downloadInfo.resourceName = pathDto?.resourceName?: ""
        downloadInfo.objName = pathDto?.objName?:""
        downloadInfo.size = pathDto?.size?: 0
        downloadInfo.productId = param.productId.toLong()
        // pathId is widened to Long, and a missing value becomes 0.
        downloadInfo.pathId = pathDto?.pathId?.toLong() ?: 0
        downloadInfo.resourceType = pathDto?.resourceType?: 0
        // The alias is always derived from categoryId, whether or not param has a category name.
        var categoryAlias = EntityConvertUtils.getCategoryAliasName(param.categoryId)
        downloadInfo.categoryAlias = categoryAlias
        return downloadInfo
    }

    /**
     * Starts a download, on an IO thread, for each selected bean that is a CSProVideoDownloadBean,
     * saving to the app's video download path.
     */
    override fun startDownloadVideo(selectBeans: List<BaseDownloadShowBean<*, *>>, context: Context) {
        compositeSubscription?.add(Observable.create<Boolean>({
            selectBeans.forEach {
                val downloadBean = it.downloadBean
                // Selected beans of other types are skipped without error.
                if (downloadBean is CSProVideoDownloadBean) {
                    downloadBean.startDownload(AppPathUtil.getVideoDownloadPath(context))
                }
            }
            // true is emitted only after every startDownload call has returned.
            it.onNext(true)
            it.onCompleted()
        }, Emitter.BackpressureMode.NONE)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe {
            mvpView?.showLoading()
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            mvpView?.onGetStartDownloadVideo(it)
        }, {
            // If any startDownload throws, the beans after it are not started, and the view
            // receives false instead of true.
            mvpView?.hideLoading()
            mvpView?.onGetStartDownloadVideo(false)
        }, {
            mvpView?.hideLoading()
        }))

    }

    /**
     * Reloads the DownloadManager state for each video bean in listBeans, on an IO thread, without
     * a loading indicator.
     */
    override fun refreshDownloadVideo(listBeans: List<BaseDownloadShowBean<*, *>>) {
        compositeSubscription?.add(Observable.create<List<BaseDownloadShowBean<*, *>>>({
            listBeans.forEach {
                val downloadBean = it.downloadBean
                if (downloadBean is CSProVideoDownloadBean) {
                    // A bean with no download id (0 or less) has its download info cleared rather
                    // than looked up.
                    if (downloadBean.downloadId > 0) {
                        val downloadInfo = mDownloadManager.getDownloadInfoById(downloadBean.downloadId)
                        downloadBean.downloadInfo = downloadInfo
                    } else {
                        downloadBean.downloadInfo = null
                    }
                }
            }
            // The same list is emitted. Its beans were updated in place, so the view receives its
            // own rows with fresh state.
            it.onNext(listBeans)
            it.onCompleted()
        }, Emitter.BackpressureMode.NONE)
        .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            mvpView?.onRefreshDownloadVideo(it)
        }, {

        }, {

        }))

    }
}
