/*
 * Binds the top-level rows of a homework tree list. Each node whose content is a HomeworkListDto
 * gets the product name, a count line chosen by type, an arrow showing the node's expanded state,
 * and an icon picked from productType. Nodes with any other content are left untouched. The
 * TreeViewBinder overrides give this binder item type 0, its own layout and its holder.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes.HomeworkListDto
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.lorlanex.android.studycenter.R

class HomeworkFirstNodeBinder : TreeViewBinder<HomeworkFirstNodeBinder.HomeworkFirstNodeViewHolder>() {
    
    /**
     * Picks the count label for every row this binder binds. 1 shows errorCount and 2 shows
     * collectCount. Any other value shows finished/total, so finishCount 3 with totalCount 8 gives
     * 已完成3/8.
     */
    var type = 0
    
    class HomeworkFirstNodeViewHolder(rootView: View?) : ViewHolder(rootView) {

        var mTitle:TextView? = rootView?.findViewById(R.id.tv_sc_qs_homework_title)
        var mCourseTip:ImageView? = rootView?.findViewById(R.id.iv_sc_qs_homework_type)
        var mTvCount:TextView? = rootView?.findViewById(R.id.tv_sc_qs_homework_finish)
        var mIvRightArrow:ImageView? = rootView?.findViewById(R.id.iv_sc_qs_homework_right)
    }

    override fun bindView(holder: HomeworkFirstNodeViewHolder?, position: Int, node: TreeNode<*>?) {
        (node?.content as? HomeworkListDto)?.let{ it ->
            holder?.mTitle?.text = it.productName
            if (type==1){
                holder?.mTvCount?.text = "错题: ${it.errorCount}"
            }else if (type==2){
                holder?.mTvCount?.text = "收藏: ${it.collectCount}"
            }else{
                holder?.mTvCount?.text = "已完成${it.finishCount}/${it.totalCount}"
            }
            // The arrow points up only when isExpand is true. False or a null node shows it
            // pointing down.
            holder?.mIvRightArrow?.setImageResource(if (node?.isExpand == true) R.mipmap.faq_icon_arrow_up else R.mipmap.faq_icon_arrow_down)
            setTipImage(it.productType,holder)
        }
    }

    private fun setTipImage(productType: Int, holder: HomeworkFirstNodeViewHolder?) {
        // Four productType codes have their own icon. Every other code falls back to sc_ti_icon.
        var icon = when(productType){
            0->R.mipmap.sc_icon_video
            13->R.mipmap.sc_icon_live
            23->R.mipmap.sc_hu_icon
            24->R.mipmap.sc_yin_icon
            else->R.mipmap.sc_ti_icon
        }
        holder?.mCourseTip?.setImageResource(icon)
    }

    override fun getLayoutId(): Int = R.layout.sc_item_homework_first_node

    override fun getItemType(): Int = 0

    override fun provideViewHolder(itemView: View?): HomeworkFirstNodeViewHolder {
        return HomeworkFirstNodeViewHolder(itemView)
    }
}
