package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.zaltenex.newclass.widget.tree.treeview.BaseTreeViewAdapter;
import com.zaltenex.newclass.widget.tree.treeview.InMemoryTreeStateManager;
import com.zaltenex.newclass.widget.tree.treeview.TreeBuilder;
import com.zaltenex.newclass.widget.tree.treeview.TreeNodeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree list of CSPro chapters and their knowledge points. Node ids are indexes into courseMap,
 * given from 0 in pre-order by renderTreeView; a node's level is its depth (written into the
 * chapter too). The tree starts with every node closed.
 */
public abstract class BaseChapterTreeAdapter extends BaseTreeViewAdapter<Integer> {
    protected final Map<Integer, CSProChapterKnowledge> courseMap = new HashMap<>();

    protected BaseChapterTreeAdapter(Context context, int numOfLevels) {
        super(context, new InMemoryTreeStateManager<Integer>(), numOfLevels);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void addTreeNodeInDepth(TreeBuilder<Integer> treeBuilder, CSProChapterKnowledge chapter, int level) {
        chapter.level = level;
        treeBuilder.sequentiallyAddNextNode(courseMap.size(), level);
        courseMap.put(courseMap.size(), chapter);
        List<CSProChapterKnowledge> children = chapter.getChildren();
        if (children != null) {
            for (CSProChapterKnowledge child : children) {
                addTreeNodeInDepth(treeBuilder, child, level + 1);
            }
        }
    }

    /** Rebuilds the tree from the chapters; ids restart from 0 on every call. */
    public void renderTreeView(List<CSProChapterKnowledge> chapters) {
        courseMap.clear();
        getManager().clear();
        TreeBuilder<Integer> treeBuilder = new TreeBuilder<>(getManager());
        if (chapters != null) {
            for (CSProChapterKnowledge chapter : chapters) {
                addTreeNodeInDepth(treeBuilder, chapter, 0);
            }
        }
        getManager().collapseChildren(null);
    }

    /** Opens the node with this id when it is closed, closes it when it is open. */
    public void shirnkOrExpand(int id) {
        TreeNodeInfo<Integer> info = treeStateManager.getNodeInfo(id);
        if (!info.hasChildren()) {
            return;
        }
        if (info.isExpanded()) {
            collapse(id);
        } else {
            expand(id);
        }
    }
}
