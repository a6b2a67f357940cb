/*
 * Turns the per-group timing records kept by StatTimeUtil into per-group summaries, then compares
 * the records filed with the optimization flag off against those filed with it on. handleStat runs
 * on a background thread and reads both maps from the StatTimeUtil singleton. It summarizes each
 * map with getStatListData, and for every group id found in both maps it runs commpute on a
 * LoadDataTimeGet and a LoadWebViewOffsetTimeGet built from that pair.
 */
package com.zaltenex.newclass.mall.goodsdetail.util.statTime

import android.util.SparseArray
import androidx.core.util.keyIterator
import com.yy.android.educommon.log.YLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object StatTimeProcesser {

    /**
     * There is one worker thread, so successive handleStat calls run one after another in
     * submission order.
     */
    var singleExecutorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Builds one StatGroupCombine per group id, in the SparseArray's key order, and returns an
     * empty list for an empty map. The time lists keep record order, and size is the record count.
     * Example: records (lodDataTime 300, flagged first) and (250) give the list [300, 250], size 2
     * and firstLoadDataTime 300.
     */
    fun getStatListData(statTimeBeanList: SparseArray<MutableList<StatTimeBean?>>): ArrayList<StatGroupCombine> {
        val arrayList: ArrayList<StatGroupCombine> = ArrayList<StatGroupCombine>()

        if (statTimeBeanList.size() > 0) {
            for (groupId in statTimeBeanList.keyIterator()) {
                val list = statTimeBeanList.get(groupId)

                var firstLoadWebViewTime: Long = 0
                var firstLoadDataTime: Long = 0
                var size: Int = 0

                val loadDataLTimeList: ArrayList<Long> = ArrayList()
                val loadWebViewTimeList: ArrayList<Long> = ArrayList()
                val loadWebViewOffsetTimeList: ArrayList<Long> = ArrayList()
                list.forEach {
                    loadDataLTimeList.add(it!!.lodDataTime)
                    loadWebViewTimeList.add(it.loadWebViewTime)
                    loadWebViewOffsetTimeList.add(it.getOffsetTime())
                    size++

                    if (it.isFirstLoadInCurrentGroupId) {
                        // If no record is flagged, both first-load times stay 0. If several
                        // records are flagged, the last one wins.
                        firstLoadWebViewTime = it.loadWebViewTime
                        firstLoadDataTime = it.lodDataTime
                    }
                }

                YLog.info(
                    "this",
                    "keepon groupId=$groupId firstLoadWebViewTime=$firstLoadWebViewTime statTimeBeanList= $list  "
                )

                arrayList.add(
                    StatGroupCombine(
                        groupId,
                        size,
                        loadDataLTimeList,
                        loadWebViewTimeList,
                        loadWebViewOffsetTimeList,
                        firstLoadWebViewTime,
                        firstLoadDataTime
                    )
                )
            }
        }

        return arrayList
    }


    fun handleStat() {
        singleExecutorService.execute {
            val statTimeBeanListMapBefore: SparseArray<MutableList<StatTimeBean?>> =
                StatTimeUtil.inStance.statTimeBeanListMapBefore

            val statTimeBeanListMapAfter: SparseArray<MutableList<StatTimeBean?>> =
                StatTimeUtil.inStance.statTimeBeanListMapAfter

            val statListDataBefore: ArrayList<StatGroupCombine> =
                getStatListData(statTimeBeanListMapBefore)
            val statListDataAfter: ArrayList<StatGroupCombine> =
                getStatListData(statTimeBeanListMapAfter)

            statListDataBefore.forEach {
                // Group ids are unique keys in a SparseArray, so each before group matches at most
                // one after group. Groups present in only one map are skipped.
                statListDataAfter.forEach { after ->

                    if (after.groupId == it.groupId) {
                        val loadDataTimeGet = LoadDataTimeGet(it, after);

                        val loadWebViewTimeGet = LoadWebViewOffsetTimeGet(it, after);

                        loadDataTimeGet.commpute();
                        loadWebViewTimeGet.commpute();
                    }

                }
            }
        }
    }
}
