/*
 * Binds a group header row by showing the ListGroup's name in the text_title view, which is looked
 * up once when the holder is created and reused on every bind.
 */
package com.zaltenex.newclass.cspro.questionset.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zaltenex.newclass.studycenter.filterview.ListGroup
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class GuideGroupItemViewHolder(itemView: View) : BaseViewHolder<ListGroup>(itemView) {
    private val mTitleText: TextView = itemView.findViewById(R.id.text_title)
    override fun onBindViewHolder(context: Context, model: ListGroup, position: Int) {
        mTitleText.text = model.name
    }
}
