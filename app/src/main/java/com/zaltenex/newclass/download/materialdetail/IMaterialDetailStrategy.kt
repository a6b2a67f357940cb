/*
 * Declares the contract each material-detail download strategy fulfils. Callers supply the
 * callback, the download manager and the goods, CSPro or stage data through the setters. They then
 * ask for the file list, refresh it, start or delete downloads, and count or size a selection of
 * DownloadedNewFileBean items, with results sent back through IMaterialDetailStrategyCallback.
 */
package com.zaltenex.newclass.download.materialdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.edu24.data.courseschedule.entity.StageDetailInfo
import com.edu24.data.server.cspro.response.CSProDownloadMaterialRes
import com.edu24.data.server.sc.reponse.SCCourseDownloadGoodsListRes
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.halzhang.android.download.DownloadManager

/**
 *
 * 下载-资料详情 数据获取接口
 */
interface IMaterialDetailStrategy {

    fun initView(intent: Intent)

    fun setStrategyCallback(callback: IMaterialDetailStrategyCallback)

    fun setDownloadDto(productsDTO: SCCourseDownloadGoodsListRes.ProductsDTO?,
                       csproDTO: CSProDownloadMaterialRes.Details?,
                       stageDetailInfo: StageDetailInfo?)

    fun getFileList()

    fun onDestroy()

    fun deleteLocal(beanNews: List<DownloadedNewFileBean<*>>)

    fun setDownloadManager(downloadManager: DownloadManager)

    fun refreshDownloadList(beanNews: List<DownloadedNewFileBean<*>>)

    fun getDownloadingCount(beanNews: List<DownloadedNewFileBean<*>>):Int

    /**
     * The shown course schedule implementation uses the context to resolve where new downloads are
     * stored.
     */
    fun startDownload(select: List<DownloadedNewFileBean<*>>, context: Context)

    fun clickMaterialFile(downloadedNewFileBean: DownloadedNewFileBean<*>, context: Activity)

    fun getSelectSize(select: List<DownloadedNewFileBean<*>>):Long

}
