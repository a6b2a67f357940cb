/*
 * Binds second-level knowledge rows (item type 1) under a top-level row. The rows of a group are
 * styled as one block. An only child or the first child is pulled up under its parent with a
 * negative top margin. An only child or the last child adds space below. The row shows its name
 * and mastery circle, and a child node with no parent gets the white rounded background.
 */
package com.zaltenex.newclass.cspro.chapterknowledgedetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

/**
 * Description : 第2级 binder
 */

public class BasicKnowledgeSonNodeBinder extends TreeViewBinder<BasicKnowledgeNodeViewHolder> {
    @Override
    public BasicKnowledgeNodeViewHolder provideViewHolder(View itemView) {
        return new BasicKnowledgeNodeViewHolder(itemView);
    }

    @Override
    public void bindView(BasicKnowledgeNodeViewHolder holder, int position, TreeNode node) {
        CSProReviewReportByChapterBean.KnowledgeGraphVoListBean object = (CSProReviewReportByChapterBean.KnowledgeGraphVoListBean) node.getContent();
        holder.mBasicNodeName.setText(object.getName());
        // Padding and margins are set on every bind because recycled rows keep values from earlier
        // positions.
        holder.itemView.setPadding(0, DisplayUtils.dip2px(15), 0, DisplayUtils.dip2px(15));
        // The params are assumed to be present and to be RecyclerView params; they are not checked
        // for null.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The only-child case is checked first, so a single child gets both the pull-up and the
        // bottom gap. Example: top -10dp and bottom 24dp.
        if (object.isOnlyOneChild()) {
            // The negative top margin pulls the first row 10dp up under its parent row.
            layoutParams.topMargin = DisplayUtils.dip2px(-10);
            layoutParams.bottomMargin = DisplayUtils.dip2px(24);
        } else if (object.isFirstChild()) {
            layoutParams.topMargin = DisplayUtils.dip2px(-10);
            layoutParams.bottomMargin = 0;
        } else if (object.isLastChild()) {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = DisplayUtils.dip2px(24);
        } else {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
        }
        // 掌握程度
        holder.setIvCircleBackground(object);

        // Rows with no parent node get the white rounded background.
        if (node.getParent() == null) {
            holder.setBackgroundWhite();
        }
    }

    @Override
    public int getItemType() {
        // Type 1 tells these rows apart from the top-level rows, which use type 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cspro_item_chapter_detail_tree_basic_and_combination_son;
    }
}
