/*
 * Declares how a strategy reports back to its screen: file lists, refreshed progress, delete and
 * start results, tree nodes, and showing or hiding the loading dialog. The default arguments let
 * strategies call onGetFileList and onGetTreeNodes without the flags.
 */
package com.zaltenex.newclass.download.materialdetail

import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.faq.ui.treelist.TreeNode

/**
 *
 * 下载-资料详情 数据获取回调接口
 */
interface IMaterialDetailStrategyCallback {

    fun onGetFileList(fileList: List<DownloadedNewFileBean<*>>, isDownloading: Boolean = false)

    fun onRefreshDownloading(fileList: List<DownloadedNewFileBean<*>>)

    fun onDeleteLocal(result: Boolean)

    fun onStartDownload(result: Boolean)

    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun onGetTreeNodes(treeNodes: List<TreeNode<*>>, needOpenFirst: Boolean = true, isDownload: Boolean = false)

}
