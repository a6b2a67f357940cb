/*
 * Builds the view holders for a RecyclerView list that mixes custom homework rows with a no-data
 * placeholder. The view type is a layout resource id. The placeholder type is matched explicitly,
 * and every other type falls through to the homework row. Each homework holder gets a fresh item
 * binding and the listener given to the constructor.
 */
package com.zaltenex.newclass.cspro.questionset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.cspro.model.CSProNoDataModel
import com.zaltenex.newclass.cspro.questionset.viewholder.CSProCustomHomeworkViewHolder
import com.zaltenex.newclass.cspro.viewholder.CSProNoDataItemViewHolder
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproSetCustomHomeworkItemBinding
import com.lorlanex.android.studycenter.model.CSProCustomHomeworkData

class CSProCustomHomeworkAdapter(
    val context: Context,
    val listener: (CSProCustomHomeworkData) -> Unit
) :
    AbstractMultiRecycleViewAdapter<Visitable>(context) {

    companion object {
        /**
         * The layout id doubles as the homework view type, but onCreateViewHolder never tests
         * against it, because every non-placeholder type already takes the homework branch.
         */
        val ITEM_TYPE_CUSTOM_HOMEWORK = R.layout.cspro_set_custom_homework_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // CSProNoDataModel.ITEM_TYPE is both the matched view type and the layout inflated, so
            // the placeholder's type has to be a valid layout id.
            CSProNoDataModel.ITEM_TYPE -> {
                CSProNoDataItemViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        CSProNoDataModel.ITEM_TYPE, parent, false
                    )
                )
            }
            else -> {  //作业列表
                // Inflated with attachToParent false because RecyclerView attaches item views
                // itself.
                val csproSetCustomHomeworkItemBinding =
                    CsproSetCustomHomeworkItemBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                    )
                // Every row gets the same constructor callback, typed on CSProCustomHomeworkData.
                CSProCustomHomeworkViewHolder(
                    csproSetCustomHomeworkItemBinding,listener)
            }
        }
    }
}
