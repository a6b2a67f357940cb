/*
 * Builds each search result's title as one styled string: an optional source tag drawn by a span
 * over a leading space, then the result name with every occurrence of mDefaultSearchWord coloured.
 * getStartTab picks the tag label from the question's is_al flag and source, and getSignTextSpan
 * gives every tag the same colours, sizes and padding. mDefaultSearchWord is read at bind time, so
 * changing it affects only rows bound afterwards. Clicking a row hands its whole item to
 * mContentClickListener.
 */
package com.zaltenex.newclass.faq.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.faq.entity.FAQQuestion
import com.zaltenex.newclass.faq.adapter.bean.FAQSearchInfo
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.SignTextSpan
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class FAQSearchItemAdapter(context: Context?) :
    AbstractBaseRecycleViewAdapter<FAQSearchInfo>(context) {
    /**
     * While null, row clicks do nothing.
     */
    var mContentClickListener: OnSearchClickListener? = null
    /**
     * Null or empty turns highlighting off, and names are shown in plain text.
     */
    var mDefaultSearchWord: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_faq_search_info, parent, false)
        return SearchInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchInfoViewHolder) {

            // A new builder is made for each bind, so a recycled holder keeps no spans from the
            // item it showed before.
            val faqSearchInfo = getItem(position) as FAQSearchInfo?
            val spannableStringBuilder = SpannableStringBuilder()

            //设置来源的标签Tab
            val faqQuestion = faqSearchInfo?.faqQuestion
            // Without a question no tag is added, and the text starts directly with the name.
            if (faqQuestion != null) {
                // The tag needs a non-empty source, so an item with is_al == 1 but no source gets
                // no tag.
                if (!TextUtils.isEmpty(faqQuestion?.source)) {
                    // One-space placeholder at index 0 that the tag span covers; the name is
                    // appended after it.
                    spannableStringBuilder.append(" ")
                    // The label comes from the rules in getStartTab, checked in their written
                    // order.
                    var startTab: SignTextSpan = getStartTab(holder.itemView.context, faqQuestion!!)

                    startTab?.setRightMarginDpValue(DisplayUtils.dip2px(2f))
                    // The span covers exactly index 0 to 1, the placeholder space.
                    // Exclusive-exclusive bounds keep it from spreading over the name appended
                    // after it.
                    spannableStringBuilder.setSpan(startTab, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // A null or empty name adds nothing, so the row may show only the tag or be blank.
            if (!TextUtils.isEmpty(faqSearchInfo?.name)) {
                val spannableString = SpannableString(faqSearchInfo?.name)
                if (!TextUtils.isEmpty(mDefaultSearchWord)) {
                    try {
                        // The search word is quoted before compiling, so it is matched literally.
                        val pattern = Pattern.compile(Pattern.quote(mDefaultSearchWord!!))
                        // Matching is case-sensitive. For example, the name "abcab" with the word
                        // "ab" gets colour on 0–2 and on 3–5.
                        val matcher = pattern.matcher(faqSearchInfo?.name!!)
                        // Every match is coloured, not only the first.
                        while (matcher.find()) {
                            // A new span object is created for each match, because setting the
                            // same object again would move its range instead of adding a second
                            // highlight.
                            spannableString.setSpan(
                                ForegroundColorSpan(
                                    mContext.resources.getColor(
                                        R.color.primary_blue
                                    )
                                ), matcher.start(),
                                matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    } catch (e: PatternSyntaxException) {
                        // If compiling fails, the name is still appended below, just without
                        // highlights.
                        YLog.error(this, "onBindViewHolder: ", e)
                    }
                }
                // Spans move with the appended text, so highlights stay on the name even though it
                // follows the one-character tag.
                spannableStringBuilder.append(spannableString)
            }
            // Assigned even when the builder is empty, so a recycled row never keeps the previous
            // item's title.
            holder.faqTitleCtv?.text = spannableStringBuilder

            // The listener receives null when the row has no item.
            holder.itemView.setOnClickListener {
                mContentClickListener?.onTitleClick(
                    faqSearchInfo
                )
            }
        }
    }

    /**
     * Checked in order: is_al == 1 wins over any source value, and any source not listed falls
     * back to the last label.
     */
    private fun getStartTab(context: Context, faqQuestion: FAQQuestion): SignTextSpan {
        //根据来源选择标签Tab
        var startTab: SignTextSpan = if (faqQuestion.is_al == 1
            || faqQuestion.source == "app_yss" || faqQuestion.source == "uc_yss"
        ) {
            getSignTextSpan(context, "云私塾")
        } else if (faqQuestion.source == "live" || faqQuestion.source == "record") {
            getSignTextSpan(context, "课")
        } else if (faqQuestion.source == "question") {
            getSignTextSpan(context, "题")
        } else {
            // Reached for any non-empty source not matched above, because empty sources are
            // filtered out before this method is called.
            getSignTextSpan(context, "材")
        }
        return startTab
    }

    /**
     * Every tag uses the same colour resource, the same converted sizes and white text, with 3dp
     * padding on each side and none above or below; only the label differs.
     */
    private fun getSignTextSpan(context: Context, signTextString: String): SignTextSpan {
        val textSpan = SignTextSpan(
            context,
            signTextString
            , context.resources.getColor(R.color.downloading_blue),
            DisplayUtils.dip2px(11f),
            Color.WHITE, DisplayUtils.dip2px(2f)
        )
        // 设置左右内边距
        textSpan.setTextPadding(
            DisplayUtils.dip2px(3f),
            0,
            DisplayUtils.dip2px(3f),
            0
        );
        return textSpan
    }

    class SearchInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null if the layout lacks this id; the bind code then sets no text.
         */
        var faqTitleCtv: TextView? = itemView.findViewById(R.id.tv_faq_content)
    }

    interface OnSearchClickListener {
        /**
         * Receives the whole search item rather than an id or a position.
         */
        fun onTitleClick(content: FAQSearchInfo?)
    }
}
