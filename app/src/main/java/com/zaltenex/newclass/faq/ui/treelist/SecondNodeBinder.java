/*
 * Binds a tree node into a row from R.layout.node_item_second under item type 1, which sets it
 * apart from the 0 and 2 used by the other binders in this package. The holder caches the arrow
 * and name views, and bindView writes into them.
 */
package com.zaltenex.newclass.faq.ui.treelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.faq.entity.TreeNodeData;
import com.lorlanex.android.studycenter.R;

public class SecondNodeBinder extends TreeViewBinder<SecondNodeBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // Assumes the node content is a TreeNodeData; a node holding any other content type fails
        // this cast.
        TreeNodeData dirNode = (TreeNodeData) node.getContent();
        holder.tvName.setText(dirNode.name);
        // Leaf nodes hide the arrow but keep its width, because an INVISIBLE view still takes
        // layout space.
        if (node.isLeaf()) {
            holder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_item_second;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow = rootView.findViewById(R.id.iv_arrow);
            this.tvName = rootView.findViewById(R.id.tv_name);
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public TextView getTvName() {
            return tvName;
        }
    }
}
