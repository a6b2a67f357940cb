/*
 * Forwards a view click to the share handler of the activity hosting the given LiveIntroFragment.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.fragment

import android.view.View

import com.zaltenex.newclass.mall.liveinfo.livedetail.IHandleShare

internal class ShareClickListener(
    private val list: List<*>,
    private val fragment: LiveIntroFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        // A null activity, or one that does not implement IHandleShare, makes the click do
        // nothing.
        if (fragment.activity is IHandleShare) {
            (fragment.activity as IHandleShare).onShareClick()
        }
    }
}
