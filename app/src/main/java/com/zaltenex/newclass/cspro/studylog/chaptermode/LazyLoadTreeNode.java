/*
 * A tree node that is treated as a leaf only when it has no children and its hasLoadChild flag is
 * true.
 */
package com.zaltenex.newclass.cspro.studylog.chaptermode;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.faq.ui.treelist.TreeNode;

/**
 * 懒加载节点
 * 是否加载子节点
 */
public class LazyLoadTreeNode<T> extends TreeNode<T> implements Cloneable {
    /**
     * This defaults to true, so the node behaves like a plain TreeNode until the flag is set to
     * false.
     */
    boolean hasLoadChild = true;

    public LazyLoadTreeNode(@NonNull T content) {
        super(content);
    }

    /**
     * 重写判断是否为单节点的方法
     * 用户自定义 树节点是否加载子节点
     */
    @Override
    public boolean isLeaf() {
        // For example, a childless node with hasLoadChild false returns false here, so it counts
        // as expandable.
        return super.isLeaf() && hasLoadChild;
    }

    public boolean isHasLoadChild() {
        return hasLoadChild;
    }

    public void setHasLoadChild(boolean hasLoadChild) {
        this.hasLoadChild = hasLoadChild;
    }

}
