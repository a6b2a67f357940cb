/*
 * Loads the current user's downloaded material records from the local database, deletes chosen
 * ones, and opens a tapped one in the PDF viewer. getFileList and deleteLocal each wrap their
 * database work in an Observable added to the inherited composite subscription. Each shows the
 * loading dialog on subscribe and reports to the inherited callback on the main thread. Which
 * records load depends on the inherited goods, folder id and folder name fields, so these must be
 * set before getFileList runs.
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
import rx.schedulers.Schedulers

class SCLocalMaterialDetailStrategy : BaseMaterialDetailStrategy() {
    override fun getFileList() {
        // The subscribeOn(io) nearest the source decides where the query runs. The later
        // main-thread subscribeOn only makes doOnSubscribe show the dialog on the main thread.
        mCompositeSubscription?.add(
            Observable.create({ emitter: Emitter<MutableList<MaterialDetailDownloadBean>> ->
                val list = mutableListOf<MaterialDetailDownloadBean>()
                // A goods id of 0 loads every record for the user. Otherwise a positive folder id
                // filters by goods, product name and product id, and a folder id of zero or less
                // filters by goods and product name only. For example, goods 5 with folder 0 takes
                // the last branch.
                val dbMaterialDetailInfoList = if (mDownloadGood?.mGoodId == 0) {
                    // 所有商品
                    DaoFactory.getInstance()
                        .dbMaterialDetailInfoDao
                        .queryBuilder()
                        .where(
                            DBMaterialDetailInfoDao.Properties.UserID.eq(
                                StudyCenterUserHelper.getUserId()
                            ),
                        )
                        .list()
                } else if (mFolderId > 0) {
                    // 某一个商品 - 某一个product
                    DaoFactory.getInstance()
                        .dbMaterialDetailInfoDao
                        .queryBuilder()
                        .where(
                            DBMaterialDetailInfoDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId),
                            DBMaterialDetailInfoDao.Properties.UserID.eq(
                                StudyCenterUserHelper.getUserId()
                            ),
                            DBMaterialDetailInfoDao.Properties.ProductName.eq(mFolderName),
                            DBMaterialDetailInfoDao.Properties.ProductId.eq(mFolderId)
                        )
                        .list()
                } else {
                    // 某一个商品
                    DaoFactory.getInstance()
                        .dbMaterialDetailInfoDao
                        .queryBuilder()
                        .where(
                            DBMaterialDetailInfoDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId),
                            DBMaterialDetailInfoDao.Properties.UserID.eq(
                                StudyCenterUserHelper.getUserId()
                            ),
                            DBMaterialDetailInfoDao.Properties.ProductName.eq(mFolderName)
                        )
                        .list()
                }

                // Each row becomes one bean built with the shared download manager; an empty query
                // yields an empty list.
                dbMaterialDetailInfoList?.forEach { dbMaterialDetailInfo ->
                    list.add(
                        MaterialDetailDownloadBean(
                            dbMaterialDetailInfo,
                            mDownloadManager
                        )
                    )
                }
                // Exactly one list is emitted before completion, so transformFileBeans runs once
                // and then onCompleted hides the dialog.
                emitter.onNext(list)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableList ->
                    transformFileBeans(mutableList)
                }, {
                    // On a query error the dialog is closed and an empty list is reported, so the
                    // screen is not left waiting.
                    mCallback?.hideLoadingDialog()
                    mCallback?.onGetFileList(ArrayList())
                }, {
                    mCallback?.hideLoadingDialog()
                })
        )
    }

    override fun deleteLocal(beanNews: List<DownloadedNewFileBean<*>>) {
        mCompositeSubscription?.add(
            Observable.create({ emitter: Emitter<Boolean> ->
                val dao = DaoFactory.getInstance().dbMaterialDetailInfoDao
                // Beans whose downloadBean is not a MaterialDetailDownloadBean are skipped without
                // any change.
                beanNews.forEach { bean ->
                    val downloadBeanInfo = bean.downloadBean
                    if (downloadBeanInfo is MaterialDetailDownloadBean) {
                        // For each bean the database row is removed by its stored ID, then the
                        // download manager entry, then the file on disk.
                        dao.deleteByKey(downloadBeanInfo.b.getID())
                        mDownloadManager?.deleteDownload(downloadBeanInfo.downloadId)
                        FileUtils.delete(downloadBeanInfo.filePath)
                    }
                }
                // True is emitted whenever the loop finishes. An exception in any step goes to the
                // error path instead, and rows removed before it stay removed.
                emitter.onNext(true)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result reaches the callback before onCompleted hides the dialog.
                    mCallback?.onDeleteLocal(it)
                }, {
                    mCallback?.hideLoadingDialog()
                    mCallback?.onDeleteLocal(false)
                }, {
                    mCallback?.hideLoadingDialog()
                })
        )
    }

    override fun clickMaterialFile(
        downloadedNewFileBean: DownloadedNewFileBean<*>,
        context: Activity
    ) {
        val downloadBeanInfo = downloadedNewFileBean.downloadBean
        // Nothing opens for beans of any other type.
        if (downloadBeanInfo is MaterialDetailDownloadBean) {
            val path = downloadBeanInfo.filePath
            val title = downloadBeanInfo.fileName
            // The last argument is true when the bean has no material record or its userType is
            // anything but 2; only userType 2 passes false.
            PdfViewActivity.showActivity(
                context,
                path,
                title,
                downloadBeanInfo.mDBMaterialDetailInfo == null || downloadBeanInfo.mDBMaterialDetailInfo.userType != 2
            )
        }
    }
}
