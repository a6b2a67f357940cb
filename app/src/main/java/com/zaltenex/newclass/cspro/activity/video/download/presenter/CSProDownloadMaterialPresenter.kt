/*
 * Builds, starts and refreshes material downloads for study plan items, using the constructor's
 * download manager for lookups and handing that same manager to each download bean. Each public
 * method wraps its work in an Observable that runs on the io scheduler and reports to the view on
 * the main thread. The subscription is added to compositeSubscription, and because of the safe
 * call nothing is subscribed at all while that field is null. getDownloadMaterial produces the
 * beans that startDownloadMaterial and refreshDownloadMaterial later receive back from the view.
 */
package com.zaltenex.newclass.cspro.activity.video.download.presenter

import android.content.Context

import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProMaterialDao
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadShowBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.mvp.BaseMvpPresenter

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CSProDownloadMaterialPresenter(var mDownloadManager: DownloadManager) :
    BaseMvpPresenter<CSProDownloadMaterialContract.IView>(), CSProDownloadMaterialContract.IPresenter {

    override fun getDownloadMaterial(detailRes: List<CSProStudyPlanDetailRes.StudyPlanDetail>) {
        // The create body runs on io because the first subscribeOn wins, while doOnSubscribe runs
        // on main through the later subscribeOn, so showLoading touches the view on the UI thread.
        compositeSubscription?.add(Observable.create<MutableList<BaseDownloadShowBean<CSProMaterialDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>>>({ emitter ->
            val result =
                mutableListOf<BaseDownloadShowBean<CSProMaterialDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>>()
            for (details in detailRes) {
                // File resources are stored under their file resource id
                val resourceId = if (details.resourceType == 1) details.fileResourceId else details.resourceId
                val materialList = DaoFactory.getInstance().dbcsProMaterialDao.queryBuilder()
                    .where(DBCSProMaterialDao.Properties.ResourceId.eq(resourceId))
                    .list()
                // Only the first stored record is used, and a downloadId of zero or less counts as
                // no download, so the bean gets null download info.
                val downloadBean = if (!materialList.isNullOrEmpty() && materialList[0].downloadId > 0) {
                    CSProMaterialDownloadBean(getDownloadInfo(details),
                        mDownloadManager.getDownloadInfoById(materialList[0].downloadId),
                        mDownloadManager)
                } else {
                    CSProMaterialDownloadBean(getDownloadInfo(details), null, mDownloadManager)
                }
                val showBean =
                    BaseDownloadShowBean<CSProMaterialDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>()
                showBean.setDownloadBean(downloadBean)
                showBean.setDto(details)
                result.add(showBean)
            }
            // Emits exactly one list, one entry per detail in input order, empty when detailRes is
            // empty.
            emitter.onNext(result)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading is not hidden here; the completion callback that follows does it.
                mvpView?.onGetDownloadMaterial(it)
            }, {
                mvpView?.hideLoading()
                // On failure the view receives the throwable through this callback after loading
                // is hidden.
                mvpView?.onGetDownloadVideoMaterial(it)
            }, {
                mvpView?.hideLoading()
            }))
    }

    /**
     * Copies the shared goods and category fields, then chooses the resource fields by type. For
     * example, a detail with resourceType 8 and fileResourceId 30 gives resourceId 30, with pakurl
     * and size taken from the file fields.
     */
    private fun getDownloadInfo(detailRes: CSProStudyPlanDetailRes.StudyPlanDetail): CSProDownloadInfo {
        val bean = CSProDownloadInfo().apply {
            goodsId = detailRes.goodsId
            goodsName = detailRes.goodsName
            categoryId = detailRes.categoryId
            categoryName = detailRes.categoryName
            secondCategoryId = detailRes.secondCategoryId
            secondCategoryName = detailRes.secondCategoryName
            objId = detailRes.objId.toInt()
            pathId = detailRes.pathId
            // Set to 2 for every item, whatever the detail's own resourceType is.
            resourceType = 2
            categoryAlias = detailRes.categoryAlias
            productId = detailRes.productId.toLong()
        }
        if (detailRes.resourceType == 1 || detailRes.resourceType == 8) {
            bean.resourceId = detailRes.fileResourceId
            bean.resourceName = detailRes.fileResourceName
            bean.pakurl = detailRes.fileResourceUrl
            bean.size = detailRes.fileResourceSize.toLong()
            bean.objName = detailRes.fileResourceName
        } else {
            bean.resourceId = detailRes.resourceId.toInt()
            // resourceName comes from fileResourceName in both branches.
            bean.resourceName = detailRes.fileResourceName
            bean.pakurl = detailRes.pakurl
            bean.size = detailRes.size
            bean.objName = detailRes.objName
        }
        return bean
    }

    override fun startDownloadMaterial(selectBeans: List<BaseDownloadShowBean<*, *>>, context: Context) {
        compositeSubscription?.add(Observable.create<Boolean>({ emitter ->
            for (showBean in selectBeans) {
                val bean = showBean.downloadBean
                // Beans of other types are skipped without any error.
                if (bean is CSProMaterialDownloadBean) {
                    // The path is recomputed for each selected bean.
                    bean.startDownload(AppPathUtil.getMaterialDownloadPath(context))
                }
            }
            // Reports true once the loop finishes, even when nothing was selected; an exception
            // from any bean reports false.
            emitter.onNext(true)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.onGetStartDownloadMaterial(it)
            }, {
                mvpView?.hideLoading()
                mvpView?.onGetStartDownloadMaterial(false)
            }, {
                mvpView?.hideLoading()
            }))
    }

    /**
     * Updates each bean's download info in place and emits the same list object, without showing
     * loading.
     */
    override fun refreshDownloadMaterial(listBeans: List<BaseDownloadShowBean<*, *>>) {
        compositeSubscription?.add(Observable.create<List<BaseDownloadShowBean<*, *>>>({ emitter ->
            for (showBean in listBeans) {
                val bean = showBean.downloadBean
                if (bean is CSProMaterialDownloadBean) {
                    if (bean.downloadId > 0) {
                        bean.downloadInfo = mDownloadManager.getDownloadInfoById(bean.downloadId)
                    } else {
                        // Clearing the info keeps a bean without a download from showing stale
                        // progress.
                        bean.downloadInfo = null
                    }
                }
            }
            emitter.onNext(listBeans)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.onRefreshDownloadMaterial(it)
            }, {
            }, {
            }))
    }
}
