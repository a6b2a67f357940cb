/*
 * Draws an optional rounded-rectangle outline on top of a ConstraintLayout's children. Width,
 * color and corner radius are read once from XML attributes into a stroke-style Paint.
 * showForegroundStroke turns the outline on or off and requests a redraw, and dispatchDraw paints
 * the outline after the children so it sits over them.
 */
package com.lorlanex.android.platform.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltenex.newclass.order.R

class ForegroundStrokeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var cornerRadius: Int = 0
    private var paint: Paint = Paint()
    var showForegroundStroke: Boolean = false
        set(value) {
            field = value
            postInvalidate()
        }

    init {
        // Attributes that are not set fall back to 0, which gives a zero-width, transparent
        // stroke. The TypedArray is recycled once the values are read.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ForegroundStrokeConstraintLayout
        ).apply {
            this@ForegroundStrokeConstraintLayout.strokeWidth =
                getDimensionPixelSize(R.styleable.ForegroundStrokeConstraintLayout_fsl_stroke_width, 0)
            this@ForegroundStrokeConstraintLayout.strokeColor =
                getColor(R.styleable.ForegroundStrokeConstraintLayout_fsl_stroke_color, 0)
            this@ForegroundStrokeConstraintLayout.cornerRadius =
                getDimensionPixelSize(R.styleable.ForegroundStrokeConstraintLayout_fsl_corner_radius, 0)
        }.recycle()

        paint.apply {
            isAntiAlias = true
            color = strokeColor
            // Inside apply, a bare strokeWidth would refer to Paint's own property, so the label
            // is needed to reach the layout's field.
            strokeWidth = this@ForegroundStrokeConstraintLayout.strokeWidth.toFloat()
            style = Paint.Style.STROKE
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        if (showForegroundStroke && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The rect is inset by half the stroke because the stroke is centered on the path.
            // With a 4px stroke the rect spans 2 to width-2, so the stroke's outer edge lands on
            // the view bounds.
            canvas?.drawRoundRect(
                0.5f * strokeWidth,
                0.5f * strokeWidth,
                (width - 0.5f * strokeWidth),
                (height - 0.5f * strokeWidth),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint)
        }
    }
}
