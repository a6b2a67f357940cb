/*
 * Declares the contract between the screen that lists downloading, queued and failed items and its
 * presenter. The view calls IPresenter to fetch video or material entries, passing showLoading
 * through, and to delete entries by courseware download id. Results come back through IView as a
 * list of DownloadingShowBean on success, as an error call when the video fetch fails, or as the
 * ids that were deleted.
 */
package com.zaltenex.newclass.download.presenter

import com.zaltenex.newclass.download.adapter.DownloadingShowBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * 下载中视频列表 contract
 */
interface DownloadingController {

    interface IView: MvpView {

        /**
         * 获取下载中+待下载+下载失败的视频成功
         *
         * @param showBeans
         */
        fun onGetDownloadingVideo(showBeans: List<DownloadingShowBean>)

        /**
         * 获取下载中+待下载+下载失败的视频失败
         */
        fun onGetDownloadingVideoError()

        /**
         * 删除下载
         * @param ids
         */
        fun onDeleteDownloading(ids: List<Long>)

    }

    /**
     * The presenter is typed on IView?, so an attached view may be null and must be checked before
     * each callback.
     */
    interface IPresenter: MvpPresenter<IView?>  {

        /**
         * 获取下载中+待下载+下载失败的视频
         *
         * @param showLoading
         */
        fun getDownloadingVideo(showLoading: Boolean)

        /**
         * 获取下载中+待下载+下载失败的资料
         *
         * @param showLoading
         */
        fun getDownloadingMaterial(showLoading: Boolean)

        /**
         * 删除下载
         *
         * @param ids 课件下载ID
         */
        fun deleteDownloading(ids: List<Long>)

        /**
         * 删除下载资料
         * @param ids 课件下载ID
         */
        fun deleteDownloadingMaterial(ids: List<Long>)
    }
}
