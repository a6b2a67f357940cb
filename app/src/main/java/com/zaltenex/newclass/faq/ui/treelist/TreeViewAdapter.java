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
    private final List<? extends TreeViewBinder> mBinders;
    private final List<TreeNode> mShown = new ArrayList<>();
    private OnTreeNodeListener mListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        mRoots = nodes == null ? new ArrayList<>() : nodes;
        mBinders = viewBinders;
        refreshShown();
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        mListener = listener;
    }

    /** The rows shown: the roots and the children of every expanded node. */
    protected List<TreeNode> getDisplayNodes() {
        return mShown;
    }

    protected List<? extends TreeViewBinder> getViewBinders() {
        return mBinders;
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
        mShown.clear();
        for (TreeNode root : mRoots) {
            addShown(root);
        }
    }

    private void addShown(TreeNode<?> node) {
        mShown.add(node);
        if (node.isExpand()) {
            for (TreeNode<?> child : node.getChildList()) {
                addShown(child);
            }
        }
    }

    private TreeViewBinder binderFor(int level) {
        TreeViewBinder deepest = null;
        for (TreeViewBinder binder : mBinders) {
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
        return binderFor(mShown.get(position).getLevel()).getItemType();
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
        final TreeNode node = mShown.get(position);
        binderFor(node.getLevel()).bindView(holder, position, node);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null && mListener.onClick(node, holder)) {
                return;
            }
            if (node.isLeaf()) {
                return;
            }
            node.toggle();
            refreshShown();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }
}
