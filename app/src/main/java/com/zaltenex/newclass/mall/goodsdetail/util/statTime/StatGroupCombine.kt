/*
 * Immutable snapshot of one group's sample count, timing lists and first-load timestamps, read by
 * the IHandleCombineStat comparers.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

class StatGroupCombine(
        val groupId: Int,
        val size: Int,
        val loadDataTimeList : List<Long>,
        val loadWebViewTimeList: List<Long>,
        val loadWebViewTimeAfterShowViewList: List<Long>,
        val firstLoadWebViewTime: Long,
        val firstLoadDataTime: Long
) {

    /**
     * Clamps negative offsets to 0: 1500 − 1200 gives 300, while 1200 − 1500 gives 0.
     */
    fun getLoadDataToWebViewTime(): Long {
        val offsetTime: Long = firstLoadWebViewTime - firstLoadDataTime
        return if (offsetTime > 0) offsetTime else 0
    }
}
