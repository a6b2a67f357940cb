package com.zaltenex.newclass.faq.ui.treelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the rows of one depth of a tree list: getItemType is the depth it serves (0 for roots),
 * getLayoutId the row layout, provideViewHolder wraps an inflated row and bindView fills it.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    private TreeViewAdapter mTreeViewAdapter;

    public abstract VH provideViewHolder(View itemView);

    /** The adapter that shows this binder's rows (set when the adapter is made). */
    public TreeViewAdapter getTreeViewAdapter() {
        return mTreeViewAdapter;
    }

    void setTreeViewAdapter(TreeViewAdapter adapter) {
        mTreeViewAdapter = adapter;
    }

    public abstract void bindView(VH holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }

        protected <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
