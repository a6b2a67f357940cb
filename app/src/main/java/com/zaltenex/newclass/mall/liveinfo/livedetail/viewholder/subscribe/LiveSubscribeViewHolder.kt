/*
 * Builds a live session's time label and subscribe-button state for a list row. Each bind stores
 * the model as the subscribe button's tag, and the listeners set once in the constructor read that
 * tag back, so both buttons dispatch to whichever model was bound last. The button state is picked
 * in order: inside the live window first, then already subscribed, then not yet subscribed.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.subscribe

import android.content.Context
import android.graphics.Color

import com.zaltenex.newclass.mall.databinding.ItemGoodsLiveSubscribeLayoutBinding
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.TimeUtils

import java.text.SimpleDateFormat

/**
 * @Description:  直播预约
 */
class LiveSubscribeViewHolder(val binding: ItemGoodsLiveSubscribeLayoutBinding) : BaseViewHolder<LiveSubscribeModel>(binding.root) {

    /**
     * 带日期的时间格式
     */
    private val mDaySimpleDateFormat: SimpleDateFormat = SimpleDateFormat("MM月dd日 HH:mm")

    /**
     * 同一天里的日期格式
     */
    private val mHourSimpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm")

    /**
     * 不同天的日期格式
     */
    private val mOtherDaySimpleDateFormat: SimpleDateFormat = SimpleDateFormat("MM.dd HH:mm")

    init {
        // Does nothing until the first bind, since the tag is still null until then.
        binding.tvSubscribe.setOnClickListener { view ->
            (binding.tvSubscribe.tag as? LiveSubscribeModel)?.apply {
                onSubscribeClick?.onClick(view)
            }
        }
        // Reads the subscribe button's tag as well; the share button never gets a tag of its own.
        binding.tvShareGetIntegration.setOnClickListener { view ->
            (binding.tvSubscribe.tag as? LiveSubscribeModel)?.apply {
                onShareClick?.onClick(view)
            }
        }
    }

    override fun onBindViewHolder(context: Context, model: LiveSubscribeModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        binding.tvSubscribe.tag = model
        val stringBuilder = StringBuilder()
        // Same-day ranges drop the date from the end time, giving MM月dd日 HH:mm—HH:mm; otherwise
        // both ends use MM月dd日 HH:mm.
        if(TimeUtils.isSameDay(model.startTime, model.endTime)) {
            stringBuilder
                    .append(mDaySimpleDateFormat.format(model.startTime)).append("—")
                    .append(mHourSimpleDateFormat.format(model.endTime))
        } else {
            stringBuilder
                    .append(mDaySimpleDateFormat.format(model.startTime)).append("—")
                    .append(mDaySimpleDateFormat.format(model.endTime))
        }
        stringBuilder
                .append("  开播")
        binding.tvLiveTime.text = stringBuilder.toString()
        setSubscribeStatusView(model.startTime, model.endTime, model.isSubscribed)
    }

    private fun setSubscribeStatusView(startTime: Long, endTime: Long, isSubscribe: Boolean) {
        // Read once per bind, so the button state does not change as time passes until the row is
        // bound again.
        val currentTime = System.currentTimeMillis()
        // This check wins over isSubscribe: inside the window the button stays enabled even for a
        // subscribed user, and clicks still go to onSubscribeClick.
        if (LiveTimeUtils.getAuditoriumStartTime(startTime) <= currentTime && currentTime <= LiveTimeUtils.getAuditoriumEndTime(endTime)) {
            binding.tvSubscribe.text = "进入直播"
            binding.tvSubscribe.isEnabled = true
            binding.tvSubscribe.setFillColor(Color.parseColor("#20d17c"))
        } else if (isSubscribe) {
            binding.tvSubscribe.text = "已预约"
            binding.tvSubscribe.isEnabled = false
            binding.tvSubscribe.setFillColor(Color.parseColor("#F4F4F4"))
            binding.tvSubscribe.setTextColor(Color.parseColor("#A5A5A5"))
        } else {
            binding.tvSubscribe.text = "预约直播"
            binding.tvSubscribe.isEnabled = true
            binding.tvSubscribe.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvSubscribe.setFillColor(Color.parseColor("#196EFF"))
        }
    }

}
