/*
 * Draws a rounded seek bar, on top of the skinnable slider it extends, with optional tick marks, a
 * circular record marker and side views centred vertically at its ends. The base class drives
 * drawing and layout through the overridden hooks. handle re-reads the bar colours and side-text
 * colours from the theme when the skin changes. Ticks are drawn only when drawTick is on and
 * tickCount is positive, and callers can add their own drawing for each tick through
 * tickDrawEffectAction.
 */
package com.zaltenex.newclass.cspro.questionset.widget.seekbar

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import com.lorlanex.android.ebook.widgets.seekbar.DefaultThumbViewV3
import com.lorlanex.android.ebook.widgets.seekbar.IUpdateThumb
import com.lorlanex.android.ebook.widgets.seekbar.QMUIQQFaceView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.skin.ISkinHandlerView
import com.lorlanex.android.skin.SkinManager
import com.lorlanex.android.skin.ui.SKinSeekBar
import com.lorlanex.android.skin.ui.SkinSlider
import com.lorlanex.android.skin.util.QMUIResHelper
import com.lorlanex.android.studycenter.R

class QuestionSetSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SKinSeekBar(context, attrs), ISkinHandlerView {
    private var thumbText: String? = null
    var thumbSize = 0
    /**
     * Redraws only when the value actually changes.
     */
    var drawTick = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private var leftView: View? = null
    private var leftViewMargin = 0
    private var rightView: View? = null
    private var rightViewMargin = 0

    var thumbRender: ((view: QMUIQQFaceView, position: Int, maxPosition: Int) -> Unit)? = null

    private var tickColor = 0

    /**
     * Called for every tick index, filled or not, with the tick's centre x and the bar's top and
     * bottom y.
     */
    var tickDrawEffectAction : ((canvas:Canvas,index:Int,x: Float,y1: Float,y2: Float) -> Unit)? = null

    init {
        // Lets child views draw outside this view's bounds.
        clipChildren = false
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EBookSeekBar, defStyleAttr, 0)
        thumbText = ta.getString(R.styleable.EBookSeekBar_thumb_text)
        // The typed array must be recycled once its values are read.
        ta.recycle()
        tickColor = Color.parseColor("#FFF5F6F7")
    }

    /**
     * One dp converted to pixels, used as the width of each drawn tick.
     */
    public val tickWidth : Int = DisplayUtils.dip2px(context,1f)

    override fun onLayoutCustomChildren(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayoutCustomChildren(changed, l, t, r, b)
        val cHeight = b - t
        val cWidth = r - l
        val centerY = cHeight / 2
        leftView?.apply {
            val leftView = this
            // The left view spans from leftViewMargin to leftViewMargin plus its measured width,
            // centred on half the height.
            val viewLeft = leftViewMargin + leftView.measuredWidth
            val viewTop = centerY - leftView.measuredHeight / 2
            val viewRight = leftViewMargin

            leftView.layout(viewRight, viewTop, viewLeft, centerY + leftView.measuredHeight / 2)
        }
        rightView?.apply {
            val right = this
            // The right view is placed so its right edge sits rightViewMargin in from the right
            // end.
            val viewRight = cWidth - rightViewMargin
            val viewLeft = viewRight - right.measuredWidth
            val viewTop = centerY - right.measuredHeight / 2
            val viewBottom = centerY + right.measuredHeight / 2
            right.layout(viewLeft, viewTop, cWidth - rightViewMargin, viewBottom)
        }
    }

    override fun drawRecordProgress(canvas: Canvas, rect: RectF, paint: Paint) {
        val centerX = rect.centerX()
        val centerY = rect.centerY()
        // A circle whose diameter is barHeight, centred in rect.
        canvas.drawCircle(centerX, centerY, barHeight / 2f, paint)
    }

    override fun drawTick(canvas: Canvas, currentTickCount: Int, totalTickCount: Int, tickStart: Int, tickEnd: Int, centerY: Float, paint: Paint, insideY1: Int, insideY2: Int) {
        if (!drawTick) return
        if (tickCount <= 0) return
        if (totalTickCount < 1) return
        // The usable span, minus one tick width and one bar height, is spread over totalTickCount
        // steps. For example, tickStart 0, tickEnd 210, tickWidth 2, barHeight 8 and
        // totalTickCount 4 give (210-2-8)/4 = 50. The first x is 0+4+1 = 5, followed by 55, 105,
        // 155 and 205.
        val tickGap = (tickEnd - tickStart - tickWidth - barHeight) / totalTickCount
        val y1 = centerY - barHeight / 2f
        val y2 = centerY + barHeight / 2f
        var drawTickX = tickStart + barHeight / 2 + tickWidth / 2f
        // Loops over tickCount, not totalTickCount. Index 0 is never filled, and indices 1 to
        // currentTickCount are filled with tickColor.
        for (i in 0 until tickCount) {
            if (1 <= i && i <= currentTickCount) {
                paint.color = tickColor
                paint.style = Paint.Style.FILL
                canvas.drawRect(drawTickX - tickWidth / 2f, y1, drawTickX + tickWidth / 2f, y2, paint)
            }
            tickDrawEffectAction?.invoke(canvas,i,drawTickX,y1,y2)
            drawTickX += tickGap
        }
    }

    override fun drawRect(canvas: Canvas, rectF: RectF, barHeight: Int, paint: Paint, isProgress: Boolean) {
        if (isProgress) {
            // The progress segment's right edge is extended by half the bar height, e.g. 4 px for
            // an 8 px bar.
            rectF.right += barHeight / 2f
        }
        // A corner radius of half the bar height, after integer division, rounds both ends into
        // semicircles.
        canvas.drawRoundRect(rectF, (barHeight / 2).toFloat(), (barHeight / 2).toFloat(), paint)
    }


    override fun onCreateThumbView(context: Context, thumbSize: Int, defStyleAttr: Int): SkinSlider.IThumbView {
        return DefaultThumbViewV3(context, thumbSize, defStyleAttr)
    }

    override fun handle(skinManager: SkinManager, strategy: Int, theme: Resources.Theme, viewAttrs: SimpleArrayMap<String, Int>?) {
        // On a skin switch, the bar colours and any TextView side views take their colours from
        // the theme, and then the view redraws.
        barProgressColor = QMUIResHelper.getAttrColor(theme, R.attr.skin_support_slider_bar_progress_color)
        barNormalColor = QMUIResHelper.getAttrColor(theme, R.attr.skin_support_slider_bar_normal_color)
        (leftView as? TextView)?.apply {
            setTextColor(QMUIResHelper.getAttrColor(theme, R.attr.skin_support_slider_side_text_color))
        }
        (rightView as? TextView)?.apply {
            setTextColor(QMUIResHelper.getAttrColor(theme, R.attr.skin_support_slider_side_text_color))
        }
        invalidate()
    }

    fun updateThumbText(thumbText: String) {
        val targetThumb = mThumbView
        // Text is forwarded only when the current thumb view implements IUpdateThumb; otherwise
        // the call does nothing.
        if (targetThumb is IUpdateThumb) {
            targetThumb.updateThumbText(thumbText)
        }
    }
}
