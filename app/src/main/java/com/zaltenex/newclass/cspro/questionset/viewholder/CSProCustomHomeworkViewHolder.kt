/*
 * Binds one custom homework row. Each bind stores the item for the row click, shows the title, and
 * sets the deadline text, the status label and the action button style from the item. The click
 * listener is set once in init and passes on whatever data was last bound, so a tap before any
 * bind does nothing.
 */
package com.zaltenex.newclass.cspro.questionset.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.zaltenex.newclass.cspro.questionset.model.CSProCustomHomeworkModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproSetCustomHomeworkItemBinding
import com.lorlanex.android.studycenter.model.CSProCustomHomeworkData
import java.text.SimpleDateFormat

class CSProCustomHomeworkViewHolder(
                 val binding: CsproSetCustomHomeworkItemBinding, val listener: (data: CSProCustomHomeworkData) -> Unit)
	: BaseViewHolder<CSProCustomHomeworkModel>(binding.root) {

	private var mData: CSProCustomHomeworkData? = null
	/**
	 * Formats epoch milliseconds as month/day hour:minute, so a deadline shows as something like
	 * "03/07 14:05截止".
	 */
	private val mSimpleDateFormat = SimpleDateFormat("MM/dd HH:mm")

	init {
		binding.root.setOnClickListener {
			mData?.let { listener.invoke(it) }
		}
	}

	override fun onBindViewHolder(context: Context?, model: CSProCustomHomeworkModel?, position: Int) {
		super.onBindViewHolder(context, model, position)

		// If the model or its data is null, no view is touched and mData keeps the item from the
		// earlier bind.
		model?.data?.let {
			mData = it
			binding.titleView.text = it.homeworkTitle
            setDescText(it)
		}
	}

	private fun setDescText(data: CSProCustomHomeworkData) {
		// The deadline only shows when endSubmitDate is positive. Zero or a negative value hides
		// the text and the divider, and sets the status margin to 0 so the status moves to the
		// start.
		if (data.endSubmitDate > 0) {
			binding.tvDeadTime.visibility = View.VISIBLE
			binding.viewDescLine.visibility = View.VISIBLE
			binding.tvDeadTime.text = "${mSimpleDateFormat.format(data.endSubmitDate)}截止"
			// 8dp is converted to pixels for the current display density.
			setStartMargin(DisplayUtils.dip2px(mContext, 8f))
		} else {
			binding.tvDeadTime.visibility = View.GONE
			binding.viewDescLine.visibility = View.GONE
			binding.tvDeadTime.text = ""
			setStartMargin(0)
		}

		// Holders are reused, so every branch sets the text and colors again. Status 0 and any
		// unknown value show the filled "做题" button. Statuses 1 and 2 show the white-filled "查看"
		// button and differ only in the status label and its color.
		when (data.status) {
            0 -> {
				binding.tvSubmitStatus.text = "未提交"
				binding.tvSubmitStatus.setTextColor(Color.parseColor("#FFFF6447"))

				binding.tvStart.text = "做题"
				binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.white))
				binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.cspro_theme_color)).init()
			}
            1 -> {
				binding.tvSubmitStatus.text = "已提交"
				binding.tvSubmitStatus.setTextColor(Color.parseColor("#FF9499A7"))

				binding.tvStart.text = "查看"
				binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.cspro_theme_color))
				binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.white)).init()
			}
            2 -> {
				binding.tvSubmitStatus.text = "已批改"
				binding.tvSubmitStatus.setTextColor(Color.parseColor("#FF376CE8"))

				binding.tvStart.text = "查看"
				binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.cspro_theme_color))
				binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.white)).init()
			}
            else -> {
				binding.tvSubmitStatus.text = ""

				binding.tvStart.text = "做题"
				binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.white))
				binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.cspro_theme_color)).init()
			}
        }
	}

	private fun setStartMargin(startMargin: Int) {
		// This cast assumes the parent layout gives the view MarginLayoutParams. Setting
		// layoutParams again asks for a new layout so the new margin is applied.
		val params = binding.tvSubmitStatus.layoutParams as ViewGroup.MarginLayoutParams
		params.marginStart = startMargin
		binding.tvSubmitStatus.layoutParams = params
	}
}
