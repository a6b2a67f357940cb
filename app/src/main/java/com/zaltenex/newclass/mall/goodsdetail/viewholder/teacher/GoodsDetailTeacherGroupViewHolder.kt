/*
 * Binds the teachers section of a sectioned list. The horizontal layout manager is set once per
 * holder, and each bind writes a title that counts the teachers and attaches a new adapter over
 * the same list, so the count and the rows always come from one model.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.teacher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemTeacherGroupBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.widgets.SectionViewHolder

/** The goods detail's teachers section: its title and the teachers side by side. */
class GoodsDetailTeacherGroupViewHolder(
    private val binding: MallGoodsDetailItemTeacherGroupBinding,
    private val onTeacherClickListener: GoodsDetailClickEvent.OnTeacherClickListener?
) : SectionViewHolder(binding.root) {

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is TeacherGroupModel) {
            // The count is the list size. For example, three teachers give 授课老师(3), and an empty
            // list gives 授课老师(0).
            binding.tvTeacherSectionTitle.text = "授课老师(${itemModel.teacherList.size})"
            binding.recyclerView.adapter = TeacherAdapter(itemModel.teacherList, onTeacherClickListener)
        }
    }
}
