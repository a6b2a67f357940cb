/*
 * Wraps a RadarView with three labelled point views, for top, left and right, stacked in a
 * FrameLayout. When the radar reports a selection, each point view shows the selected item's
 * matching value as a percentage, with a dot drawn in the item's colour. setCategoryList hands
 * data straight to the radar, while changeSelect is deferred to the UI thread queue.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zaltenex.newclass.utils.DensityUtil
import com.zaltenex.newclass.widget.drawable.CircleShapeDrawable
import com.lorlanex.android.studycenter.R

class RadarGroupView @JvmOverloads constructor(context:Context,attrs: AttributeSet? = null,defStyleAttr:Int = 0):
        FrameLayout(context,attrs,defStyleAttr){

    private var mRadarView: RadarView? = null //雷达视图
    private var mTopPoint: View? = null //顶部点视图
    private var mLeftPoint: View? = null //左侧点视图
    private var mRightPoint: View? = null //右侧点视图
    private var mLeftDistance: View? = null //左方间距

    init {
        initView()
    }

    private fun initView() {
        val root = LayoutInflater.from(context).inflate(R.layout.cspro_item_radar_view, this, true)
        mRadarView = root.findViewById(R.id.radar_view)
        mTopPoint = findViewById(R.id.include_top_point)
        mLeftPoint = findViewById(R.id.include_left_point)
        mRightPoint = findViewById(R.id.include_right_point)
        mLeftDistance = findViewById(R.id.v_left_distance)

        // Only the first callback argument is used; the other six are ignored.
        mRadarView?.onGetSelect = { contentBean, _, _, _, _, _, _ ->
            setPointShow(mTopPoint, contentBean.top, contentBean.color)
            setPointShow(mLeftPoint, contentBean.left, contentBean.color)
            setPointShow(mRightPoint, contentBean.right, contentBean.color)
        }
    }

    /**
     * A null view is skipped. A missing child is skipped on its own, but the view is still made
     * visible.
     */
    private fun setPointShow(view: View?, pointFloat: Float, color: Int) {
        view?.let {
            val tvContent = it.findViewById<TextView>(R.id.tv_content)
            tvContent?.text = text(pointFloat)
            it.visibility = View.VISIBLE
            val vPoint = it.findViewById<View>(R.id.v_point)
            vPoint?.apply {
                // Each selection replaces the dot background with a new circle drawable in the
                // item's colour.
                background = CircleShapeDrawable(color, DensityUtil.dip2px(2f))
            }
        }
    }

    fun setCategoryList(categoryList: List<CategoryReminderHolder.CategorySelectBean>) {
        mRadarView?.setCategoryBeans(categoryList)
    }
    // 修改选中
    fun changeSelect(categoryId: Int){
        // Posting queues the change behind work already waiting on the UI thread, such as a
        // pending layout.
        post {
            mRadarView?.changeSelect(categoryId)
        }
    }

    private fun text(point: Float): String {
        // Converts a fraction to a whole percent, truncated toward zero: 0.456 gives "45%" and 1.0
        // gives "100%".
        return "${(point * 100).toInt()}%"
    }
}
