/*
 * Handles downloaded course-schedule lesson videos in the download list: deleting them, matching
 * list nodes, and starting playback. deleteLocal removes downloads on an IO thread and reports
 * back through mCallback on the main thread. playVideo first checks the purchase records in the
 * local user-goods table, then either launches CourseScheduleStageDetailActivity or, when the file
 * is missing, offers online play or a fresh download. Both playback and re-download read
 * mDownloadGood, so it must be set before playVideo is called.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.app.Activity
import android.text.TextUtils
import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBUserGoodsDao
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.message.CommonDownloadMessage
import com.zaltenex.newclass.message.CommonDownloadMessageType
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonLocalBean
import com.zaltenex.newclass.studycenter.courseschedule.download.DownloadedLessonDeleteDelegate
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R
import com.umeng.analytics.MobclickAgent
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.utils.FileUtils
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Strategy that acts only on items whose downloadBean is a CourseScheduleLessonLocalBean; other
 * bean types are skipped or passed to the base class.
 */
class CourseScheduleLocalListVideoStrategy : BaseDownloadListStrategy() {
    override fun deleteLocal(beanNews: List<DownloadedNewSecondBean<*>>) {
        // The subscription joins mCompositeSubscription so the base strategy can manage it; if
        // that field is null, the Kotlin safe call means nothing is created or run.
        mCompositeSubscription?.add(
                Observable.create(Action1<Emitter<Boolean>> { emitter ->
                    val deleteDelegate = DownloadedLessonDeleteDelegate()
                    // Each selected bean is removed first from the download manager and schedule
                    // records through the delete delegate, then its file is deleted from disk;
                    // beans of other types are ignored.
                    beanNews.forEach {
                        val downloadBean = it.downloadBean
                        if (downloadBean is CourseScheduleLessonLocalBean) {
                            deleteDelegate.deleteDownloaded(mDownloadManager, downloadBean.courseScheduleLessonDownloadBean.lesson.scheduleId, downloadBean.courseScheduleLessonDownloadBean.lesson.downloadId)
                            FileUtils.delete(downloadBean.courseScheduleLessonDownloadBean.filePath)
                        }
                    }
                    // A single true is emitted after every bean has been handled, so the callback
                    // fires once per batch rather than once per item.
                    emitter.onNext(true)
                    emitter.onCompleted()
                }, Emitter.BackpressureMode.NONE)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            // The later subscribeOn(mainThread) governs this step, so the loading
                            // dialog is shown on the main thread while the create block runs on
                            // the IO scheduler named first.
                            mCallback?.showLoadingDialog()
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            mCallback?.onDeleteLocalVideo(it)
                        }, {
                            // When deletion throws, the dialog is closed here because onCompleted
                            // will not run, and the failure is reported as false.
                            mCallback?.hideLoadingDialog()
                            mCallback?.onDeleteLocalVideo(false)
                        }, {
                            mCallback?.hideLoadingDialog()
                        })
        )
    }

    /**
     * Two course-schedule local beans count as the same node when their lessons share a lessonId;
     * any other pairing falls back to the base rule.
     */
    override fun <T> checkAddNode(downloadBean: Any?, localBean: T): Boolean {
        return if (downloadBean is CourseScheduleLessonLocalBean && localBean is CourseScheduleLessonLocalBean) {
            downloadBean.courseScheduleLessonDownloadBean.lesson.lessonId == localBean.courseScheduleLessonDownloadBean.lesson.lessonId
        } else super.checkAddNode(downloadBean, localBean)
    }

    override fun playVideo(downloadedNewSecondBean: DownloadedNewSecondBean<*>, context: Activity) {
        val downloadBean = downloadedNewSecondBean.downloadBean
        if (downloadBean is CourseScheduleLessonLocalBean) {
            // Expiry is checked before validity, so an expired purchase shows the study-period
            // message even if it is also invalid; a null mDownloadGood is checked as goods id 0.
            if (checkExpired(mDownloadGood?.mGoodId ?: 0)) {
                ToastUtil.showMessage(context.applicationContext, "学习期已到，请重新购买后再观看")
                return
            }
            if (!checkValid(mDownloadGood?.mGoodId ?: 0)) {
                ToastUtil.showMessage(context.applicationContext, "当前商品无效，请重新购买后再观看")
                return
            }
            val videoPath = downloadBean.courseScheduleLessonDownloadBean.filePath
            // There are three outcomes: the file exists and plays directly, the path is empty, or
            // the file is missing and its folder is checked before recovery is offered.
            val existsVideo = FileUtils.exists(videoPath)
            if (existsVideo) {
                //播放本地视频
                startPlay(downloadBean.courseScheduleLessonDownloadBean, context)
            } else {
                if (TextUtils.isEmpty(videoPath)) {
                    ToastUtil.showMessage(context, R.string.path_error)
                } else {
                    // The folder is everything before the last slash, e.g. /sdcard/video/a.mp4
                    // gives /sdcard/video; an unwritable folder points to a storage location
                    // problem rather than a deleted file.
                    val dirIndex = videoPath.lastIndexOf("/")
                    val dirPath = videoPath.substring(0, dirIndex)
                    val isWriteable = FileUtils.isWriteable(dirPath)
                    if (!isWriteable) {
                        ToastUtil.showMessage(context, R.string.card_location_set_error)
                    } else {
                        // A writable folder without the file is logged and reported to analytics
                        // with both the stored file path and the current download path before the
                        // user is asked what to do.
                        YLog.info(this, "onItemClick: current download path: " + AppPathUtil.getVideoDownloadPath(context))
                        MobclickAgent.reportError(context, Exception("file:$videoPath" + " path:" + AppPathUtil.getVideoDownloadPath(context)))
                        CommonDialog.Builder(context)
                                .setTitle(R.string.tips)
                                .setMessage("本地视频可能已被误删，你可以选择重新下载或者在线观看？")
                                .setLeftButton("在线观看", object : CommonDialog.OnButtonClickListener {
                                    override fun onClick(dialog: CommonDialog?, which: Int) {
                                        startPlay(downloadBean.courseScheduleLessonDownloadBean, context)
                                    }
                                })
                                .setRightButton("重新下载", object : CommonDialog.OnButtonClickListener {
                                    override fun onClick(dialog: CommonDialog?, which: Int) {
                                        // The old file is deleted only when the manager returns 1
                                        // for removing the old download id.
                                        if (mDownloadManager?.deleteDownload(downloadBean.courseScheduleLessonDownloadBean.downloadId) == 1) {
                                            FileUtils.delete(downloadBean.courseScheduleLessonDownloadBean.filePath)
                                        }

                                        // The new download goes to the current download path. Only
                                        // a positive id is written back to the lesson and its
                                        // database row, with state 0 if no download info is
                                        // available yet.
                                        val downId = downloadBean.courseScheduleLessonDownloadBean.startDownload(AppPathUtil.getVideoDownloadPath(context))
                                        if (downId > 0) {
                                            downloadBean.courseScheduleLessonDownloadBean.lesson.run {
                                                setDownloadId(downId)
                                                setDownloadPath(downloadBean.courseScheduleLessonDownloadBean.filePath)
                                                setDownloadState(downloadBean.courseScheduleLessonDownloadBean.downloadInfo?.mStatus ?: 0)
                                                CourseScheduleLessonDBDelegate.updateDBLessonDownloadInfo(this, mDownloadGood!!.mGoodId, this.scheduleId)
                                            }
                                        }
                                        // The add message is posted even when startDownload
                                        // returned a non-positive id.
                                        CommonDownloadMessage.newMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ADD).post()
                                    }
                                })
                                .setCancelable(true)
                                .show()
                    }
                }
            }
        }
    }

    // Expired only when no matching purchase is still within its study period
    private fun checkExpired(goodsId: Int): Boolean {
        // Rows come newest end time first, and the loop stops at the first unexpired row. The
        // result is false if any row is unexpired, true only if all rows are expired, and false
        // when there are no rows.
        var isExpired = false
        val userGoodsList = DaoFactory.getInstance().dbUserGoodsDao.queryBuilder().where(
                DBUserGoodsDao.Properties.GoodsId.eq(goodsId),
                DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())
        ).orderDesc(DBUserGoodsDao.Properties.EndTime).list()
        if (userGoodsList != null && userGoodsList.size > 0) {
            for (dbUserGoods in userGoodsList) {
                isExpired = dbUserGoods.isGoodsOutOfDate
                if (!isExpired) {
                    break
                }
            }
        }
        return isExpired
    }

    private fun checkValid(goodsId: Int): Boolean {
        // Only the row with the latest CreateTime decides validity, and with no rows the goods are
        // treated as valid. E.g. a newer invalid row and an older valid row give false.
        var isGoodsValid = true
        val userGoodsList = DaoFactory.getInstance().dbUserGoodsDao.queryBuilder().where(
                DBUserGoodsDao.Properties.GoodsId.eq(goodsId),
                DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())
        ).orderDesc(DBUserGoodsDao.Properties.CreateTime).list()
        if (userGoodsList != null && userGoodsList.size > 0) {
            isGoodsValid = userGoodsList[0].isGoodsVaild
        }
        return isGoodsValid
    }


    /**
     * Does nothing when the lesson is null. Otherwise it copies schedule and stage fields from the
     * lesson into the intent objects and opens the stage detail screen at that lesson, throwing if
     * mDownloadGood is null.
     */
    private fun startPlay(downloadInfo: CourseScheduleLessonDownloadBean, activity: Activity) {
        if (downloadInfo.lesson != null) {
            val intentCourseSchedule = IntentCourseSchedule()

            intentCourseSchedule.goodsId = mDownloadGood!!.mGoodId
            intentCourseSchedule.scheduleId = downloadInfo.lesson.scheduleId
            intentCourseSchedule.name = downloadInfo.lesson.scheduleName
            intentCourseSchedule.categoryId = downloadInfo.lesson.categoryId
            intentCourseSchedule.categoryName = downloadInfo.lesson.categoryName

            val intentStage = IntentStage()
            intentStage.stageGroupId = downloadInfo.lesson.stageGroupId
            intentStage.stageGroupName = downloadInfo.lesson.stageGroupName
            intentStage.stageId = downloadInfo.lesson.stageId
            intentStage.stageName = downloadInfo.lesson.stageName
            CourseScheduleStageDetailActivity.showActivity(activity, intentCourseSchedule, intentStage,
                    mDownloadGood!!.mGoodId, mDownloadGood!!.mSecondCategoryId, downloadInfo.lesson.categoryId,
                    mDownloadGood!!.buyOrderId, mDownloadGood!!.buyType, downloadInfo.lesson.lessonId,
                    downloadInfo.lesson.relationId, 0, 0)
        }
    }
}
