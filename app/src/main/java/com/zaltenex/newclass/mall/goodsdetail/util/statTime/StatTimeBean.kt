/*
 * Mutable timing record for one load, tagged with its group and an optimization flag; both times
 * are filled in after construction.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

class StatTimeBean(val startTime: Long, val groupId: Int, val isOptimization: Boolean) {

    var isFirstLoadInCurrentGroupId = false

    var lodDataTime: Long = 0
    var loadWebViewTime: Long = 0

    /**
     * The record counts as valid only once both times are positive.
     */
    fun isValidData(): Boolean {
        return lodDataTime > 0 && loadWebViewTime > 0
    }

    /**
     * The difference is clamped at 0, so a data time of 500 and a web-view time of 200 give 0.
     */
    fun getOffsetTime(): Long {
        val offsetTime: Long = loadWebViewTime - lodDataTime
        return if (offsetTime > 0) offsetTime else 0
    }

    /**
     * The string omits startTime, isOptimization and lodDataTime.
     */
    override fun toString(): String {
        return "StatTimeBean( groupId=$groupId, " +
                " isFirstLoadInCurrentGroupId=$isFirstLoadInCurrentGroupId, " +
                "loadwebViewTime=$loadWebViewTime)"
    }

}
