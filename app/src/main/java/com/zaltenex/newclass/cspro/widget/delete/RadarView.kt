/*
 * Draws a triangular radar chart in a square view: a dashed three-axis background with a solid
 * outline, then one translucent triangle per category. Each triangle's vertices slide from a
 * shared center, at half the width and two thirds of the height, toward the top edge and the two
 * bottom corners. The four get…Point helpers turn a value from 0 to 1 into a pixel coordinate on
 * that frame. setCategoryBeans replaces the data, and changeSelect marks one entry, moves it to be
 * painted last and reports its vertex pixels through onGetSelect. Both drawing passes reuse one
 * Path, resetting it before each shape.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * dp转px
 */
fun getDp(value: Int): Int {
    // Rounds to nearest by adding 0.5 before truncating; at density 2.75, getDp(5) gives 13.75 +
    // 0.5 = 14.25, so 14.
    return (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * @describe 雷达图
 */
class RadarView : View {
    private var mBgPaint = Paint()
    private var mBgLinePaint = Paint()
    private var mContentPaint = Paint()
    private var mPath = Path()
    /**
     * Holds a copy of the caller's list whose order is the paint order, so later entries cover
     * earlier ones.
     */
    private var mContentList = mutableListOf<CategoryReminderHolder.CategorySelectBean>()

    /**
     * Receives the selected bean, then the x and y of its top, bottom-left and bottom-right
     * vertices, in that order.
     */
    var onGetSelect: ((CategoryReminderHolder.CategorySelectBean, Float,  Float,Float, Float, Float, Float) -> Unit )? =null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        mBgPaint.run {
            color = Color.parseColor("#EDECEC")
            style = Paint.Style.STROKE
            strokeWidth = getDp(1).toFloat()
            isAntiAlias = true
        }
        mBgLinePaint.run {
            color = Color.parseColor("#EDECEC")
            style = Paint.Style.STROKE
            strokeWidth = getDp(1).toFloat()
            isAntiAlias = true
            //设置虚线，类似这种——–, ——–
            pathEffect = DashPathEffect(floatArrayOf(getDp(5).toFloat(),getDp(5).toFloat()), 0F)
        }

        mContentPaint.run {
            color = Color.parseColor("#5A82FF")
            style = Paint.Style.STROKE
            strokeWidth = getDp(1).toFloat()
            isAntiAlias = true   //去锯齿
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured height is then replaced by the measured width, so the view is always
        // square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //宽取widthMeasureSpec,高取widthMeasureSpec
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBg(canvas)
        drawContent(canvas, mContentList)
    }

    /**
     * 画内容区
     */
    private fun drawContent(canvas: Canvas, radarContentBeanList: List<CategoryReminderHolder.CategorySelectBean>) {
        val w = measuredWidth//宽
        radarContentBeanList.forEach {
            mPath.run {
                reset()
                // Each value is reduced by 0.05, so 1.0 lands on the background outline, which is
                // drawn at 0.95.
                moveTo((w / 2).toFloat(), getTopPointY(it.top - 0.05F))
                lineTo(getLeftPointX(it.left - 0.05F), getLeftOrRightPointY(it.left - 0.05F))
                lineTo(getRightPointX(it.right - 0.05F), getLeftOrRightPointY(it.right - 0.05F))
                close()
            }

            mContentPaint.run {
                // Color is set before alpha because setting a color also replaces the paint's
                // alpha with the color's own.
                color = it.color
                style = Paint.Style.STROKE
                strokeWidth = if (it.isSelect) getDp(2).toFloat() else getDp(1).toFloat()
                alpha = if (it.isSelect) 255 else 77
            }
            // The first pass draws the edge: 2dp and opaque when selected, 1dp at alpha 77
            // otherwise.
            canvas.drawPath(mPath, mContentPaint)

            // The second pass fills the same path in the same color but fainter, at alpha 77 when
            // selected and 26 otherwise.
            mContentPaint.apply {
                alpha = if (it.isSelect) 77 else 26
                style = Paint.Style.FILL_AND_STROKE
            }
            canvas.drawPath(mPath, mContentPaint)
        }
    }

    /**
     * 获取上层顶点y
     */
    private fun getTopPointY(percentage: Float): Float {
        // Maps 0 to the center height 2h/3 and 1 to y = 0; with h = 300, 0.95 gives 0.05 × 200 =
        // 10.
        val h = measuredHeight
        val centerY = (2 * h / 3).toFloat()
        return (1 - percentage) * centerY
    }

    /**
     * 获取左下顶点x
     */
    private fun getLeftPointX(percentage: Float): Float {
        val w = measuredWidth//宽
        val centerX = (w / 2).toFloat()
        // Maps 0 to the center x and 1 to the left edge; with w = 300, 0.95 gives 0.05 × 150 =
        // 7.5.
        return (1 - percentage) * centerX
    }

    /**
     * 获取左下右下顶点y
     */
    private fun getLeftOrRightPointY(percentage: Float): Float {
        val h = measuredHeight
        // h / 3 is integer division, and both bottom vertices use this y; with h = 300, 0.95 gives
        // 300 − 0.05 × 100 = 295.
        return h - (1 - percentage) * (h / 3)
    }

    /**
     * 获取右下顶点x
     */
    private fun getRightPointX(percentage: Float): Float {
        val w = measuredWidth//宽
        val centerX = (w / 2).toFloat()
        // Maps 0 to the center x and 1 to the right edge; with w = 300, 0.95 gives 150 + 142.5 =
        // 292.5.
        return (w / 2) + percentage * centerX
    }


    /**
     * 画背景
     */
    private fun drawBg(canvas: Canvas) {
        val w = measuredWidth//宽
        val h = measuredHeight//高
        mPath.run {
            reset()
            moveTo((w / 2).toFloat(), getTopPointY(0.95F))
            lineTo(getLeftPointX(0.95F), getLeftOrRightPointY(0.95F))
            lineTo(getRightPointX(0.95F), getLeftOrRightPointY(0.95F))
            close()
        }
        canvas.drawPath(mPath, mBgPaint)

        val centerX = (w / 2).toFloat()//中心点x
        // This center is the same point the helpers slide from, so each dashed axis runs through
        // the matching vertex of every triangle.
        val centerY = (h * 2 / 3).toFloat()//中心点y
        //上顶点
        mPath.run {
            reset()
            moveTo(centerX, centerY)
            lineTo(centerX, 0f)
            close()
        }
        canvas.drawPath(mPath, mBgLinePaint)

        //左下角顶点
        mPath.run {
            reset()
            moveTo(centerX, centerY)
            lineTo(0F, h.toFloat())
            close()
        }
        canvas.drawPath(mPath, mBgLinePaint)

        //右下角顶点
        mPath.run {
            reset()
            moveTo(centerX, centerY)
            lineTo(w.toFloat(), h.toFloat())
            close()
        }
        canvas.drawPath(mPath, mBgLinePaint)
    }

    /**
     * 改变选中逻辑
     */
    fun changeSelect(categoryId: Int) {
        mContentList.forEach {
            it.isSelect = false
        }
        // findSelectIndex falls back to 0, so an unknown id selects the first entry; the size
        // check only skips an empty list.
        val index = findSelectIndex(categoryId)
        if (mContentList.size > index) {
            // Moving the entry to the end makes onDraw paint it last, on top of the others.
            val removeAt = mContentList.removeAt(index)
            removeAt.isSelect = true
            mContentList.add(removeAt)
            // These coordinates use the same 0.05 offset as drawContent, so they match the drawn
            // vertices; before the first measure they are all 0.
            onGetSelect?.invoke(
                removeAt,
                (measuredWidth / 2).toFloat(),
                getTopPointY(removeAt.top - 0.05F),
                getLeftPointX(removeAt.left - 0.05F),
                getLeftOrRightPointY(removeAt.left - 0.05F),
                getRightPointX(removeAt.right - 0.05F),
                getLeftOrRightPointY(removeAt.right - 0.05F)
            )
        }
        invalidate()
    }

    /**
     * 寻找选中的index
     */
    private fun findSelectIndex(categoryId: Int): Int {
        // Returns the first match, so with duplicate ids only the earliest entry can be selected.
        mContentList.forEachIndexed { index, radarContentBean ->
            if (radarContentBean.categoryId == categoryId) {
                return index
            }
        }
        return 0
    }

    fun setCategoryBeans(categoryList: List<CategoryReminderHolder.CategorySelectBean>) {
        // Copies the list, so later changes to the caller's list are not seen until this is called
        // again.
        mContentList.clear()
        mContentList.addAll(categoryList)
        invalidate()
    }
}
