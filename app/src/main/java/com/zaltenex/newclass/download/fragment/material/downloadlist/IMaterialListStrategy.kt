package com.zaltenex.newclass.download.fragment.material.downloadlist

import android.content.Context
import android.os.Bundle
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.fragment.video.download.IDownloadStrategy

/**
 * Supplies the folders for one category. Results arrive asynchronously through the callback given
 * to setStrategyCallback, not as return values.
 */
interface IMaterialListStrategy {
    /**
     * 初始化参数
     */
    fun initView(arguments: Bundle?)

    /**
     * 设置 callback
     */
    fun setStrategyCallback(callback: IMaterialListCallback)

    /**
     * 获取到文件夹
     */
    fun <T> getFolderList(strategy: IDownloadStrategy<T>?)

    /**
     * 拦截点击事件
     * @return true 代表拦截，不让 item 展开, false 展开 item
     */
    fun interceptorClick(activity: Context, bean: DownloadedFolderBean?): Boolean

    /**
     * 释放资源
     */
    fun onDestroy()
}
