/*
 * Handles locally downloaded lesson videos on top of BaseDownloadListStrategy, using the inherited
 * mDownloadManager, mDownloadGood, mCallback and mCompositeSubscription. Deletion runs on an IO
 * thread: it drops each item's download record, clears the lesson's download id in the relation
 * table, and removes the file, then reports through the callback. Playback first checks the user's
 * goods records in the local database for expiry and validity. Then it either opens the file or,
 * when the file is gone, checks the path and offers online viewing or a fresh download. startPlay
 * picks the destination screen from the course type.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.app.Activity
import android.text.TextUtils
import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBLessonRelation
import com.edu24.data.db.entity.DBLessonRelationDao
import com.edu24.data.db.entity.DBUserGoods
import com.edu24.data.db.entity.DBUserGoodsDao
import com.edu24.data.db.entity.DaoSession
import com.edu24.data.server.entity.Course
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.presenter.DownloadedCourseBean
import com.zaltenex.newclass.message.CommonDownloadMessage
import com.zaltenex.newclass.message.CommonDownloadMessageType
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.zaltenex.newclass.utils.StudyCenterRouter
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

class SCLocalDownloadListVideoStrategy : BaseDownloadListStrategy() {
    /**
     * Nothing happens when mCompositeSubscription is null, and in that case the callback is never
     * told about the delete.
     */
    override fun deleteLocal(beanNews: List<DownloadedNewSecondBean<*>>) {
        if (mCompositeSubscription != null) {
            // The first subscribeOn(io) decides where the loop runs, while the later
            // subscribeOn(main) makes doOnSubscribe show the loading dialog on the main thread.
            // Results are delivered back on the main thread.
            mCompositeSubscription!!.add(Observable.create(
                Action1<Emitter<Boolean>> { emitter ->
                    // 目前就是直观的全部从数据库 删除.开一次线程.
                    for (rBean in beanNews) {
                        // Items whose bean is not a DownloadedCourseBean, or whose info is null,
                        // are skipped without error.
                        if (rBean.downloadBean !is DownloadedCourseBean) {
                            continue
                        }
                        val bean: DownloadedCourseBean =
                            rBean.downloadBean as DownloadedCourseBean
                        val downloadBean: LessonDownloadBean =
                            bean.getInfo() ?: continue
                        // If mDownloadManager is null, the manager record stays, but the relation
                        // row and file are still handled.
                        mDownloadManager?.deleteDownload(downloadBean.downloadId)
                        val daoSession: DaoSession =
                            DaoFactory.getInstance().getDaoSession()
                        // 清除关联表中记录的下载 id
                        val lessonRelationDao: DBLessonRelationDao =
                            daoSession.getDBLessonRelationDao()
                        // The goods id falls back to 0 when no downloaded good is set, so that
                        // lookup matches only rows stored with goods id 0.
                        val lessonRelationList: MutableList<DBLessonRelation>? = lessonRelationDao.queryBuilder()
                            .where(DBLessonRelationDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId ?: 0),
                                DBLessonRelationDao.Properties.CategoryId.eq(downloadBean.mLessonRelation?.categoryId),
                                DBLessonRelationDao.Properties.CourseId.eq(downloadBean.mLessonRelation?.courseId),
                                DBLessonRelationDao.Properties.LessonId.eq(downloadBean.mLessonRelation?.lessonId)
                            ).list()

                        // Only the first matching row is reset to 0, which marks that lesson as no
                        // longer downloaded. Any further duplicate rows keep their old id.
                        if (lessonRelationList != null && !lessonRelationList.isEmpty()) {
                            lessonRelationList[0].lessonDownloadId = 0L
                            lessonRelationDao.update(lessonRelationList[0])
                        }
                        FileUtils.delete(downloadBean.filePath)
                    }
                    // true is emitted once, after every item is processed. An exception inside the
                    // loop skips this and goes to the error branch instead.
                    emitter.onNext(true)
                    emitter.onCompleted()
                }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ booleanResponse ->
                    mCallback?.onDeleteLocalVideo(booleanResponse)
                }, {
                    // On error the dialog is hidden and false is reported. On success true is
                    // reported first, and the completion branch then hides the dialog.
                    mCallback?.hideLoadingDialog()
                    mCallback?.onDeleteLocalVideo(false)
                }, {
                    mCallback?.hideLoadingDialog()
                }))
        }
    }

    /**
     * Two course beans count as the same node when their lesson relation ids are equal. Any other
     * pairing uses the base rule.
     */
    override fun <T> checkAddNode(downloadBean: Any?, localBean: T): Boolean {
        if (downloadBean is DownloadedCourseBean && localBean is DownloadedCourseBean) {
            return downloadBean.info.mLessonRelation.id == localBean.info.mLessonRelation.id
        }
        return super.checkAddNode(downloadBean, localBean)
    }

    /**
     * Beans that are not DownloadedCourseBean are ignored and nothing is shown.
     */
    override fun playVideo(downloadedNewSecondBean: DownloadedNewSecondBean<*>, context: Activity) {
        if (downloadedNewSecondBean.downloadBean is DownloadedCourseBean) {
            val secondBean: DownloadedCourseBean =
                downloadedNewSecondBean.downloadBean as DownloadedCourseBean
            playCourse(secondBean, context)
        }
    }

    private fun playCourse(bean: DownloadedCourseBean, mContext: Activity) {
        val downloadInfo: LessonDownloadBean = bean.info
        val course: Course? = bean.course
        // Expiry is tested before validity, so an expired and invalid good shows only the expiry
        // message. Goods id 0 is used when no good is set.
        if (checkExpired(mDownloadGood?.mGoodId ?: 0)) {
            ToastUtil.showMessage(mContext.applicationContext, "学习期已到，请重新购买后再观看")
            return
        } else if (!checkValid(mDownloadGood?.mGoodId ?: 0)) {
            ToastUtil.showMessage(mContext.applicationContext, "当前商品无效，请重新购买后再观看")
            return
        }

        val filePath: String = downloadInfo.filePath

        if (FileUtils.exists(filePath)) {
            startPlay(downloadInfo, course, mContext)
        } else {
            // 单击本地文件，提示本地视频可能已被误删，你可以选择重新下载或者在线观看
            if (TextUtils.isEmpty(filePath)) {
                ToastUtil.showMessage(mContext, R.string.path_error)
                return
            }
            // 获取文件目录,判断当前目录是否能够写入.
            // 下载路径+filePath 查看文件不存在原因.
            // 去掉文件名,文件的全路径,直接就是 目录.

            val index: Int = filePath.lastIndexOf("/")
            // Cuts the file name off to get its directory, e.g. "/sdcard/video/a.mp4" gives
            // "/sdcard/video".
            val fileDir: String = filePath.substring(0, index)
            // If the storage location cannot be written, neither option in the dialog below would
            // help, so it stops here with a toast.
            if (!FileUtils.isWriteable(fileDir)) {
                ToastUtil.showMessage(mContext, R.string.card_location_set_error)
                return
            }
            // Logs and reports the missing file together with the current download directory, so
            // the cause can be traced before the user picks an option.
            YLog.info(
                this,
                "onItemClick: current download path: " + AppPathUtil.getVideoDownloadPath(
                    mContext
                )
            )
            MobclickAgent.reportError(
                mContext,
                Exception("file:" + filePath + " path:" + AppPathUtil.getVideoDownloadPath(mContext))
            )
            // The left button streams via startPlay with the same info. The right button removes
            // the old download and starts a new one into the current video path.
            CommonDialog.Builder(mContext)
                .setTitle(R.string.tips)
                .setMessage("本地视频可能已被误删，你可以选择重新下载或者在线观看？")
                .setLeftButton(
                    "在线观看",
                    object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            startPlay(downloadInfo, course, mContext)
                        }
                    })
                .setRightButton(
                    "重新下载",
                    object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            if (mDownloadManager != null) {
                                // 重新下载
                                val result: Int = mDownloadManager!!.deleteDownload(downloadInfo.downloadId)
                                // The local file is deleted only when the manager reports a result
                                // of 1. Any other result leaves the file as it is.
                                if (result == 1) { // 同步删除本地文件
                                    FileUtils.delete(downloadInfo.filePath)
                                }
                            }

                            val newDownloadId =
                                downloadInfo.startDownload(AppPathUtil.getVideoDownloadPath(mContext))
                            // Only a positive new id is written to the relation and saved for the
                            // current user. Otherwise the relation keeps its previous id.
                            if (newDownloadId > 0) {
                                val dbLessonRelation: DBLessonRelation? =
                                    downloadInfo.mLessonRelation
                                dbLessonRelation?.lessonDownloadId = newDownloadId
                                DataApiFactory.getInstance().getDBApi().saveDBLessonRelation(
                                    dbLessonRelation,
                                    StudyCenterUserHelper.getUserId()
                                )
                            }
                            // 更新下载中的视频列表数据
                            CommonDownloadMessage.newMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ADD)
                                .post()
                        }
                    })
                .setCancelable(true).show()
        }
    }

    /**
     * Returns false when the user has no record for the good. Otherwise it is true only if every
     * record is out of date. For example, with records [out of date, current] the loop breaks on
     * the second one and returns false.
     */
    private fun checkExpired(goodId: Int): Boolean {
        var isExpired: Boolean = false
        val userGoodsList: MutableList<DBUserGoods>? = DaoFactory.getInstance()
            .getDBUserGoodsDao().queryBuilder().where(
                DBUserGoodsDao.Properties.GoodsId.eq(goodId),
                DBUserGoodsDao.Properties.UserId.eq(
                    StudyCenterUserHelper.getUserId()
                )
            ).orderDesc(DBUserGoodsDao.Properties.EndTime).list()

        if (userGoodsList != null && userGoodsList.size > 0) {
            // 只要有一条记录未过期即视为未过期
            for (userGoods: DBUserGoods in userGoodsList) {
                isExpired = userGoods.isGoodsOutOfDate
                if (!isExpired) {
                    break
                }
            }
        }
        return isExpired
    }

    /**
     * The newest record by CreateTime alone decides validity. A good with no records counts as
     * valid.
     */
    private fun checkValid(goodId: Int): Boolean {
        var isValid: Boolean = true

        val userGoodsList: MutableList<DBUserGoods>? = DaoFactory.getInstance()
            .getDBUserGoodsDao().queryBuilder()
            .where(
                DBUserGoodsDao.Properties.GoodsId.eq(goodId),
                DBUserGoodsDao.Properties.UserId.eq(
                    StudyCenterUserHelper.getUserId()
                )
            )
            .orderDesc(DBUserGoodsDao.Properties.CreateTime)
            .list()

        if (userGoodsList != null && userGoodsList.size > 0) {
            isValid = userGoodsList[0].isGoodsVaild
        }
        return isValid
    }

    /**
     * Course type 1 opens the live detail screen, positioned at the downloaded lesson and
     * resource. Type 0 opens the record detail screen at that lesson. Any other type, or a null
     * course, opens the player directly on the local file.
     */
    private fun startPlay(downloadInfo: LessonDownloadBean?, course: Course?, mContext: Activity) {
        // 开始播放
        if (course != null) {
            if (course.type === 1) { // 直播课程跳转到直播详情，播放回放
                val params: CourseLiveDetailParams? = CourseLiveDetailParams()
                params!!.courseId = course.course_id
                params.categoryId = course.category_id
                params.goodsId = mDownloadGood?.mGoodId ?: 0
                params.productName = course.name
                params.secondCategory = mDownloadGood?.mSecondCategoryId ?: 0
                // Missing download info gives lesson and resource ids of 0.
                params.enterPlayLessonId =
                    (downloadInfo?.lessonId ?: 0).toLong()
                params.enterPlayResourceId =
                    (downloadInfo?.resourceId ?: 0).toLong()
                CourseLiveDetailActivity.showActivity(
                    mContext,
                    params
                )
            } else if (course.type === 0) {
                CourseRecordDetailActivity.showActivity(
                    mContext,
                    course.course_id,
                    course.category_id,
                    mDownloadGood?.mGoodId ?: 0,
                    course.name,
                    mDownloadGood?.mSecondCategoryId ?: 0,
                    (downloadInfo?.lessonId ?: 0).toLong()
                )
            } else {
                // Passes lessonId in two argument positions and derives the category name from the
                // relation's categoryId, defaulting to 0.
                StudyCenterRouter.toCourseVideoPlayActivity(
                    mContext,
                    false,
                    downloadInfo?.filePath,
                    downloadInfo?.fileName,
                    downloadInfo?.lessonId ?: 0,
                    downloadInfo?.lessonId ?: 0,
                    0,
                    "",
                    EntityConvertUtils.getCategoryName(
                        downloadInfo?.mLessonRelation?.categoryId ?: 0
                    ),  // 跳转过来时候,鉴权,直接强制报当前播放的为 已激活
                    true,
                    mDownloadGood?.mGoodId ?: 0,
                    downloadInfo?.mLessonRelation?.categoryId ?: 0
                )
            }
        } else {
            // Without a course, the same direct-player call is made as for unknown course types.
            StudyCenterRouter.toCourseVideoPlayActivity(
                mContext,
                false,
                downloadInfo?.filePath,
                downloadInfo?.fileName,
                downloadInfo?.lessonId ?: 0,
                downloadInfo?.lessonId ?: 0,
                0,
                "",
                EntityConvertUtils.getCategoryName(
                    downloadInfo?.mLessonRelation?.categoryId ?: 0
                ),
                true,
                mDownloadGood?.mGoodId ?: 0,
                downloadInfo?.mLessonRelation?.categoryId ?: 0
            )
        }
    }
}
