/*
 * Fetches the material folders of one goods and category from the study center API and turns each
 * returned product into a folder row. The inherited category bean and good supply the request ids,
 * defaulting to 0 when absent. Results, errors and completion all reach the inherited callback on
 * the main thread.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.reponse.SCCourseDownloadGoodsListRes
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class SCMaterialListStrategy : BaseMaterialListStrategy() {

    /**
     * The strategy argument is not used. Nothing is requested when mCompositeSubscription is null.
     * The io subscribeOn nearest the source runs the request off the main thread. The later
     * main-thread subscribeOn makes doOnSubscribe show the dialog on the main thread.
     */
    override fun <T> getFolderList(strategy: IDownloadStrategy<T>?) {
        // 获取到二级目录，填充数据到列表
        mCompositeSubscription?.let { compositeSubscription ->
            val subscription = DataApiFactory.getInstance().studyCenterApi.batchDownloadResourceByGoodsId(
                StudyCenterUserHelper.getAuthorization(),
                2,
                mDownloadCategoryBean?.categoryId ?: 0,
                mDownloadGood?.mGoodId ?: 0,
                1
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mCallback?.showLoadingDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // Success builds and delivers the rows; the dialog is hidden by the completion
                    // action.
                    initFoldList(it)
                },
                    Action1 {
                        // On error the dialog is hidden and an empty list is delivered, so the
                        // callback always receives a list.
                        mCallback?.hideLoadingDialog()
                        mCallback?.onGetTreeNodes( mutableListOf())
                    },
                    Action0 {
                        mCallback?.hideLoadingDialog()
                    })
            // The subscription is tracked in the shared composite so that clearing it cancels the
            // pending request.
            compositeSubscription.add(subscription)
        }
    }

    /**
     * Each product becomes one bean that keeps the product object in productsDTO and takes its
     * teachingFileCount as the file count. A null result, data or product list yields an empty
     * list, which is still delivered.
     */
    private fun initFoldList(result: SCCourseDownloadGoodsListRes?) {
        val videoData = result?.data
        val products = videoData?.products
        val foldList = mutableListOf<DownloadedFolderBean>()
        products?.forEach {
            val bean = DownloadedFolderBean()
            bean.folderName = it.productName
            bean.categoryName = mCategoryName
            bean.fileCount = it.teachingFileCount
            bean.productsDTO = it
            foldList.add(bean)
        }
        mCallback?.onGetTreeNodes(foldList)
    }
}
