/*
 * Draws one tab of the download-management top bar from the downloaded_tab layout, holding only a
 * title. Builder creates the view, sets the title's left margin from the tab position, then sets
 * the text. No selection state is kept here.
 */
package com.zaltenex.newclass.download.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.studycenter.R

/**
 * 下载管理 顶部tab栏自定义View
 *
 */
class DownloadedTabItemView : ConstraintLayout {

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
     * Every constructor runs this. If text1 is missing from the layout, mTextView stays null and
     * both setters do nothing.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.downloaded_tab, this)
        mTextView = findViewById(R.id.text1)
    }

    fun setText(text: String?) {
        mTextView?.text = text
    }

    /**
     * The first tab gets dip2px(15f) and every later tab gets dip2px(8f). The change is applied
     * only when the text's params are ConstraintLayout params, and they are assigned back so it
     * takes effect.
     */
    fun setLeftMargin(position: Int) {
        val params: ViewGroup.LayoutParams? = mTextView?.layoutParams
        if (params is LayoutParams) {
            if (position == 0) {
                params.leftMargin = DensityUtil.dip2px(15f)
            } else {
                params.leftMargin = DensityUtil.dip2px(8f)
            }
            mTextView?.layoutParams = params
        }
    }

    class Builder(private val mContext: Context) {

        private var mText: String? = null

        fun setText(text: String?): Builder {
            mText = text;
            return this
        }

        /**
         * position should be the tab's index, because it decides the margin set before the text.
         */
        fun create(position: Int): DownloadedTabItemView {
            val tabView = DownloadedTabItemView(mContext)
            tabView.setLeftMargin(position)
            tabView.setText(mText)
            return tabView
        }
    }

}
