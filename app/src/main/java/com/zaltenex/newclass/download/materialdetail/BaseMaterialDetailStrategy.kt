/*
 * Holds the state shared by material detail strategies. initView reads the resource type, names,
 * folder id and the parcelable good and category bean from the launching Intent, while
 * setDownloadDto, setStrategyCallback and setDownloadManager inject the rest. Several interface
 * operations are left empty here. getSelectSize and getDownloadingCount apply two protected hooks
 * to each item's downloadBean, so a subclass only defines per-item size and status.
 * transformFileBeans wraps raw results into file beans and passes them to the callback, and
 * onDestroy clears the subscriptions and drops the callback, manager and DTO references.
 */
package com.zaltenex.newclass.download.materialdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.edu24.data.courseschedule.entity.StageDetailInfo
import com.edu24.data.server.cspro.response.CSProDownloadMaterialRes
import com.edu24.data.server.sc.reponse.SCCourseDownloadGoodsListRes
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.kt.EXTRA_CATEGORY_NAME
import com.zaltenex.newclass.download.kt.EXTRA_CSPRO_CATEGORY_BEANS
import com.zaltenex.newclass.download.kt.EXTRA_DOWNLOAD_GOOD
import com.zaltenex.newclass.download.kt.EXTRA_FOLDER_ID
import com.zaltenex.newclass.download.kt.EXTRA_FOLDER_NAME
import com.zaltenex.newclass.download.kt.EXTRA_RESOURCE_TYPE
import com.halzhang.android.download.DownloadManager
import rx.subscriptions.CompositeSubscription

abstract class BaseMaterialDetailStrategy : IMaterialDetailStrategy {
    protected open var mCallback: IMaterialDetailStrategyCallback? = null
    protected open var mDownloadManager: DownloadManager? = null
    /**
     * -1 means no resource type was supplied, and initView falls back to the same value when the
     * extra is missing.
     */
    protected open var mResourceType = -1
    protected open var mCategoryName: String = ""
    protected open var mFolderName: String = ""
    protected open var mFolderId = 0
    protected open var mCompositeSubscription: CompositeSubscription? = null
    protected open var mDownloadGood: DownloadGood? = null
    protected open var mDownloadCategoryBean: DownloadCategoryBean? = null
    protected open var mProductsDTO: SCCourseDownloadGoodsListRes.ProductsDTO? = null
    protected open var mCSProDTO: CSProDownloadMaterialRes.Details? = null
    protected open var mStageDetailInfo: StageDetailInfo? = null

    override fun setStrategyCallback(callback: IMaterialDetailStrategyCallback) {
        mCallback = callback
    }

    override fun setDownloadManager(downloadManager: DownloadManager) {
        mDownloadManager = downloadManager
    }

    override fun setDownloadDto(
        productsDTO: SCCourseDownloadGoodsListRes.ProductsDTO?,
        csproDTO: CSProDownloadMaterialRes.Details?,
        stageDetailInfo: StageDetailInfo?
    ) {
        mProductsDTO = productsDTO
        mCSProDTO = csproDTO
        mStageDetailInfo = stageDetailInfo
    }

    override fun initView(intent: Intent) {
        // A new container is created on every initView call, and until the first call
        // mCompositeSubscription stays null.
        mCompositeSubscription = CompositeSubscription()
        mResourceType = intent.getIntExtra(EXTRA_RESOURCE_TYPE, -1)
        // Missing string extras become empty strings, so these name fields never hold null.
        mCategoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME) ?: ""
        mFolderName = intent.getStringExtra(EXTRA_FOLDER_NAME) ?: ""
        mFolderId = intent.getIntExtra(EXTRA_FOLDER_ID, 0)
        // These two fields stay null when the extra is absent, and onDestroy leaves them
        // unchanged.
        mDownloadGood = intent.getParcelableExtra(EXTRA_DOWNLOAD_GOOD)
        mDownloadCategoryBean = intent.getParcelableExtra(EXTRA_CSPRO_CATEGORY_BEANS)
    }

    override fun refreshDownloadList(beanNews: List<DownloadedNewFileBean<*>>) {
    }

    override fun deleteLocal(beanNews: List<DownloadedNewFileBean<*>>) {
    }

    override fun getSelectSize(select: List<DownloadedNewFileBean<*>>): Long {
        var sizeTotal = 0L
        // For example, three selected items whose hook returns 10, 0 and 5 give a total of 15.
        // With the base hook every item counts as 0, and an empty selection also returns 0.
        val tempList = select.map {
            it.downloadBean
        }
        tempList.forEach {
            sizeTotal += getSelectFileSize(it)
        }
        return sizeTotal;
    }

    override fun getDownloadingCount(beanNews: List<DownloadedNewFileBean<*>>): Int {
        var count = 0
        val tempList = beanNews.map {
            it.downloadBean
        }
        tempList.forEach {
            // Only items for which the hook returns true are counted, so an empty list or the base
            // hook gives 0.
            if (checkAddDownloadingCount(it)) {
                count++
            }
        }
        return count
    }

    override fun startDownload(select: List<DownloadedNewFileBean<*>>, context: Context) {
    }

    override fun onDestroy() {
        mCallback = null;
        mDownloadManager = null;
        // Pending subscriptions are unsubscribed through clear before the reference is dropped.
        mCompositeSubscription?.clear();
        mCompositeSubscription = null
        mProductsDTO = null
        mCSProDTO = null
        mStageDetailInfo = null
    }

    override fun clickMaterialFile(
        downloadedNewFileBean: DownloadedNewFileBean<*>,
        context: Activity
    ) {
    }

    /** Size in bytes of one selected download bean; subclasses supply it. */
    protected open fun getSelectFileSize(downloadBean: Any?): Long {
        return 0L
    }

    /** Whether the given download bean counts as downloading; subclasses decide. */
    protected open fun checkAddDownloadingCount(downloadBean: Any?): Boolean {
        return false
    }

    /**
     * Each result is wrapped in order, carrying the given isLocal flag, and the whole list is
     * delivered once together with isDownloading. An empty result still sends an empty list, and
     * nothing is delivered when no callback is set or after onDestroy.
     */
    protected open fun <T> transformFileBeans(
        result: List<T>,
        isLocal: Boolean = true,
        isDownloading: Boolean = false
    ) {
        val list: MutableList<DownloadedNewFileBean<*>> = ArrayList()
        result.forEach {
            list.add(DownloadedNewFileBean<Any>().apply {
                this.isLocal = isLocal
                this.downloadBean = it
            })
        }
        mCallback?.onGetFileList(list, isDownloading);

    }
}
