/*
 * Binds a tree node into a row from R.layout.node_item_third under item type 2 and sets only the
 * name text. Unlike the other two binders it has no arrow, and its holder exposes a checkbox that
 * bindView leaves untouched.
 */
package com.zaltenex.newclass.faq.ui.treelist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.edu24.data.server.faq.entity.TreeNodeData;
import com.lorlanex.android.studycenter.R;

public class ThirdNodeBinder extends TreeViewBinder<ThirdNodeBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // The content is cast to TreeNodeData, so a node holding anything else throws here.
        TreeNodeData dirNode = (TreeNodeData) node.getContent();
        holder.tvName.setText(dirNode.name);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_item_third;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        public CheckBox checkbox;
        public TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            this.checkbox = rootView.findViewById(R.id.checkbox);
            this.tvName = rootView.findViewById(R.id.tv_name);
        }

        public TextView getTvName() {
            return tvName;
        }
    }
}
