/*
 * Loads the downloadable materials of one schedule stage, starts downloads for the beans the user
 * selected, and refreshes the download state of beans already in progress. Each method builds an
 * Rx chain, adds it to compositeSubscription, does the blocking work on the io scheduler and
 * reports to mvpView on the main thread. The beans built by getDownloadMaterialResource wrap a
 * DBMaterialDetailInfo and the shared mDownloadManager, and the other two methods read that
 * record's size and URL.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

import android.content.Context
import com.edu24.data.courseschedule.AdminApiFactory
import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBMaterialDetailInfo
import com.zaltenex.newclass.storage.storage.StorageManager
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.utils.FileUtils
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class ScheduleMaterialDownloadPresenter(
        var mDownloadManager: DownloadManager,
        var context: Context?
) : BaseMvpPresenter<IScheduleMaterialDownloadContract.IView>(), IScheduleMaterialDownloadContract.IPresenter {

    /**
     * Computed again on every read, and it dereferences context with !!, so a null context throws
     * here. The space reported by FileUtils is multiplied by 1024 before downloadMaterial compares
     * it with summed byte sizes.
     */
    private val freeSize: Long
        get() {
            val storagePath = StorageManager.getInstance(context, context!!.packageName).getDownloadStoragePath(context)
            return FileUtils.getAvailableSpace(storagePath?.getmPath()) * 1024
        }

    override fun getDownloadMaterialResource(context: Context, goodsId: Int, courseSchedule: IntentCourseSchedule, stage: IntentStage) {
        // The first subscribeOn(io) governs the network request, while the later
        // subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the main thread.
        compositeSubscription.add(AdminApiFactory.getInstance().adminApi
                .getMaterialListByStageId(courseSchedule.scheduleId, stage.stageId, StudyCenterUserHelper.getAuthorization())
                /**
                 * 过滤下载链接不存在的数据
                 */
                .flatMap { courseScheduleLessonListRes ->
                    val materialDownloadList = ArrayList<MaterialDetailDownloadBean>()
                    // A response with no usable URLs yields an empty list, which is still
                    // delivered as success.
                    for (lesson in courseScheduleLessonListRes.data) {
                        if (lesson.materialDownloadUrl.isNullOrEmpty()) {
                            continue
                        }
                        // Each record copies the lesson's material fields and also the schedule
                        // and stage identity, so a saved row can be traced back to its schedule
                        // and stage.
                        val detailInfo = DBMaterialDetailInfo()
                        detailInfo.goodsId = goodsId
                        detailInfo.materialID = lesson.materialId.toLong()
                        detailInfo.materialName = lesson.materialName
                        detailInfo.materialFileFormat = lesson.materialFormat
                        detailInfo.materialSizeByte = lesson.materialSize
                        detailInfo.materialDownloadUrl = lesson.materialDownloadUrl
                        detailInfo.materialCategoryID = courseSchedule.categoryId
                        detailInfo.userID = StudyCenterUserHelper.getUserId()
                        detailInfo.userType = lesson.useType
                        detailInfo.scheduleId = courseSchedule.scheduleId
                        detailInfo.scheduleName = courseSchedule.name
                        detailInfo.scheduleAlia = courseSchedule.alias
                        detailInfo.stageGroupId = stage.stageGroupId
                        detailInfo.stageGroupName = stage.stageGroupName
                        detailInfo.stageId = stage.stageId
                        detailInfo.stageName = stage.stageName

                        // The bean gets the shared download manager, which lets it start its own
                        // download later through startDownload.
                        val downloadBean = MaterialDetailDownloadBean(detailInfo, mDownloadManager)
                        materialDownloadList.add(downloadBean)
                    }
                    // The whole filtered list is emitted as a single item.
                    Observable.just(materialDownloadList)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { onGetDownloadMaterialDetailInfoList ->
                    mvpView.onGetDownloadMaterial(onGetDownloadMaterialDetailInfoList)
                }, Action1 { throwable ->
                    mvpView.onGetDownloadMaterialFail(throwable)
                    // hideLoading is called on error and again on completion because Rx delivers
                    // only one of the two.
                    mvpView.hideLoading()
                }, Action0 {
                    mvpView.hideLoading()
                }))
    }

    override fun downloadMaterial(result: List<MaterialDetailDownloadBean>, context: Context) {
        compositeSubscription.add(Observable.create(Action1<Emitter<Boolean>> { emitter ->
            var needDownloadSize: Long = 0 //需要下载的大小
            for (downloadBean in result) {
                if (downloadBean.isSelected) {
                    val detailInfo = downloadBean.mDBMaterialDetailInfo
                    needDownloadSize += detailInfo.safeMaterialSizeByte
                }
            }
            val freeSize = freeSize
            // With 1000 bytes needed and exactly 1000 free, the equality fails the check, so false
            // is emitted and no download is started or saved.
            if (needDownloadSize >= freeSize) {
                emitter.onNext(false)
                emitter.onCompleted()
                return@Action1
            }
            for (downloadBean in result) {
                // A new list is made for each bean, so every selected record is written in its own
                // insertOrReplaceInTx call, and unselected beans write nothing.
                val temp = ArrayList<DBMaterialDetailInfo>()
                if (downloadBean.isSelected) {
                    val detailInfo = downloadBean.mDBMaterialDetailInfo
                    // If the manager already holds a download for the same URL, its id is reused
                    // instead of starting a second download.
                    val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(detailInfo.materialDownloadUrl)
                    if (downloadInfo != null) {
                        detailInfo.downloadID = downloadInfo.mId.toLong()
                    } else {
                        // A userType of 1 saves into the material download directory, and any
                        // other value goes to the cache directory.
                        val dir = if (downloadBean.b.userType == 1) {
                            AppPathUtil.getMaterialDownloadPath(context.applicationContext)
                        } else { //缓存讲义视为 userType == 0
                            AppPathUtil.getMaterialDownloadCachePath(context.applicationContext)
                        }
                        val downloadId = downloadBean.startDownload(dir)
                        // Only a positive id is stored. Otherwise downloadID keeps its previous
                        // value and the record is still saved.
                        if (downloadId > 0) {
                            detailInfo.downloadID = downloadId
                        }
                    }
                    temp.add(detailInfo)
                }
                if (!temp.isEmpty()) {
                    // Insert-or-replace lets a repeated download request overwrite the existing
                    // row for the same record rather than fail.
                    DaoFactory.getInstance().dbMaterialDetailInfoDao.insertOrReplaceInTx(temp)
                }
            }
            emitter.onNext(true)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { onDownloadResult ->
                    mvpView.onDownloadResult(onDownloadResult)
                }, Action1 { throwable ->
                    mvpView.hideLoading()
                    // Any exception, from the size check, a download start or the database write,
                    // is reported to the view as a false result.
                    mvpView.onDownloadResult(false)
                }, Action0 {
                    mvpView.hideLoading()
                }))

    }

    /**
     * Runs without a loading indicator. Each bean receives whatever the manager returns for its
     * URL, including null when no download exists, and the view is then told true, or false if the
     * lookup throws.
     */
    override fun refreshDownloadingMaterial(downloading: List<MaterialDetailDownloadBean>) {
        compositeSubscription.add(Observable.create(Action1<Emitter<Boolean>> { emitter ->
            for (showBean in downloading) {
                val downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(showBean.mDBMaterialDetailInfo.materialDownloadUrl)
                showBean.setDownloadInfo(downloadInfo)
            }
            emitter.onNext(true)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { onDownloadResult ->
                    mvpView.onRefreshDownloading(onDownloadResult)
                }, Action1 { throwable ->
                    mvpView.onRefreshDownloading(false)
                }, Action0 {
                })
        )
    }
}
