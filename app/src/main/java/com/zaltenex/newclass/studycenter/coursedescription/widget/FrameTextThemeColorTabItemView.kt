/*
 * Builds a single tab item view: every constructor inflates a fixed tab layout into this
 * ConstraintLayout and keeps the text view found by id, which both setters then update. The nested
 * Builder records only the text, then on create makes a new instance, sets the text view's left
 * margin from the tab position and sets the text.
 */
package com.zaltenex.newclass.studycenter.coursedescription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R

class FrameTextThemeColorTabItemView : ConstraintLayout {

    private lateinit var mContext: Context
    private var mTextView: TextView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.study_center_frame_text_theme_tab, this as ViewGroup)
        mTextView = findViewById(R.id.text1)
    }

    fun setText(text: String?) {
        mTextView?.text = text
    }

    /**
     * This changes nothing unless the text view exists and its params are ConstraintLayout params.
     * Position 0 gets 15dp and every other position gets 8dp, converted to pixels with the context
     * stored at construction.
     */
    fun setLeftMargin(position: Int) {
        val layoutParams = mTextView?.layoutParams as? LayoutParams
        layoutParams?.apply {
            if (position == 0) {
                leftMargin = DisplayUtils.dip2px(mContext, 15f)
            } else {
                leftMargin = DisplayUtils.dip2px(mContext, 8f)
            }
            // The params must be assigned back so that the view lays out again with the new
            // margin.
            mTextView?.layoutParams = layoutParams
        }
    }

    class Builder(private val mContext: Context) {

        private var mText: String? = null

        fun setText(text: String?): Builder {
            mText = text
            return this
        }

        /**
         * The position comes in at creation time rather than through the builder, so one builder
         * can produce items for different slots. The margin is applied before the text.
         */
        fun create(position: Int): FrameTextThemeColorTabItemView {
            return FrameTextThemeColorTabItemView(mContext).apply {
                setLeftMargin(position)
                setText(mText)
            }
        }
    }
}
