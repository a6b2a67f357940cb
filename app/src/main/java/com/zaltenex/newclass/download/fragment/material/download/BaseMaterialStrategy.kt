/*
 * Base state and shared steps for strategies that list downloaded material as tabs. initData reads
 * the good, resource type and category list from the arguments and creates the subscription
 * container. Call it before any subclass load: subclasses add their work through
 * mCompositeSubscription?.add, so while it is null the load never starts. A subclass builds a map
 * of groups and passes it to createLocalTabFragments, which reports pages and titles through
 * mStrategyCallBack. onDestroy drops the callback and references and clears the subscriptions.
 */
package com.zaltenex.newclass.download.fragment.material.download

import android.os.Bundle
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.material.BaseDownloadListMaterialFragment
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.download.fragment.video.download.IStrategyCallBack
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.halzhang.android.download.DownloadManager
import rx.subscriptions.CompositeSubscription

abstract class BaseMaterialStrategy<T> :IDownloadStrategy<T>{
    protected var mStrategyCallBack: IStrategyCallBack? = null
    protected var mDownloadGood: DownloadGood? = null
    /**
     * Stays -1 when there are no arguments or the bundle has no resource type.
     */
    protected var mResourceType: Int = -1
    protected var categoryDownloads: ArrayList<DownloadCategoryBean>? = null
    protected var mCompositeSubscription: CompositeSubscription? = null
    protected var mDownloadManager: DownloadManager? = null

    override fun setStrategyCallBack(callBack: IStrategyCallBack) {
        this.mStrategyCallBack = callBack
    }

    override fun setDownloadManager(downloadManager: DownloadManager) {
        this.mDownloadManager = downloadManager
    }

    override fun initData(arguments: Bundle?) {
        mCompositeSubscription = CompositeSubscription()
        arguments?.let {
            mDownloadGood = it.getParcelable("extra_download_good")
            mResourceType = it.getInt("extra_resource_type", -1)
            categoryDownloads = it.getParcelableArrayList<DownloadCategoryBean>("extra_cspro_study_beans")
        }
    }

    override fun getLocalBeans(categoryName: String): Map<String, List<T>> {
        return HashMap<String, List<T>>()
    }

    /**
     * Makes one page and one tab title per top-level key whose value is non-null, and ignores the
     * inner maps. For example, keys "A" and "B" give two pages and tabs in the map's iteration
     * order, which a HashMap does not fix. Each page's fragment gets the key, mResourceType and
     * mDownloadGood.
     */
    fun <T> createLocalTabFragments(result: Map<String, Map<String, List<T>>>) {
        val keys = result.keys
        val fragments = ArrayList<SCFragmentPage>()
        val tabs = ArrayList<String>()
        for (key in keys) {
            result.get(key)?.let {
                fragments.add(SCFragmentPage(BaseDownloadListMaterialFragment.newInstance(key,mResourceType,this.mDownloadGood), key))
                tabs.add(key)
            }
        }
        // Called even when no keys were added, so the receiver can get two empty lists.
        mStrategyCallBack?.strategyCallBack(fragments, tabs)
    }

    /**
     * Clearing the CompositeSubscription unsubscribes any load still running, so its result never
     * reaches onGetLocal or the dropped callback.
     */
    override fun onDestroy() {
        this.mStrategyCallBack = null
        categoryDownloads?.clear()
        categoryDownloads = null
        mDownloadGood = null
        mCompositeSubscription?.clear()
    }
}
