/*
 * Draws one tab of the download-management top bar from the cspro_home_tab layout, with a title,
 * an indicator and a make-up tips image. Builder creates the view, sets the text's left margin
 * from the tab position, then sets the text. setLeftMargin also hides the tips image, so
 * setShowMakeUpTips has to be called after create to keep its effect. setSelect switches both the
 * indicator and the title's weight.
 */
package com.zaltenex.newclass.download.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.studycenter.R

/**
 * 下载管理 顶部tab栏自定义View
 *
 */
class CSProHomeTabItemView : ConstraintLayout {

    private var mTextView: TextView? = null
    private var mIndicator: View? = null
    private var mMakeUpTips: ImageView?= null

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
     * Shared by every constructor. Any view whose id is missing stays null, and its setters then
     * do nothing.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.cspro_home_tab, this)
        mTextView = findViewById(R.id.text1)
        mIndicator = findViewById(R.id.v_indicator)
        mMakeUpTips = findViewById(R.id.iv_make_up_tips)
    }

    fun setText(text: String?) {
        mTextView?.text = text
    }

    /**
     * Shifts the text, not the indicator. Position 0 gets dip2px(15f) and later positions get no
     * margin. The margin applies only with ConstraintLayout params.
     */
    fun setLeftMargin(position: Int) {
        val params: ViewGroup.LayoutParams? = mTextView?.layoutParams
        if (params is LayoutParams) {
            if (position == 0) {
                params.leftMargin = DensityUtil.dip2px(15f)
            } else {
                params.leftMargin = DensityUtil.dip2px(0f)
            }
            mTextView?.layoutParams = params
        }
        // This resets the tips image on every call, which overwrites an earlier
        // setShowMakeUpTips(true).
        mMakeUpTips?.visibility = View.INVISIBLE
    }

    fun setShowMakeUpTips(isShow:Boolean){
        // INVISIBLE rather than GONE keeps the image's space, so showing it does not move the
        // text.
        mMakeUpTips?.visibility = if(isShow) View.VISIBLE else View.INVISIBLE
    }

    fun setSelect(isSelect: Boolean) {
        // GONE removes the indicator from layout, unlike the INVISIBLE used for the tips image.
        mIndicator?.visibility = if (isSelect) View.VISIBLE else View.GONE
        // The selected tab's title is bold and the others are normal, using the default typeface
        // in both cases.
        mTextView?.typeface = if(isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)

    }

    class Builder(private val mContext: Context) {

        private var mText: String? = null

        fun setText(text: String?): Builder {
            mText = text;
            return this
        }

        fun create(position: Int): CSProHomeTabItemView {
            val tabView = CSProHomeTabItemView(mContext)
            tabView.setLeftMargin(position)
            tabView.setText(mText)
            return tabView
        }
    }

}
