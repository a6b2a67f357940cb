/*
 * Turns the categoryDownloads list held by the base class into one tab fragment per category. It
 * then passes the fragments, titles and category ids to the callback; goodsId and showLoading are
 * not used.
 */
package com.zaltenex.newclass.download.fragment.video.download

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.fragment.video.BaseDownloadVideoListFragment
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage

class DownloadVideoStrategy : BaseDownloadStrategy<Any>() {
    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        // A null or empty list reports empty fragments and tabs.
        if (categoryDownloads?.isNotEmpty() == true) {
            initCategoryFragment()
        } else {
            mStrategyCallBack?.strategyCallBack(ArrayList(), ArrayList())
        }
    }

    private fun initCategoryFragment() {
        val list = ArrayList<SCFragmentPage>()
        val titles = ArrayList<String>()
        val categorys = ArrayList<Long>()
        categoryDownloads?.forEach { it: DownloadCategoryBean ->
            val name: String = if (!TextUtils.isEmpty(it.categoryAlias)) {
                it.categoryAlias
            } else {
                it.categoryName
            }
            list.add(
                SCFragmentPage(
                    BaseDownloadVideoListFragment.newInstance(it.categoryName, mResourceType, mDownloadGood, it) as Fragment,
                    name, it.category, it.isIsInStudyPlan
                )
            )
            titles.add(name)
            categorys.add(it.category)
        }
        mStrategyCallBack?.strategyCallBack(list, titles, categorys)
    }
}
