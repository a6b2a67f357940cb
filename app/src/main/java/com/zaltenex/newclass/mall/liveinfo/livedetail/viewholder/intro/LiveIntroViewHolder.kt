package com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.intro

import android.content.Context
import android.text.Html

import com.zaltenex.newclass.mall.databinding.ItemGoodsLiveIntroduceLayoutBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.kt.ext.yes

/**
 * @Description:  直播简介
 */
class LiveIntroViewHolder(val binding: ItemGoodsLiveIntroduceLayoutBinding) : BaseViewHolder<LiveIntroModel>(binding.root) {

    override fun onBindViewHolder(context: Context?, model: LiveIntroModel, position: Int) {
        // An empty intro skips loading altogether.
        model.introduceHtmlString.isNotEmpty().yes {
            // fromHtml().toString() decodes entities and drops tags, so escaped markup like
            // &lt;p&gt; reaches the WebView as real HTML.
            binding.webView.loadDataWithBaseURL(null,
                Html.fromHtml(model.introduceHtmlString).toString(),
                "text/html; charset=UTF-8",
                null,
                null
            )
        }
    }

}
