/*
 * Binds chapter rows of the study-log tree. Each row shows the chapter bean's name and a plus or
 * minus icon that follows the node's expand state. Together with the section and knowledge binders
 * it supplies one of the item types 0, 1 and 2.
 */
package com.zaltenex.newclass.cspro.studylog.chaptermode;

import static com.zaltenex.newclass.cspro.studylog.chaptermode.NodeConstants.NODE_TYPE_CHAPTER;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.studycenter.R;

public class ChapterNodeBinder extends TreeViewBinder<ChapterNodeBinder.ChapterNodeViewHolder> {

    @Override
    public ChapterNodeViewHolder provideViewHolder(View itemView) {
        return new ChapterNodeViewHolder(itemView);
    }

    @Override
    public void bindView(ChapterNodeViewHolder holder, int position, TreeNode node) {
        // The cast requires chapter nodes to carry CSProStudyLogChapterRes.ChapterBean content;
        // other content throws ClassCastException.
        CSProStudyLogChapterRes.ChapterBean chapterBean = (CSProStudyLogChapterRes.ChapterBean) node.getContent();
        holder.mName.setText(chapterBean.getName());
        // There is no leaf check here, unlike the self-task first node. A chapter with no children
        // still shows the plus icon, and shows minus when it is marked expanded.
        if (node.isExpand()) {
            holder.mIcon.setImageResource(R.mipmap.cspro_ic_topic_set_minus);
        } else {
            holder.mIcon.setImageResource(R.mipmap.cspro_ic_topic_set_plus);
        }
    }

    @Override
    public int getItemType() {
        return NODE_TYPE_CHAPTER;
    }


    @Override
    public int getLayoutId() {
        return R.layout.cspro_item_study_log_tree_chapter;
    }

    /**
     * The views are looked up once per holder, so each bind only sets text and an image on them.
     */
    public static class ChapterNodeViewHolder extends TreeViewBinder.ViewHolder {
        ImageView mIcon;
        TextView mName;

        public ChapterNodeViewHolder(View rootView) {
            super(rootView);
            mIcon = rootView.findViewById(R.id.iv_icon);
            mName = rootView.findViewById(R.id.tv_name);
        }
    }
}
