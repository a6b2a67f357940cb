/*
 * Relays a view click to the fragment's onSubscribeClick, passing the live-detail bean captured
 * when the listener was built.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.fragment

import android.view.View

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean

internal class SubscribeClickListener(
    private val bean: GoodsLiveDetailBean,
    private val list: List<*>,
    private val fragment: LiveIntroFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        fragment.onSubscribeClick(bean)
    }
}
