package com.zaltenex.newclass.widget.tree.treeview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The rows of a TreeViewList: one per node seen. Subclasses make a row (newView) and fill it for a
 * node (bindView); a tap on a row with children opens or closes it, and onItemClick is told.
 */
public abstract class BaseTreeViewAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final InMemoryTreeStateManager<T> treeStateManager;
    protected final int numberOfLevels;

    protected BaseTreeViewAdapter(Context context, InMemoryTreeStateManager<T> treeStateManager, int numberOfLevels) {
        this.context = context;
        this.treeStateManager = treeStateManager;
        this.numberOfLevels = numberOfLevels;
        treeStateManager.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public InMemoryTreeStateManager<T> getManager() {
        return treeStateManager;
    }

    /** The layout of a row. */
    protected abstract int getAdapterViewId();

    protected abstract View newView(Context context, ViewGroup parent, int level);

    protected abstract View bindView(View itemView, T id, int level, boolean hasChildren, boolean isExpanded);

    /** A row was tapped; bExpanded tells whether the node is open now. */
    protected void onItemClick(T id, boolean bExpanded) {
    }

    @Override
    public int getCount() {
        return treeStateManager.getVisibleCount();
    }

    @Override
    public T getItem(int position) {
        return treeStateManager.getVisibleList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return numberOfLevels;
    }

    @Override
    public int getItemViewType(int position) {
        return treeStateManager.getNodeInfo(getItem(position)).getLevel();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNodeInfo<T> info = treeStateManager.getNodeInfo(getItem(position));
        View view = convertView != null ? convertView : newView(context, parent, info.getLevel());
        return bindView(view, info.getId(), info.getLevel(), info.hasChildren(), info.isExpanded());
    }

    protected void expand(T id) {
        treeStateManager.expandDirectChildren(id);
    }

    protected void collapse(T id) {
        treeStateManager.collapseChildren(id);
    }

    /** The row at position was tapped: a node with children opens or closes. */
    public void handleItemClick(View view, int position) {
        T id = getItem(position);
        TreeNodeInfo<T> info = treeStateManager.getNodeInfo(id);
        if (info.hasChildren()) {
            if (info.isExpanded()) {
                collapse(id);
            } else {
                expand(id);
            }
        }
        onItemClick(id, treeStateManager.getNodeInfo(id).isExpanded());
    }
}
