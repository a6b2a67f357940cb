/*
 * Tab item view that inflates a single text layout into itself. The Builder creates one per
 * position, giving the first tab a 15 dip left margin and the rest 8 dip, then applies the stored
 * text.
 */
package com.zaltenex.newclass.cspro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.studycenter.R

class CSProQuestionSetTabItemView : ConstraintLayout {
    private var mTextView: TextView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Every constructor runs this, attaching the layout to this view and keeping its text1 view
     * for later calls.
     */
    private fun init(context: Context) {
        val rootView = LayoutInflater.from(
            context
        ).inflate(R.layout.cspro_question_set_tab, this)
        mTextView = rootView.findViewById<View>(R.id.text1) as TextView
    }

    fun setText(text: String?) {
        if (mTextView != null) {
            mTextView!!.text = text
        }
    }

    fun setLeftMargin(position: Int) {
        val mTextView = mTextView
        // If text1's params are not ConstraintLayout params, the margin is left unchanged.
        val layoutParams = mTextView?.layoutParams as? LayoutParams
        if (layoutParams != null) {
            if (position == 0) {
                layoutParams.leftMargin = DensityUtil.dip2px(15f)
            } else {
                layoutParams.leftMargin = DensityUtil.dip2px(8f)
            }
            if (this.mTextView != null) {
                // Setting the params back makes the view lay out again with the new margin.
                mTextView!!.layoutParams = layoutParams
            }
        }
    }

    /**
     * A Builder can be reused; each create call returns a new view carrying the last text set.
     */
    class Builder(private val mContext: Context) {
        private var mText: String? = null
        fun setText(text: String?): Builder {
            mText = text
            return this
        }

        fun create(position: Int): CSProQuestionSetTabItemView {
            val cspQuestionSetTabItemView = CSProQuestionSetTabItemView(
                mContext
            )
            cspQuestionSetTabItemView.setLeftMargin(position)
            cspQuestionSetTabItemView.setText(mText)
            return cspQuestionSetTabItemView
        }
    }
}
