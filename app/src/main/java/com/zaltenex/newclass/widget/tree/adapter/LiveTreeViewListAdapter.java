/*
 * Adapter for a three-level course tree that builds its tree the same way as BaseCourseTreeAdapter
 * but keeps its own map and delegate. renderTreeView assigns ids depth-first and fills courseMap.
 * bindView looks up each id, decides whether the row ends its group and passes that to the row
 * view. A click on any row reaches the delegate without arguments.
 */
package com.zaltenex.newclass.widget.tree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.widget.tree.treeview.BaseTreeViewAdapter;
import com.zaltenex.newclass.widget.tree.treeview.InMemoryTreeStateManager;
import com.zaltenex.newclass.widget.tree.treeview.TreeBuilder;
import com.lorlanex.android.studycenter.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 用于直播列表的通用适配器
 *
 */
public class LiveTreeViewListAdapter extends BaseTreeViewAdapter<Integer> {
    private static final int NUMBER_OF_TREE_LEVELS = 3;
    public LiveTreeViewListAdapter(Context context) {
        super(context, new InMemoryTreeStateManager<Integer>(), NUMBER_OF_TREE_LEVELS);
    }

    @Override
    protected View bindView(View itemView, Integer id, int level, boolean bHasChildren, boolean bIsExpanded) {
        // The cast requires the rows built in newView to be CourseTreeViewListItem instances or
        // subclasses.
        Course c = this.courseMap.get(id);
        CourseTreeViewListItem item = (CourseTreeViewListItem) itemView;

        // A row is bottom when it shows no children below it. A non-root bottom row stays bottom
        // only if the next visible row is missing, has a null level, is at level 0 or is
        // shallower. A level 2 row followed by a level 1 row is bottom; followed by another level
        // 2 row, it is not.
        boolean bIsBottom = bHasChildren ? !bIsExpanded : true;
        if(bIsBottom && level != 0) {
            Integer nextId = getManager().getNextVisible(id);
            if (nextId != null && courseMap.get(nextId) != null) {
                final Integer nextLevel = courseMap.get(nextId).getLevel();
                bIsBottom = nextLevel == null || nextLevel == 0 || nextLevel < level;
            } else {
                bIsBottom = true;
            }
        }
        item.render(c, level, bHasChildren, bIsExpanded, bIsBottom);
        item.setEnabled(true);
        return itemView;
    }

    @Override
    protected int getAdapterViewId() {
        return R.layout.item_treeview_second_view;
    }

    @Override
    protected View newView(Context context, ViewGroup parent, int level) {
        LiveTreeViewListItem item = new LiveTreeViewListItem(context);
        // Passes null if setDelegate has not run yet; rows built earlier keep the delegate they
        // were given.
        item.setDelegate(this.delegate);
        return item;
    }

    @Override
    protected void onItemClick(Integer id, boolean bExpanded) {
        // The id and expanded state are ignored, so the delegate only learns that a row was
        // clicked; without a delegate nothing happens.
        if (delegate != null) {
            delegate.onTreeListItemClick();
        }
    }

    public abstract static class LiveTreeViewListAdapterDelegate {
        public abstract void onTreeListItemClick();

        public void delegate(LiveTreeViewListAdapter adapter) {
            adapter.setDelegate(this);
        }
    }

    public void setDelegate(LiveTreeViewListAdapterDelegate delegate) {
        this.delegate = delegate;
    }
    private LiveTreeViewListAdapterDelegate delegate;

    @Override
    public long getItemId(int position) {
        return position;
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

    private void addTreeNodeInDepth(TreeBuilder<Integer> treebuilder, Course c, int level) {
        c.setLevel(level);
        // The id is the map size before the put, so ids run 0, 1, 2 in preorder and match the
        // order of nodes in the builder.
        treebuilder.sequentiallyAddNextNode(courseMap.size(), level);
        courseMap.put(courseMap.size(), c);
        if (!CollectionUtils.isEmpty(c.getChildren())) {
            List<Course> arrBaseKeyPoints = c.getChildren();
            for (int j = 0; j < arrBaseKeyPoints.size(); j++) {
                addTreeNodeInDepth(treebuilder, arrBaseKeyPoints.get(j), level + 1);
            }
        }
    }

    protected final Map<Integer, Course> courseMap = new HashMap<>();
}
