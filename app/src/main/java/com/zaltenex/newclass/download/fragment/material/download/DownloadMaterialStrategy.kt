/*
 * Turns an already loaded list of download categories into one material list tab per category and
 * reports the tabs through the strategy callback. getLocalOrServiceBeans is the entry point. It
 * reads the inherited categoryDownloads and ignores its goodsId and showLoading arguments, and
 * initCategoryFragment builds the pages, titles and ids that the callback receives.
 */
package com.zaltenex.newclass.download.fragment.material.download

import android.text.TextUtils
import com.zaltenex.newclass.download.fragment.material.BaseDownloadListMaterialFragment
import com.zaltenex.newclass.download.fragment.video.download.BaseDownloadStrategy
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage

class DownloadMaterialStrategy : BaseDownloadStrategy<Any>() {
    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        // A null list and an empty list are handled the same way: the callback still fires, with
        // three empty lists.
        if (!categoryDownloads.isNullOrEmpty()) {
            initCategoryFragment()
        } else {
            if (mStrategyCallBack != null) {
                mStrategyCallBack!!.strategyCallBack(ArrayList<SCFragmentPage>(), ArrayList(), ArrayList())
            }
        }
    }

    private fun initCategoryFragment() {
        val categoryFragments = ArrayList<SCFragmentPage>()
        val titles = ArrayList<String>()
        val categoryIds = ArrayList<Long>()
        for (categoryDownload in categoryDownloads.orEmpty()) {
            // The alias wins when it is not empty. For example, name X with alias Y gives the tab
            // title Y, while the fragment still receives the name X.
            val tabTitle = if (TextUtils.isEmpty(categoryDownload.categoryAlias)) categoryDownload.categoryName else categoryDownload.categoryAlias
            categoryFragments.add(SCFragmentPage(BaseDownloadListMaterialFragment.newInstance(categoryDownload.categoryName, mResourceType, mDownloadGood, categoryDownload), tabTitle, categoryDownload.category, categoryDownload.isIsInStudyPlan))
            // Titles and ids are appended in the same loop as the pages, so index i of all three
            // lists refers to the same category.
            titles.add(tabTitle)
            categoryIds.add(categoryDownload.category)
        }
        if (mStrategyCallBack != null) {
            mStrategyCallBack!!.strategyCallBack(categoryFragments, titles, categoryIds)
        }
    }
}
