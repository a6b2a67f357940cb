/*
 * Declares the contract a download-list screen uses to hand its work to a strategy: building and
 * refreshing tree nodes through an IDownloadStrategy, counting downloading nodes, sizing,
 * downloading, deleting and playing selected items. A DownloadManager and an
 * IDownloadListStrategyCallback are supplied through setters, initView takes the host's argument
 * Bundle, and onDestroy is the teardown hook.
 */
package com.zaltenex.newclass.download.fragment.video.downloadlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.halzhang.android.download.DownloadManager

interface IDownloadListStrategy {
    fun <T> getTreeNodes(strategy: IDownloadStrategy<T>?)

    fun getSelectSize(select: List<DownloadedNewSecondBean<*>>): Long

    fun getDownloadingCount(nodes: List<TreeNode<*>>): Int

    fun <T> refreshTreeNodes(nodes: List<TreeNode<*>>, strategy: IDownloadStrategy<T>?)

    fun startDownload(select: List<DownloadedNewSecondBean<*>>, context: Context)

    fun deleteLocal(beanNews: List<DownloadedNewSecondBean<*>>)

    fun playVideo(downloadedNewSecondBean: DownloadedNewSecondBean<*>, context: Activity)

    fun initView(arguments: Bundle?)

    fun onDestroy()

    fun setDownloadManager(downloadManager: DownloadManager)

    fun setStrategyCallback(callback: IDownloadListStrategyCallback)
}
