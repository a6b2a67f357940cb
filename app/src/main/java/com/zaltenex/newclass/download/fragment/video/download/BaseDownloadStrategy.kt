/*
 * Shared base for download strategies. It holds the callback, the download manager, and the good,
 * resource type and category list read from fragment arguments. It turns a category-keyed result
 * map into one tab fragment per category. initData creates the CompositeSubscription that
 * subclasses add their work to, so it must run before any request. onDestroy clears that
 * subscription and drops the references.
 */
package com.zaltenex.newclass.download.fragment.video.download

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.video.BaseDownloadVideoListFragment
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.halzhang.android.download.DownloadManager
import rx.subscriptions.CompositeSubscription

abstract class BaseDownloadStrategy<T> : IDownloadStrategy<T> {
    protected var mStrategyCallBack: IStrategyCallBack? = null
    protected var mDownloadGood: DownloadGood? = null
    protected var mResourceType: Int = -1
    protected var categoryDownloads: ArrayList<DownloadCategoryBean>? = null
    protected var mCompositeSubscription: CompositeSubscription? = null
    protected var mDownloadManager: DownloadManager? = null

    override fun setStrategyCallBack(callBack: IStrategyCallBack) {
        mStrategyCallBack = callBack
    }

    override fun setDownloadManager(downloadManager: DownloadManager) {
        mDownloadManager = downloadManager
    }

    /**
     * Reads extra_download_good, extra_resource_type (-1 when missing) and
     * extra_cspro_study_beans. A null Bundle still creates the subscription container but leaves
     * the other fields at their defaults.
     */
    override fun initData(arguments: Bundle?) {
        mCompositeSubscription = CompositeSubscription()
        arguments?.let {
            mDownloadGood = arguments.getParcelable("extra_download_good")
            mResourceType = arguments.getInt("extra_resource_type", -1)
            categoryDownloads = arguments.getParcelableArrayList("extra_cspro_study_beans")
        }
    }

    /**
     * The default is an empty map; subclasses that cache loaded results override this.
     */
    override fun getLocalBeans(categoryName: String): Map<String, List<T>> {
        return hashMapOf()
    }

    /**
     * This method's own T shadows the class's T. Only keys whose inner map is non-null produce a
     * tab. The category name is both the fragment's argument and the tab title, so fragments and
     * tabs stay index-aligned.
     */
    fun <T> createLocalTabFragments(result: Map<String, Map<String, List<T>>>) {
        val categoryNames = result.keys

        val fragments = ArrayList<SCFragmentPage>()
        val tabs = ArrayList<String>()


        categoryNames.forEach {
            val map = result[it]
            if (map != null) {
                fragments.add(
                    SCFragmentPage(
                        BaseDownloadVideoListFragment.newInstance(
                            it,
                            mResourceType,
                            mDownloadGood
                        ) as Fragment,
                        it
                    )
                )
                tabs.add(it)
            }
        }
        mStrategyCallBack?.strategyCallBack(fragments, tabs)
    }

    override fun onDestroy() {
        mStrategyCallBack = null
        categoryDownloads?.clear()
        categoryDownloads = null
        mDownloadGood = null
        // clear() unsubscribes pending work but keeps the container usable; mDownloadManager and
        // mResourceType are left as they are.
        mCompositeSubscription?.clear()
    }
}
