/*
 * Builds the view for a first-level node of the TreeNode tree: a title, a left indicator and a
 * bottom divider. `createNodeView` inflates the row and registers a layout listener. That listener
 * sizes the indicator once the row has a measured height and records the item's first/last flags
 * on the indicator. `toggle` then switches the indicator's drawable and the divider's visibility.
 */
package com.zaltenex.newclass.widget.tree.atv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lorlanex.android.studycenter.R;
import com.unnamed.b.atv.model.TreeNode;

public class LiveFirstAtvHolder extends TreeNode.BaseNodeViewHolder<LiveFirstAtvHolder.TreeItem> {

    private View mView;
    private TextView mTitle;
    private AtvLeftIndicator mIndicator;
    private View mDivider;

    private TreeItem mTreeItem;

    /**
     * Zero means the row has not been measured yet. The layout listener uses it as its guard.
     */
    private float mHeight;

    public LiveFirstAtvHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode treeNode, TreeItem item) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.item_live_atv_first, null, false);
        mTreeItem = item;

        mTitle = (TextView) mView.findViewById(R.id.tv_title);
        mIndicator = (AtvLeftIndicator) mView.findViewById(R.id.atv_left_indicator);
        mDivider = mView.findViewById(R.id.v_item_bottom_divider);

        mTitle.setText(item.title);
        mView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        return mView;
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // A zero height means no measurement yet, so each layout retries until the height is
            // non-zero. After that the callback unregisters itself.
            if (mHeight == 0) {
                mHeight = mView.getMeasuredHeight();
                if (mHeight != 0) {
                    mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Has children with the expand flag false, so the fold drawable shows first. This
                // call still applies the indicator's earlier flags, because this item's flags are
                // stored only afterwards.
                mIndicator.updateToggleView(mHeight, true, false);
                // Applies this item's flags directly, then stores them so that later `toggle`
                // calls, through `updateToggleView`, keep the same lines hidden.
                mIndicator.hideLines(mTreeItem.isFirst, mTreeItem.isLast);
                mIndicator.mHideFirst = mTreeItem.isFirst;
                mIndicator.mHideLast = mTreeItem.isLast;
            }
        }
    };

    @Override
    public void toggle(boolean active) {
        // Uses the current measured height rather than `mHeight`. When `active` is true the expand
        // drawable shows, the bottom line is forced visible, and the divider is hidden.
        mIndicator.updateToggleView(mView.getMeasuredHeight(), true, active);

        mDivider.setVisibility(active ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The title-only constructor leaves `isFirst` and `isLast` false, so both lines show.
     */
    public static class TreeItem {

        public String title;
        public boolean isFirst;
        public boolean isLast;

        public TreeItem(String title, boolean isFirst, boolean isLast) {
            this.title = title;
            this.isFirst = isFirst;
            this.isLast = isLast;
        }

        public TreeItem(String title) {
            this.title = title;
        }
    }
}
