/*
 * Binds the first-level rows of the downloaded content tree, one DownloadedParentHolder per
 * TreeNode. bindView sets the bottom margin and arrow rotation from the node's expansion state.
 * When the content is a DownloadedFirstBean, it also fills the checkbox, name and child count and
 * wires the row click. In edit mode that click toggles selection and notifies the ITreeItemClick
 * listener, or shows an unlock-date toast for locked content. Outside edit mode it expands or
 * collapses through treeViewAdapter. The right-hand area always expands or collapses.
 */
package com.zaltenex.newclass.download.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.platform.utils.TimeFormatConst
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import java.util.Date

/**
 * 一级Node
 */
class DownloadedParentNodeBinder : TreeViewBinder<DownloadedParentNodeBinder.DownloadedParentHolder>() {
    /**
     * Null until setItemClickListener is called. It is read at click time and is called only for
     * edit-mode selection toggles.
     */
    private var mClickListener: ITreeItemClick? = null

    fun setItemClickListener(clickListener: ITreeItemClick) {
        mClickListener = clickListener
    }

    override fun bindView(holder: DownloadedParentHolder?, position: Int, node: TreeNode<*>?) {
        // The name's layout params are changed in place and then assigned back, so the new bottom
        // margin takes effect.
        val layoutParams = holder?.name?.layoutParams as ConstraintLayout.LayoutParams
        // 收起时有margin，展开后设置为0
        if (node?.isExpand == true) {
            layoutParams.bottomMargin = 0
        } else {
            // A collapsed row keeps a 16dp gap below the name, converted to pixels by DensityUtil.
            // An expanded row puts its children directly under it.
            layoutParams.bottomMargin = DensityUtil.dip2px(16f)
        }
        holder.name?.layoutParams = layoutParams

        if (node?.isExpand == true) {
            // The arrow sits at 0 degrees when expanded and is flipped to 180 when collapsed.
            holder.arrow?.rotation = 0f
        } else {
            holder.arrow?.rotation = 180f
        }

        val content = node?.content
        // Other content types get only the margin, the arrow and the right-hand click. Their name,
        // count and row click are not touched.
        if (content is DownloadedFirstBean) {
            // 编辑状态
            if (content.isEditMode) {
                holder.checkBox?.visibility = View.VISIBLE
            } else {
                holder.checkBox?.visibility = View.GONE
            }
            // 是否选中
            holder.checkBox?.isChecked = content.isSelectStatus
            // 名字
            holder.name?.text = content.name
            // 几个文件
            val unit = if (content.isMaterial) "文件" else "视频"
            // The count comes from the node's child list, not from a stored field. For example, 3
            // children with isMaterial false gives 共3个视频.
            holder.count?.text = StringBuilder().append('共').append(node?.childList?.size).append('个').append(unit).toString()
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View?) {
                    if (content.isEditMode) {
                        // A locked row keeps its selection and skips the listener. It only shows a
                        // toast with unlockTime formatted as month and day.
                        if (content.isLock) { // 锁定
                            ToastUtil.showMessage(it?.context, "该阶段将于" + TimeFormatConst.MM_DD_CHINESE.format(Date(content.unlockTime)) + "开启")
                        } else {
                            // The bean and the checkbox are flipped directly without a rebind. The
                            // listener then gets the node, true for edit mode, and true for
                            // enabled.
                            content.isSelectStatus = !content.isSelectStatus
                            holder?.checkBox?.isChecked = content.isSelectStatus
                            mClickListener?.itemClick(node, content.isEditMode, true)
                        }
                    } else {
                        // Outside edit mode a row click behaves like the right-hand area, toggling
                        // expansion at this position.
                        treeViewAdapter.handleClickSelectNodeWithChildren(node, position)
                    }
                }
            })
        }

        // 点击事件
        holder.rightClick?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                treeViewAdapter.handleClickSelectNodeWithChildren(node, position)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.downloaded_item_first_node

    override fun getItemType(): Int = 0

    override fun provideViewHolder(itemView: View?): DownloadedParentHolder = DownloadedParentHolder(itemView)

    /**
     * Views are found once from the row root. Every field is null if rootView is null or the
     * layout lacks that id.
     */
    class DownloadedParentHolder(rootView: View?) : TreeViewBinder.ViewHolder(rootView) {
        var name: TextView? = rootView?.findViewById(R.id.tv_downloaded_first_name)
        var checkBox: CheckBox? = rootView?.findViewById(R.id.cb_select)
        var count: TextView? = rootView?.findViewById(R.id.tv_downloaded_count)
        var arrow: ImageView? = rootView?.findViewById(R.id.iv_downloaded_arrow)
        // 右边那一块都能点击到
        var rightClick: View? = rootView?.findViewById(R.id.v_right_click)
    }
}
