package com.zaltenex.newclass.widget.tree.treeview;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nodes of a tree and which of them are open, in memory. The rows seen are the top nodes and,
 * under each open node, its children in order. Observers (the adapter) hear of every change.
 */
public class InMemoryTreeStateManager<T> {

    private static class Node<T> {
        final T id;
        final Node<T> parent;
        final int level;
        final List<Node<T>> children = new ArrayList<>();
        boolean expanded = true;

        Node(T id, Node<T> parent, int level) {
            this.id = id;
            this.parent = parent;
            this.level = level;
        }
    }

    private final Node<T> mRoot = new Node<>(null, null, -1);
    private final Map<T, Node<T>> mNodes = new HashMap<>();
    private final List<DataSetObserver> mObservers = new ArrayList<>();
    private List<T> mVisibleCache;

    private Node<T> node(T id) {
        if (id == null) {
            return mRoot;
        }
        Node<T> node = mNodes.get(id);
        if (node == null) {
            throw new TreeConfigurationException("no node " + id);
        }
        return node;
    }

    /** Adds id as the last child of parent (null: a top node). */
    public synchronized void addAfterChild(T parent, T id) {
        Node<T> p = node(parent);
        Node<T> child = new Node<>(id, p, p.level + 1);
        p.children.add(child);
        mNodes.put(id, child);
        changed();
    }

    public synchronized void clear() {
        mRoot.children.clear();
        mNodes.clear();
        changed();
    }

    public synchronized T getParent(T id) {
        Node<T> parent = node(id).parent;
        return parent == null ? null : parent.id;
    }

    public synchronized List<T> getChildren(T id) {
        List<T> ids = new ArrayList<>();
        for (Node<T> child : node(id).children) {
            ids.add(child.id);
        }
        return ids;
    }

    public synchronized int getLevel(T id) {
        return node(id).level;
    }

    public synchronized TreeNodeInfo<T> getNodeInfo(T id) {
        Node<T> n = node(id);
        return new TreeNodeInfo<>(id, n.level, !n.children.isEmpty(), isVisible(n), n.expanded);
    }

    private boolean isVisible(Node<T> n) {
        for (Node<T> p = n.parent; p != null && p != mRoot; p = p.parent) {
            if (!p.expanded) return false;
        }
        return true;
    }

    /** The ids of the rows seen, top to bottom. */
    public synchronized List<T> getVisibleList() {
        if (mVisibleCache == null) {
            mVisibleCache = new ArrayList<>();
            addVisible(mRoot, mVisibleCache);
        }
        return mVisibleCache;
    }

    private void addVisible(Node<T> n, List<T> out) {
        for (Node<T> child : n.children) {
            out.add(child.id);
            if (child.expanded) {
                addVisible(child, out);
            }
        }
    }

    public synchronized int getVisibleCount() {
        return getVisibleList().size();
    }

    /** The row seen after id, or null when it is the last. */
    public synchronized T getNextVisible(T id) {
        List<T> visible = getVisibleList();
        int i = visible.indexOf(id);
        return i >= 0 && i + 1 < visible.size() ? visible.get(i + 1) : null;
    }

    /** Opens id so its direct children are seen. */
    public synchronized void expandDirectChildren(T id) {
        node(id).expanded = true;
        changed();
    }

    /** Closes id and everything under it (null: the whole tree). */
    public synchronized void collapseChildren(T id) {
        collapse(node(id));
        if (id == null) {
            mRoot.expanded = true;
        }
        changed();
    }

    private void collapse(Node<T> n) {
        n.expanded = false;
        for (Node<T> child : n.children) {
            collapse(child);
        }
    }

    public synchronized void registerDataSetObserver(DataSetObserver observer) {
        mObservers.add(observer);
    }

    public synchronized void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    private void changed() {
        mVisibleCache = null;
        for (DataSetObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }
}
