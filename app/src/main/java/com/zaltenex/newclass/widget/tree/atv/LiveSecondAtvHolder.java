/*
 * Builds the view for a live-class leaf node: a title, a date, a theme, a left indicator and a
 * divider. `createNodeView` fills the texts and tags the row with the item's `LiveClass`. It also
 * hands the row to the click listener given at construction and registers a layout listener. That
 * listener sizes the indicator on the first non-zero measured height and records the first/last
 * flags. `toggle` does nothing.
 */
package com.zaltenex.newclass.widget.tree.atv;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.edu24.data.server.entity.LiveClass;
import com.lorlanex.android.studycenter.R;
import com.unnamed.b.atv.model.TreeNode;

public class LiveSecondAtvHolder extends TreeNode.BaseNodeViewHolder<LiveSecondAtvHolder.TreeItem> {

    private View mView;
    private TextView mTitle;
    private TextView mDate;
    private TextView mTheme;
    private AtvLeftIndicator mIndicator;
    private View mDivider;
    private View.OnClickListener mOnClickListener;

    private TreeItem mTreeItem;

    private float mHeight;

    /**
     * The same listener is set on every row built by this holder. It can read the clicked row's
     * `LiveClass` from the view tag.
     */
    public LiveSecondAtvHolder(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.mOnClickListener = onClickListener;
    }

    @Override
    public View createNodeView(TreeNode treeNode, TreeItem item) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.item_live_atv_second, null, false);
        mTreeItem = item;

        mIndicator = (AtvLeftIndicator) mView.findViewById(R.id.atv_left_indicator);
        mTitle = (TextView) mView.findViewById(R.id.tv_title);
        mDate = (TextView) mView.findViewById(R.id.tv_date);
        mTheme = (TextView) mView.findViewById(R.id.tv_theme);
        mDivider = mView.findViewById(R.id.v_item_bottom_divider);

        mTitle.setText(item.title);
        mDate.setText(item.date);
        // `TextUtils.isEmpty` counts both null and "" as empty, and either shows the fixed
        // placeholder text.
        if (!TextUtils.isEmpty(item.theme)) {
            mTheme.setText(item.theme);
        } else {
            mTheme.setText("暂无主题");
        }
        mView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        // The tag is null if `setLiveClass` was never called on the item.
        mView.setTag(item.getLiveClass());
        mView.setOnClickListener(mOnClickListener);

        return mView;
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Sized once, on the first layout that gives a non-zero measured height. The listener
            // is removed once that height is known.
            if (mHeight == 0) {
                mHeight = mView.getMeasuredHeight();
                if (mHeight != 0) {
                    mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // A leaf passes no children and false for the expand flag. It gets the "none"
                // drawable, and the bottom line then follows the indicator's stored `mHideLast`.
                mIndicator.updateToggleView(mHeight, false, false);
                mIndicator.hideLines(mTreeItem.isFirst, mTreeItem.isLast);
                mIndicator.mHideFirst = mTreeItem.isFirst;
                mIndicator.mHideLast = mTreeItem.isLast;
            }
        }
    };

    /**
     * Leaf rows keep the same look when toggled.
     */
    @Override
    public void toggle(boolean active) {
    }

    public static class TreeItem {

        public String title;
        public String date;
        public String theme;

        public boolean isFirst;
        public boolean isLast;

        private LiveClass mLiveClass;

        public TreeItem(String title, String date, String theme, boolean isFirst, boolean isLast) {
            this.title = title;
            this.date = date;
            this.theme = theme;
            this.isFirst = isFirst;
            this.isLast = isLast;
        }

        public TreeItem(String title, String date, String theme) {
            this.title = title;
            this.date = date;
            this.theme = theme;
        }

        /**
         * Returns this, so an item can be created and linked in one expression, such as `new
         * TreeItem(t, d, th).setLiveClass(c)`.
         */
        public TreeItem setLiveClass(LiveClass liveClass) {
            mLiveClass = liveClass;
            return this;
        }

        public LiveClass getLiveClass() {
            return mLiveClass;
        }
    }
}
