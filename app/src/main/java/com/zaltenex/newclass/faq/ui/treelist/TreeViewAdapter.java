package com.zaltenex.newclass.faq.ui.treelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a tree: it shows the roots and the children of every expanded node,
 * each row bound by the binder of its depth (the deepest binder serves deeper rows too). A tap goes
 * to the OnTreeNodeListener first; unless it returns true, a node with children then opens or
 * closes.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** @return true when the tap is handled and the node must not open or close */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNode> mRoots;
    protected final List<? extends TreeViewBinder> viewBinders;
    /** The rows shown: the roots and the children of every expanded node. */
    protected final List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener mListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        mRoots = nodes == null ? new ArrayList<>() : nodes;
        this.viewBinders = viewBinders;
        if (viewBinders != null) {
            for (TreeViewBinder binder : viewBinders) {
                binder.setTreeViewAdapter(this);
            }
        }
        refreshShown();
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        mListener = listener;
    }

    /** Shows the given roots again, after their children or open state changed. */
    public void refresh(List<TreeNode> roots) {
        if (roots != mRoots) {
            mRoots.clear();
            mRoots.addAll(roots);
        }
        refreshShown();
        notifyDataSetChanged();
    }

    private void refreshShown() {
        displayNodes.clear();
        for (TreeNode root : mRoots) {
            addShown(root);
        }
    }

    private void addShown(TreeNode<?> node) {
        displayNodes.add(node);
        if (node.isExpand()) {
            for (TreeNode<?> child : node.getChildList()) {
                addShown(child);
            }
        }
    }

    private TreeViewBinder binderFor(int level) {
        TreeViewBinder deepest = null;
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getItemType() == level) {
                return binder;
            }
            if (deepest == null || binder.getItemType() > deepest.getItemType()) {
                deepest = binder;
            }
        }
        return deepest;
    }

    @Override
    public int getItemViewType(int position) {
        return binderFor(displayNodes.get(position).getLevel()).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TreeViewBinder binder = binderFor(viewType);
        View row = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        return binder.provideViewHolder(row);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final TreeNode node = displayNodes.get(position);
        // Set before the binder binds, so a binder's own row listener takes the tap instead.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null && mListener.onClick(node, holder)) {
                return;
            }
            handleClickSelectNodeWithChildren(node, holder.getLayoutPosition());
            if (mListener != null && !node.isLeaf()) {
                mListener.onToggle(node.isExpand(), holder);
            }
        });
        binderFor(holder.getItemViewType()).bindView(holder, position, node);
    }

    /** Opens a closed node (its children's rows are inserted below it) or closes an open one. */
    public void handleClickSelectNodeWithChildren(TreeNode selectedNode, int position) {
        if (selectedNode == null || selectedNode.isLeaf()) {
            return;
        }
        int start = displayNodes.indexOf(selectedNode) + 1;
        if (!selectedNode.isExpand()) {
            notifyItemRangeInserted(start, addChildNodes(selectedNode, start));
        } else {
            notifyItemRangeRemoved(start, removeChildNodes(selectedNode, true));
        }
    }

    /** Inserts the rows of the node's children (and of their open children) at start; opens the node. */
    protected int addChildNodes(TreeNode parent, int start) {
        int count = 0;
        for (Object o : parent.getChildList()) {
            TreeNode child = (TreeNode) o;
            displayNodes.add(start + count++, child);
            if (child.isExpand()) {
                count += addChildNodes(child, start + count);
            }
        }
        if (!parent.isExpand()) {
            parent.toggle();
        }
        return count;
    }

    /** Takes out the rows below the node; closes it when shouldToggle. Returns how many rows went. */
    protected int removeChildNodes(TreeNode parent, boolean shouldToggle) {
        int count = 0;
        if (!parent.isLeaf()) {
            for (Object o : parent.getChildList()) {
                TreeNode child = (TreeNode) o;
                if (displayNodes.remove(child)) {
                    count++;
                }
                if (child.isExpand()) {
                    count += removeChildNodes(child, false);
                }
            }
        }
        if (shouldToggle) {
            parent.toggle();
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
