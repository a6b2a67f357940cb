/*
 * Binds knowledge rows, the third level of the study-log tree. Each row shows the knowledge item's
 * name and its mastery-rate text. The holder also installs an empty click listener once, when it
 * is created.
 */
package com.zaltenex.newclass.cspro.studylog.chaptermode;

import static com.zaltenex.newclass.cspro.studylog.chaptermode.NodeConstants.NODE_TYPE_KNOWLEDGE;

import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.studycenter.R;

public class KnowledgeNodeBinder extends TreeViewBinder<KnowledgeNodeBinder.KnowledgeNodeViewHolder> {

    @Override
    public KnowledgeNodeViewHolder provideViewHolder(View itemView) {
        return new KnowledgeNodeViewHolder(itemView);
    }

    @Override
    public void bindView(KnowledgeNodeViewHolder holder, int position, TreeNode node) {
        // The cast requires knowledge nodes to carry StudyLogBean.KnowledgeListBean content; other
        // content throws ClassCastException.
        CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean bean = (CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean) node.getContent();
        holder.mTitle.setText(bean.getObjName());
        // The mastery rate is shown as the string the bean returns, with no formatting here.
        holder.mStatus.setText(bean.getMasteryRateStr());
    }

    @Override
    public int getItemType() {
        // Value 2 follows chapter 0 and section 1, keeping the three study-log row types distinct.
        return NODE_TYPE_KNOWLEDGE;
    }


    @Override
    public int getLayoutId() {
        return R.layout.cspro_item_study_log_tree_knowledge;
    }

    /**
     * The holder has no icon view, so knowledge rows never show an expand or collapse state.
     */
    public static class KnowledgeNodeViewHolder extends TreeViewBinder.ViewHolder {
        TextView mTitle;
        TextView mStatus;

        public KnowledgeNodeViewHolder(View rootView) {
            super(rootView);
            mTitle = rootView.findViewById(R.id.title);
            mStatus = rootView.findViewById(R.id.status);

            // consumes clicks on the item without any action
            rootView.setOnClickListener(v -> {
            });
        }
    }
}
