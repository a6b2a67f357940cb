/*
 * A popup menu with four entries: assessment, feedback, add teacher and e-book. Boolean
 * constructor flags decide which entries and which feedback badge are shown, and they are applied
 * once when the window is built. Each entry forwards its tap to the optional MenuItemClickListener
 * and then closes the popup. show() passes 0.4 to setBackgroundAlpha and the overridden dismiss()
 * passes 1 back, so the two calls come in pairs.
 */
package com.zaltenex.newclass.cspro.activity.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.HqPopupWindow
import com.lorlanex.android.studycenter.R

/**
 * The visibility flags are read only in init, so changing these vars after construction does not
 * change the views already shown.
 */
class CSProHomeMoreMenuWindow(
    context: Context?,
    var showAddTeacher: Boolean,
    var feedbackPoint: Boolean,
    var showAdmissionsEvaluation: Boolean,
    var hasEBook: Boolean = false
) : HqPopupWindow(context) {
    /**
     * This may stay null; a tap then does nothing beyond closing the popup.
     */
    var listener: MenuItemClickListener? = null

    interface MenuItemClickListener {
        fun clickAssessment()
        fun clickFeedback()
        fun clickAddTeacher()
        fun clickEBook()
    }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Inflating with a null parent means the layout root's own layout params are ignored, and
        // the window's WRAP_CONTENT size applies instead.
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.cspro_home_menu_popwindow, null)
        contentView = view
        isTouchable = true
        isOutsideTouchable = true
        val tvAssessment = view.findViewById<TextView>(R.id.tv_assessment)
        val tvFeedback = view.findViewById<TextView>(R.id.text_feedback)
        val tvAddTeacher = view.findViewById<TextView>(R.id.tv_add_teacher)
        val pointFeedback = view.findViewById<View>(R.id.feedback_badger)
        val groupAddTeacher = view.findViewById<Group>(R.id.group_add_teacher)
        val groupAdmissionsEvaluation = view.findViewById<Group>(R.id.group_admissions)
        val showEbook= view.findViewById<Group>(R.id.group_ebook)
        val tvEbook= view.findViewById<TextView>(R.id.tv_ebook)
        // Hidden entries use GONE rather than INVISIBLE, so the remaining rows close up with no
        // empty gaps.
        pointFeedback.visibility = if (feedbackPoint) View.VISIBLE else View.GONE
        groupAddTeacher.visibility = if (showAddTeacher) View.VISIBLE else View.GONE
        groupAdmissionsEvaluation.visibility =
            if (showAdmissionsEvaluation) View.VISIBLE else View.GONE
        showEbook.visibility=if(hasEBook) View.VISIBLE else View.GONE
        // The listener runs before dismiss, so a handler that opens another screen does so while
        // the popup is still attached.
        tvAssessment.setOnClickListener {
            listener?.clickAssessment()
            dismiss()
        }
        tvFeedback.setOnClickListener {
            listener?.clickFeedback()
            dismiss()
        }
        tvAddTeacher.setOnClickListener {
            listener?.clickAddTeacher()
            dismiss()
        }
        tvEbook.setOnClickListener {
            listener?.clickEBook()
            dismiss()
        }
    }
    /**
     * With TOP or RIGHT gravity, the x offset counts from the right edge and y from the top, here
     * 15dp and 55dp converted to pixels. The anchor serves as the parent view for showAtLocation.
     */
    fun show(anchor: View?) {
        setBackgroundAlpha(0.4f)
        showAtLocation(
            anchor,
            Gravity.TOP or Gravity.RIGHT,
            DisplayUtils.dip2px(15F),
            DisplayUtils.dip2px(55F)
        )
    }
    /**
     * Every close that goes through dismiss(), including the item taps, resets the alpha to 1
     * after the window is gone.
     */
    override fun dismiss() {
        super.dismiss()
        setBackgroundAlpha(1F)
    }

}
