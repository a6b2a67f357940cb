/*
 * Times the loading steps of the goods detail page and collects the results per group id.
 * startStatTime opens a StatTimeBean and restarts the clock. The two specific end methods store
 * the elapsed milliseconds in that bean and then try to file it, while endStartTime only logs.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

import android.util.SparseArray
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity
import com.yy.android.educommon.log.YLog

class StatTimeUtil private constructor() {

    //记录总的统计耗时 优化前的数据
    var statTimeBeanListMapBefore: SparseArray<MutableList<StatTimeBean?>> = SparseArray()

    //记录总的统计耗时 优化后的数据
    var statTimeBeanListMapAfter: SparseArray<MutableList<StatTimeBean?>> = SparseArray()


    /**
     * Holds the bean for the group being timed. Each startStatTime call replaces it.
     */
    var statTimeBean: StatTimeBean? = null


    var mStartTime: Long = 0
    private var groupId = 0


    fun startStatTime(groupId: Int) {
        this.groupId = groupId
        // The bean receives mStartTime as it stood before this call, and the clock is reset to now
        // only after that.
        statTimeBean = StatTimeBean(mStartTime, groupId, GoodsDetailActivity.sGoodsDetailOptimizationOpen)
        mStartTime = System.currentTimeMillis()
    }


    @JvmOverloads
    fun endStartTimeLoadData(logLevel: Int = 1) {
        // Elapsed time since the last startStatTime: for example, a start at 1000 and an end at
        // 1350 give 350.
        val spendTime = System.currentTimeMillis() - mStartTime
        val logStr = "spendTime=" + spendTime
        statTimeBean?.let {
            it.lodDataTime = spendTime
        }

        YLog.info("", "StatTimeUtil endStartTime $logStr  groupId=$groupId  $LOAD_DATA_FINISH")

        checkStatTimeBeanValid()
    }


    /**
     * Files the bean only if isValidData accepts it. The optimization flag at this moment, not the
     * one stored in the bean, picks the after or before map. The first bean filed for a group
     * creates that group's list and is marked as first.
     */
    private fun checkStatTimeBeanValid() {

        statTimeBean?.let {

            if (!it.isValidData()) {
                return@let
            }

            var isFirstLoadInCurrentGroupID = false

            val mapListBean = if (GoodsDetailActivity.sGoodsDetailOptimizationOpen) statTimeBeanListMapAfter else statTimeBeanListMapBefore

            var list = mapListBean[it.groupId]
            if (list == null) {
                list = ArrayList()
                isFirstLoadInCurrentGroupID = true
            }

            it.isFirstLoadInCurrentGroupId = isFirstLoadInCurrentGroupID

            list.add(it)
            mapListBean.put(it.groupId, list);
        }
    }


    @JvmOverloads
    fun endStartTimeWebViewFinish(logLevel: Int = 1) {
        val spendTime = System.currentTimeMillis() - mStartTime
        val logStr = "spendTime=" + spendTime
        statTimeBean?.let {
            it.loadWebViewTime = spendTime
        }
        YLog.info("", "StatTimeUtil endStartTime $logStr  groupId=$groupId  $WEB_VIEW_LOAD_FINISH")

        checkStatTimeBeanValid()
    }


    // logLevel: 2 = info, 1 = debug, 3 = warn
    @JvmOverloads
    fun endStartTime(tag: String, logLevel: Int = 1) {
        val spendTime = System.currentTimeMillis() - mStartTime
        val logStr = "spendTime=" + spendTime
        // Any other logLevel value logs nothing.
        when (logLevel) {
            2 ->
                YLog.info("", "StatTimeUtil endStartTime $logStr  groupId=$groupId  $tag")
            1 -> YLog.debug("", "StatTimeUtil endStartTime $logStr  groupId=$groupId  $tag")
            3 -> YLog.warn("", "StatTimeUtil endStartTime $logStr  groupId=$groupId  $tag")
        }
    }

    companion object {
        @JvmStatic
        val inStance = StatTimeUtil()

        const val LOAD_DATA_FINISH = "接口数据获取完成"
        const val WEB_VIEW_LOAD_FINISH = "详情加载完成"


        const val ALL_LOAD_FINISH = "全部加载完成"
    }


}
