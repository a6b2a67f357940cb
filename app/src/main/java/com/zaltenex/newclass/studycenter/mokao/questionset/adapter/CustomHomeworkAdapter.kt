/*
 * Builds the row views for a list of custom homework items, choosing by view type between an
 * empty-state row and a homework row. Every homework row gets the same click callback, which is
 * given to the adapter when it is built and passed on to each view holder.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.cspro.model.CSProNoDataModel
import com.zaltenex.newclass.cspro.viewholder.CSProNoDataItemViewHolder
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterSetCustomHomeworkItemBinding
import com.lorlanex.android.studycenter.model.CustomHomeworkData

class CustomHomeworkAdapter(
    val context: Context,
    val listener: (CustomHomeworkData) -> Unit
) : AbstractMultiRecycleViewAdapter<Visitable>(context) {

    companion object {
        /**
         * Item types are layout resource ids, and this one names the homework row layout.
         */
        val ITEM_TYPE_CUSTOM_HOMEWORK = R.layout.study_center_set_custom_homework_item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only the empty-state type gets its own holder; any other view type,
        // ITEM_TYPE_CUSTOM_HOMEWORK included, falls through to the homework row.
        return if (viewType == CSProNoDataModel.ITEM_TYPE) {
            CSProNoDataItemViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(CSProNoDataModel.ITEM_TYPE, parent, false)
            )
        } else {
            val view = StudyCenterSetCustomHomeworkItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
            CustomHomeworkViewHolder(context, view, listener)
        }
    }


}
