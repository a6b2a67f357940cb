/*
 * Renders one custom homework row: the title, an optional deadline, a submission status label and
 * a start button whose text and colours depend on that status. onBindViewHolder stores the bound
 * data and calls setDescText. setDescText then uses setStartMargin to move the status label,
 * depending on whether a deadline is shown. The button's click listener is set once at
 * construction and reads the stored data, so a tap reports the item most recently bound to this
 * holder.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.CustomHomeworkModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterSetCustomHomeworkItemBinding
import com.lorlanex.android.studycenter.model.CustomHomeworkData
import java.text.SimpleDateFormat

class CustomHomeworkViewHolder(
    val context: Context?, val binding: StudyCenterSetCustomHomeworkItemBinding,
    val listener: (CustomHomeworkData) -> Unit
) : BaseViewHolder<CustomHomeworkModel>(binding.root) {


    /**
     * Last data bound to this holder; it stays null until a bind with non-null data, and until
     * then taps on tvStart do nothing.
     */
    private var mData: CustomHomeworkData? = null

    /**
     * Month/day and 24-hour time with no year, so a deadline at 14:05 on 3 September shows as
     * 09/03 14:05.
     */
    private val mSimpleDateFormat: SimpleDateFormat = SimpleDateFormat(
        "MM/dd HH:mm"
    )

    init {
        binding.tvStart.setOnClickListener {
            mData?.let {
                listener.invoke(it)
            }
        }
    }

    override fun onBindViewHolder(context: Context?, model: CustomHomeworkModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        // A null model or null data skips the whole block, so mData and the views stay as the
        // previous bind left them.
        model?.data?.let {
            mData = it
            binding.titleView.text = it.homeworkTitle
            setDescText(it)
        }
    }

    private fun setDescText(it: CustomHomeworkData) {
        // endSubmitDate is passed to format as a number, which SimpleDateFormat reads as epoch
        // milliseconds. Zero or a negative value means no deadline: the time and divider are
        // hidden and the 8dp gap before the status label is removed.
        if (it.endSubmitDate > 0) {
            binding.tvDeadTime.visibility = View.VISIBLE
            binding.viewDescLine.visibility = View.VISIBLE
            binding.tvDeadTime.text = (mSimpleDateFormat.format(it.endSubmitDate) + "截止")
            setStartMargin(DisplayUtils.dip2px(mContext, 8f))
        } else {
            binding.tvDeadTime.visibility = View.GONE
            binding.viewDescLine.visibility = View.GONE
            binding.tvDeadTime.text = ""
            setStartMargin(0)
        }
        // Status 1 (submitted) and 2 (graded) show a white "查看" button, and 0 shows a filled "做题"
        // button. Any other value clears tvSubmitStatus and shows the filled "做题" button.
        when(it.homeworkStatus) {
            // Every branch sets the button's text and colours, because the holder is reused and
            // must not keep the look of an earlier item.
            1 -> {
                binding.tvSubmitStatus.text = "已提交"
                binding.tvSubmitStatus.setTextColor(Color.parseColor("#FF9499A7"))
                binding.tvStart.text = "查看"
                binding.tvSubmitStatus.setTextColor(Color.parseColor("#FF9499A7"))
                binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.study_theme_color))
                binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.white)).init()
            }
            2 -> {
                binding.tvSubmitStatus.text = "已批改"
                binding.tvSubmitStatus.setTextColor(Color.parseColor("#FF376CE8"))
                binding.tvStart.text = "查看"
                binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.study_theme_color))
                binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.white)).init()
            }
            0 -> {
                binding.tvSubmitStatus.text = "未提交"
                binding.tvSubmitStatus.setTextColor(Color.parseColor("#FFFF6447"))
                binding.tvStart.text = "做题"
                binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.white))
                binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.study_theme_color)).init()
            }
            else -> {
                binding.tvSubmitStatus.text = ""
                binding.tvStart.text = "做题"
                binding.tvStart.setTextColor(binding.tvStart.context.resources.getColor(R.color.white))
                binding.tvStart.setFillColor(binding.tvStart.context.resources.getColor(R.color.study_theme_color)).init()
            }
        }
    }

    /**
     * The cast assumes the status label's parent uses margin layout params. Assigning the params
     * back makes the view apply the new start margin, which is given in pixels.
     */
    private fun setStartMargin(id: Int) {
        val layoutParams = binding.tvSubmitStatus.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = id
        binding.tvSubmitStatus.layoutParams = layoutParams
    }
}
