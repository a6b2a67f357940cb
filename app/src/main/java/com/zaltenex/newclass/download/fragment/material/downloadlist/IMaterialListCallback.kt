/*
 * Callback through which a material list strategy toggles a loading dialog and receives folder
 * rows.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.zaltenex.newclass.download.adapter.DownloadedFolderBean

interface IMaterialListCallback {
    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun onGetTreeNodes(showList: MutableList<DownloadedFolderBean>)
}
