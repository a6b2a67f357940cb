/*
 * Holds the state that every material list strategy shares: initView fills it from the fragment
 * arguments, subclasses read it in getFolderList and report folders through the callback, and
 * onDestroy releases it.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import android.content.Context
import android.os.Bundle
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import rx.subscriptions.CompositeSubscription

abstract class BaseMaterialListStrategy : IMaterialListStrategy {

    protected var mCallback: IMaterialListCallback? = null
    protected var mResourceType = -1
    protected var mCategoryName = ""

    protected var mDownloadGood: DownloadGood? = null
    protected var mDownloadCategoryBean: DownloadCategoryBean? = null
    protected var mCompositeSubscription: CompositeSubscription? = null

    override fun initView(arguments: Bundle?) {
        // Created first so that subclasses can add requests to it; while it is null their safe add
        // calls are skipped and no request starts.
        mCompositeSubscription = CompositeSubscription()
        arguments?.let {
            mDownloadGood = it.getParcelable("extra_download_good")
            mResourceType = it.getInt("extra_resource_type", -1)
            mCategoryName = it.getString("key_category_name", "")
            mDownloadCategoryBean = it.getParcelable("extra_cspro_category_beans")
        }
    }

    override fun setStrategyCallback(callback: IMaterialListCallback) {
        this.mCallback = callback
    }

    override fun interceptorClick(activity: Context, bean: DownloadedFolderBean?) : Boolean{
        // By default the click is reported as not handled here.
        return false
    }

    override fun onDestroy() {
        mCallback = null
        mDownloadGood = null
        mDownloadCategoryBean = null
        // Unsubscribes any pending request, and the callback is already dropped, so a late
        // response reaches nothing.
        mCompositeSubscription?.clear()
        mCompositeSubscription = null
    }

}
