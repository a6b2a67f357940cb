/*
 * Binds section rows, the middle level of the study-log tree. Each row shows the section bean's
 * name and the same plus or minus icon pair as chapter rows, chosen by the node's expand state. It
 * supplies item type 1 and its own section layout.
 */
package com.zaltenex.newclass.cspro.studylog.chaptermode;

import static com.zaltenex.newclass.cspro.studylog.chaptermode.NodeConstants.NODE_TYPE_SECTION;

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
        // Value 1 sits between chapter 0 and knowledge 2 in the same group.
        return NODE_TYPE_SECTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cspro_item_study_log_tree_section;
    }

    @Override
    public SectionNodeViewHolder provideViewHolder(View itemView) {
        return new SectionNodeViewHolder(itemView);
    }

    @Override
    public void bindView(SectionNodeViewHolder holder, int position, TreeNode node) {
        // Section content is the bean nested in ChapterBean; a node holding any other type throws
        // ClassCastException on this cast.
        CSProStudyLogChapterRes.ChapterBean.SectionBean sectionBean = (CSProStudyLogChapterRes.ChapterBean.SectionBean) node.getContent();
        holder.mName.setText(sectionBean.getName());
        // There is no leaf check here, so a section without children still shows the plus icon.
        if (node.isExpand()) {
            holder.mIcon.setImageResource(R.mipmap.cspro_ic_topic_set_minus);
        } else {
            holder.mIcon.setImageResource(R.mipmap.cspro_ic_topic_set_plus);
        }
    }

    public static class SectionNodeViewHolder extends TreeViewBinder.ViewHolder {
        ImageView mIcon;
        TextView mName;

        public SectionNodeViewHolder(View rootView) {
            super(rootView);
            mIcon = rootView.findViewById(R.id.iv_icon);
            mName = rootView.findViewById(R.id.tv_name);
        }
    }
}
