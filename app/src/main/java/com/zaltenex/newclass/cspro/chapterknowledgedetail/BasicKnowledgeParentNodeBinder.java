/*
 * Binds top-level knowledge rows (item type 0) in the chapter detail tree. Each row shows the
 * node's name and its mastery circle. The row shows a minus or plus arrow when the node has
 * children and hides the arrow when it has none. Tapping the arrow asks the tree adapter to expand
 * or collapse that node. Spacing is set once, when the holder is made, by adding a bottom margin
 * to the item view.
 */
package com.zaltenex.newclass.cspro.chapterknowledgedetail;

import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

/**
 * Description : 基础 综合 第一级Binder
 */

public class BasicKnowledgeParentNodeBinder extends TreeViewBinder<BasicKnowledgeNodeViewHolder> {
    @Override
    public BasicKnowledgeNodeViewHolder provideViewHolder(View itemView) {
        // The cast assumes the item's layout params are margin params. Params that are not set yet
        // are skipped, so that row gets no extra margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (params != null) {
            // The 17dp gap under each top-level row is set once per holder, not on every bind.
            params.bottomMargin = DisplayUtils.dip2px(17);
        }
        return new BasicKnowledgeNodeViewHolder(itemView);
    }

    @Override
    public void bindView(BasicKnowledgeNodeViewHolder holder, int position, TreeNode node) {
        // The node content must be a KnowledgeGraphVoListBean, or this cast fails.
        CSProReviewReportByChapterBean.KnowledgeGraphVoListBean dir = (CSProReviewReportByChapterBean.KnowledgeGraphVoListBean) node.getContent();
        holder.mBasicNodeName.setText(dir.getName());
        // 判断是否有子节点并且改变箭头方向
        if (node.getChildList() == null || node.getChildList().size() == 0) {
            // A null child list and an empty one are both treated as having no children, so the
            // arrow is removed from the layout.
            holder.mIconArrow.setVisibility(View.GONE);
        } else {
            holder.mIconArrow.setVisibility(View.VISIBLE);
            // Minus means the node is open and plus means it is closed. The icon comes from the
            // node's current expand flag.
            if (node.isExpand()) {
                holder.mIconArrow.setImageResource(R.mipmap.cspro_ic_topic_set_minus1);
            } else {
                holder.mIconArrow.setImageResource(R.mipmap.cspro_ic_topic_set_plus1);
            }
        }
        // 掌握程度
        holder.setIvCircleBackground(dir);
        // 点击开关树
        holder.mIconArrow.setOnClickListener(v -> {
            // A new listener is set on each bind, holding this bind's node and position. A tap
            // does nothing while the binder has no tree adapter.
            if (getTreeViewAdapter() != null) {
                getTreeViewAdapter().handleClickSelectNodeWithChildren(node, position);
            }
        });
    }

    @Override
    public int getItemType() {
        // Type 0 marks top-level rows; child rows use type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cspro_item_chapter_detail_tree_basic_and_combination;
    }
}
