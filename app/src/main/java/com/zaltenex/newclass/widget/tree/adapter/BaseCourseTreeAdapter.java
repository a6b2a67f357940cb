/*
 * Turns a forest of Course objects into an in-memory tree for a tree list, giving each course an
 * integer id and keeping the id-to-course map that subclasses read when binding rows.
 * renderTreeView rebuilds the map and the tree depth-first, then collapses it. Item clicks go to
 * an optional delegate.
 */
package com.zaltenex.newclass.widget.tree.adapter;

import android.content.Context;

import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.widget.tree.treeview.BaseTreeViewAdapter;
import com.zaltenex.newclass.widget.tree.treeview.InMemoryTreeStateManager;
import com.zaltenex.newclass.widget.tree.treeview.TreeBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCourseTreeAdapter extends BaseTreeViewAdapter<Integer> {
    /**
     * Keyed by the id each course gets in renderTreeView; it is cleared and refilled on every
     * call.
     */
    protected final Map<Integer, Course> courseMap = new HashMap<>();

    protected BaseCourseTreeAdapter(Context context, int numOfLevels) {
        super(context, new InMemoryTreeStateManager<Integer>(), numOfLevels);
    }

    @Override
    public long getItemId(int position) {
        // Row position is used as the id, so ids follow position and are not tied to a course.
        return position;
    }

    @Override
    protected void onItemClick(Integer id, boolean bExpanded) {
        if (delegate != null) {
            delegate.onItemClick(id, bExpanded);
        }
    }

    /**
     * Preorder walk: a node's id is the map size before insertion, so roots A (with children B and
     * C) and D get ids 0, 1, 2, 3 at levels 0, 1, 1, 0. Each node is added before its children,
     * and its level is written into the Course.
     */
    private void addTreeNodeInDepth(TreeBuilder<Integer> treebuilder, Course c, int level) {
        c.setLevel(level);
        treebuilder.sequentiallyAddNextNode(courseMap.size(), level);
        courseMap.put(courseMap.size(), c);
        if (!CollectionUtils.isEmpty(c.getChildren())) {
            List<Course> arrBaseKeyPoints = c.getChildren();
            for (int j = 0; j < arrBaseKeyPoints.size(); j++) {
                addTreeNodeInDepth(treebuilder, arrBaseKeyPoints.get(j), level + 1);
            }
        }
    }

    public void renderTreeView(List<Course> courses) {
        // 1. keep course in map;
        this.courseMap.clear();

        // 2. add all tree node;
        TreeBuilder<Integer> treeBuilder = new TreeBuilder<>(getManager());
        if (courses != null && courses.size() > 0) {
            for(Course course : courses) {
                addTreeNodeInDepth(treeBuilder, course, 0);
            }
        }
        getManager().collapseChildren(null);
    }

    public abstract static class BaseCourseTreeAdapterDelegate<Course> {
        /* When user desires to expand tree view */
        public abstract void onItemClick(Integer id, boolean bExpanded);

        public void delegate(BaseCourseTreeAdapter adapter) {
            adapter.setDelegate(this);
        }
    }
    public void setDelegate(BaseCourseTreeAdapterDelegate delegate) {
        this.delegate = delegate;
    }
    private BaseCourseTreeAdapterDelegate<Course> delegate;
}
