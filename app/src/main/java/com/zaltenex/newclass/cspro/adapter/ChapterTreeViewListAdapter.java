/*
 * Shows a chapter and knowledge tree of up to three levels as list rows, where several top-level
 * trees appear as one tree. The base adapter and its tree state manager decide which rows are
 * visible. Each row is a ChapterTreeViewListItem made in newView and filled in bindView from
 * courseMap, which is keyed by node id. A row's expand and collapse clicks first update the tree,
 * then go on to the optional outer listener. shirnkOrExpandAll and isExpandAll act only on
 * top-level nodes.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.zaltenex.newclass.cspro.widget.ChapterTreeViewListItem;
import com.zaltenex.newclass.widget.tree.treeview.TreeNodeInfo;
import com.lorlanex.android.studycenter.R;

/**
 * Description : 章节树(列表中的所有树 可以混合为一个树)
 */

public class ChapterTreeViewListAdapter extends BaseChapterTreeAdapter {
    /**
     * Passed to the base adapter as the number of tree levels; level values run from 0 to 2.
     */
    private static final int NUMBER_OF_TREE_LEVELS = 3;

    /**
     * Passed to every row view created in newView; the single-argument constructor leaves it 0.
     */
    private int mType = 0;

    public ChapterTreeViewListAdapter(final Context context) {
        super(context, NUMBER_OF_TREE_LEVELS);
    }

    public ChapterTreeViewListAdapter(final Context context, int type) {
        super(context, NUMBER_OF_TREE_LEVELS);
        mType = type;
    }

    @Override
    protected View bindView(View view, Integer postion, int level, boolean hasChildren, boolean isExpanded) {
        CSProChapterKnowledge c = courseMap.get(postion);
        ChapterTreeViewListItem chapterTreeViewListItem = (ChapterTreeViewListItem) view;
        // 2级树 是否折叠图标(需要判断下一个 是否子树)
        boolean isLeaf = !(hasChildren && isExpanded);
        // A non-root row that looks like a leaf is checked against the next visible row. If the
        // next row is at level 0, is deeper than this row, or does not exist, the row stays a
        // leaf. Example: a level-2 row followed by a level-1 row gets isLeaf false, but followed
        // by a level-0 row gets true.
        if (isLeaf && level != 0) {
            Integer nextVisiable = getManager().getNextVisible(postion);
            // A next id with no entry in courseMap is treated the same as having no next row.
            if (nextVisiable != null && courseMap.get(nextVisiable) != null) {
                int nextPostionLevel = courseMap.get(nextVisiable).getLevel();
                isLeaf = nextPostionLevel == 0 || nextPostionLevel > level;
            } else {
                isLeaf = true;
            }
        }
        // The row draws itself from the node data, its level, its expand state and the leaf flag
        // worked out above; it also gets the id so its click callbacks can report it.
        chapterTreeViewListItem.render(c, level, hasChildren, isExpanded, isLeaf, postion);
        view.setEnabled(true);
        return view;
    }

    public CSProChapterKnowledge getParentData(Integer postion) {
        if (postion == null) {
            return null;
        }
        // Takes the parent from the tree manager and looks it up in courseMap, so a root node
        // gives whatever courseMap holds for its parent id.
        Integer parentId = getManager().getParent(postion);
        return courseMap.get(parentId);
    }

    public Integer getParentId(Integer postion) {
        if (postion == null) {
            return null;
        }
        return getManager().getParent(postion);
    }

    //这个id使用来表示除expand和collapse之外需要的渲染样式
    @Override
    protected int getAdapterViewId() {
        return R.layout.item_treeview_second_view;
    }

    @Override
    protected View newView(Context context, ViewGroup parent, int level) {
        // Each row gets its own inner listener that wraps the outer
        // mChapterTreeViewItemClickListener. The outer listener is read at click time, so setting
        // it after rows exist still works.
        ChapterTreeViewListItem chapterTreeViewListItem = new ChapterTreeViewListItem(context, mType);
        chapterTreeViewListItem.setChapterTreeViewItemClickListener(new ChapterTreeViewItemClickListener() {
            @Override
            public void onChangeShirnkOrExpand(int position) {
                // The tree changes state before the outer listener is told, so the listener sees
                // the new expand state.
                shirnkOrExpand(position);
                if (mChapterTreeViewItemClickListener != null) {
                    mChapterTreeViewItemClickListener.onChangeShirnkOrExpand(position);
                }
            }

            @Override
            public void onItemClick(CSProChapterKnowledge chapterKnowledge, boolean isShowTip, int position) {
                if (mChapterTreeViewItemClickListener != null) {
                    mChapterTreeViewItemClickListener.onItemClick(chapterKnowledge, isShowTip, position);
                }
            }
        });
        return chapterTreeViewListItem;
    }

    public void shirnkOrExpandAll(boolean isExpand) {
        TreeNodeInfo<Integer> treeNodeInfo;
        // getCount() is checked again on every pass, and node info is looked up with the loop
        // index.
        for (int i = 0; i < getCount(); i++) {
            treeNodeInfo = treeStateManager.getNodeInfo(i);
            // Only top-level nodes that have children are expanded or collapsed; deeper nodes keep
            // their current state.
            if (treeNodeInfo.getLevel() == 0 && treeNodeInfo.hasChildren()) {
                // 仅操作第一级
                if (isExpand) {
                    expand(treeNodeInfo.getId());
                } else {
                    collapse(treeNodeInfo.getId());
                }
            }
        }
    }

    public boolean isExpandAll() {
        TreeNodeInfo<Integer> treeNodeInfo;
        for (int i = 0; i < getCount(); i++) {
            treeNodeInfo = treeStateManager.getNodeInfo(i);
            if (treeNodeInfo.getLevel() == 0 && treeNodeInfo.hasChildren()) {
                // 仅判断第一级
                // 第一级 存在折叠则判定 并不是全部都打开
                if (!treeNodeInfo.isExpanded()) {
                    // One collapsed top-level parent is enough to return false. If no top-level
                    // node has children, the method returns true.
                    return false;
                }
            }
        }
        return true;
    }

    ChapterTreeViewItemClickListener mChapterTreeViewItemClickListener;

    public void setChapterTreeViewItemClickListener(ChapterTreeViewItemClickListener chapterTreeViewItemClickListener) {
        mChapterTreeViewItemClickListener = chapterTreeViewItemClickListener;
    }

    /**
     * onItemClick must be implemented, while onChangeShirnkOrExpand does nothing by default, so
     * callers override it only when they need to react to a toggle.
     */
    public static abstract class ChapterTreeViewItemClickListener {
        //item按钮点击事件
        /**
         * @param isShowTip 是否展示提示
         */
        public abstract void onItemClick(CSProChapterKnowledge chapterKnowledge, boolean isShowTip, int postion);

        public void onChangeShirnkOrExpand(int postion) {

        }
    }
}
