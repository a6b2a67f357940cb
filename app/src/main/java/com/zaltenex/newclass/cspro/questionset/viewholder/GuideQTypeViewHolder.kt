/*
 * Binds one question-type group to a tag flow layout. Each entry of the model's list becomes an
 * inflated clip text view whose fill and text colours show whether it is selected. A tap reports
 * the tapped index and that entry's current selected flag to the constructor's callback. The
 * holder never changes the selection itself, so the caller must update the model and rebind before
 * the colours change.
 */
package com.zaltenex.newclass.cspro.questionset.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zaltenex.newclass.cspro.questionset.model.GuideListGroupItem
import com.zaltenex.newclass.cspro.questionset.model.GuideQuestionQTypeModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemChapterGuideQtypeBinding

class GuideQTypeViewHolder(
        val binding: StudyCenterItemChapterGuideQtypeBinding,
        val qTypeChangeListener: (position: Int, isSelected: Boolean) -> Unit
) :
        BaseViewHolder<GuideQuestionQTypeModel>(binding.root) {
    override fun onBindViewHolder(context: Context, model: GuideQuestionQTypeModel, position: Int) {
        // A new adapter is built on every bind from a copy of the list, so later changes to the
        // model's list are not seen until the next bind. A null list gives the adapter null.
        binding.flowChapterQtype.adapter = object : TagAdapter<GuideListGroupItem>(model.dataList?.toList()) {
            override fun getView(parent: FlowLayout, position: Int, item: GuideListGroupItem?): View {
                val tv = LayoutInflater.from(parent.context).inflate(R.layout.study_center_item_chapter_guide_group, null) as CanvasClipTextView
                    tv.text = item?.name
                    if (item?.isSelected == true) {
                        // Selected tags get the theme fill with white text, and the others get the
                        // not-selected fill with primary black text. The colours come from
                        // itemView's context, not the parent's.
                        tv.setFillColor(itemView.context.resources.getColor(R.color.cspro_theme_color)).init()
                        tv.setTextColor(itemView.context.resources.getColor(R.color.white))
                    }else {
                        tv.setFillColor(itemView.context.resources.getColor(R.color.not_selected_btn_color)).init()
                        tv.setTextColor(itemView.context.resources.getColor(R.color.primary_black))
                    }
                return tv
            }

            override fun isEnable(position: Int): Boolean {
                return true
            }

            override fun isSetSelected(position: Int, item: GuideListGroupItem?): Boolean {
                return item?.isSelected == true
            }
        }
        binding.flowChapterQtype.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                // The bounds check treats a null list as size 0, so the !! below only runs when
                // the list is non-null and holds the index.
                if (position < (model.dataList?.size ?: 0)) {
                    // The flag passed is the value before the tap, since nothing here toggles it.
                    qTypeChangeListener.invoke(position, model.dataList!![position].isSelected)
                }
                // Returning true reports every tap as consumed, including out-of-range positions.
                return true
            }
        })
    }
}
