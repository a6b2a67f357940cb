/*
 * Binds one related-question search result. Highlight tags in its text become coloured HTML, and
 * the view and like counts are shown after fixed label prefixes.
 */
package com.zaltenex.newclass.faq.askquestion.viewholder

import android.text.Html
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.faq.response.SearchSolutionQuestionRes.SearchSolutionQuestionData
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterRelatedIssuesItemBinding

class RelatedIssuesViewHolder(val binding: StudyCenterRelatedIssuesItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: SearchSolutionQuestionData) {
        //高亮展示
        val hightLightColor = String.format(
            "#%06x",
            ContextCompat.getColor(
                itemView.context, R.color.primary_color
            ) and 0x00FFFFFF
        )
        // Matching is case-sensitive, so only exact lowercase tags are converted before
        // Html.fromHtml parses the string.
        var titleStr = data.contentText.replace("<highlight>", "<font color=\"$hightLightColor\">",false)
        titleStr = titleStr.replace("</highlight>", "</font>",false)
        binding.tvAskTitle.text = Html.fromHtml(titleStr)
        binding.tvLook.text = "浏览"+ data.views
        binding.tvLikes.text = "点赞"+ data.likeNum
    }

}
