/*
 * A multi-type RecyclerView adapter for the homework details screen. It holds one
 * CustomHomeworkDetailsTopModel. addModelData fills that model from the loaded data and adds it to
 * the list only inside the setQuestionData callback. Every view type here is inflated as a
 * top-item holder, and subclasses override onCreateViewHolder to add other types.
 */
package com.zaltenex.newclass.studycenter.customhomework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkDetailsTopModel
import com.zaltenex.newclass.studycenter.customhomework.viewholder.CustomHomeworkDetailsTopViewHolder
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterCustomHomeworkDetailsTopItemBinding
import com.lorlanex.android.studycenter.model.CustomHomeworkDetailsData

/**
 * 作业详情
 */
open class CustomHomeworkDetailsAdapter(val context: Context) : AbstractMultiRecycleViewAdapter<Visitable>(context) {

    /**
     * A single instance is reused, so each addModelData call changes this same object and adds it
     * to the list again.
     */
    var model: CustomHomeworkDetailsTopModel = CustomHomeworkDetailsTopModel()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not checked here; every row gets the top-item layout.
        val binding = StudyCenterCustomHomeworkDetailsTopItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CustomHomeworkDetailsTopViewHolder(binding)
    }

    open fun addModelData(data: CustomHomeworkDetailsData, isHomeworkDetails: Boolean) {
        model.isHomeworkDetails = isHomeworkDetails
        // The row is appended and the list redrawn only when setQuestionData invokes this
        // callback, not when addModelData returns.
        model.setQuestionData(data) {
            addData(model)
            notifyDataSetChanged()
        }
    }
}
