/*
 * Compares the before and after groups in two ways. The first averages each group's
 * loadWebViewTimeAfterShowViewList. The second looks at each group's single first-load offset
 * between data and web view. Both improvement percentages are logged, together with the totals and
 * raw lists, and both guard against a zero baseline.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

import android.util.Log
import com.yy.android.educommon.log.YLog

class LoadWebViewOffsetTimeGet(override val before: StatGroupCombine, override val after: StatGroupCombine) : IHandleCombineStat {

    override fun commpute() {
        // The divisor is the group's declared size rather than the list length, so it is used even
        // if the list holds fewer entries.
        val sizeBefore = before.size
        val sizeAfter = after.size
        val opBeforeLoadDataTotal: Long = getStatTotalTime(before.loadWebViewTimeAfterShowViewList)
        val opAfterLoadDataTotal: Long = getStatTotalTime(after.loadWebViewTimeAfterShowViewList)

        YLog.warn(this, "StatTimeUtil StatLoadWebViewRunnableV2 keepon  ${after.groupId} sizeAfter=${sizeAfter}  sizeBefore=$sizeBefore opBeforeLoadDataTotal=$opBeforeLoadDataTotal   ")

        // The integer averages truncate: a total of 1001 over 2 entries gives 500. A size of 0
        // throws.
        val avaBefore: Long = (opBeforeLoadDataTotal / sizeBefore)
        val avaAfter: Long = (opAfterLoadDataTotal / sizeAfter)
        // E.g. 400 before and 300 after give 100*100/400 = 25%; a before average of 0 gives 0.
        val improvePercent: Long = if (avaBefore == 0L) 0L else 100 * (avaBefore - avaAfter) / avaBefore

        // Each offset is firstLoadWebViewTime minus firstLoadDataTime for that group, so 900 and
        // 600 give 300.
        val opBeforeFirstLoadWebViewTime: Long = before.getLoadDataToWebViewTime()
        val opAfterFirstLoadWebViewTime: Long = after.getLoadDataToWebViewTime()
        // Offsets are clamped at zero, so a before offset of 0 reports a percentage of 0.
        val improvePercentFirst: Long = if (opBeforeFirstLoadWebViewTime == 0L) 0L else 100 * (opBeforeFirstLoadWebViewTime - opAfterFirstLoadWebViewTime) / opBeforeFirstLoadWebViewTime
        Log.e("", "groupId=${after.groupId}" + "   统计显示内容到详情加载完成(第一次) firstLoadAfter=${opAfterFirstLoadWebViewTime}  firstLoadBefore=$opBeforeFirstLoadWebViewTime   improvePercent=$improvePercentFirst%")
        Log.e("", "                统计显示内容到详情加载完成        avaAfter=$avaAfter  avaBefore=$avaBefore   improvePercent=$improvePercent%")
        Log.w("", "                统计显示内容到详情加载完成         totalAfter=$opAfterLoadDataTotal sizeAfter=$sizeAfter totalBefore=$opBeforeLoadDataTotal sizeBefore=$sizeBefore  ")
        Log.i("", "                统计显示内容到详情加载完成       after" + "=${after.loadWebViewTimeAfterShowViewList}   before=${before.loadWebViewTimeAfterShowViewList}    ")
    }
}
