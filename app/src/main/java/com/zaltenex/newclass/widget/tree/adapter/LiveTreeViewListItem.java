/*
 * Shows one row of a course tree in a list. `init` inflates the row layout into this view and
 * caches its children. `render` then restyles the row for each item: level 0 or below is a
 * category header, and any deeper level is a course row. The level indicator and the two dividers
 * follow the node's expanded and bottom flags. A tap on the click image goes to the delegate set
 * through `setDelegate`.
 */
package com.zaltenex.newclass.widget.tree.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.widget.tree.TreeLevelIndicatorGreen;
import com.zaltenex.newclass.widget.tree.container.BaseLinearLayout;
import com.lorlanex.android.studycenter.R;

public class LiveTreeViewListItem extends BaseLinearLayout {

    private TextView mTvClassName;
    private ImageView mIvClick;
    private ImageView iv_more_arrow;
    private View v_cushion;

    private TreeLevelIndicatorGreen mIndicator;

    private ImageView iv_item_bottom_divider;
    private ImageView iv_item_divider;

    private LiveTreeViewListAdapter.LiveTreeViewListAdapterDelegate delegate;
    public LiveTreeViewListItem(Context context) {
        super(context);
    }

    public LiveTreeViewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTreeViewListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflates `item_treeview_second_view` with this layout as parent, so its children attach
     * directly to the row. It keeps references to them so that each `render` call only changes
     * their properties.
     */
    @Override
    protected void init(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        super.init(context, layoutInflater, attrs);
        View view = layoutInflater.inflate(R.layout.item_treeview_second_view, this);
        mTvClassName = (TextView) view.findViewById(R.id.tv_class_name);
        mIvClick = (ImageView) view.findViewById(R.id.iv_click);
        iv_more_arrow = (ImageView)view.findViewById(R.id.iv_more_arrow);
        v_cushion = view.findViewById(R.id.v_cushion);
        mIndicator = (TreeLevelIndicatorGreen) view.findViewById(R.id.tree_level_indicator);
        iv_item_bottom_divider = (ImageView)view.findViewById(R.id.iv_item_bottom_divider);
        iv_item_divider = (ImageView)view.findViewById(R.id.iv_item_divider);
        // The callback passes no argument to the delegate. The course for the row is kept as the
        // tag of `mIvClick` by `render`, and only for levels above 0.
        mIvClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onTreeListItemClick();
            }
        });
    }

    /**
     * Picks the row style from `level`. For example, level 0 shows `category_name` at 16 with the
     * click image and cushion gone and the arrow invisible. Level 2 shows `name` at 14 with all
     * three visible. Every branch sets every property it touches, so a recycled row keeps nothing
     * from its previous item.
     */
    public void render(Course c,
                       int level,
                       boolean bHasChildren,
                       boolean bIsExpanded,
                       boolean bIsBottom) {
        if (level <= 0){
            mTvClassName.setText(c.category_name);
            mTvClassName.setTextSize(16);
            mTvClassName.setTextColor(getResources().getColor(R.color.common_black));
            mIvClick.setVisibility(GONE);
            iv_more_arrow.setVisibility(INVISIBLE);
            v_cushion.setVisibility(GONE);

            // Header rows always pass true as the first-node flag, and deeper rows always pass
            // false.
            mIndicator.render(level, bHasChildren, bIsExpanded, true/*bIsFirstNode*/, bIsBottom);

        } else {
            mIvClick.setVisibility(VISIBLE);
            mIvClick.setTag(c);
            mTvClassName.setText(c.name);
            mTvClassName.setTextSize(14);
            mTvClassName.setTextColor(getResources().getColor(R.color.common_black_text_444444));
            iv_more_arrow.setVisibility(VISIBLE);
            v_cushion.setVisibility(VISIBLE);

            mIndicator.render(level, bHasChildren, bIsExpanded, false/*bIsFirstNode*/, bIsBottom);
        }
        // Exactly one divider is visible: the bottom divider on the last row, the regular divider
        // on every other row.
        if (bIsBottom){
            iv_item_bottom_divider.setVisibility(VISIBLE);
            iv_item_divider.setVisibility(INVISIBLE);
        } else {
            iv_item_bottom_divider.setVisibility(INVISIBLE);
            iv_item_divider.setVisibility(VISIBLE);
        }

    }
    public void setDelegate(LiveTreeViewListAdapter.LiveTreeViewListAdapterDelegate d){
        this.delegate = d;
    }
}
