/*
 * Fills a coupon detail row from a CouponDetail: type label, a red discount or price figure with
 * an optional condition, name, description, validity window and a status marker. Discount coupons
 * show the value as a tenths figure; other types show a whole amount after ￥. The marker depends
 * on activityStatus, and for activityStatus 1 also on status; other models are ignored.
 */
package com.zaltenex.newclass.coupon.detail.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.edu24.data.server.coupon.entity.CouponDetail
import com.zaltenex.newclass.order.R
import com.zaltenex.newclass.order.databinding.OrderCouponItemDetailBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponDetailViewHolder(val binding: OrderCouponItemDetailBinding) :
    SectionViewHolder(binding.root) {
    override fun bind(itemModel: Any?) {
        if (itemModel is CouponDetail) {
            val spannableStringBuilder = SpannableStringBuilder()
            if (itemModel.type == 0) {//折扣券
                binding.tvCouponType.text = "折扣"
                // US symbols force a dot separator, so the formatted text always parses as a
                // BigDecimal whatever the device locale.
                val mDecimalFormat = DecimalFormat("##0.0", DecimalFormatSymbols(Locale.US))
                // The value times ten, rounded to one decimal: 0.85 gives "8.5", and 0.8 gives
                // "8.0", which the next step trims to "8", shown as 8折.
                var aBig = BigDecimal(mDecimalFormat.format(itemModel.value.toDouble() * 10))
                val spannableString =
                    SpannableString(aBig.stripTrailingZeros().toPlainString())//去掉最后的流零 转String防止 科学计数法
                // Only the number is enlarged to 23dp; the suffix keeps the default size.
                spannableString.setSpan(
                    AbsoluteSizeSpan(23, true),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(spannableString)
                spannableStringBuilder.append("折")
            } else {              //满减券
                binding.tvCouponType.text = "满减"
                spannableStringBuilder.append("￥")
                // toInt drops any fraction, so 10.9 shows as ￥10.
                val spannableString = SpannableString(itemModel.value.toInt().toString())
                spannableString.setSpan(
                    AbsoluteSizeSpan(23, true),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(spannableString)
            }
            // This is applied before the condition is appended, with exclusive bounds, so only the
            // discount or price text turns red.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.order_theme_red
                    )
                ), 0, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The condition keeps the default colour; a null or empty condition adds nothing.
            if (!itemModel.conditionValue.isNullOrEmpty()) {
                spannableStringBuilder.append(" 满").append(itemModel.conditionValue).append("可用")
            }
            binding.tvCouponCondition.text = spannableStringBuilder
            binding.tvRule.text = itemModel.name
            binding.tvDesc.text = itemModel.description
            val formatter =
                SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            // Begin and end are epoch milliseconds, formatted in the device locale and joined with
            // a dash.
            binding.tvTime.text = formatter.format(Date(itemModel.beginTime)) +
                    "-" +
                    formatter.format(Date(itemModel.endTime))
            // Status 0 shows the not-started label instead of an icon.
            if (itemModel.activityStatus == 0) {
                binding.tvActiveNoStart.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.GONE
            } else {
                binding.tvActiveNoStart.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
                // Status 2 shows the expired icon whatever the coupon status; any other non-zero
                // value keeps the icon visible with the image it already holds.
                when (itemModel.activityStatus) {
                    1 -> {
                        when (itemModel.status) {
                            1 -> {
                                binding.ivStatus
                                    .setImageResource(R.mipmap.order_coupon_ic_state_received)
                            }
                            2 -> {
                                binding.ivStatus
                                    .setImageResource(R.mipmap.order_coupon_ic_state_used)
                            }
                            else -> {
                                // An unknown coupon status hides the icon that was just made
                                // visible.
                                binding.ivStatus.visibility = View.GONE
                            }
                        }
                    }
                    2 -> {
                        binding.ivStatus
                            .setImageResource(R.mipmap.order_coupon_ic_state_expired)
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
