/*
 * Loads the CSPro videos of the current good from the local database and keeps only those the
 * download manager reports as successfully downloaded. It groups them by category, then by stage.
 * The map is built on an io thread and cached in csProResult on the main thread. It is then turned
 * into one tab per category. Each tab can later ask getLocalBeans for its category's stage map.
 */
package com.zaltenex.newclass.download.fragment.video.download

import android.text.TextUtils
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProVideoDao
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class CSProLocalDownloadVideoStrategy : BaseDownloadStrategy<CSProDownloadResource>() {

    /**
     * The query filters on mDownloadGood's id, so initData must have stored the good first. When
     * showLoading is true, the dialog appears on subscribe; it is hidden on error or completion.
     */
    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        mCompositeSubscription?.add(Observable.create<HashMap<String, HashMap<String, List<CSProDownloadResource>>>>({
            val result = HashMap<String, HashMap<String, List<CSProDownloadResource>>>()
            val dbcsProVideoList = DaoFactory.getInstance().dbcsProVideoDao.queryBuilder().where(
                DBCSProVideoDao.Properties.GoodsId.eq(
                    mDownloadGood?.mGoodId
                )
            ).list()
            for (dbCSProVideo in dbcsProVideoList) {
                // A null result means no successful download for this row, so the row is skipped.
                val downloadInfo = mDownloadManager?.getSuccessDownloadInfoById(dbCSProVideo.downloadId)
                if (downloadInfo != null) {
                    // 组装数据
                    val resource = CSProDownloadResource()
                    resource.setDbId(dbCSProVideo.id)
                    resource.setDownloadId(downloadInfo.mId)
                    resource.setFilePath(downloadInfo.mFileName)
                    resource.setSize(downloadInfo.mTotalBytes.toLong())
                    // copy db info to model
                    CSProDownloadResource.transform(resource, dbCSProVideo)

                    // The category key falls back from alias to name to the fixed label 未分类. For
                    // example, an empty alias with name Math files the video under Math.
                    var categoryName = resource.categoryAlias
                    if (TextUtils.isEmpty(categoryName)) {
                        categoryName = resource.categoryName
                        if (TextUtils.isEmpty(categoryName)) {
                            categoryName = "未分类"
                        }
                    }
                    // The inner stage map is created the first time a category is seen.
                    var categoryHashMap = result[categoryName]
                    if (categoryHashMap == null) {
                        categoryHashMap = HashMap()
                        result[categoryName] = categoryHashMap
                    }
                    // Videos with an empty stage name share the fixed 未分组 group.
                    var stageName = resource.stageName
                    if (TextUtils.isEmpty(stageName)) {
                        stageName = "未分组"
                    }
                    // The cast to a mutable list allows appending to the ArrayList stored below;
                    // one list is created per new stage.
                    var stageList = categoryHashMap[stageName] as MutableList<CSProDownloadResource>?
                    if (stageList == null) {
                        stageList = ArrayList()
                        categoryHashMap[stageName] = stageList
                    }
                    stageList.add(resource)
                }
            }
            // Exactly one map is emitted, possibly empty, followed by completion.
            it.onNext(result)
            it.onCompleted()
        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io())
            .doOnSubscribe { if (showLoading) mStrategyCallBack?.showLoadingDialog() }
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1 { result -> this.onGetLocalVideo(result) },
                Action1 { throwable -> mStrategyCallBack?.hideLoadingDialog() },
                Action0 { mStrategyCallBack?.hideLoadingDialog() }))
    }

    /**
     * Written by each finished load and read by getLocalBeans; null until the first load delivers.
     */
    private var csProResult: HashMap<String, HashMap<String, List<CSProDownloadResource>>>? = null
    // 缓存课程数据
    private fun onGetLocalVideo(result: HashMap<String, HashMap<String, List<CSProDownloadResource>>>) {
        // The cache is stored before the empty check, so getLocalBeans reflects even an empty
        // load.
        csProResult = result

        // An empty result still invokes the callback, with empty fragment and tab lists.
        if (result.size <= 0) {
            mStrategyCallBack?.strategyCallBack(ArrayList<SCFragmentPage>(), ArrayList<String>())
            return
        }
        createLocalTabFragments(result)
    }

    /**
     * Returns the cached stage map for one category. An unknown category, or a load that has not
     * finished, gives a new empty map.
     */
    override fun getLocalBeans(categoryName: String): HashMap<String, List<CSProDownloadResource>> {
        csProResult?.let {
            val map = csProResult?.get(categoryName)
            if (map != null) {
                return map
            }
        }
        return hashMapOf()
    }
}
