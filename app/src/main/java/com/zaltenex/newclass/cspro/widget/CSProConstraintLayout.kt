/*
 * ConstraintLayout that lets a caller-supplied function decide whether to intercept each touch
 * event before its children see it.
 */
package com.zaltenex.newclass.cspro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class CSProConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var mListener: (MotionEvent) -> Boolean

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The lateinit check keeps an unset listener from throwing; the default interception
        // applies then.
        if (this::mListener.isInitialized) {
            ev?.also {
                if (mListener.invoke(it)) return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setListener(listener: (MotionEvent) -> Boolean) {
        this.mListener = listener
    }
}
