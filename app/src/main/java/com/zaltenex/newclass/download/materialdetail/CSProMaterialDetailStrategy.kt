/*
 * Builds the material download list for one course category and passes it to the callback, either
 * as a flat file list or as a two-level tree grouped by study method. getFileList fetches study
 * methods only when graphType is 1, fills in each method's files with blocking requests, and falls
 * back to one ungrouped file request when no method list comes back. Each file is matched against
 * the local material table to reuse an existing download record. refreshDownloadList and
 * startDownload work on the same beans, and every chain is added to mCompositeSubscription, so
 * nothing is subscribed when that is null.
 */
package com.zaltenex.newclass.download.materialdetail

import android.content.Context
import android.text.TextUtils
import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProMaterial
import com.edu24.data.db.entity.DBCSProMaterialDao
import com.edu24.data.server.cspro.response.CSProDownloadMaterialFileRes
import com.edu24.data.server.cspro.response.CSProDownloadMaterialRes
import com.edu24.data.server.cspro.response.CSProStudyMethodRes
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.download.adapter.DownloadedFirstBean
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 创造营资料下载详情策略
 */
class CSProMaterialDetailStrategy : BaseMaterialDetailStrategy() {

    override fun getFileList() {
        // Only graphType 1 asks the server for study methods; any other value, or a null
        // mCSProDTO, takes the placeholder branch. productId is narrowed to Int here, while the
        // file request passes it as Long.
        val studyMethod = if (mCSProDTO != null && mCSProDTO!!.graphType == 1) {
            DataApiFactory.getInstance().cSProNewApi
                    .getStudyMethodList(StudyCenterUserHelper.getAuthorization(), (mDownloadCategoryBean?.productId
                            ?: 0L).toInt(), mCSProDTO?.categoryId ?: 0)
        } else {
            // Emits one default response and completes, so the second step below still runs once
            // and can reach the ungrouped fallback.
            Observable.create<SCBaseResponseRes<List<CSProStudyMethodRes>>>({
                it.onNext(SCBaseResponseRes())
                it.onCompleted()
            }, Emitter.BackpressureMode.NONE)
        }
        // Mutates each method in place, filling materialFileList with one synchronous request per
        // method; these calls block, which is why the chain is subscribed on the io scheduler. A
        // null body leaves that method with no files.
        val listCSProMaterial = studyMethod.flatMap {
            if (it.isSuccessful) {
                it.data?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEach { res ->
                            res.materialFileList = getCSProDownloadMaterialFileRes(res.studyMethodId.toInt())?.data
                        }
                    }
                }
            }
            Observable.just(it)
        }
                .flatMap {
                    // result holds either CSProSecondaryListBean entries, one per method, or
                    // CSProMaterialDownloadBean entries, never both, because the grouped branch
                    // returns early.
                    val result = mutableListOf<Any>()
                    if (it.isSuccessful) {
                        it.data?.let { list ->
                            if (list.isNotEmpty()) {
                                list.forEach { res ->
                                    val downloadBeans = mutableListOf<CSProMaterialDownloadBean>()
                                    res.materialFileList?.forEach { detail ->
                                        downloadBeans.add(initDownloadByDetail(detail, res))
                                    }
                                    result.add(CSProSecondaryListBean(res, downloadBeans))
                                }
                                // Returns once a successful non-empty method list is handled, even
                                // if every method has no files, so the fallback below is skipped
                                // in that case.
                                return@flatMap Observable.just(result)
                            }
                        }
                    }

                    //没有学习方法时直接获取资料列表
                    val csProDownloadMaterialFileRes = getCSProDownloadMaterialFileRes(null)
                    // A null studyMethod asks for files without a method filter; a failed or null
                    // response leaves result empty, which reaches the callback as an empty list.
                    if (csProDownloadMaterialFileRes?.isSuccessful == true) {
                        csProDownloadMaterialFileRes.data?.let { list ->
                            if (list.isNotEmpty()) {
                                list.forEach { detail ->
                                    result.add(initDownloadByDetail(detail, null))
                                }
                            }
                        }
                    }
                    Observable.just(result)
                }
        // Without a composite subscription the chain is never subscribed, so no request is made.
        val compositeSubscription = mCompositeSubscription ?: return
        val subscription = listCSProMaterial
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The second subscribeOn puts this on the main thread, while the upstream work
                    // keeps the io scheduler set by the first one.
                    mCallback?.showLoadingDialog()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The dialog is not hidden here; onCompleted hides it after the single
                    // emission.
                    initTreeListOrReturn(it)
                }, {
                    // On any error the dialog is hidden and an empty list is reported, so the
                    // screen leaves its loading state.
                    mCallback?.hideLoadingDialog()
                    mCallback?.onGetFileList(ArrayList())
                }, {
                    mCallback?.hideLoadingDialog()
                })
        compositeSubscription.add(subscription)
    }

    /**
     * The shape is chosen from result[0] alone: a download bean gives a flat list, a secondary
     * bean gives a tree. For example, three study methods give three root nodes, each holding its
     * files as children. Any other first element yields an empty list.
     */
    private fun initTreeListOrReturn(result: MutableList<Any>) {
        if (result.isEmpty()) {
            mCallback?.onGetFileList(ArrayList())
            return
        }
        val resultBean = result[0]
        if (resultBean is CSProMaterialDownloadBean) {
            transformFileBeans(result, false, true)
            return
        }

        if (resultBean is CSProSecondaryListBean) {
            val treeNodes = mutableListOf<TreeNode<*>>()
            for (item in result) {
                if (item is CSProSecondaryListBean) {
                    val downloadingShowBean = DownloadedFirstBean()
                    downloadingShowBean.isMaterial = true
                    // Each study method becomes a root node marked as material; children point
                    // back to it through parent and keep the server's order.
                    val treeNode = TreeNode<Any>(downloadingShowBean)
                    downloadingShowBean.name = item.methodRes.studyMethodName
                    item.downloadList.forEach {
                        val secondBean = DownloadedNewSecondBean<Any>()
                        secondBean.downloadBean = it
                        val childNode = TreeNode<Any>(secondBean)
                        childNode.parent = treeNode
                        treeNode.childList.add(childNode)
                    }
                    treeNodes.add(treeNode)
                }
            }
            mCallback?.onGetTreeNodes(treeNodes, true, true)
            return
        }
        mCallback?.onGetFileList(ArrayList())
    }

    /**
     * 下载资料列表
     */
    private fun getCSProDownloadMaterialFileRes(studyMethod: Int?): CSProDownloadMaterialFileRes? {
        // Requests page 1 with a page size of 10000 in one blocking call on the caller's thread;
        // missing DTO or category values are sent as 0, and a null studyMethod means no method
        // filter. body() is null for an unsuccessful HTTP response.
        return DataApiFactory.getInstance().cSProNewApi.getDownloadMaterialFileListSyn(StudyCenterUserHelper.getAuthorization(),
                mCSProDTO?.categoryId?.toLong() ?: 0L, mCSProDTO?.id?.toLong() ?: 0L, mDownloadCategoryBean?.productId
                ?: 0L, mCSProDTO?.graphType ?: 0, studyMethod, 1, 10000)
                .execute()
                .body()
    }

    /**
     * A material bean counts toward the downloading count when its state is neither 0 nor success;
     * other bean types use the base rule.
     */
    override fun checkAddDownloadingCount(downloadBean: Any?): Boolean {
        return if (downloadBean is CSProMaterialDownloadBean) {
            return downloadBean.state != 0 &&
                    downloadBean.state != AbsDownloadBean.STATE_SUCCESS
        } else super.checkAddDownloadingCount(downloadBean)
    }

    /**
     * Material beans report their own fileSize; other bean types use the base rule.
     */
    override fun getSelectFileSize(downloadBean: Any?): Long {
        return if (downloadBean is CSProMaterialDownloadBean) {
            return downloadBean.fileSize
        } else super.getSelectFileSize(downloadBean)
    }


    private fun initDownloadByDetail(detail: CSProDownloadMaterialFileRes.Details, res: CSProStudyMethodRes?): CSProMaterialDownloadBean {
        // Looks up stored rows by resource id and uses only the first; an existing download record
        // is reused only when its downloadId is above 0, otherwise the bean gets no download info.
        val list = DaoFactory.getInstance().dbcsProMaterialDao.queryBuilder().where(DBCSProMaterialDao.Properties.ResourceId.eq(detail.id)).list()
        if (list != null && list.isNotEmpty() && list[0].downloadId > 0) {
            val myDownloadInfo = mDownloadManager?.getDownloadInfoById(list[0].downloadId)
            // Back-fills folder and study method fields on the stored row before the bean is
            // built.
            checkDownloadStage(list[0], mCSProDTO?.name ?: "", mCSProDTO?.id ?: 0,res)
            return CSProMaterialDownloadBean(
                    getDownloadInfo(mCSProDTO, detail, mDownloadGood, mDownloadCategoryBean,res), myDownloadInfo, mDownloadManager)
        }
        return CSProMaterialDownloadBean(
                getDownloadInfo(mCSProDTO, detail, mDownloadGood, mDownloadCategoryBean,res), null, mDownloadManager)
    }

    /**
     * The row may be written up to twice, once for folder fields and once for method fields, and
     * each write happens only when the stored id is 0 or the name is empty, so values already set
     * are kept.
     */
    private fun checkDownloadStage(dbCSProMaterial: DBCSProMaterial, folderName: String, folderId: Int,res: CSProStudyMethodRes?) {
        if (dbCSProMaterial.foldId == 0 || TextUtils.isEmpty(dbCSProMaterial.foldName)) {
            dbCSProMaterial.foldId = folderId
            dbCSProMaterial.foldName = folderName
            DaoFactory.getInstance().dbcsProMaterialDao.insertOrReplace(dbCSProMaterial)
        }

        res?.let {
            if (dbCSProMaterial.studyMethodId == 0 || TextUtils.isEmpty(dbCSProMaterial.studyMethodName)) {
                dbCSProMaterial.studyMethodId = res.studyMethodId.toInt()
                dbCSProMaterial.studyMethodName = res.studyMethodName
                DaoFactory.getInstance().dbcsProMaterialDao.insertOrReplace(dbCSProMaterial)
            }
        }
    }

    /**
     * folderDetail is the category's CSPro DTO, so foldId and foldName come from it, with 0 and an
     * empty name when it is null. resourceType is always 2.
     */
    private fun getDownloadInfo(folderDetail: CSProDownloadMaterialRes.Details?, detail: CSProDownloadMaterialFileRes.Details, downloadGood: DownloadGood?, downloadCategoryBean: DownloadCategoryBean?,res: CSProStudyMethodRes?): CSProDownloadInfo {
        val info = CSProDownloadInfo()
        info.goodsId = downloadGood?.mGoodId ?: 0
        info.goodsName = downloadGood?.mGoodName ?: ""
        info.categoryId = downloadCategoryBean?.categoryId ?: 0
        info.categoryName = downloadCategoryBean?.categoryName
        info.secondCategoryId = downloadGood?.mSecondCategoryId ?: 0
        info.secondCategoryName = downloadGood?.mSecondCategoryName ?: ""
        info.pakurl = detail.downloadUrl
        info.resourceId = detail.id
        info.resourceName = detail.name
        info.objName = detail.name
        info.size = detail.size
        info.productId = downloadCategoryBean?.productId ?: 0
        info.resourceType = 2
        info.foldId = folderDetail?.id?:0
        info.foldName = folderDetail?.name?:""
        info.categoryAlias = downloadCategoryBean?.categoryAlias ?: ""

        // Study method fields are set only when the file belongs to a method; ungrouped files
        // leave them at their defaults.
        res?.apply {
            info.studyMethodId=studyMethodId.toInt()
            info.studyMethodName=studyMethodName
        }
        return info
    }


    /**
     * On the io scheduler, each material bean's download info is read again from the download
     * manager; beans without a download id get null info. The beans are updated in place and the
     * same list is emitted, and errors are dropped.
     */
    override fun refreshDownloadList(beanNews: List<DownloadedNewFileBean<*>>) {
        val compositeSubscription = mCompositeSubscription ?: return
        val listSubscription = Observable.create<MutableList<DownloadedNewFileBean<*>>>({ subscriber ->
            beanNews.forEach { bean ->
                val downloadBean = bean.downloadBean
                if (downloadBean is CSProMaterialDownloadBean) {
                    if (downloadBean.downloadId > 0) {
                        val findDownloadInfo = mDownloadManager?.getDownloadInfoById(downloadBean.downloadId)
                        downloadBean.downloadInfo = findDownloadInfo
                    } else {
                        downloadBean.downloadInfo = null
                    }
                }
            }
            subscriber.onNext(beanNews as MutableList<DownloadedNewFileBean<*>>)
            subscriber.onCompleted()
        }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mCallback?.onRefreshDownloading(it)
                }, {}, {})
        compositeSubscription.add(listSubscription)
    }

    /**
     * Starts every selected material download into the material download path on the io scheduler
     * and skips other bean types. Emits true once all starts return; an error hides the dialog and
     * reports false, while on success the dialog is hidden only in onCompleted.
     */
    override fun startDownload(select: List<DownloadedNewFileBean<*>>, context: Context) {
        val compositeSubscription = mCompositeSubscription ?: return
        val subscription = Observable.create<Boolean>({
            select.forEach { downloadBean ->
                if (downloadBean.downloadBean is CSProMaterialDownloadBean) {
                    (downloadBean.downloadBean as CSProMaterialDownloadBean).startDownload(AppPathUtil.getMaterialDownloadPath(context))
                }
            }
            it.onNext(true)
            it.onCompleted()
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mCallback?.onStartDownload(it)
                }, {
                    mCallback?.hideLoadingDialog()
                    mCallback?.onStartDownload(false)
                }, {
                    mCallback?.hideLoadingDialog()
                })
        compositeSubscription.add(subscription)
    }

}
