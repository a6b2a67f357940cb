/*
 * Compares the before and after groups on loadWebViewTimeList averages and on the raw
 * firstLoadWebViewTime values. It logs both improvement percentages, then the totals and raw lists
 * through YLog. Unlike the offset comparer, neither percentage here checks for a zero baseline.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

import android.util.Log
import com.yy.android.educommon.log.YLog

class LoadWebViewTimeGet(override val before: StatGroupCombine, override val after: StatGroupCombine) : IHandleCombineStat {

    override fun commpute() {

        val sizeBefore = before.size
        val sizeAfter = after.size
        val opBeforeLoadDataTotal: Long = getStatTotalTime(before.loadWebViewTimeList)
        val opAfterLoadDataTotal: Long = getStatTotalTime(after.loadWebViewTimeList)

        YLog.warn(this, "StatTimeUtil StatLoadWebViewRunnableV2 keepon  ${after.groupId} sizeAfter=${sizeAfter}  sizeBefore=$sizeBefore opBeforeLoadDataTotal=$opBeforeLoadDataTotal   ")

        // These are integer averages over each group's declared size, so both sizes must be
        // nonzero.
        val avaBefore: Long = (opBeforeLoadDataTotal / sizeBefore)
        val avaAfter: Long = (opAfterLoadDataTotal / sizeAfter)
        // avaBefore must be nonzero, or the division throws ArithmeticException.
        val improvePercent: Long = 100 * (avaBefore - avaAfter) / avaBefore

        // These are the raw first web-view timestamps, not offsets from data loading, so the
        // percentage compares absolute values.
        val opBeforeFirstLoadWebViewTime: Long = before.firstLoadWebViewTime
        val opAfterFirstLoadWebViewTime: Long = after.firstLoadWebViewTime
        // Example: 1000 before and 750 after give 100*250/1000 = 25. A before value of 0 throws.
        val improvePercentFirst: Long = 100 * (opBeforeFirstLoadWebViewTime - opAfterFirstLoadWebViewTime) / opBeforeFirstLoadWebViewTime

        Log.e("", " groupId=${after.groupId}" + "    数据加载完成到详情加载完成(第一次)  firstLoadAfter=${opAfterFirstLoadWebViewTime}  firstLoadBefore=$opBeforeFirstLoadWebViewTime   improvePercent=$improvePercentFirst%")

        // From here on the output goes through YLog rather than android.util.Log, and the last
        // line repeats the sizes and lists for debugging.
        YLog.error("", "                   数据加载完成到详情加载完成        avaLoadAfter=$avaAfter  avaLoadBefore=$avaBefore   improvePercent=$improvePercent%")
        YLog.warn("", "                    数据加载完成到详情加载完成         opLoadTotalAfter=$opAfterLoadDataTotal sizeAfter=$sizeAfter opLoadTotalBefore=$opBeforeLoadDataTotal sizeBefore=$sizeBefore  ")
        YLog.info("", "                     数据加载完成到详情加载完成         after.loadWebViewTimeList=${after.loadWebViewTimeList}   before.loadWebViewTimeList=${before.loadWebViewTimeList}    ")
        YLog.debug("", "                    数据加载完成到详情加载完成       original  sizeAfter=${after.size} after.loadWebViewTimeList=${after.loadWebViewTimeList}  sizeBefore=${before.size} before.loadWebViewTimeList=${before.loadWebViewTimeList}    ")
    }
}
