/*
 * Builds a small white popup whose content is a vertical list of two centered text rows. Each
 * row's click first dismisses the popup and then runs its own action, which forwards to whichever
 * listener is set at the moment of the click.
 */
package com.zaltenex.newclass.studycenter.mp3lession

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The audio lesson screen's right menu: 分享 and 评价. A tap closes the menu and tells the listener.
 */
class MP3LessonDetailMenuWindow(context: Context) : PopupWindow(context) {

    interface MenuItemClickListener {
        fun clickShare()
        fun clickComment()
    }

    /**
     * Null until setListener is called; a tap before then still closes the menu but reaches no
     * one.
     */
    private var mListener: MenuItemClickListener? = null

    init {
        val menu = LinearLayout(context)
        menu.orientation = LinearLayout.VERTICAL
        menu.addView(item(context, "分享") { mListener?.clickShare() })
        menu.addView(item(context, "评价") { mListener?.clickComment() })
        contentView = menu
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, with outside touches on, so a tap outside the popup or the back key closes
        // it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    private fun item(context: Context, text: String, onClick: () -> Unit): TextView {
        // 12 dp in pixels, for example 36 px at density 3; each row gets twice that on the left
        // and right.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val view = TextView(context)
        view.text = text
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.parseColor("#333333"))
        view.setPadding(padding * 2, padding, padding * 2, padding)
        view.setOnClickListener {
            dismiss()
            onClick()
        }
        return view
    }

    fun setListener(listener: MenuItemClickListener) {
        mListener = listener
    }
}
