/*
 * Fetches the CSPro material folders from the server for the current category, product and good.
 * It then turns each returned detail into one folder that carries the detail and passes the list
 * to the callback. The request is held in the shared subscription container, so onDestroy can
 * cancel it.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.response.CSProDownloadMaterialRes
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CSProMaterialListStrategy : BaseMaterialListStrategy() {

    override fun <T> getFolderList(strategy: IDownloadStrategy<T>?) {
        // Missing category, product or good ids are sent as 0. The request runs on the io
        // scheduler, but the loading dialog is shown on the main thread, because doOnSubscribe
        // runs on the nearest subscribeOn below it.
        mCompositeSubscription?.add(
            DataApiFactory.getInstance().csProNewApi.getDownloadMaterialList(
                StudyCenterUserHelper.getAuthorization(),
                mDownloadCategoryBean?.categoryId?.toLong() ?: 0L,
                mDownloadCategoryBean?.productId ?: 0L,
                mDownloadGood?.mGoodId ?: 0,
                10000,
                0
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initFoldList(it)
                }, {
                    // On failure the dialog is hidden and an empty folder list is still delivered,
                    // so the view gets a result.
                    mCallback?.hideLoadingDialog()
                    mCallback?.onGetTreeNodes(arrayListOf())
                }, {
                    mCallback?.hideLoadingDialog()
                })
        )
    }

    private fun initFoldList(result: CSProDownloadMaterialRes) {
        val folderList = arrayListOf<DownloadedFolderBean>()
        result.data?.forEach { detail ->
            folderList.add(
                DownloadedFolderBean().apply {
                    folderName = detail.name
                    categoryName = mCategoryName
                    fileCount = detail.fileCount
                    csProDownloadDetail = detail
                }
            )
        }
        mCallback?.onGetTreeNodes(folderList)
    }
}
