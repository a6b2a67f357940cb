/*
 * Renders one row of the course tree: a title, a tree indicator, a jump button, an arrow, spacing
 * and two dividers. A row is styled as a category header at level 0 or below and as a course row
 * above that. init inflates the layout and wires the jump button to the delegate. render sets
 * text, style, visibility and dividers from the row's state and stores the course on the button
 * for the click.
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

public class CourseTreeViewListItem extends BaseLinearLayout {
    private ImageView iv_more_arrow;
    private ImageView mIvClick;
    private TextView mTvClassName;
    private View v_cushion;
    private TreeLevelIndicatorGreen mIndicator;
    private ImageView iv_item_bottom_divider;
    private ImageView iv_item_divider;

    public CourseTreeViewListItem(Context context) {
        super(context);
    }

    public CourseTreeViewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseTreeViewListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        super.init(context, layoutInflater, attrs);
        // Inflates into this view after the base init; the views found below are the ones render
        // changes.
        View view = layoutInflater.inflate(R.layout.item_treeview_second_view, this);
        mTvClassName = (TextView) view.findViewById(R.id.tv_class_name);
        mIvClick = (ImageView) view.findViewById(R.id.iv_click);
        iv_more_arrow = (ImageView) view.findViewById(R.id.iv_more_arrow);
        v_cushion = view.findViewById(R.id.v_cushion);
        mIndicator = (TreeLevelIndicatorGreen) view.findViewById(R.id.tree_level_indicator);
        iv_item_bottom_divider = (ImageView) view.findViewById(R.id.iv_item_bottom_divider);
        iv_item_divider = (ImageView) view.findViewById(R.id.iv_item_divider);

        // The click reads the course from the button's tag, which render sets only for rows above
        // level 0, and passes it to the delegate given by setDelegate.
        mIvClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Course c = (Course) v.getTag();
                delegate.onJumpToLessonListClick(c);
            }
        });
    }

    public void render(Course c, int level, boolean bHasChildren, boolean bIsExpanded, boolean bIsBottom) {
        // Header rows hide the jump button and keep the arrow INVISIBLE so its space stays; the
        // indicator treats them as top level and hides its upper line.
        if(level <= 0) {
            mTvClassName.setText(c.category_name);
            mTvClassName.setTextSize(16);
            mTvClassName.setTextColor(getResources().getColor(R.color.common_black));
            mIvClick.setVisibility(View.GONE);
            iv_more_arrow.setVisibility(View.INVISIBLE);
            v_cushion.setVisibility(View.GONE);
            mIndicator.render(level, bHasChildren, bIsExpanded, true, bIsBottom);
        } else {
            // Course rows tag the button with this course for the click handler, and the indicator
            // never treats them as top level.
            mIvClick.setVisibility(View.VISIBLE);
            mIvClick.setTag(c);
            mTvClassName.setText(c.name);
            mTvClassName.setTextSize(14);
            mTvClassName.setTextColor(getResources().getColor(R.color.common_black_text_444444));
            iv_more_arrow.setVisibility(View.VISIBLE);
            v_cushion.setVisibility(View.VISIBLE);
            mIndicator.render(level, bHasChildren, bIsExpanded, false, bIsBottom);
        }
        // Exactly one divider is visible; INVISIBLE rather than GONE keeps the row height the same
        // either way.
        if(bIsBottom) {
            iv_item_bottom_divider.setVisibility(View.VISIBLE);
            iv_item_divider.setVisibility(View.INVISIBLE);
        } else {
            iv_item_bottom_divider.setVisibility(View.INVISIBLE);
            iv_item_divider.setVisibility(View.VISIBLE);
        }
    }

    public void setDelegate(CourseTreeViewListAdapter.CourseTreeViewListAdapterDelegate delegate) {
        this. delegate = delegate;
    }
    private CourseTreeViewListAdapter.CourseTreeViewListAdapterDelegate delegate;
}
