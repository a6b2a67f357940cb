/*
 * Builds one question-set tab by inflating sc_question_set_tab into this ConstraintLayout and
 * showing a caption in its text1 view. All three constructors run init, so the text view is looked
 * up however the tab is made, and Builder holds the caption until create makes a tab and sets it.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlanex.android.studycenter.R

class QuestionTabItemView : ConstraintLayout {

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
        // Passing this as root attaches the inflated layout as children of the tab itself.
        LayoutInflater.from(context).inflate(R.layout.sc_question_set_tab, this)
        mTextView = findViewById<TextView>(R.id.text1)
    }

    fun setText(text: String?) {
        // If text1 is not found in the layout, the call does nothing.
        mTextView?.let {
            it.text = text
        }
    }

    class Builder(private val mContext: Context) {
        private var mText: String? = null

        fun setText(text: String?): Builder {
            mText = text
            return this
        }

        /**
         * Each call returns a new tab with the text last set, or null text if none was set.
         */
        fun create(): QuestionTabItemView {
            val tabView = QuestionTabItemView(mContext)
            tabView.setText(mText)
            return tabView
        }
    }
}
