/*
 * Fills the delete dialog with a category reminder: an exam countdown message with two colored
 * parts, a four-column grid of categories and a radar view. initView adds the inflated layout to
 * the parent's frame and wires the close icon to dismissDialog. It then builds the message and the
 * grid from csProCategoryTips, which must be set before the dialog creates its views. Tapping a
 * grid item moves the radar's selection to that category. The holder is not cancelable, so the
 * close icon is the way out.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.cspro.response.CSProCategoryTips
import com.zaltenex.newclass.utils.DensityUtil
import com.zaltenex.newclass.widget.drawable.CircleShapeDrawable
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutCategoryReminderHolderBinding
import com.lorlanex.android.studycenter.databinding.CsproLayoutCategorySelectItemBinding
import com.lorlanex.android.studycenter.databinding.CsproLayoutDeleteDialogBinding
import java.util.ArrayList
import java.util.Random

class CategoryReminderHolder : CSProDeleteBaseDialog.ContentHolder() {

    private var parentsBinding: CsproLayoutDeleteDialogBinding? = null
    private var mCategoryBinding: CsproLayoutCategoryReminderHolderBinding? = null
    private lateinit var mContext: Context
    private var mCategorySelectAdapter: CategorySelectAdapter? = null
    /**
     * The adapter and the radar both read this list instance, which is filled in initButtonRv.
     */
    private var mCategorySelectList: MutableList<CategorySelectBean> = ArrayList()

    var dismiss: (()->Unit)? = null

    var csProCategoryTips: CSProCategoryTips? = null

    override fun setCancelable(): Boolean {
        return false
    }

    override fun initView(context: Context, binding: CsproLayoutDeleteDialogBinding?) {
        parentsBinding = binding
        mContext = context
        mCategoryBinding = CsproLayoutCategoryReminderHolderBinding.inflate(
            LayoutInflater.from(context)
        )
        binding?.flDialogContent?.addView(mCategoryBinding?.root)
        binding?.ivDialogDismiss?.visibility = View.VISIBLE
        binding?.ivDialogDismiss?.setOnClickListener {
            dismissDialog?.invoke()
        }
        initContentTips()
        initButtonRv()
    }

    private fun initContentTips() {
        val startText = "距离考试还有"
        // Falls back to 0 when the tips or their day count are missing.
        val startColorText = "${csProCategoryTips?.examSpan ?: 0}"
        val centerText = "天\n小过根据目前您的学习情况推荐您"
        val centerColorText = "集中攻克"
        val endText = "单一科目增加通过概率！"
        val span = SpannableStringBuilder(startText)
        span.append(startColorText)
            .append(centerText)
            .append(centerColorText)
            .append(endText)
        //设置指定位置文字的颜色
        val colorSpanOne = ForegroundColorSpan(Color.parseColor("#5A82FF"))
        val colorSpan = ForegroundColorSpan(Color.parseColor("#5A82FF"))
        // Colors only the day count: with startText of 6 characters and "30", the range is 6 to 8.
        span.setSpan(
            colorSpanOne,
            startText.length,
            startText.length + startColorText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Starts after the prefix, the count and centerText, which is 17 characters including the
        // newline. With "30" the range is 25 to 29, and it covers the four highlighted characters.
        span.setSpan(
            colorSpan,
            startText.length + startColorText.length + centerText.length,
            startText.length + startColorText.length + centerText.length + centerColorText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mCategoryBinding?.tvCategoryMsg?.text = span
    }

    private fun initButtonRv() {
        // The adapter is created over the still empty list, and the items appended below go into
        // that same list.
        mCategorySelectAdapter = CategorySelectAdapter(mCategorySelectList)
        mCategorySelectAdapter?.itemClick = {
            changeSelectCategory(it)
        }
        mCategoryBinding?.rvSelectCategory?.layoutManager = GridLayoutManager(mContext, 4)
        mCategoryBinding?.rvSelectCategory?.adapter = mCategorySelectAdapter
        // One color appears three times among six entries, so random picks it with probability one
        // half.
        val colors = mutableListOf<Int>()
        colors.add(Color.parseColor("#5A82FF"))
        colors.add(Color.parseColor("#FFB740"))
        colors.add(Color.parseColor("#4AC7AC"))
        colors.add(Color.parseColor("#EB5B5A"))
        colors.add(Color.parseColor("#5A82FF"))
        colors.add(Color.parseColor("#5A82FF"))
        val random = Random()
        csProCategoryTips?.apply {
            this.reportInfo?.forEach {
                // Each category's rates are divided by 100, so 85 becomes 0.85. isSelect always
                // starts false.
                mCategorySelectList.add(CategorySelectBean(
                    it.categoryName,
                    it.categoryId,
                    colors[random.nextInt(colors.size)],
                    it.passRate / 100,
                    it.completeRate / 100,
                    it.rightRate / 100,
                    false
                ))
            }
            mCategoryBinding?.radar?.setCategoryList(mCategorySelectList)
            // The radar's first selection is the recommended category id and does not depend on
            // any grid tap.
            mCategoryBinding?.radar?.changeSelect(this.recommondCategoryId)
            mCategoryBinding?.tvReminderCategory?.text = this.recommondCategoryName
        }
    }

    private fun changeSelectCategory(bean: CategorySelectBean) {
        // Only the radar changes here. The bean's isSelect flag and the grid items are left as
        // they were.
        mCategoryBinding?.radar?.changeSelect(bean.categoryId)
    }

    data class CategorySelectBean(
        var categoryName: String,
        var categoryId: Int,
        var color: Int,
        var top: Float,
        var left: Float,
        var right: Float,
        var isSelect: Boolean
    )

    class CategorySelectAdapter(var categoryList: List<CategorySelectBean>) :
        RecyclerView.Adapter<CategorySelectAdapter.CategorySelectHolder>() {

        var itemClick: ((CategorySelectBean)->Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategorySelectHolder {
            return CategorySelectHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cspro_layout_category_select_item, parent, false)
            )
        }

        /**
         * The click listener captures the bean bound at this position, so a tap reports that
         * category.
         */
        override fun onBindViewHolder(holder: CategorySelectHolder, position: Int) {
            val categorySelectBean = categoryList[position]
            holder.mBinding?.tvSelectCategoryName?.text = categorySelectBean.categoryName
            // The second argument is 2.5dp converted to pixels, so the dot's size stays the same
            // across screen densities.
            val circleShapeDrawable = CircleShapeDrawable(categorySelectBean.color,
                DensityUtil.dip2px(2.5f))
            holder.mBinding?.vSelectPoint?.background = circleShapeDrawable
            holder.mBinding?.root?.setOnClickListener {
                itemClick?.invoke(categorySelectBean)
            }
        }

        override fun getItemCount(): Int {
            return categoryList.size
        }

        class CategorySelectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mBinding: CsproLayoutCategorySelectItemBinding? = null

            /**
             * The item view is bound once when the holder is created, and later calls to
             * onBindViewHolder reuse that binding.
             */
            init {
                mBinding = CsproLayoutCategorySelectItemBinding.bind(itemView)
            }
        }
    }
}
