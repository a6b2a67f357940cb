/*
 * Builds the selectable download list of a course schedule stage's materials, then refreshes and
 * starts those downloads. getFileList turns each lesson of mStageDetailInfo into a
 * MaterialDetailDownloadBean, attaching any download record already known for its URL.
 * refreshDownloadList re-reads records by download id. startDownload reuses or creates a download
 * per bean and saves its DBMaterialDetailInfo row. Each pipeline builds its data on an io thread,
 * reports through mCallback on the main thread, and is added to mCompositeSubscription.
 */
package com.zaltenex.newclass.download.materialdetail

import android.content.Context
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBMaterialDetailInfo
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 *
 * 选课下载：课程表课件资料
 */
class CourseScheduleMaterialDetailStrategy : BaseMaterialDetailStrategy() {

    /**
     * The category values are read once, before the observable is built, so the background block
     * uses these snapshots; a null mDownloadCategoryBean gives 0 and empty strings.
     */
    override fun getFileList() {
        val scheduleId = mDownloadCategoryBean?.categoryId ?: 0
        val scheduleName = mDownloadCategoryBean?.categoryName ?: ""
        val scheduleAlias = mDownloadCategoryBean?.categoryAlias ?: ""
        // The schedule category id, not categoryId, is what goes into materialCategoryID below.
        val categoryId = mDownloadCategoryBean?.scheduleCategoryId ?: 0
        val categoryName = mDownloadCategoryBean?.scheduleCategoryName ?: ""

        // With two subscribeOn calls in RxJava 1, the first (io) decides where this create block
        // runs. The later mainThread one makes doOnSubscribe show the dialog on the main thread.
        mCompositeSubscription?.add(Observable.create({ emitter ->
            val arrayList = ArrayList<MaterialDetailDownloadBean>()
            // A null stage or lesson list skips the loop, so an empty list is emitted.
            mStageDetailInfo?.lessons?.forEach {
                val dbMaterialDetailInfo = DBMaterialDetailInfo()
                dbMaterialDetailInfo.materialID = it.materialId.toLong()
                dbMaterialDetailInfo.materialName = it.materialName
                dbMaterialDetailInfo.materialFileFormat = it.materialFormat
                dbMaterialDetailInfo.materialSizeByte = it.materialSize.toLong()
                dbMaterialDetailInfo.materialDownloadUrl = it.materialDownloadUrl
                dbMaterialDetailInfo.materialCategoryID = categoryId;
                // Each row is stamped with the user id current while the list is built.
                dbMaterialDetailInfo.userID = StudyCenterUserHelper.getUserId()
                dbMaterialDetailInfo.userType = it.useType;
                dbMaterialDetailInfo.scheduleId = scheduleId
                dbMaterialDetailInfo.scheduleName = scheduleName
                dbMaterialDetailInfo.scheduleAlia = scheduleAlias
                dbMaterialDetailInfo.stageId = mStageDetailInfo?.stageId ?: 0
                dbMaterialDetailInfo.stageName = mStageDetailInfo?.name ?: ""

                val downloadBean = MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager);
                // Matching by URL restores the state of a material downloaded before, so the list
                // shows its progress instead of a fresh entry.
                mDownloadManager?.getAlreadyDownloadInfoByUrl(dbMaterialDetailInfo.materialDownloadUrl)?.let {
                    downloadBean.downloadInfo = it
                }
                arrayList.add(downloadBean)
            }
            emitter.onNext(arrayList)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<List<MaterialDetailDownloadBean>> {
                    override fun call(t: List<MaterialDetailDownloadBean>) {
                        // The dialog is not hidden here; onCompleted, which runs after this, hides
                        // it.
                        transformFileBeans(t, false, true);
                    }
                }, object : Action1<Throwable> {
                    // On failure the screen still gets an empty list.
                    override fun call(t: Throwable) {
                        mCallback?.hideLoadingDialog()
                        mCallback?.onGetFileList(ArrayList())
                    }
                }, object : Action0 {
                    override fun call() {
                        mCallback?.hideLoadingDialog()
                    }
                }))
    }

    /**
     * Runs with no loading dialog, and errors are swallowed, so a failure just means
     * onRefreshDownloading is never called.
     */
    override fun refreshDownloadList(beanNews: List<DownloadedNewFileBean<*>>) {
        mCompositeSubscription?.add(Observable.create({ emitter ->
            beanNews.forEach() { it ->
                (it.downloadBean as? MaterialDetailDownloadBean)?.let {
                    // Only beans with a positive download id are re-read; the others keep the
                    // downloadInfo they already had.
                    if (it.getDownloadId() > 0) {
                        val downloadInfoById = mDownloadManager?.getDownloadInfoById(it.getDownloadId())
                        it.downloadInfo = downloadInfoById
                    }
                }
            }
            // The same list is emitted, with its beans updated in place.
            emitter.onNext(beanNews)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<List<DownloadedNewFileBean<*>>> {
                    override fun call(t: List<DownloadedNewFileBean<*>>) {
                        mCallback?.onRefreshDownloading(t)
                    }
                }, object : Action1<Throwable> {
                    override fun call(t: Throwable) {
                    }
                }, object : Action0 {
                    override fun call() {
                    }
                }))
    }

    override fun startDownload(select: List<DownloadedNewFileBean<*>>, context: Context) {
        mCompositeSubscription?.add(Observable.create({ emitter ->
            select.forEach() { it ->
                (it.downloadBean as? MaterialDetailDownloadBean)?.let {
                    val mDBMaterialDetailInfo = it.mDBMaterialDetailInfo
                    val materialDownloadUrl = mDBMaterialDetailInfo?.materialDownloadUrl
                    // An existing record for the URL is reused, so selecting an already downloaded
                    // material starts no second download.
                    val downloadInfo = mDownloadManager?.getAlreadyDownloadInfoByUrl(materialDownloadUrl)
                    val mDBMaterialDetailInfoSucc = it.mDBMaterialDetailInfo
                    if (downloadInfo != null) {
                        mDBMaterialDetailInfoSucc?.downloadID = downloadInfo.mId.toLong()
                    } else {
                        // userType 1 sends the file to the material download path; any other value
                        // uses the cache path.
                        val downNewPath = if (mDBMaterialDetailInfoSucc?.userType == 1) {
                            AppPathUtil.getMaterialDownloadPath(context.applicationContext)
                        } else {
                            AppPathUtil.getMaterialDownloadCachePath(context.applicationContext)
                        }
                        val downloadId = it.startDownload(downNewPath)
                        // A download id of 0 or less leaves downloadID unchanged, but the row is
                        // still saved below.
                        if (downloadId > 0) {
                            mDBMaterialDetailInfoSucc?.downloadID = downloadId
                        }
                    }
                    // Runs for every material bean, whether its download was reused, started or
                    // failed to start.
                    DaoFactory.getInstance().dbMaterialDetailInfoDao.insertOrReplace(mDBMaterialDetailInfoSucc)
                }
            }
            // true is emitted once the loop ends. An exception in the loop goes to onError, which
            // reports false.
            emitter.onNext(true)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Boolean> {
                    override fun call(t: Boolean) {
                        mCallback?.onStartDownload(t)
                    }
                }, object : Action1<Throwable> {
                    override fun call(t: Throwable) {
                        mCallback?.hideLoadingDialog()
                        mCallback?.onStartDownload(false)
                    }
                }, object : Action0 {
                    override fun call() {
                        mCallback?.hideLoadingDialog()
                    }
                }))
    }

    /**
     * A material bean counts as downloading when its state is neither 0 nor STATE_SUCCESS. For
     * example, state 0 gives false. Other beans are judged by the base class.
     */
    override fun checkAddDownloadingCount(downloadBean: Any?): Boolean {
        val bean = downloadBean as? MaterialDetailDownloadBean
        return if (bean != null) {
            bean.state != 0 && bean.state != AbsDownloadBean.STATE_SUCCESS
        } else super.checkAddDownloadingCount(downloadBean)
    }

    /**
     * A material bean's size is its own fileSize. Other beans use the base class rule.
     */
    override fun getSelectFileSize(downloadBean: Any?): Long {
        val bean = downloadBean as? MaterialDetailDownloadBean
        return if (bean != null) {
            bean.fileSize
        } else super.getSelectFileSize(downloadBean)
    }

}
