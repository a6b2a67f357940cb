/*
 * Shows a row of numbered score dots for a rating dialog, drawn as circles whose fill and text
 * colour follow each bean's isSelect flag. The adapter never changes selection itself; it only
 * reports the tapped bean through mClickListener. For the highlight to move, the listener must
 * update the beans and refresh the list. The two circle drawables are built once in the
 * constructor and shared by every row.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.studycenter.coursedetail.bean.NPSDotBean
import com.zaltenex.newclass.studycenter.coursedetail.widget.drawable.CircleShapeDrawable
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

class NPSDialogAdapter : AbstractBaseRecycleViewAdapter<NPSDotBean> {

    var mClickListener:ItemClickListener? = null
    private var defaultCircle: CircleShapeDrawable? = null
    private var selectCircle: CircleShapeDrawable? = null

    constructor(context: Context?) : super(context) {
        // Integer division halves the pixel value of 26dp, so a result of 53 px becomes 26 for
        // both drawables.
        val dip2px: Int = DisplayUtils.dip2px(context, 26f) / 2
        defaultCircle = CircleShapeDrawable(Color.parseColor("#F5F7FB"), dip2px)
        selectCircle = CircleShapeDrawable(Color.parseColor("#FE8033"), dip2px)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.sc_nps_content_card_item, parent, false)
        return DotCardItemViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DotCardItemViewHolder){

            val layoutParams = holder.mTvIndex?.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.let {
                // The first dot gets no left margin and every later dot gets 5dp, so gaps appear
                // only between dots. Holders are recycled, so the margin is set again on every
                // bind.
                it.leftMargin = if (position == 0) DisplayUtils.dip2px(holder.itemView.context, 0f) else DisplayUtils.dip2px(holder.itemView.context, 5f)
            }

            // Assigning the params back makes the view apply the changed margin.
            holder.mTvIndex?.layoutParams = layoutParams

            // If getItem returns null, the text, colours and click listener are not set for this
            // row.
            getItem(position)?.let { bean ->
                holder.mTvIndex?.text = "${bean.score}"
                holder.mTvIndex?.background = if (bean.isSelect) selectCircle else defaultCircle
                holder.mTvIndex?.setTextColor(if (bean.isSelect) Color.parseColor("#FFFFFF") else Color.parseColor("#010B16"))
                // The listener is read when the click happens, so one assigned after binding still
                // receives clicks. A null listener makes taps do nothing.
                holder.mTvIndex?.setOnClickListener {
                    mClickListener?.click(bean)
                }
            }
        }
    }
    /**
     * Looks up the card_number view once per inflated item so binds can reuse it.
     */
    class DotCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTvIndex: TextView? = null

        init {
            mTvIndex = itemView.findViewById(R.id.card_number)
        }
    }

    interface ItemClickListener{
        fun click(bean: NPSDotBean)
    }
}
