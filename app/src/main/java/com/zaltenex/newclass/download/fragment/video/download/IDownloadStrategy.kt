/*
 * Strategy contract: configure from arguments, register callback and manager, load data, then read
 * beans per category; showLoading defaults to true.
 */
package com.zaltenex.newclass.download.fragment.video.download

import android.os.Bundle
import com.halzhang.android.download.DownloadManager

interface IDownloadStrategy<T> {
    fun initData(arguments: Bundle?)

    fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean = true)

    fun onDestroy()

    fun setStrategyCallBack(callBack: IStrategyCallBack)

    fun setDownloadManager(downloadManager: DownloadManager)

    fun getLocalBeans(categoryName: String): Map<String, List<T>>
}
