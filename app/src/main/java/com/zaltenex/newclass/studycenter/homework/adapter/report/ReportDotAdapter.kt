/*
 * Shows a grid of numbered circles, one per Int status, where each label is the item position plus
 * startCount plus one and the circle colour depends on the status. The three circle drawables are
 * built once per adapter and shared by every bound label. onCreateViewHolder inflates the item
 * layout and DotCardItemViewHolder looks up its views. onBindViewHolder then sets the margins, the
 * number, the colours and a tap handler that passes the adapter position to clickListener.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.utils.DensityUtil
import com.zaltenex.newclass.widget.drawable.CircleShapeDrawable
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

class ReportDotAdapter(context: Context?): AbstractBaseRecycleViewAdapter<Int>(context) {

    private val greenCircle: CircleShapeDrawable
    private val solidGrayCircle: CircleShapeDrawable
    private val redCircle: CircleShapeDrawable

    init {
        // Integer half of the pixel value dip2px gives for 32dp; if it returns 96, the size is 48.
        val circleSize = DensityUtil.dip2px(32f).div(2)
        greenCircle = CircleShapeDrawable(Color.parseColor("#4AC7AC"), circleSize)
        solidGrayCircle = CircleShapeDrawable(Color.parseColor("#EFF1F5"), circleSize)
        redCircle = CircleShapeDrawable(Color.parseColor("#EB5B5A"), circleSize)
    }

    /**
     * 显示序号的起始偏移
     */
    var startCount = 0

    /**
     * 点击事件
     */
    var clickListener: IDotClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.window_homework_card_item1, parent, false)
        return DotCardItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DotCardItemViewHolder) {
            // Margins are reset on every bind, 0 at the bottom and 16dp at the top; if the params
            // are not RecyclerView.LayoutParams, the cast yields null and the margins stay as they
            // were.
            val layoutParams = holder.mRootView?.layoutParams as? RecyclerView.LayoutParams
            layoutParams?.apply {
                this.bottomMargin = 0
                this.topMargin = DensityUtil.dip2px(16f)
                holder.mRootView?.layoutParams = this
            }

            // A null item returns here, after the margins are set, so the label text, colours and
            // tap handler keep whatever the holder had before.
            val status = getItem(position) ?: return
            // Numbers are one-based and offset, so position 2 with startCount 10 shows 13.
            holder.mTvIndex?.text = (position + startCount + 1).toString()
            // Status 0 gives a red circle, 1 and 2 give green, all with light text; 3 and any
            // other value give a gray circle with dark text.
            when (status) {
                0 -> {
                    holder.mTvIndex?.setTextColor(Color.parseColor("#FEFFFE"))
                    holder.mTvIndex?.background = redCircle
                }
                1 -> {
                    holder.mTvIndex?.setTextColor(Color.parseColor("#FEFFFE"))
                    holder.mTvIndex?.background = greenCircle
                }
                2 -> {
                    holder.mTvIndex?.setTextColor(Color.parseColor("#FEFFFE"))
                    holder.mTvIndex?.background = greenCircle
                }
                3 -> {
                    holder.mTvIndex?.setTextColor(Color.parseColor("#010B16"))
                    holder.mTvIndex?.background = solidGrayCircle
                }
                else -> {
                    holder.mTvIndex?.setTextColor(Color.parseColor("#010B16"))
                    holder.mTvIndex?.background = solidGrayCircle
                }
            }

            holder.mTvIndex?.setOnClickListener {
                // Passes the adapter position captured at bind time, not the number shown on the
                // label.
                clickListener?.clickDot(position)
            }
        }
    }

    class DotCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mRootView: RelativeLayout? = null
        var mTvIndex: TextView? = null

        init {
            this.mTvIndex = itemView.findViewById(R.id.card_number)
            this.mRootView = itemView.findViewById(R.id.window_root_view)
        }
    }

    interface IDotClick {
        fun clickDot(index: Int)
    }

}
