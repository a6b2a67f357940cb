/*
 * Receives a strategy's tabs through strategyCallBack and its requests to show or hide the loading
 * dialog; categorys defaults to empty.
 */
package com.zaltenex.newclass.download.fragment.video.download

import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage

interface IStrategyCallBack {
    /**
     * 获取数据回调
     * @param categorys category的列表，分类的id
     */
    fun strategyCallBack(fragments: MutableList<SCFragmentPage>, tabs: MutableList<String>, categorys: MutableList<Long> = ArrayList())
    fun showLoadingDialog()
    fun hideLoadingDialog()
}
