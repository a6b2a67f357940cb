/*
 * Loads the stages of a course schedule from the server, shows each stage as one folder and
 * handles folder clicks itself. getFolderList requests the material list for the good and schedule
 * and flattens the stage groups into one stage list. initFoldList then turns each stage into a
 * folder that keeps the stage. interceptorClick blocks stages that are still locked and otherwise
 * opens the detail activity.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import android.content.Context
import com.edu24.data.courseschedule.AdminApiFactory
import com.edu24.data.courseschedule.entity.StageDetailInfo
import com.zaltenex.newclass.download.BaseDownloadedMaterialDetailActivity
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.utils.TimeFormatConst
import com.lorlanex.android.platform.utils.ToastUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Date

class CourseScheduleMaterialListStrategy : BaseMaterialListStrategy() {

    override fun <T> getFolderList(strategy: IDownloadStrategy<T>?) {
        // The category id of the category bean is used as the schedule id, and 0 when the bean is
        // absent.
        val scheduleId = mDownloadCategoryBean?.categoryId ?: 0
        mCompositeSubscription?.add(
            AdminApiFactory.getInstance().adminApi.getMaterialListByScheduleId(
                mDownloadGood?.mGoodId ?: 0,
                scheduleId,
                StudyCenterUserHelper.getAuthorization()
            )
                .flatMap {
                    // flatten the stages of all stage groups into one list
                    val materialStageList = ArrayList<StageDetailInfo>()
                    for (item in it.data) {
                        // Groups without stages are skipped, and stages keep the order of their
                        // groups.
                        item.stages?.let {
                            for (stage in it) {
                                materialStageList.add(stage)
                            }
                        }
                    }
                    Observable.just(materialStageList)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initFoldList(it)
                }, {
                    mCallback?.hideLoadingDialog()
                    mCallback?.onGetTreeNodes(arrayListOf())
                }, {
                    mCallback?.hideLoadingDialog()
                })
        )
    }

    private fun initFoldList(result: List<StageDetailInfo>?) {
        val folderList = arrayListOf<DownloadedFolderBean>()
        result?.forEach { detail ->
            folderList.add(
                DownloadedFolderBean().apply {
                    folderName = detail.name
                    categoryName = mCategoryName
                    // A stage with no lesson list counts as 0 files.
                    fileCount = detail.lessons?.size ?: 0
                    stageDetailInfo = detail
                }
            )
        }
        mCallback?.onGetTreeNodes(folderList)
    }

    override fun interceptorClick(activity: Context, bean: DownloadedFolderBean?): Boolean {
        bean?.stageDetailInfo?.apply {
            // A stage counts as locked only while its unlock time is positive and still in the
            // future. For example, an unlock time one day ahead shows the opening date and
            // consumes the click, while 0 never blocks.
            if (safeUnlockTime > 0 && safeUnlockTime > System.currentTimeMillis()) {
                ToastUtil.showMessage(activity, "该阶段将于${TimeFormatConst.MM_DD_CHINESE.format(Date(safeUnlockTime))}开启")
                return true
            }
        }
        bean?.takeIf { it.stageDetailInfo != null }?.let {
            // The stage is passed through a static field of the detail activity, which is set
            // before start is called.
            BaseDownloadedMaterialDetailActivity.STAGE_DETAIL_INFO = it.stageDetailInfo
            BaseDownloadedMaterialDetailActivity.start(
                activity,
                it.folderName?:"",
                0,
                it.categoryName?:"",
                mResourceType,
                mDownloadGood,
                mDownloadCategoryBean
            )
        }
        // Returns true even when nothing was opened, so every click counts as handled.
        return true
    }
}
