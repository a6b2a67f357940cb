/*
 * Binds second-level self-task rows by casting each node's content to CSProSelfTskItemBean and
 * passing it, with the adapter position, to the holder's bindData. Each holder is created with the
 * CSProParams given to this binder.
 */
package com.zaltenex.newclass.cspro.selftask.node;

import static com.zaltenex.newclass.cspro.studylog.chaptermode.NodeConstants.NODE_TYPE_SELF_TASK_SECOND;

import android.view.View;

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskItemModel;
import com.zaltenex.newclass.faq.ui.treelist.TreeNode;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;

public class SelftTaskSecondNodeBinder extends TreeViewBinder<SecondNodeViewHolder> {

    private CSProParams mCsProParams;

    /**
     * With this constructor mCsProParams stays null, and that null is handed to every holder it
     * creates.
     */
    public SelftTaskSecondNodeBinder() {
    }

    public SelftTaskSecondNodeBinder(CSProParams params) {
        this.mCsProParams = params;
    }

    @Override
    public SecondNodeViewHolder provideViewHolder(View itemView) {
        return new SecondNodeViewHolder(itemView, mCsProParams);
    }

    @Override
    public void bindView(SecondNodeViewHolder holder, int position, TreeNode node) {
        CSProSelfTskItemBean csProSelfTskItemBean = (CSProSelfTskItemBean) node.getContent();
        holder.bindData(position, csProSelfTskItemBean);
    }

    @Override
    public int getItemType() {
        return NODE_TYPE_SELF_TASK_SECOND;
    }

    @Override
    public int getLayoutId() {
        // The layout id is taken from CSProSelfTaskItemModel.ITEM_TYPE rather than an R.layout
        // value, so this row uses whatever that constant holds.
        return CSProSelfTaskItemModel.ITEM_TYPE;
    }
}
