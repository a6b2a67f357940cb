package com.zaltenex.newclass.cspro.listener

import com.edu24.data.server.cspro.response.CSProTargetRes

/**
 * 父类容器 实现的接口
 *
 */
interface IParentFragmentListener {
    /**
     * 切换到哪个子页面
     * @param type
     */
    fun switchFragment(type: Int)

    /**
     * 设置刷新
     * @param refresh
     */
    fun setRefresh(refresh: Boolean)

    /**
     * 刷新显示tab选择的字段
     */
    fun refreshTagBean(targetBean: CSProTargetRes.TargetBean?)

    /**
     * Values accepted by switchFragment: TYPE_PLANNING opens the study plan page, TYPE_AUTONOMY
     * the self-planning page.
     */
    companion object {
        const val TYPE_PLANNING = 1 //自带切换到学习规划
        const val TYPE_AUTONOMY = 2 //自带切换到自主规划
    }
}
