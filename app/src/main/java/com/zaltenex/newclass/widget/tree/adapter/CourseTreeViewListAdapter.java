package com.zaltenex.newclass.widget.tree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.entity.Course;
import com.lorlanex.android.studycenter.R;

public class CourseTreeViewListAdapter extends BaseCourseTreeAdapter {
    private static final int NUMBER_OF_TREE_LEVELS = 3;
    public CourseTreeViewListAdapter(Context context) {
        super(context, NUMBER_OF_TREE_LEVELS);
    }

    @Override
    protected View bindView(View itemView, Integer id, int level, boolean bHasChildren, boolean bIsExpanded) {
        // courseMap is filled by renderTreeView in the base class.
        final Course c = this.courseMap.get(id);
        final CourseTreeViewListItem item = (CourseTreeViewListItem) itemView;

        // A row is bottom unless it has children and is expanded. A non-root row stays bottom only
        // when the next visible row is a root or shallower. Level 1 followed by level 1 is not
        // bottom; level 1 followed by level 0, or by no row at all, is bottom.
        boolean bIsBottom = bHasChildren ? !bIsExpanded : true;
        if(bIsBottom && level != 0) {
            Integer nextId = getManager().getNextVisible(id);
            if (nextId != null && courseMap.get(nextId) != null) {
                final int nextLevel = courseMap.get(nextId).getLevel();
                bIsBottom = nextLevel == 0 || nextLevel < level;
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
        // The delegate is handed over when the view is created, so setDelegate after views exist
        // does not reach them.
        CourseTreeViewListItem item = new CourseTreeViewListItem(context);
        item.setDelegate(this.delegate);
        return item;
    }

    public abstract static class CourseTreeViewListAdapterDelegate {
        public abstract void onJumpToLessonListClick(Course course);

        public void delegate(CourseTreeViewListAdapter adapter) {
            adapter.setDelegate(this);
        }
    }
    /**
     * This delegate serves the jump button in the rows. It is separate from the click delegate in
     * the base class.
     */
    public void setDelegate(CourseTreeViewListAdapterDelegate delegate) {
        this.delegate = delegate;
    }
    private CourseTreeViewListAdapterDelegate delegate;
}
