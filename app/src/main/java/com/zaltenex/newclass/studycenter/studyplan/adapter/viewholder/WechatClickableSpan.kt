/*
 * Draws linked text without an underline and, on click, opens a bottom dialog over the holder's
 * activity window, with the dialog's add button wired to WechatAddClickListener, which reads this
 * span's holder and model.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.studycenter.studyplan.bean.StudyPlanAddWechatModel
import com.zaltenex.newclass.widget.AddWechatBottomDialog

/**
 * 点击后弹出添加班主任微信弹窗
 */
class WechatClickableSpan(internal val holder: StudyPlanBottomViewHolder, internal val model: StudyPlanAddWechatModel) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    override fun onClick(view: View) {
        // Nothing happens while the holder has no activity, since the dialog is anchored to that
        // activity's decor view.
        holder.mActivity?.run {
            val addTeacherBottomDialog =  AddWechatBottomDialog(holder.itemView.context, model.wechatSaleBean as ISaleBean?, "如需调整方案，请先添加您的专属班主任")
            addTeacherBottomDialog.setWechatAddClickListener(WechatAddClickListener(this@WechatClickableSpan))
            addTeacherBottomDialog.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }
}
