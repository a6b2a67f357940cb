/*
 * Builds folders for locally stored CSPro materials: each entry of the map that the download
 * strategy returns for the current category becomes one folder, named by its key and counting its
 * items, and the list goes to the callback.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.zaltenex.newclass.cspro.entity.CSProDownloadResource
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy

class CSProLocalMaterialListStrategy : BaseMaterialListStrategy() {

    override fun <T> getFolderList(strategy: IDownloadStrategy<T>?) {
        val folderMap = strategy?.getLocalBeans(mCategoryName)
        val folderList = arrayListOf<DownloadedFolderBean>()
        folderMap?.onEach { t ->
            val list = t.value
            folderList.add(
                DownloadedFolderBean().apply {
                    folderName = t.key
                    categoryName = mCategoryName
                    fileCount = list.size
                    // The folder id comes from the first item only, and only when that item is a
                    // CSProDownloadResource; an empty group keeps the default id.
                    if (list.isNotEmpty()) {
                        val bean = list[0]
                        if (bean is CSProDownloadResource) {
                            folderId = bean.foldId
                        }
                    }
                }
            )
        }
        mCallback?.onGetTreeNodes(folderList)
    }
}
