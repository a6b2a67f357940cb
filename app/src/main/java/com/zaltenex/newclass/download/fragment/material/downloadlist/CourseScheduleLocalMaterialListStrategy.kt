/*
 * Builds folders for locally stored course schedule materials: each entry of the map returned for
 * the current category becomes a folder named by its key and counting its items, with no folder
 * id; a null strategy yields an empty list.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy

class CourseScheduleLocalMaterialListStrategy : BaseMaterialListStrategy() {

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
                }
            )
        }
        mCallback?.onGetTreeNodes(folderList)
    }
}
