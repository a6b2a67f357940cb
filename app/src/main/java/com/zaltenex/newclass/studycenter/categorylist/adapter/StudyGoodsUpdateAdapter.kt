/*
 * Shows one text row per course-update entry, giving the product name and how many lectures it
 * recently added.
 */
package com.zaltenex.newclass.studycenter.categorylist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

class StudyGoodsUpdateAdapter(var context: Context) :
    AbstractBaseRecycleViewAdapter<SCCourseUpdateRes.UpdateBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.study_goods_update_item, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            val item = getItem(position)
            // For productName "A" and updateCount 3 the row reads "A近期更新了3讲"; a null item or field
            // is printed as the text "null" by string templates.
            holder.content?.text = "${item?.productName}近期更新了${item?.updateCount}讲"
        }
    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder, and the safe call when binding skips rows where
         * it is null.
         */
        var content: TextView? = itemView.findViewById(R.id.tv_sc_update_content)
    }

}
