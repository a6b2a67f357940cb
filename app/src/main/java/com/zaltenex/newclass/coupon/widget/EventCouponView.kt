/*
 * A coupon card, built on ConstraintLayout, that shows one UserCouponBean in four settings: order
 * selection, special offer, coupon list and taking a coupon. Each public setter first sets the
 * state icon, the action label and their visibility for its setting, and then calls the shared
 * private setCoupon. setCoupon builds the styled discount or amount text, the condition line, the
 * remark, the validity period and the background image. Callers pick one setter per bind. The
 * click listener on the action label is attached separately, and getShowDetailView exposes that
 * same label.
 */
package com.zaltenex.newclass.coupon.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.edu24.data.server.entity.UserCouponBean
import com.zaltenex.newclass.order.R
import com.zaltenex.newclass.order.databinding.OrderCouponEventCouponViewBinding
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.text.LinearGradientForegroundSpan

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmOverloads

class EventCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICouponView {

    /**
     * Inflates the layout and attaches it to this view, so every child view is reached through
     * binding.
     */
    private val binding = OrderCouponEventCouponViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The selected icon and the stroke appear only when the coupon is both selected and available;
     * in every case the action label is hidden.
     */
    override fun setCouponForOrder(userCouponBean: UserCouponBean, isSelected: Boolean, isAvailable: Boolean) {
        binding.tvReceiveOrShow.visibility = GONE

        if (isSelected && isAvailable) {
            binding.ivSelectedOrState.visibility = VISIBLE
            binding.ivSelectedOrState.setImageResource(R.drawable.order_event_coupon_ic_selected)
            binding.root.showForegroundStroke = true
        } else {
            binding.ivSelectedOrState.visibility = GONE
            binding.root.showForegroundStroke = false
        }

        // An unavailable coupon disables the whole card, whatever isSelected says.
        isEnabled = isAvailable

        setCoupon(userCouponBean)
    }

    /**
     * Both branches hide the state icon and show the action label; only the label text depends on
     * whether the coupon has been taken.
     */
    override fun setCouponForSpecial(userCouponBean: UserCouponBean) {
        if (userCouponBean.isTake) {
            binding.ivSelectedOrState.visibility = GONE
            binding.tvReceiveOrShow.visibility = VISIBLE
            binding.tvReceiveOrShow.text = "去使用"
        } else {
            binding.ivSelectedOrState.visibility = GONE
            binding.tvReceiveOrShow.visibility = VISIBLE
            binding.tvReceiveOrShow.text = "立即领取"
        }

        setCoupon(userCouponBean)
    }

    /**
     * State 1 shows the action label at full opacity. State 2 shows the used icon, and any other
     * value shows the expired icon; both of those are dimmed to 0.4 alpha.
     */
    override fun setCouponForList(userCouponBean: UserCouponBean, state: Int) {
        binding.ivSelectedOrState.setColorFilter(Color.WHITE)
        when (state) {
            1 -> {
                alpha = 1.0f
                binding.tvReceiveOrShow.visibility = VISIBLE
                binding.tvReceiveOrShow.text = "查看"
                binding.ivSelectedOrState.visibility = GONE
            }
            2 -> {
                alpha = 0.4f
                binding.tvReceiveOrShow.visibility = GONE
                binding.ivSelectedOrState.visibility = VISIBLE
                binding.ivSelectedOrState.setImageResource(R.mipmap.order_coupon_ic_state_used)
            }
            else -> {
                alpha = 0.4f
                binding.tvReceiveOrShow.visibility = GONE
                binding.ivSelectedOrState.visibility = VISIBLE
                binding.ivSelectedOrState.setImageResource(R.mipmap.order_coupon_ic_state_expired)
            }
        }

        setCoupon(userCouponBean)
    }

    /**
     * A taken coupon shows the received icon instead of the action label; a coupon not yet taken
     * shows the label.
     */
    override fun setCouponForTake(userCouponBean: UserCouponBean) {
        binding.ivSelectedOrState.setColorFilter(Color.WHITE)

        if (userCouponBean.isTake) {
            binding.ivSelectedOrState.visibility = VISIBLE
            binding.ivSelectedOrState.setImageResource(R.mipmap.order_coupon_ic_state_received)
            binding.tvReceiveOrShow.visibility = GONE
        } else {
            binding.ivSelectedOrState.visibility = GONE
            binding.tvReceiveOrShow.visibility = VISIBLE
            binding.tvReceiveOrShow.text = "立即领取"
        }

        setCoupon(userCouponBean)
    }

    /**
     * Returns the same label view that setReceiveOrShowListener attaches its listener to.
     */
    override fun getShowDetailView(): View {
        return binding.tvReceiveOrShow
    }

    fun setReceiveOrShowListener(onClickListener: OnClickListener) {
        binding.tvReceiveOrShow.setOnClickListener(onClickListener)
    }

    /**
     * Fills the parts shared by every setting; each public setter calls it last, after setting its
     * own icon and label.
     */
    private fun setCoupon(userCouponBean: UserCouponBean) {
        val startDateFormat = SimpleDateFormat("yyyy.M.d HH:mm", Locale.getDefault())
        val endDateFormat = SimpleDateFormat("M.d HH:mm", Locale.getDefault())

        val ssb = SpannableStringBuilder()
        // couponType 0 renders a discount figure; any other type renders a currency symbol
        // followed by an amount.
        if (userCouponBean.couponType == 0) {
            binding.ivType.setImageResource(R.drawable.order_event_coupon_ic_discount)
            // Locale.US fixes '.' as the decimal separator, so BigDecimal can parse the formatted
            // text; a comma separator would make it throw. Example: value 0.75 gives 7.5 and
            // "7.5"; value 0.9 gives "9.0", which stripTrailingZeros turns into "9".
            val df = DecimalFormat("##.0", DecimalFormatSymbols(Locale.US))
            val discount = BigDecimal(df.format(userCouponBean.couponRuleCondition.value * 10))
                .stripTrailingZeros().toPlainString()

            var start = ssb.length
            ssb.append("${discount}折")
            for (span in arrayOf(
                LinearGradientForegroundSpan(
                    Color.parseColor("#FFF66B2F"),
                    Color.parseColor("#FFF5021A"),
                    DisplayUtils.dip2pxF(context, 32f)
                ), AbsoluteSizeSpan(32, true))
            ) {
                // start is read before the append, so each span covers only the new segment;
                // INCLUSIVE_EXCLUSIVE keeps text appended later from taking this styling.
                ssb.setSpan(span, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            binding.ivType.setImageResource(R.drawable.order_event_coupon_ic_full_discount)
            var start = ssb.length
            ssb.append("￥")
            for (span in arrayOf(
                ForegroundColorSpan(Color.parseColor("#FFF94A2F")), AbsoluteSizeSpan(14, true)
            )) {
                ssb.setSpan(span, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Pattern "##" drops the fraction with half-even rounding: 50.0 gives "50", 20.5 gives
            // "20".
            val df = DecimalFormat("##")
            start = ssb.length
            ssb.append(df.format(userCouponBean.couponRuleCondition.value))
            for (span in arrayOf(
                LinearGradientForegroundSpan(
                    Color.parseColor("#FFF66B2F"),
                    Color.parseColor("#FFF5021A"),
                    DisplayUtils.dip2pxF(context, 32f)
                ), AbsoluteSizeSpan(32, true)
            )) {
                ssb.setSpan(span, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // The condition goes on a second line of the same text view, coloured by its own span.
        ssb.append("\n")
        val start = ssb.length
        ssb.append("满${userCouponBean.couponRuleCondition.cond_value1}可用")
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFEA071D")), start,
            ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvCondition.text = ssb

        binding.tvDesc.text = userCouponBean.useRemark
        // The start time includes the year; the end time leaves it out.
        binding.tvTime.text = "${startDateFormat.format(userCouponBean.beginTime)}-${
            endDateFormat.format(userCouponBean.endTime)
        }"

        // Loads the background picture through Glide when a non-empty value is given, and
        // otherwise sets a bundled drawable.
        if (!userCouponBean.backgroundPic.isNullOrEmpty()) {
            Glide.with(this).load(userCouponBean.backgroundPic).into(binding.ivEventLogo)
        } else {
            binding.ivEventLogo.setImageResource(R.drawable.order_ic_618)
        }
    }
}
