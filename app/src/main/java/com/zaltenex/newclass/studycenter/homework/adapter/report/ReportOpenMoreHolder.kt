/*
 * Binds a ReportOpenMoreModel to one toggle label: isShow decides visibility, isOpen picks the
 * text and the right-hand arrow icon, and a tap hands the model to its moreClickListener. The
 * holder never changes isOpen itself, so the label only flips when the model is bound again.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.zaltenex.newclass.studycenter.homework.bean.report.ReportOpenMoreModel
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class ReportOpenMoreHolder(itemView: View?) : BaseViewHolder<ReportOpenMoreModel>(itemView) {

    var mTvOpenMore: TextView? = null

    init {
        mTvOpenMore = itemView?.findViewById(R.id.question_card_more_tv)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(context: Context?, model: ReportOpenMoreModel?, position: Int) {
        // A null model leaves the view as it was.
        model?.run {
            if (model.isShow) {
                mTvOpenMore?.visibility = View.VISIBLE
            } else {
                mTvOpenMore?.visibility = View.GONE
            }
            mTvOpenMore?.text = if (model.isOpen) "点击收回" else "展开更多"
            val w = DensityUtil.dip2px(18f)
            var rightDrawable: Drawable? = null
            if (model.isOpen) {
                rightDrawable = mTvOpenMore?.context?.resources?.getDrawable(R.mipmap.cspro_question_more1)
            } else {
                rightDrawable = mTvOpenMore?.context?.resources?.getDrawable(R.mipmap.cspro_question_more)
            }
            // setCompoundDrawables draws nothing without bounds, so the icon is sized here to an
            // 18dp square.
            rightDrawable?.setBounds(0, 0, w, w)
            mTvOpenMore?.setCompoundDrawables(null, null, rightDrawable, null)
            mTvOpenMore?.setOnClickListener {
                model.moreClickListener?.clickMore(model)
            }
        }
    }
}
