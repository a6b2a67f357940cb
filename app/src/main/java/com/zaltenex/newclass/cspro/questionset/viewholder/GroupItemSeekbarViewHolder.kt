/*
 * Binds one row holding a tick slider whose range comes from model.max and whose position comes
 * from model.pro, with a numeric tip that floats above the thumb. The left and right icons jump
 * the slider to 0 or to its tick count and report that value through seekbarListener at once,
 * while dragging reports only on touch-up. Every progress change from the slider callback rewrites
 * the tip text and calls changeTipsLocation, which recomputes the tip's left margin from the
 * progress fraction and the slider's measured width.
 */
package com.zaltenex.newclass.cspro.questionset.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zaltenex.newclass.cspro.questionset.model.GuideQuestionNumModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.skin.ui.SkinSlider
import com.lorlanex.android.studycenter.databinding.StudyCenterItemChapterGuideChildSeekbarBinding

@SuppressLint("SetTextI18n")
class GroupItemSeekbarViewHolder(private val binding: StudyCenterItemChapterGuideChildSeekbarBinding,
                                 private val seekbarListener: (Int) -> Unit) : BaseViewHolder<GuideQuestionNumModel>(binding.root) {

    override fun onBindViewHolder(context: Context, model: GuideQuestionNumModel, position: Int) {
        binding.ivLeftIcon.setOnClickListener {
            binding.seekbar.currentProgress = 0
            binding.tvSeekbarProgressTips.text = "0"
            seekbarListener.invoke(0)
        }
        binding.ivRightIcon.setOnClickListener {
            seekbarListener.invoke(binding.seekbar.tickCount)
            binding.seekbar.currentProgress = binding.seekbar.tickCount
            binding.tvSeekbarProgressTips.text = binding.seekbar.currentProgress.toString()
        }
        // Captured by the callback below; it keeps the fromUser flag of the latest progress change
        // so onTouchUp reports only when the user moved the thumb, and each bind starts it again
        // at false.
        var curFromUser = false
        binding.seekbar.setCallback(object : SkinSlider.Callback {
            override fun onProgressChange(slider: SkinSlider?, progress: Int, tickCount: Int, fromUser: Boolean) {
                curFromUser = fromUser
                binding.tvSeekbarProgressTips.text = "$progress"
                if (progress >= 0) {
                    binding.llTipsProgress.visibility = View.VISIBLE
                } else {
                    binding.llTipsProgress.visibility = View.INVISIBLE
                }
                changeTipsLocation(progress)
            }

            override fun onTouchDown(slider: SkinSlider?, progress: Int, tickCount: Int, hitThumb: Boolean) {
                //nothing
            }

            override fun onTouchUp(slider: SkinSlider?, progress: Int, tickCount: Int) {
                if (curFromUser) {
                    seekbarListener.invoke(progress)
                }
            }

            override fun onStartMoving(slider: SkinSlider?, progress: Int, tickCount: Int) {
                //nothing
            }

            override fun onStopMoving(slider: SkinSlider?, progress: Int, tickCount: Int) {
                //nothing
            }
        })
        // tickCount is set before currentProgress so the progress is applied against this row's
        // range.
        binding.seekbar.tickCount = model.max
        binding.seekbar.currentProgress = model.pro
        // A negative pro hides the tip with INVISIBLE, which keeps its layout space.
        if (model.pro >= 0) {
            binding.llTipsProgress.visibility = View.VISIBLE
        } else {
            binding.llTipsProgress.visibility = View.INVISIBLE
        }
        binding.tvSeekbarProgressTips.text = "${model.pro}"
    }

    private fun changeTipsLocation(progress: Int) {
        var spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.llTipsProgress.measure(spec, spec)
        val quotaWidth = binding.llTipsProgress.measuredWidth
        spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.tvSeekbarProgressTips.measure(spec, spec)
        var sbWidth = binding.seekbar.measuredWidth - DisplayUtils.dip2px(itemView.context, 44f)
        // Before layout the slider's measured width is 0, so the subtraction goes negative and the
        // track width is estimated from the screen width minus 44dp and 80dp.
        if (sbWidth < 0) {
            sbWidth = DisplayUtils.getScreenWidth(itemView.context) - DisplayUtils.dip2px(itemView.context, 44f) - DisplayUtils.dip2px(itemView.context, 80f)
        }
        val params = binding.llTipsProgress.layoutParams as ViewGroup.MarginLayoutParams
        val tragetPosX = 1f * progress / binding.seekbar.tickCount * sbWidth
        // Example: progress 5 of tickCount 10 on a 600px track gives 300px; at 3px per dp with a
        // 60px tip, dif is 300 + 66 - 30 = 336 and leftMargin becomes 336 + 120 = 456px, while any
        // dif of 0 or less pins the margin at 40dp.
        val dif = (tragetPosX + (DisplayUtils.dip2px(itemView.context, 22f) - 1f * quotaWidth / 2)).toInt()
        params.leftMargin = if (dif > 0) dif + DisplayUtils.dip2px(itemView.context, 40f) else DisplayUtils.dip2px(itemView.context, 40f)
        binding.llTipsProgress.layoutParams = params
    }
}
