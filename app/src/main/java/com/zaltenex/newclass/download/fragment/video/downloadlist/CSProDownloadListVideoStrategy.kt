/*
 * Builds, refreshes and starts downloads for the CSPro course-video tree. getTreeNodes fetches the
 * server video list for the current category and product and groups the entries by stage name. It
 * pairs each entry with any local database record and download-manager info, then passes the
 * grouped map to initTreeNodes on the main thread. refreshTreeNodes re-reads the download-manager
 * info for beans already in the tree, and startDownload starts the selected beans. Each chain is
 * added to mCompositeSubscription and does nothing when that is null; loading state and results go
 * back through mCallback.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.content.Context
import android.text.TextUtils
import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProVideo
import com.edu24.data.db.entity.DBCSProVideoDao
import com.edu24.data.server.cspro.response.CSProDownloadVideoRes
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.MyDownloadInfo
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 下载视频列表
 */
class CSProDownloadListVideoStrategy : BaseDownloadListStrategy() {
    /**
     * A missing category or product id falls back to 0 in the request. The network call and the
     * database query for each entry run on the io scheduler. doOnSubscribe sits above
     * subscribeOn(mainThread), so the loading dialog is shown on the main thread before the
     * request starts.
     */
    override fun <T> getTreeNodes(strategy: IDownloadStrategy<T>?) {
        if (mCompositeSubscription != null) {
            mCompositeSubscription?.add(
                DataApiFactory.getInstance().getCSProNewApi()
                    .getDownloadVideoList(
                        StudyCenterUserHelper.getAuthorization(),
                        mDownloadCategoryBean?.categoryId?.toLong() ?: 0L,
                        mDownloadCategoryBean?.productId ?: 0L
                    )
                    .flatMap {
                        // LinkedHashMap keeps stages in the order the server first sends them.
                        // Responses that share a stage name merge into one list: two responses
                        // both named stage A yield one key holding both sets of videos.
                        val consumer = LinkedHashMap<String, MutableList<CSProVideoDownloadBean>>()
                        for (res in it.data) {
                            // A null or empty stage name groups the entry under a fixed fallback
                            // label, so such entries never produce a null key.
                            val stageName = if (TextUtils.isEmpty(res.stageName)) {
                                "未知阶段"
                            } else {
                                res.stageName
                            }
                            // getOrPut adds the stage key even when studyPathList is null, so a
                            // stage can appear with an empty video list.
                            val videoList = consumer.getOrPut(stageName) {
                                ArrayList()
                            }
                            res.studyPathList?.forEach { pathDto ->
                                val videoDownloadBean: CSProVideoDownloadBean
                                // 数据库查询
                                val dbCSProVideoList: List<DBCSProVideo?>? =
                                    DaoFactory.getInstance().dbcsProVideoDao
                                        .queryBuilder()
                                        .where(DBCSProVideoDao.Properties.ResourceId.eq(pathDto.getResourceId()))
                                        .list()
                                //已下载
                                if (dbCSProVideoList != null && dbCSProVideoList.isNotEmpty() && dbCSProVideoList[0]!!.downloadId > 0) {
                                    // Only the first matching record is used, and only when its
                                    // downloadId is positive. A record with downloadId 0 takes the
                                    // not-downloaded branch. downloadInfo is null when
                                    // mDownloadManager is null.
                                    val downloadInfo: MyDownloadInfo? =
                                        mDownloadManager?.getDownloadInfoById(dbCSProVideoList[0]!!.downloadId)
                                    // Backfills stage data on an existing record before the bean
                                    // is built from it.
                                    checkDownloadStage(dbCSProVideoList[0]!!, stageName, res.stage)
                                    // 实际初始化CSProVideoDownloadBean
                                    videoDownloadBean = CSProVideoDownloadBean(
                                        getDownloadInfo(pathDto, mDownloadGood, mDownloadCategoryBean, stageName, res.stage),
                                        downloadInfo,
                                        dbCSProVideoList[0],
                                        mDownloadManager)
                                } else { // 未下载
                                    // Not downloaded: the bean gets no download-manager info and
                                    // no database record.
                                    videoDownloadBean = CSProVideoDownloadBean(
                                        getDownloadInfo(pathDto, mDownloadGood, mDownloadCategoryBean, stageName, res.stage),
                                        null,
                                        null,
                                        mDownloadManager)
                                }
                                videoList.add(videoDownloadBean)
                            }
                        }
                        // The whole grouped map is emitted as a single item.
                        Observable.just(consumer)
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        mCallback?.showLoadingDialog()
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The loading dialog is hidden in onCompleted, after initTreeNodes has
                        // run.
                        initTreeNodes(it)
                    }, {
                        // On any failure the dialog is hidden and an empty node list is sent, so
                        // the callback still receives a result.
                        mCallback?.hideLoadingDialog()
                        mCallback?.onGetTreeNodes(ArrayList())
                    }, {
                        mCallback?.hideLoadingDialog()
                    }))
        }
    }

    /**
     * Writes the stage only when the record lacks one (stage 0 or an empty stage name), so stage
     * data that is already stored is never overwritten. insertOrReplace saves at once on the
     * calling thread, which is the io thread here.
     */
    private fun checkDownloadStage(dbcsProVideo: DBCSProVideo, stageName: String, stage: Int) {
        if (dbcsProVideo.stage == 0 || TextUtils.isEmpty(dbcsProVideo.stageName)) {
            dbcsProVideo.stage = stage
            dbcsProVideo.stageName = stageName
            DaoFactory.getInstance().dbcsProVideoDao.insertOrReplace(dbcsProVideo)
        }
    }

    /**
     * Builds a new CSProDownloadInfo from the good, the category and the path entry. Null sources
     * give 0 or "" defaults, except categoryName and pakurl, which may stay null. Example: a null
     * pathDto yields objId 0, size 0L, pathId 0L and resourceName "".
     */
    private fun getDownloadInfo(
        pathDto: CSProDownloadVideoRes.Details.StudyPathListDTO?,
        downloadGood: DownloadGood?,
        downloadCategoryBean: DownloadCategoryBean?,
        stageName: String,
        stage: Int
    ): CSProDownloadInfo {
        val downloadInfo: CSProDownloadInfo = CSProDownloadInfo()
        downloadInfo.goodsId = downloadGood?.mGoodId ?: 0
        downloadInfo.goodsName = downloadGood?.mGoodName ?: ""
        // categoryId is not converted here, unlike the request in getTreeNodes, which converts it
        // to Long.
        downloadInfo.categoryId = downloadCategoryBean?.categoryId ?: 0
        downloadInfo.categoryName = downloadCategoryBean?.categoryName
        downloadInfo.secondCategoryId = downloadGood?.mSecondCategoryId ?: 0
        downloadInfo.secondCategoryName = downloadGood?.mSecondCategoryName ?: ""
        downloadInfo.objId = pathDto?.objId ?: 0
        downloadInfo.pakurl = pathDto?.pakurl
        downloadInfo.resourceId = pathDto?.resourceId ?: 0
        downloadInfo.resourceName = pathDto?.resourceName ?: ""
        downloadInfo.objName = pathDto?.objName ?: ""
        downloadInfo.size = pathDto?.size ?: 0L
        downloadInfo.productId = downloadCategoryBean?.productId ?: 0L
        downloadInfo.pathId = pathDto?.pathId?.toLong() ?: 0L
        downloadInfo.resourceType = pathDto?.resourceType ?: 0
        downloadInfo.stageName = stageName
        downloadInfo.stage = stage
        downloadInfo.categoryAlias = downloadCategoryBean?.categoryAlias ?: ""
        return downloadInfo
    }

    /**
     * Updates the beans in the existing nodes in place and emits the same list, with no new server
     * call. Errors are ignored, so a failure sends no callback.
     */
    override fun <T> refreshTreeNodes(nodes: List<TreeNode<*>>, strategy: IDownloadStrategy<T>?) {
        if (mCompositeSubscription != null) {
            mCompositeSubscription?.add(
                Observable.create<List<TreeNode<*>>>({ emitter ->
                    run {
                        nodes.forEach { treeNode ->
                            treeNode.childList?.forEach { childTreeNode ->

                                val downloadedNewSecondBean = childTreeNode?.content
                                // Only child content wrapped in DownloadedNewSecondBean is
                                // examined; any other content becomes null and is skipped by the
                                // safe calls below.
                                val downloadBean = if (downloadedNewSecondBean is DownloadedNewSecondBean<*>) {
                                    downloadedNewSecondBean.downloadBean
                                } else {
                                    null
                                }
                                val csProVideoDownloadBean: CSProVideoDownloadBean? =
                                    if (downloadBean is CSProVideoDownloadBean) {
                                        downloadBean
                                    } else {
                                        null
                                    }
                                // A positive downloadId reloads the info from the download
                                // manager; otherwise the stale info is cleared to null.
                                if ((csProVideoDownloadBean?.downloadId ?: 0L) > 0L) {
                                    csProVideoDownloadBean?.downloadInfo = mDownloadManager?.getDownloadInfoById(csProVideoDownloadBean?.downloadId ?: 0L)
                                } else {
                                    csProVideoDownloadBean?.downloadInfo = null
                                }
                            }
                        }
                        emitter.onNext(nodes)
                        emitter.onCompleted()
                    }
                }, Emitter.BackpressureMode.NONE)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The callback gets a mutable copy of the refreshed node list, not the
                        // original list.
                        mCallback?.onGetTreeNodes(
                            it.toMutableList(),
                            false,
                            true
                        )
                    }, { }, {}))

        }
    }

    /**
     * A video counts toward the selection only when its state is neither 0 nor STATE_SUCCESS.
     * Other bean types use the base class rule.
     */
    override fun checkAddCount(downloadBean: Any?): Boolean {
        if(downloadBean is CSProVideoDownloadBean){
            return !(downloadBean.getState() == 0 || downloadBean.getState() == AbsDownloadBean.STATE_SUCCESS)
        }
        return super.checkAddCount(downloadBean)
    }

    /**
     * For videos, the size comes from the bean's own getFileSize; other types defer to the base
     * class.
     */
    override fun getSelectFileSize(downloadBean: Any?): Long {
        if(downloadBean is CSProVideoDownloadBean){
            return downloadBean.getFileSize()
        }
        return super.getSelectFileSize(downloadBean)
    }

    /**
     * Starts each selected CSProVideoDownloadBean with the app's video download path on the io
     * thread and silently skips other bean types. The context is used only to resolve that path.
     */
    override fun startDownload(select: List<DownloadedNewSecondBean<*>>, context: Context) {
        if (mCompositeSubscription != null) {
            mCompositeSubscription?.add(
                Observable.create<Boolean>({ emitter ->
                    run {
                        select.forEach { bean ->
                            val downloadBean = bean.downloadBean
                            if (downloadBean is CSProVideoDownloadBean) {
                                downloadBean.startDownload(AppPathUtil.getVideoDownloadPath(context))
                            }
                        }
                        // Emits true once after the loop, whatever happened to each download, so
                        // onGetStartDownloadVideo always receives true when no exception is
                        // thrown.
                        emitter.onNext(true)
                        emitter.onCompleted()
                    }
                }, Emitter.BackpressureMode.NONE)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        mCallback?.showLoadingDialog()
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mCallback?.onGetStartDownloadVideo(it)
                    }, {
                        // On error only the dialog is hidden and onGetStartDownloadVideo is not
                        // called.
                        mCallback?.hideLoadingDialog()
                    }, {
                        mCallback?.hideLoadingDialog()
                    }))
        }
    }
}
