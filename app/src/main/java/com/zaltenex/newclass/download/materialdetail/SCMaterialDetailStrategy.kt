/*
 * Builds, refreshes and starts the downloads for the teaching files of one product, backed by a
 * download manager and a DBMaterialDetailInfo table. getFileList turns each teaching file resource
 * into a MaterialDetailDownloadBean. It reuses the stored row when the manager already has a
 * download for that URL, and otherwise builds a fresh row. refreshDownloadList re-reads the
 * download info for beans that already have an id. startDownload either links an existing download
 * or starts a new one, then saves each row. Every method does its work on the io scheduler,
 * reports to mCallback on the main thread, and keeps its subscription in mCompositeSubscription so
 * it can be cancelled with the rest.
 */
package com.zaltenex.newclass.download.materialdetail

import android.content.Context
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBMaterialDetailInfo
import com.edu24.data.db.entity.DBMaterialDetailInfoDao
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.MyDownloadInfo
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Overrides the base strategy's hooks with the material-specific lookups; it adds no state of its
 * own and relies on the fields the base class holds.
 */
class SCMaterialDetailStrategy : BaseMaterialDetailStrategy() {
    /**
     * Emits one list on the io thread and passes it to transformFileBeans on the main thread; the
     * loading dialog is hidden in onCompleted or onError, not in onNext.
     */
    public override fun getFileList() {
        mCompositeSubscription?.add(
                Observable.create(
                    Action1<Emitter<MutableList<MaterialDetailDownloadBean>>> { emitter ->
                        val downloadBeans: MutableList<MaterialDetailDownloadBean> = ArrayList()
                        // A missing product or resource list is not an error: the emitter still
                        // sends an empty list.
                        val teachingFileResources = mProductsDTO?.teachingFileResources
                        if (teachingFileResources != null) {
                            for (teachingFileResourcesDTO in teachingFileResources) {
                                var materialDownloadBean: MaterialDetailDownloadBean? =
                                    null
                                val downloadUrl: String? =
                                    teachingFileResourcesDTO.downloadUrl
                                val downloadInfo: MyDownloadInfo? =
                                    mDownloadManager?.getAlreadyDownloadInfoByUrl(
                                        downloadUrl
                                    )
                                // Reuse the saved record of a file that is already downloaded
                                if (downloadInfo != null) {
                                    // Looks up the saved row by the manager's download id and
                                    // keeps only the first match, so duplicate rows for one
                                    // download are ignored.
                                    val mBeans: MutableList<DBMaterialDetailInfo>? =
                                        DaoFactory.getInstance().getDBMaterialDetailInfoDao()
                                            .queryBuilder()
                                            .where(
                                                DBMaterialDetailInfoDao.Properties.DownloadID.eq(
                                                    downloadInfo.mId
                                                )
                                            ).list()
                                    // If the manager knows the URL but no row matches its id, the
                                    // code falls through to the fresh-row branch below, just as
                                    // when no download exists.
                                    if (mBeans != null && mBeans.size > 0) {
                                        materialDownloadBean = MaterialDetailDownloadBean(
                                            mBeans.get(0), mDownloadManager
                                        )
                                    }
                                }
                                // For example, with three resources of which one has a saved row,
                                // the list holds one reused bean and two new ones, in resource
                                // order.
                                if (materialDownloadBean != null) {
                                    downloadBeans.add(materialDownloadBean)
                                } else {
                                    // Missing product or good data becomes 0 or an empty string
                                    // instead of null in the new row.
                                    materialDownloadBean = MaterialDetailDownloadBean(
                                        getMaterialDownloadBean(
                                            teachingFileResourcesDTO,
                                            mProductsDTO?.productId ?: 0,
                                            mProductsDTO?.productName ?: "",
                                            mDownloadGood?.mGoodId ?: 0,
                                            mDownloadGood?.mGoodName ?: "",
                                            mDownloadCategoryBean
                                        ), mDownloadManager
                                    )
                                    downloadBeans.add(materialDownloadBean)
                                }
                            }
                        }
                        emitter.onNext(downloadBeans)
                        emitter.onCompleted()
                    }, Emitter.BackpressureMode.NONE
                )
                    .subscribeOn(Schedulers.io()).doOnSubscribe(Action0 {
                        // The later subscribeOn(mainThread) governs where subscription starts, so
                        // this action runs on the main thread, while the earlier subscribeOn(io)
                        // moves the create block onto io.
                        mCallback?.showLoadingDialog()
                    }
                    ).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1<MutableList<MaterialDetailDownloadBean>> { downloadedFileBeans ->
                        this.transformFileBeans(
                            downloadedFileBeans, false, true
                        )
                    }, Action1<Throwable?> {
                        // On failure the caller still gets a callback, with an empty list, so its
                        // UI can leave the loading state.
                        mCallback?.hideLoadingDialog()
                        mCallback?.onGetFileList(ArrayList())
                    }, Action0 {
                        mCallback?.hideLoadingDialog()
                    }
                    ))
    }

    /**
     * Copies one teaching file resource plus product, good and category ids into a new, unsaved DB
     * row. A null resource yields zeroes and nulls, with userType 1.
     */
    private fun getMaterialDownloadBean(
        materialInfo: SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO?,
        productId: Int,
        productName: String,
        goodsId: Int,
        goodsName: String,
        downloadCategoryBean: DownloadCategoryBean?
    ): DBMaterialDetailInfo {
        // This row gets no download id here; startDownload sets one later.
        val bean = DBMaterialDetailInfo()
        bean.materialID = if (materialInfo == null) 0 else materialInfo.id.toLong()
        bean.materialName = if (materialInfo == null) null else materialInfo.resourceName
        bean.materialSizeByte = if (materialInfo == null) 0 else materialInfo.size
        bean.materialDownloadUrl = if (materialInfo == null) null else materialInfo.downloadUrl
        bean.materialFirstCategoryID =
            if (materialInfo == null) 0 else materialInfo.firstCategory
        bean.materialSecondCategoryID =
            if (materialInfo == null) 0 else materialInfo.secondCategory
        bean.materialCategoryID =
            if (downloadCategoryBean == null) 0 else downloadCategoryBean.categoryId
        bean.materialGroupID =
            if (materialInfo == null) 0 else materialInfo.groupId.toLong()
        bean.productId = productId
        bean.productName = productName
        bean.goodsId = goodsId
        bean.goodsName = goodsName
        // The user id is read when the row is built, so the row is tied to whoever is signed in at
        // that moment.
        bean.userID = StudyCenterUserHelper.getUserId()
        // startDownload uses this value: 1 sends the file to the material download path, and any
        // other value sends it to the cache path.
        bean.userType = (if (materialInfo == null) 1 else materialInfo.useType)
        // The format is fixed as pdf, whatever the resource's URL or name.
        bean.materialFileFormat = "pdf"
        return bean
    }


    /**
     * Updates the given beans in place and emits the same list, so the callback receives the
     * caller's own objects.
     */
    public override fun refreshDownloadList(beanNews: List<DownloadedNewFileBean<*>>) {
        mCompositeSubscription?.add(
                Observable.create(
                    Action1<Emitter<List<DownloadedNewFileBean<*>>>> { emitter ->
                        if (beanNews.size > 0) {
                            for (bean in beanNews) {
                                val itemBean: Any? = bean.getDownloadBean()
                                // Beans with a download id of 0 or less, and beans of other types,
                                // pass through unchanged.
                                if (itemBean is MaterialDetailDownloadBean && itemBean.getDownloadId() > 0) {
                                    val downloadInfo: MyDownloadInfo? =
                                        mDownloadManager?.getDownloadInfoById(
                                            itemBean.getDownloadId()
                                        )
                                    // If mDownloadManager is null, the bean is given null download
                                    // info.
                                    itemBean.setDownloadInfo(downloadInfo)
                                }
                            }
                        }
                        emitter.onNext(beanNews)
                        emitter.onCompleted()
                    }, Emitter.BackpressureMode.NONE
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        Action1<List<DownloadedNewFileBean<*>>> { downloadedFileBeans ->
                            mCallback?.onRefreshDownloading(downloadedFileBeans)
                        }, Action1<Throwable?> { }, Action0 { })
            )
    }

    /**
     * Starts or links a download for each selected material bean, then saves its row, showing the
     * loading dialog the same way getFileList does.
     */
    public override fun startDownload(select: List<DownloadedNewFileBean<*>>, context: Context) {
        mCompositeSubscription?.add(
                Observable.create(
                    Action1<Emitter<Boolean>> { emitter ->
                        for (downloadedNewFileBean in select) {
                            val itemBean: Any? = downloadedNewFileBean.getDownloadBean()
                            if (itemBean is MaterialDetailDownloadBean) {
                                val data: DBMaterialDetailInfo? = itemBean.mDBMaterialDetailInfo
                                val downloadUrl: String? = data?.getMaterialDownloadUrl()
                                val downloadInfo: MyDownloadInfo? =
                                    mDownloadManager?.getAlreadyDownloadInfoByUrl(
                                        downloadUrl
                                    )
                                // Stays 0 when an existing download is linked, because only the
                                // else branch assigns it.
                                var downloadId: Long = 0
                                // A download already known for this URL is linked by id instead of
                                // being started a second time.
                                if (downloadInfo != null) {
                                    data?.setDownloadID(downloadInfo.mId.toLong())
                                } else {
                                    var savePath: String? = null
                                    // A null row or a userType other than 1 falls to the cache
                                    // path.
                                    if (data != null && data.getUserType() == 1) {
                                        savePath =
                                            AppPathUtil.getMaterialDownloadPath(context.getApplicationContext())
                                    } else {
                                        savePath =
                                            AppPathUtil.getMaterialDownloadCachePath(
                                                context.getApplicationContext()
                                            )
                                    }
                                    // The bean starts its own download; a non-positive id is
                                    // treated as not started, and the row keeps whatever id it
                                    // had.
                                    downloadId = itemBean.startDownload(savePath)
                                    if (downloadId > 0 && data != null) {
                                        data.setDownloadID(downloadId)
                                    }
                                }
                                // Runs for every material bean, whether its download was linked,
                                // started or not started, so the table mirrors the selection.
                                DaoFactory.getInstance().getDBMaterialDetailInfoDao()
                                    .insertOrReplace(data)
                            }
                        }
                        // Emits true after the loop whatever each item's outcome; only a thrown
                        // exception reaches onError and reports false.
                        emitter.onNext(true)
                        emitter.onCompleted()
                    }, Emitter.BackpressureMode.NONE
                ).subscribeOn(Schedulers.io()).doOnSubscribe(Action0 {
                    mCallback?.showLoadingDialog()
                }
                ).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1<Boolean> { aBoolean ->
                        mCallback?.onStartDownload(aBoolean)
                    }, Action1<Throwable?> {
                        mCallback?.hideLoadingDialog()
                        mCallback?.onStartDownload(false)
                    }, Action0 {
                        mCallback?.hideLoadingDialog()
                    }
                    ))
    }

    /**
     * A material bean counts as in progress when its state is neither 0 nor STATE_SUCCESS; for
     * example, state 0 gives false, and STATE_SUCCESS gives false. Other bean types use the base
     * rule.
     */
    protected override fun checkAddDownloadingCount(downloadBean: Any?): Boolean {
        if (downloadBean is MaterialDetailDownloadBean) {
            return downloadBean.getState() != 0 && downloadBean.getState() != AbsDownloadBean.STATE_SUCCESS
        } else {
            return super.checkAddDownloadingCount(downloadBean)
        }
    }

    /**
     * Material beans report their own file size; any other type is sized by the base class.
     */
    protected override fun getSelectFileSize(downloadBean: Any?): Long {
        if (downloadBean is MaterialDetailDownloadBean) {
            return downloadBean.getFileSize()
        } else {
            return super.getSelectFileSize(downloadBean)
        }
    }
}
