/*
 * Binds a row of selectable tags laid out in a FlowLayout, one per entry of the model's dataList.
 * A new TagAdapter is built on every bind from a copy of that list, drawing each tag as a filled
 * text view whose colours follow the item's isSelected flag. Tag clicks change nothing here: the
 * position and the item's current selection are passed to qlistener, which owns any change and
 * rebind.
 */
package com.zaltenex.newclass.cspro.questionset.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zaltenex.newclass.cspro.questionset.model.GuideListGroupItem
import com.zaltenex.newclass.cspro.questionset.model.GuideQuestionQStatusModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemChapterGuideChildBinding

class GuideQStatusViewHolder(val binding: StudyCenterItemChapterGuideChildBinding, val qlistener: (Int, Boolean) -> Unit) : BaseViewHolder<GuideQuestionQStatusModel>(binding.root) {

    override fun onBindViewHolder(context: Context, model: GuideQuestionQStatusModel, position: Int) {
        binding.let {
            // A null dataList passes null to the adapter; toList copies the list, so later changes
            // to dataList reach the tags only on the next bind.
            it.flowChapterQstatus.adapter = object : TagAdapter<GuideListGroupItem>(model.dataList?.toList()) {

                override fun getView(parent: FlowLayout, position: Int, o: GuideListGroupItem?): View {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    // Inflated with a null parent, so the layout's root layout params are not
                    // applied, and the layout's root must be a CanvasClipTextView or the cast
                    // throws.
                    val tv: CanvasClipTextView =  layoutInflater.inflate(R.layout.study_center_item_chapter_guide_group, null) as CanvasClipTextView
                    tv.text = o?.name
                    if (o != null && o.isSelected) {
                        tv.setFillColor(itemView.context.resources.getColor(R.color.cspro_theme_color)).init()
                        tv.setTextColor(itemView.context.resources.getColor(R.color.white))
                    } else {
                        tv.setFillColor(itemView.context.resources.getColor(R.color.not_selected_btn_color)).init()
                        tv.setTextColor(itemView.context.resources.getColor(R.color.primary_black))
                    }
                    return tv
                }

                override fun isSetSelected(position: Int, t: GuideListGroupItem?): Boolean {
                    return t?.isSelected == true
                }

                override fun isEnable(position: Int): Boolean {
                    return true
                }

            }

            //标签的监听
            it.flowChapterQstatus.setOnTagClickListener { _, position, _ ->
                if (position < (model.dataList?.size ?: 0)) {
                    // The bounds check also covers a null dataList, whose size counts as 0, so the
                    // !! is reached only when the list holds that position.
                    qlistener.invoke(position, model.dataList!![position].isSelected)
                }
                true
            }
        }
    }
}
