/*
 * Binds a top-level section row: its name, plus an icon whose image follows whether the node is
 * expanded. Item type 0 matches what the dialog's adapter returns for root nodes.
 */
package com.zaltenex.newclass.cspro.selftask.intensiveteach;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.studycenter.R;

public class SectionNodeBinder extends TreeViewBinder<SectionNodeBinder.SectionNodeViewHolder> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cspro_item_intensive_teach_tree_section;
    }

    @Override
    public SectionNodeViewHolder provideViewHolder(View itemView) {
        return new SectionNodeViewHolder(itemView);
    }

    @Override
    public void bindView(SectionNodeViewHolder holder, int position, TreeNode node) {
        CSProStudyLogChapterRes.ChapterBean.SectionBean bean = (CSProStudyLogChapterRes.ChapterBean.SectionBean) node.getContent();
        holder.mName.setText(bean.getName());
        // When node.isExamndAndEmpty() is true, the icon is made INVISIBLE, which keeps its space
        // in the layout, and the name takes the first colour instead of the second.
        if (node.isExamndAndEmpty()) {
            holder.mIcon.setVisibility(View.INVISIBLE);
            holder.mName.setTextColor(Color.parseColor("#8C8C8C"));
        } else {
            holder.mName.setTextColor(Color.parseColor("#2A2C34"));
            holder.mIcon.setVisibility(View.VISIBLE);
            if (node.isExpand()) {
                holder.mIcon.setImageResource(R.mipmap.cspro_ic_section_expand);
            } else {
                holder.mIcon.setImageResource(R.mipmap.cspro_ic_section_shrink);
            }
        }
    }

    /**
     * Holds the icon and name views, found once per row.
     */
    public static class SectionNodeViewHolder extends TreeViewBinder.ViewHolder {

        ImageView mIcon;
        TextView mName;

        public SectionNodeViewHolder(View rootView) {
            super(rootView);
            this.mIcon = rootView.findViewById(R.id.iv_icon);
            this.mName = (TextView) rootView.findViewById(R.id.tv_name);
        }
    }

}
