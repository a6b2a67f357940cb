/*
 * Plays, deletes and matches downloaded course resources in a download list. Playback reads a
 * CSProDownloadResource from the list item, blocks expired goods, then passes the file path and
 * course ids to the player activity. Deletion clears database rows, download records and files off
 * the main thread, then reports one result through mCallback. Matching compares database ids.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.app.Activity

import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProVideoDao
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.lorlanex.android.platform.utils.ToastUtil
import com.yy.android.educommon.utils.FileUtils

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class CSProLocalDownloadListVideoStrategy : BaseDownloadListStrategy() {

    override fun playVideo(
        downloadedNewSecondBean: DownloadedNewSecondBean<*>,
        context: Activity
    ) {
        val localBean: Any? = downloadedNewSecondBean.downloadBean
        if (localBean is CSProDownloadResource) {
            // A null or zero mExpiredTime counts as no expiry, since elvis binds tighter than the
            // comparison; with mExpiredTime 1000 and a clock of 2000 the toast shows and nothing
            // plays.
            if (mDownloadGood?.mExpiredTime ?: 0L > 0L && System.currentTimeMillis() > mDownloadGood?.mExpiredTime ?: 0L) {
                ToastUtil.showMessage(context, "商品已过期，请重新购买后查看！")
                return
            }
            // Other resource types fall through without opening anything.
            if (localBean.resourceType == 1) { //视频
                val params = CSProVideoPlayParams()
                params.title = localBean.objName
                // The player gets the local file path, so playback uses the downloaded copy.
                params.downloadedFilePath = localBean.filePath
                params.resourceId = localBean.resourceId.toLong()
                params.knowledgeId = localBean.objId.toLong()
                params.knowledgeName = localBean.objName
                params.categoryId = localBean.categoryId
                params.secondCategoryId = localBean.secondCategoryId
                params.goodsId = localBean.goodsId
                params.productId = localBean.productId
                params.showNextTask = false
                params.showFAQQuestionButton = false
                params.showHomework = true //显示作业
                params.pathSource = localBean.pathSource
                params.pathId = localBean.pathId
                params.planDate = localBean.planDate

                CSProVideoPlayActivity.showActivity(context, params)
            }
        }
    }

    override fun deleteLocal(select: List<DownloadedNewSecondBean<*>>) {
        mCompositeSubscription?.add(
            Observable.create({ emitter: Emitter<Boolean> ->
                val factory: DaoFactory = DaoFactory.getInstance()
                val dbDao: DBCSProVideoDao = factory.dbcsProVideoDao
                // Items whose bean is not a CSProDownloadResource are skipped, and an empty
                // selection still emits true. If a step throws, earlier deletions stay and the
                // error path reports false.
                for (downloadedNewSecondBean in select) {
                    val localBean: Any? = downloadedNewSecondBean.downloadBean
                    if (localBean is CSProDownloadResource) {
                        // Each resource is cleared in three places: its database row by dbId, its
                        // download record by downloadId, and its file on disk.
                        dbDao.deleteByKey(localBean.dbId)
                        mDownloadManager?.deleteDownload(localBean.downloadId)
                        FileUtils.delete(localBean.filePath)
                    }
                }
                emitter.onNext(true)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Action0 { mCallback?.showLoadingDialog() })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Boolean> { aBoolean ->
                    mCallback?.onDeleteLocalVideo(aBoolean)
                }, Action1<Throwable?> {
                    // The dialog is hidden here because onCompleted never runs after an error.
                    mCallback?.hideLoadingDialog()
                    mCallback?.onDeleteLocalVideo(false)
                }, Action0 { mCallback?.hideLoadingDialog() }
                )
        )
    }

    override fun <T> checkAddNode(downloadBean: Any?, localBean: T): Boolean {
        return if (downloadBean is CSProDownloadResource && localBean is CSProDownloadResource) {
            // Two CSPro resources are the same node only when their database ids match; any other
            // pair uses the base rule.
            downloadBean.dbId == localBean.dbId
        } else {
            super.checkAddNode(downloadBean, localBean)
        }
    }
}
