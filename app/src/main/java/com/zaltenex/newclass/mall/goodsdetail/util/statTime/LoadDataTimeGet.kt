/*
 * Compares the average data-load time of the before and after groups. It logs the averages, the
 * improvement percentage, the totals and the raw lists.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

import android.util.Log
import com.yy.android.educommon.log.YLog

class LoadDataTimeGet(override val before: StatGroupCombine, override val after: StatGroupCombine) : IHandleCombineStat {

    override fun commpute() {

        val sizeBefore = before.size
        val sizeAfter = after.size
        val opBeforeLoadDataTotal: Long = getStatTotalTime(before.loadDataTimeList)
        val opAfterLoadDataTotal: Long = getStatTotalTime(after.loadDataTimeList)

        YLog.warn(this, "keepon  ${after.groupId} sizeAfter=${sizeAfter}  sizeBefore=$sizeBefore   ")
        // Averages divide by each group's declared size using integer division, so both sizes must
        // be nonzero.
        val avaBefore: Long = (opBeforeLoadDataTotal / sizeBefore)
        val avaAfter: Long = (opAfterLoadDataTotal / sizeAfter)
        // Example: a before average of 500 and an after average of 400 give 100*100/500 = 20. A
        // slower after group gives a negative percentage, and a before average of 0 throws
        // ArithmeticException.
        val improvePercent: Long = 100 * (avaBefore - avaAfter) / avaBefore

        Log.e("", " groupId=${after.groupId}" + " 统计数据加载  avaAfter=$avaAfter  avaBefore=$avaBefore   improvePercent=$improvePercent%")

        Log.w("", "               统计数据加载  totalAfter=${opAfterLoadDataTotal} sizeAfter=$sizeAfter totalBefore=$opBeforeLoadDataTotal sizeBefore=$sizeBefore  ")
        Log.d("", "               统计数据加载  after" + "=${after.loadDataTimeList}   before=${before.loadDataTimeList}    ")
    }
}
