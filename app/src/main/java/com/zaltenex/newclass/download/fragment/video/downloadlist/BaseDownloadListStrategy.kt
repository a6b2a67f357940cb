/*
 * Turns locally stored download records, grouped under string keys, into a two-level tree of
 * TreeNode objects and hands it to an IDownloadListStrategyCallback. initView must run first to
 * read the Bundle and create the subscription holder, and the callback and download manager arrive
 * through setters. Each key becomes a DownloadedFirstBean parent and each record a
 * DownloadedNewSecondBean child. Subclasses decide matching, counting and sizing through open
 * hooks that default to false or zero. onDestroy nulls the callback, so later results reach no
 * one.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zaltenex.newclass.download.adapter.DownloadedFirstBean
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.halzhang.android.download.DownloadManager
import rx.subscriptions.CompositeSubscription

abstract class BaseDownloadListStrategy : IDownloadListStrategy {
    protected var mCallback: IDownloadListStrategyCallback? = null
    /**
     * -1 is also the default when the Bundle lacks "extra_resource_type", so it marks an absent
     * value.
     */
    protected var mResourceType: Int = -1
    protected var mCategoryName: String = ""
    protected var mDownloadGood: DownloadGood? = null
    protected var mDownloadCategoryBean: DownloadCategoryBean? = null
    protected var mCompositeSubscription: CompositeSubscription? = null
    protected var mDownloadManager: DownloadManager? = null

    override fun initView(arguments: Bundle?) {
        mCompositeSubscription = CompositeSubscription()
        arguments?.let {
            mDownloadGood = it.getParcelable<DownloadGood>("extra_download_good")
            mResourceType = it.getInt("extra_resource_type", -1)
            mCategoryName = it.getString("key_category_name", "")
            mDownloadCategoryBean = it.getParcelable<DownloadCategoryBean>("extra_cspro_category_beans")
        }
    }

    override fun setStrategyCallback(callback: IDownloadListStrategyCallback) {
        mCallback = callback
    }

    override fun setDownloadManager(downloadManager: DownloadManager) {
        mDownloadManager = downloadManager
    }

    override fun <T> getTreeNodes(strategy: IDownloadStrategy<T>?) {
        // Records are looked up by mCategoryName; a null strategy or null map still reports an
        // empty list to the callback.
        val map = strategy?.getLocalBeans(mCategoryName)
        val result = ArrayList<TreeNode<*>>()
        map?.let { m ->
            for (date in m.keys) {
                val firstBean = DownloadedFirstBean()
                val parent = TreeNode<DownloadedFirstBean>(firstBean)
                firstBean.name = date
                val dbList = m[date]
                dbList?.forEach { db ->
                    val newSecondBean = DownloadedNewSecondBean<T>()
                    newSecondBean.downloadBean = db
                    val second = TreeNode<DownloadedNewSecondBean<T>>(newSecondBean)
                    second.parent = parent
                    parent.childList.add(second)
                }
                // A parent is built even for a null or empty list but is left out here, so the
                // tree never shows an empty group.
                if ((dbList?.size ?: 0) > 0) {
                    result.add(parent)
                }
            }
        }
        mCallback?.onGetTreeNodes(result)
    }

    override fun <T> refreshTreeNodes(nodes: List<TreeNode<*>>, strategy: IDownloadStrategy<T>?) {
        val filterParent = ArrayList<TreeNode<*>>()
        val map = strategy?.getLocalBeans(mCategoryName)
        for (parent in nodes) {
            val firstContent = parent.content
            if (firstContent is DownloadedFirstBean) {
                val date = firstContent.name
                val filterChild = ArrayList<TreeNode<*>>()
                // Records are re-read under the parent's name; a group no longer stored makes
                // dbList null, so all its children are dropped.
                val dbList = map?.get(date)
                val childList = parent.childList
                childList?.forEach { child ->
                    val secondContent = child.content
                    if (secondContent is DownloadedNewSecondBean<*>) {
                        val newBean = secondContent.downloadBean
                        // A child is kept when checkAddNode pairs it with a stored record; with
                        // the base checkAddNode every child is removed.
                        dbList?.forEach { db ->
                            if (checkAddNode(newBean, db)) {
                                filterChild.add(child)
                            }
                        }
                    }
                }
                // The parent's child list is replaced in place, so the caller's node objects
                // change as well as being filtered.
                parent.childList = filterChild
                if (filterChild.isNotEmpty()) {
                    filterParent.add(parent)
                }
            }
        }
        // The false flag sets this refresh apart from the build in getTreeNodes, which passes no
        // flag.
        mCallback?.onGetTreeNodes(filterParent, false)
    }

    override fun deleteLocal(beanNews: List<DownloadedNewSecondBean<*>>) {
        // Default empty implementation
    }

    /**
     * Subclasses override this to decide whether a shown item's downloadBean still matches a
     * stored record.
     */
    protected open fun <T> checkAddNode(downloadBean: Any?, localBean: T): Boolean {
        return false
    }

    /**
     * Counts second-level children whose bean passes checkAddCount; other content types are
     * ignored, and the base hook makes the count zero.
     */
    override fun getDownloadingCount(nodes: List<TreeNode<*>>): Int {
        var count = 0
        for (node in nodes) {
            node.childList.forEach { child ->
                val secondContent = child.content
                if (secondContent is DownloadedNewSecondBean<*>) {
                    val newBean = secondContent.downloadBean
                    if (checkAddCount(newBean)) {
                        count++
                    }
                }
            }
        }
        return count
    }

    protected open fun checkAddCount(downloadBean: Any?): Boolean {
        return false
    }

    override fun startDownload(select: List<DownloadedNewSecondBean<*>>, context: Context) {
        // Default empty implementation
    }

    override fun playVideo(downloadedNewSecondBean: DownloadedNewSecondBean<*>, context: Activity) {
        // Default empty implementation
    }

    /**
     * Example: three selected items whose getSelectFileSize returns 100, 200 and 0 give 300; with
     * the base hook the sum is 0.
     */
    override fun getSelectSize(select: List<DownloadedNewSecondBean<*>>): Long {
        var size = 0L
        select.forEach { secondBean ->
            val db = secondBean.downloadBean
            size += getSelectFileSize(db)
        }
        return size
    }

    protected open fun getSelectFileSize(downloadBean: Any?): Long {
        return 0L
    }

    fun <T> initTreeNodes(result: Map<String, MutableList<T>>?) {
        // A non-null empty map reports an empty list with no flags, while a null map falls through
        // and reports an empty list with both flags true.
        if (result != null && result.isEmpty()) {
            mCallback?.onGetTreeNodes(ArrayList<TreeNode<*>>())
            return
        }

        val tempResult = ArrayList<TreeNode<*>>()
        result?.let { map ->
            for (nodeName in map.keys) {
                val list = map[nodeName]
                // Empty groups are skipped before a parent is built, and the map comes from the
                // caller rather than from a strategy.
                if (list == null || list.isEmpty()) {
                    continue
                }
                val firstBean = DownloadedFirstBean()
                val firstNode = TreeNode<DownloadedFirstBean>(firstBean)
                firstBean.name = nodeName

                list.forEach { bean ->
                    val newNode = DownloadedNewSecondBean<T>()
                    newNode.downloadBean = bean
                    val secondTNode = TreeNode<DownloadedNewSecondBean<T>>(newNode)
                    secondTNode.parent = firstNode
                    firstNode.childList.add(secondTNode)
                }
                tempResult.add(firstNode)
            }
        }
        mCallback?.onGetTreeNodes(tempResult, true, true)
    }

    override fun onDestroy() {
        mCallback = null
        mDownloadGood = null
        mDownloadCategoryBean = null

        // clear unsubscribes every held subscription but leaves the holder able to accept new
        // ones.
        mCompositeSubscription?.clear()
        mDownloadManager = null
    }
}
