package com.zaltenex.newclass.widget.tree.treeview;

/**
 * Fills a tree from nodes given in depth-first order with their levels: each node goes under the
 * last node added one level up.
 */
public class TreeBuilder<T> {

    private final InMemoryTreeStateManager<T> mManager;
    private T mLastId;
    private int mLastLevel = -1;

    public TreeBuilder(InMemoryTreeStateManager<T> manager) {
        mManager = manager;
    }

    public synchronized void sequentiallyAddNextNode(T id, int level) {
        if (mLastId == null || level <= 0) {
            if (level > 0) {
                throw new TreeConfigurationException("the first node must be at level 0, not " + level);
            }
            mManager.addAfterChild(null, id);
        } else if (level > mLastLevel + 1) {
            throw new TreeConfigurationException("level " + level + " skips a level after " + mLastLevel);
        } else {
            T parent = mLastId;
            for (int l = mLastLevel; l >= level; l--) {
                parent = mManager.getParent(parent);
            }
            mManager.addAfterChild(parent, id);
        }
        mLastId = id;
        mLastLevel = level;
    }
}
