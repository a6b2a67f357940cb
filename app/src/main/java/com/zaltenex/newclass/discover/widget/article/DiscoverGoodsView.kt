/*
 * A course recommendation card that inflates its own layout and fills it from a GoodsGroupListBean
 * through refreshCardView. The title is either the plain name or the name prefixed by a rounded
 * category badge. A second line joins all teacher names, the lesson count and at most three sell
 * points with middle dots.
 */
package com.zaltenex.newclass.discover.widget.article

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.edu24.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.discover.common.R
import com.lorlanex.android.discover.common.databinding.DiscoverRecommendCourseLayoutBinding
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.text.IconTextSpan

/**
 * @description 课程推荐view
 */
class DiscoverGoodsView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing this view as parent with attachToRoot true puts the inflated layout inside the
        // card; mBinding must be set here because refreshCardView reads it.
        mBinding = DiscoverRecommendCourseLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.textCourseName.paint.isFakeBoldText = true

    }

    private lateinit var mBinding: DiscoverRecommendCourseLayoutBinding

    fun refreshCardView(bean: GoodsGroupListBean) {

        // The root view's tag is overwritten with the latest bean on each refresh.
        mBinding.root.tag = bean

        //课程名字
        if (TextUtils.isEmpty(bean.secondCategoryName)) {
            mBinding.textCourseName.text = bean.name
        } else {
            val textPaint = mBinding.textCourseName.paint
            textPaint.textSize = textPaint.textSize
            val spannable = SpannableStringBuilder()
            val categorySpan = SpannableString(bean.secondCategoryName)
            val span = IconTextSpan(context,
                    R.color.discover_common_gcv_theme_category_text_color,
                    bean.secondCategoryName,
                    DisplayUtils.dip2px(context, 16f)
            )
            span.setRadius(DisplayUtils.dip2px(context, 2f))
            span.setRightMarginDpValue(4)
            // The span covers the whole category text so it is drawn as one badge; with
            // SPAN_INCLUSIVE_EXCLUSIVE, text appended at its end, here the course name, falls
            // outside the badge.
            categorySpan.setSpan(span,
                    0,
                    bean.secondCategoryName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.append(categorySpan)
            spannable.append(bean.name)
            mBinding.textCourseName.text = spannable
        }

        //老师与课程信息
        val info = StringBuilder()
        //全部老师
        val tList = bean.teachers
        if (!tList.isNullOrEmpty()) {
            for (tBean in tList) {
                // Each teacher gets a trailing dot separator, so teachers A and B with 12 lessons
                // give "A · B · 共12次课 ".
                info.append("${tBean.name} \u00b7 ")
            }
        }
        //共几次课
        info.append("共${bean.lessonCount}次课 ")

        //显示卖点
        if (bean.isSellPointNotEmpty) {
            val sellPointSize = bean.sellPoint.size
            // Caps the sell points at three: five give three, two give two.
            val size = if (sellPointSize < 3) {
                sellPointSize
            } else {
                3 // 最多显示3个
            }
            for (i in 0 until size) {
                info.append(" \u00b7 ${bean.sellPoint[i]}")
            }
        }

        //课程组信息
        mBinding.classCountSellPoint.text = info

    }
}
