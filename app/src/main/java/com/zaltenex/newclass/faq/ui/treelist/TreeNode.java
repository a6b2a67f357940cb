package com.zaltenex.newclass.faq.ui.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the chapter tree list: its content, its children, its depth (0 for a root) and whether
 * its children are shown.
 */
public class TreeNode<T> {

    private T mContent;
    private TreeNode mParent;
    private final List<TreeNode> mChildren = new ArrayList<>();
    private boolean mExpand;
    private boolean mHasEverExpand;

    public TreeNode(T content) {
        mContent = content;
    }

    public T getContent() {
        return mContent;
    }

    public void setContent(T content) {
        mContent = content;
    }

    /** A child may hold another kind of content than its parent (a chapter's sections, a section's points). */
    public TreeNode<T> addChild(TreeNode child) {
        child.mParent = this;
        mChildren.add(child);
        return this;
    }

    public List<TreeNode> getChildList() {
        return mChildren;
    }

    /** Replaces the children with these (they are not re-linked to this node). */
    public void setChildList(List<TreeNode> children) {
        mChildren.clear();
        mChildren.addAll(children);
    }

    public TreeNode getParent() {
        return mParent;
    }

    /** Links this node up to its parent only; the caller adds it to the parent's children. */
    public void setParent(TreeNode parent) {
        mParent = parent;
    }

    public boolean isLeaf() {
        return mChildren.isEmpty();
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
        if (expand) {
            mHasEverExpand = true;
        }
    }

    public void expand() {
        setExpand(true);
    }

    /** Opened, but with no children to show (nothing came back for it). */
    public boolean isExamndAndEmpty() {
        return mExpand && mChildren.isEmpty();
    }

    /** Opens a closed node, closes an open one. */
    public void toggle() {
        setExpand(!mExpand);
    }

    /** Whether the node has been opened at least once (its children were then asked for). */
    public boolean isHasEverExpand() {
        return mHasEverExpand;
    }

    public boolean isRoot() {
        return mParent == null;
    }

    /** 0 for a root, 1 for its children, and so on. */
    public int getLevel() {
        int level = 0;
        for (TreeNode p = mParent; p != null; p = p.mParent) {
            level++;
        }
        return level;
    }
}
