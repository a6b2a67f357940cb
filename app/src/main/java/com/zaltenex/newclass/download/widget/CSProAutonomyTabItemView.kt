/*
 * Draws one tab of the CSPro autonomy-plan top bar from the cspro_autonomy_tab layout, with a
 * title, an indicator and an indicator group. Builder creates the view, sets the indicator's left
 * margin from the tab position, then sets the text. setSelect shows or hides the indicator group
 * as selection changes.
 */
package com.zaltenex.newclass.download.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.studycenter.R

/**
 * CSPro 自主规划 下的顶部tab栏自定义View
 *
 */
class CSProAutonomyTabItemView : ConstraintLayout {

    private var mTextView: TextView? = null
    private var mIndicator: View? = null
    private var mIndicatorBg: Group? = null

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
     * All three constructors call this, so the view works when built in code or inflated from XML.
     * If an id is absent from the layout, its field stays null and the setters that use it do
     * nothing.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.cspro_autonomy_tab, this)
        mTextView = findViewById(R.id.text1)
        mIndicator = findViewById(R.id.v_indicator)
        mIndicatorBg = findViewById(R.id.indicator_group)
    }

    fun setText(text: String?) {
        mTextView?.text = text
    }

    /**
     * Moves the indicator, not the text. The margin is applied only when its params are
     * ConstraintLayout params. For example, position 0 gets dip2px(16f) and every later position
     * gets dip2px(8f).
     */
    fun setLeftMargin(position: Int) {
        val params: ViewGroup.LayoutParams? = mIndicator?.layoutParams
        if (params is LayoutParams) {
            if (position == 0) {
                params.leftMargin = DensityUtil.dip2px(16f)
            } else {
                params.leftMargin = DensityUtil.dip2px(8f)
            }
            // The params are assigned back so the new margin takes effect in layout.
            mIndicator?.layoutParams = params
        }
    }

    fun setSelect(isSelect: Boolean) {
        // INVISIBLE keeps the group's space, so a tab keeps its size when selection moves.
        mIndicatorBg?.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
    }

    class Builder(private val mContext: Context) {

        private var mText: String? = null

        fun setText(text: String?): Builder {
            mText = text;
            return this
        }

        /**
         * position should be the tab's index, since only 0 gets the wider margin.
         */
        fun create(position: Int): CSProAutonomyTabItemView {
            val tabView = CSProAutonomyTabItemView(mContext)
            tabView.setLeftMargin(position)
            tabView.setText(mText)
            return tabView
        }
    }

}
