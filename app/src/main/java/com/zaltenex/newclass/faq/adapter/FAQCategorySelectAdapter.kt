/*
 * Shows a list of categories in a RecyclerView, marks the row whose id equals a stored selected
 * id, and passes row clicks to an optional title-click listener. The caller stores the selection
 * with setChecked and the listener with setOnTitleClickListener. Both are read only when a row
 * binds or is clicked, so a new selection appears only on rows bound after it is set.
 */
package com.zaltenex.newclass.faq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.platform.model.SelectListItemBean
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.dropdownmenu.TitleListAdapter
import com.lorlanex.android.studycenter.R

class FAQCategorySelectAdapter(context: Context?) :
    AbstractBaseRecycleViewAdapter<SelectListItemBean>(context) {
    /**
     * Public, and also assigned by setOnTitleClickListener; while it is null, row clicks do
     * nothing.
     */
    var mOnFaqInfoTitleClickListener: TitleListAdapter.OnTitleClickListener? = null
    /**
     * Starts at 0, so a row whose id is 0 is drawn selected until setChecked stores another id.
     */
    private var mSelectedSecondCategory: Long = 0
    private var mIconCheckResId = 0


    // 设置某项选中
    fun setChecked(currentSecondCategory: Long) {
        // Only stores the id; rows already on screen keep their old highlight until the adapter
        // rebinds them.
        mSelectedSecondCategory = currentSecondCategory
    }

    fun setOnTitleClickListener(onFaqInfoTitleClickListener: TitleListAdapter.OnTitleClickListener?) {
        mOnFaqInfoTitleClickListener = onFaqInfoTitleClickListener
    }

    /**
     * Every row uses the same layout and holder, and viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_faq_select_category, parent, false)
        return InfoTitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InfoTitleViewHolder) {
            val listItemBean = getItem(position) as SelectListItemBean?
            // 设置分类名称
            holder.faqTitleCtv?.text = listItemBean?.name
            // The row's selected state carries the highlight: with a stored id of 5, only an item
            // whose id converts to 5L is selected, and a null item is never selected.
            holder.faqTitleCtv?.isSelected =
                listItemBean != null && mSelectedSecondCategory == listItemBean.id.toLong()
            holder.itemView.setOnClickListener {
                // A null item reports id 0. The position is the one captured at bind time, not
                // read again on click.
                mOnFaqInfoTitleClickListener?.onTitleClick(
                    listItemBean?.id?.toLong() ?: 0L,
                    position
                )
            }
        }
    }

    class InfoTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null if the layout lacks this id; the bind code uses safe calls, so the text is then
         * skipped.
         */
        var faqTitleCtv: TextView? = itemView.findViewById(R.id.tv_faq_select_category)
    }
}
