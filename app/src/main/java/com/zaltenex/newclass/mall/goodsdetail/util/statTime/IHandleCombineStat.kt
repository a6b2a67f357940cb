/*
 * Contract for comparing a before and an after StatGroupCombine: commpute does the comparison, and
 * getStatTotalTime sums the timings.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

interface IHandleCombineStat {
    fun commpute()

    val before: StatGroupCombine

    val after: StatGroupCombine

    /**
     * Negative times count as 0, so [300, -1, 200] totals 500, and an empty list gives 0.
     */
    fun getStatTotalTime(dataList: List<Long>): Long {
        var totalTime: Long = 0
        dataList.forEachIndexed { _, runnerTime ->
            totalTime += if (runnerTime > 0) runnerTime else 0
        }
        return totalTime
    }
}
