/*
 * Renders the top-level rows of a self-task tree list. The tree adapter gets the layout and item
 * type from this binder and asks it to build a holder, which looks up an icon and a name view
 * once. On each bind the holder is filled from the node's study-method bean. Leaf rows get grey
 * text and a hidden icon. Other rows get dark text and an icon chosen by whether the node is
 * expanded.
 */
package com.zaltenex.newclass.cspro.selftask.node;

import static com.zaltenex.newclass.cspro.studylog.chaptermode.NodeConstants.NODE_TYPE_SELF_TASK_FIRST;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProSelfTaskFirstNodeBean;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.studycenter.R;

public class SelfTaskFirstNodeBinder extends TreeViewBinder<SelfTaskFirstNodeBinder.FirstNodeViewHolder> {

    @Override
    public FirstNodeViewHolder provideViewHolder(View itemView) {
        return new FirstNodeViewHolder(itemView);
    }

    @Override
    public void bindView(FirstNodeViewHolder holder, int position, TreeNode node) {
        // The cast assumes every node bound here holds a CSProSelfTaskFirstNodeBean; any other
        // content throws ClassCastException.
        CSProSelfTaskFirstNodeBean firstNodeBean = (CSProSelfTaskFirstNodeBean) node.getContent();
        holder.mName.setText(firstNodeBean.getStudyMethod());
        if (node.isLeaf()){
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so a leaf's name
            // starts where an expandable row's name does.
            holder.mIcon.setVisibility(View.INVISIBLE);
            holder.mName.setTextColor(Color.parseColor("#8C8C8C"));
        } else {
            holder.mName.setTextColor(Color.parseColor("#2A2C34"));
            holder.mIcon.setVisibility(View.VISIBLE);
            // The expand or shrink icon is picked fresh on each bind, so it reflects the node's
            // state only as of the latest bind.
            if (node.isExpand()) {
                holder.mIcon.setImageResource(R.mipmap.cspro_ic_section_expand);
            } else {
                holder.mIcon.setImageResource(R.mipmap.cspro_ic_section_shrink);
            }
        }
    }

    @Override
    public int getItemType() {
        // This equals 0, the same value that several other groups in NodeConstants use.
        return NODE_TYPE_SELF_TASK_FIRST;
    }


    @Override
    public int getLayoutId() {
        return R.layout.cspro_item_self_task_first_node;
    }

    public static class FirstNodeViewHolder extends TreeViewBinder.ViewHolder {
        ImageView mIcon;
        TextView mName;

        public FirstNodeViewHolder(View rootView) {
            super(rootView);
            mIcon = rootView.findViewById(R.id.iv_icon);
            mName = rootView.findViewById(R.id.tv_name);
        }
    }
}
