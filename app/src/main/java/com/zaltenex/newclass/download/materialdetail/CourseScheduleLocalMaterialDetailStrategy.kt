/*
 * Loads, deletes and opens locally stored course-schedule material records for the current user.
 * Each operation runs its database work on the io scheduler and shows the loading dialog on the
 * main thread as it subscribes. Results come back on the main thread through mCallback. The work
 * is held in mCompositeSubscription, so nothing runs if that field is null.
 */
package com.zaltenex.newclass.download.materialdetail

import android.app.Activity
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBMaterialDetailInfoDao
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.yy.android.educommon.utils.FileUtils
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Fills in the three strategy hooks of BaseMaterialDetailStrategy using the material detail table
 * and the shared download manager.
 */
class CourseScheduleLocalMaterialDetailStrategy : BaseMaterialDetailStrategy() {
    override fun getFileList() {
        mCompositeSubscription?.add(
            Observable.create(Action1<Emitter<List<MaterialDetailDownloadBean>>> {
                val retList: MutableList<MaterialDetailDownloadBean> = ArrayList()
                val dbMaterialDetailInfoList =
                    when {
                        // A goods id of 0 loads every record of the user, whatever its goods,
                        // stage or schedule id; a null mDownloadGood skips this branch because
                        // null never equals 0.
                        mDownloadGood?.mGoodId == 0 -> {
                            DaoFactory.getInstance().dbMaterialDetailInfoDao.queryBuilder().where(
                                DBMaterialDetailInfoDao.Properties.UserID.eq(
                                    StudyCenterUserHelper.getUserId()
                                )
                            ).list()
                        }
                        // This is checked only when the goods id is not 0.
                        mFolderName == "未知" -> {
                            //未知分组，获取没有阶段名称的课表资料
                            DaoFactory.getInstance().dbMaterialDetailInfoDao.queryBuilder().where(
                                DBMaterialDetailInfoDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId),
                                DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId()),
                                DBMaterialDetailInfoDao.Properties.StageName.isNull,
                                DBMaterialDetailInfoDao.Properties.ScheduleId.isNotNull
                            ).list()
                        }
                        else -> {
                            // For example, mFolderName "Stage 1" matches only this goods' schedule
                            // records whose stage name is exactly "Stage 1".
                            DaoFactory.getInstance().dbMaterialDetailInfoDao.queryBuilder().where(
                                DBMaterialDetailInfoDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId),
                                DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId()),
                                DBMaterialDetailInfoDao.Properties.ScheduleId.isNotNull,
                                DBMaterialDetailInfoDao.Properties.StageName.eq(mFolderName)
                            ).list()
                        }
                    }
                // A null or empty query result still emits an empty list.
                dbMaterialDetailInfoList?.forEach { dbMaterialDetailInfo ->
                    val downloadBean = MaterialDetailDownloadBean(
                        dbMaterialDetailInfo,
                        mDownloadManager
                    )
                    retList.add(downloadBean)
                }
                // Completion fires after onNext, so the dialog is hidden only after
                // transformFileBeans has run.
                it.onNext(retList)
                it.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //1、将download bean的数据 转化成 新的bean
                    transformFileBeans(it)
                }, {
                    // On a failed query the dialog is hidden here, because onCompleted never
                    // fires, and the callback gets an empty list.
                    mCallback?.hideLoadingDialog()
                    mCallback?.onGetFileList(mutableListOf())
                }) { mCallback?.hideLoadingDialog() }
        )
    }

    /**
     * Deletes each selected material item from the database, from the download manager and from
     * disk, then reports the result once for the whole batch.
     */
    override fun deleteLocal(beanNews: List<DownloadedNewFileBean<*>>) {
        mCompositeSubscription?.add(
            Observable.create(Action1<Emitter<Boolean>> {
                val modelDao =
                    DaoFactory.getInstance().dbMaterialDetailInfoDao
                // If one item throws, the items before it stay deleted and the error handler
                // reports false.
                beanNews.forEach { downloadedSecondBean ->
                    val item = downloadedSecondBean.downloadBean
                    // Beans of any other type are skipped silently, yet the batch still reports
                    // true.
                    if (item is MaterialDetailDownloadBean) {
                        val dbModel = item.b
                        modelDao.deleteByKey(
                            dbModel.id
                        )
                        //删除数据库记录后，同时删除下载记录和本地文件
                        mDownloadManager?.deleteDownload(item.downloadId)
                        // The file is deleted after the database row and the download entry.
                        FileUtils.delete(item.filePath)
                    }
                }
                it.onNext(true)
                it.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The value is always true here, because failures go to the error handler
                    // instead.
                    mCallback?.onDeleteLocal(it)
                }, {
                    mCallback?.hideLoadingDialog()
                    mCallback?.onDeleteLocal(false)
                }) { mCallback?.hideLoadingDialog() }
        )
    }

    /**
     * Opens a material item in PdfViewActivity and ignores beans of any other type.
     */
    override fun clickMaterialFile(
        downloadedNewFileBean: DownloadedNewFileBean<*>,
        context: Activity
    ) {
        val item = downloadedNewFileBean.downloadBean
        (item as? MaterialDetailDownloadBean)?.apply {
            // The last flag is true for any user type other than 2, and also when
            // mDBMaterialDetailInfo is null.
            PdfViewActivity.showActivity(
                context,
                this.filePath,
                this.fileName,
                mDBMaterialDetailInfo?.userType != 2
            )
        }
    }
}
