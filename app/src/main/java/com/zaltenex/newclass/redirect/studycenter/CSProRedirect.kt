package com.zaltenex.newclass.redirect.studycenter

import android.content.Context
import android.net.Uri

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity
import com.zaltenex.newclass.cspro.activity.makeup.CSProMakeUpReportActivity
import com.lorlanex.android.platform.kt.getIntQueryParameter
import com.lorlanex.android.platform.kt.getLongQueryParameter
import com.lorlanex.android.platform.redirect.SimpleRedirect

/**
 * 入口跳转处理
 */
class CSProRedirect : SimpleRedirect() {

    /**
     * Returns true for every matching prefix, even when the segment is neither "home" nor
     * "repairReport" and no screen opens. Non-matching or null URLs return false, so other
     * redirects can handle them.
     */
    override fun redirect(context: Context?, url: String?): Boolean {
        val ret = url?.startsWith("app://enterCSPro") ?: false
        if (ret) {

            val msgUri = Uri.parse(url)
            val lastPathSegment = msgUri.lastPathSegment
            if ("home" == lastPathSegment) {
                //enter cspro home
                enterCSProHomePage(context, msgUri)
            } else if ("repairReport" == lastPathSegment) {
                //enter cspro repair report
                enterCSProRepairReportPage(context, msgUri)
            }
        }
        return ret
    }

    private fun enterCSProRepairReportPage(context: Context?, uri: Uri) {
        val goodsId = uri.getIntQueryParameter("goodsId")

        val categoryId: Int = uri.getIntQueryParameter("categoryId")
        val productId: Int =
                uri.getIntQueryParameter("productId")

        // Parameters are parsed first, and a null context only skips the launch.
        context?.apply {
            CSProMakeUpReportActivity.startActivity(this, categoryId, goodsId, productId)
        }
    }

    private fun enterCSProHomePage(context: Context?, uri: Uri) {
        val goodsId = uri.getIntQueryParameter("goodsId")

        val goodsName: String? = uri.getQueryParameter("goodsName")
        val buyOrderId: Long = uri.getLongQueryParameter("buyOrderId")

        val buyType: Int = uri.getIntQueryParameter("buyType")
        val goodsType: Int = uri.getIntQueryParameter("goodsType")
        val endTime = uri.getLongQueryParameter("endTime")
        val secondCategoryId: Int = uri.getIntQueryParameter("secondCategoryId")
        val secondCategoryName: String? = uri.getQueryParameter("secondCategoryName")
        // All query parameters are read before this check, but with no context nothing is started.
        context ?: return

        CSProNewHomeActivity.start(
                context, goodsId,goodsName, secondCategoryId,endTime,
                buyOrderId,buyType,goodsType,secondCategoryName)
    }
}
