/*
 * Builds folder rows for locally downloaded materials of one category: it asks the passed download
 * strategy for a map from folder name to resources, turns each entry into a folder bean, and hands
 * the whole list to the inherited callback.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.edu24.data.db.entity.DBMaterialDetailInfo
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy

class SCLocalMaterialListStrategy : BaseMaterialListStrategy() {

    override fun <T> getFolderList(strategy: IDownloadStrategy<T>?) {
        // 获取到二级目录，填充数据到列表

        // name - resource
        val hashMap = strategy?.getLocalBeans(mCategoryName)
        val folderList: MutableList<DownloadedFolderBean> =
            mutableListOf()

        // A null strategy gives a null map, so an empty list is still delivered below.
        hashMap?.let {
            hashMap.forEach {
                val resource = it.value

                val folderBean =
                    DownloadedFolderBean()
                folderBean.folderName = it.key
                folderBean.categoryName = mCategoryName
                folderBean.fileCount = resource.size
                // The folder id comes from the first resource only, and only when it is a
                // DBMaterialDetailInfo, otherwise 0; an empty resource list leaves folderId unset.
                if (resource.isNotEmpty()) {
                    val r = resource[0]
                    folderBean.folderId = if (r is DBMaterialDetailInfo) r.productId else 0
                }
                folderList.add(folderBean)
            }
        }

        mCallback?.onGetTreeNodes(folderList)
    }
}
