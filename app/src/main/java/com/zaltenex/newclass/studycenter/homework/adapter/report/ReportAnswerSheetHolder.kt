/*
 * Paints the three answer-sheet legend dots with solid green, red and gray circles. The model is
 * ignored, so every bind sets the same backgrounds.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.graphics.Color
import android.view.View
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAnswerSheetModel
import com.zaltenex.newclass.utils.DensityUtil
import com.zaltenex.newclass.widget.drawable.CircleShapeDrawable
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class ReportAnswerSheetHolder(itemView: View?) : BaseViewHolder<ReportAnswerSheetModel>(itemView) {

    /**
     * The circles are created once per holder; each radius is half of 16dp converted to pixels,
     * i.e. a 16dp-diameter dot.
     */
    private val greenCircle = CircleShapeDrawable(Color.parseColor("#4AC7AC"), DensityUtil.dip2px(16F) / 2) //答对
    private val solidGrayCircle = CircleShapeDrawable(Color.parseColor("#EFF1F5"), DensityUtil.dip2px(16F) / 2) //空
    private val redCircle = CircleShapeDrawable(Color.parseColor("#EB5B5A"), DensityUtil.dip2px(16F) / 2) //答错
    var mViewRight: View? = itemView?.findViewById(R.id.v_right_view)
    var mViewError: View? = itemView?.findViewById(R.id.v_error_view)
    var mViewNull: View? = itemView?.findViewById(R.id.v_null_view)

    override fun onBindViewHolder(context: Context?, model: ReportAnswerSheetModel?, position: Int) {
        mViewRight?.background = greenCircle
        mViewError?.background = redCircle
        mViewNull?.background = solidGrayCircle
    }
}
