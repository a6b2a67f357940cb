/*
 * Reuses the discover article list adapter to show leave-word posts and changes only their look.
 * Attention and more buttons are switched on, and each bound row gets larger content text and a
 * bold author name. Since these setters run after the parent's bind, they override any sizes the
 * parent applied.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter
import com.zaltenex.newclass.discover.viewholder.DiscoverBaseArticleListItemViewHolder as DiscoverBaseArticleItemViewHolder
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewShort

class LeaveWordAdapter(val mContext: Context?) : DiscoverBaseArticleListAdapter(mContext) {

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return super.onCreateViewHolder(viewGroup, viewType)
    }

    override fun isShowAttention(): Boolean {
        return true
    }

    override fun isShowMoreButton(): Boolean {
        return true
    }


    /**
     * Super runs first so data and default styling are in place. Holders that are not article item
     * holders keep the parent's look unchanged.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is DiscoverBaseArticleItemViewHolder<*>) {
            viewHolder.setContentTextSize(16f)
            viewHolder.setAuthorNameTextSize(14f)
            viewHolder.setAuthorNameTextStyle(true)
            // A short post's content view also has its totalContentView set to 16sp.
            val articleView = viewHolder.articleView
            if (articleView is DiscoverArticleViewShort) {
                // The unit is given explicitly as SP to match the 16f used above. The null-safe
                // call skips short views that have no total content view.
                articleView.totalContentView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
    }
}
