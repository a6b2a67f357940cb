package com.zaltenex.newclass.download.fragment.video.downloadlist

import com.zaltenex.newclass.faq.ui.treelist.TreeNode

/** What a video download-list strategy tells its list: the tree to show, results of delete and download, loading. */
interface IDownloadListStrategyCallback {

    /**
     * The stage -> lesson tree to show. needChangeScroll opens the first stage; needDropDown marks a list
     * to download from (it goes into edit mode to pick lessons).
     */
    fun onGetTreeNodes(treeNodes: MutableList<TreeNode<*>>, needChangeScroll: Boolean = true, needDropDown: Boolean = false)

    fun onDeleteLocalVideo(result: Boolean)

    fun onGetStartDownloadVideo(result: Boolean)

    fun showLoadingDialog()

    fun hideLoadingDialog()
}
