/*
 * Draws the guide column of one tree row: an upper and a lower connector line, plus a toggle
 * image. The toggle's background shows whether the node has no children, is expanded or is folded.
 * init inflates the layout and caches the three images, and render, which uses them, sets
 * visibility and drawables for one row.
 */
package com.zaltenex.newclass.widget.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zaltenex.newclass.widget.tree.container.BaseRelativeLayout;
import com.lorlanex.android.studycenter.R;

public class TreeLevelIndicatorGreen extends BaseRelativeLayout {
    private ImageView lineTop;
    private ImageView lineBtm;
    private ImageView imageToggle;

    private boolean hasChildren = false;
    private boolean isExpanded = false;

    public TreeLevelIndicatorGreen(Context context) {
        super(context);
    }

    public TreeLevelIndicatorGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeLevelIndicatorGreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Without children, the none drawable is used whatever the second flag says; otherwise the
     * second flag chooses between expand and fold.
     */
    private int getToggleRes(boolean bHasChildren, boolean bIsExpandable) {
        if (!bHasChildren) return R.drawable.level_drawable_tree_indicator_none_green;
        else if (bIsExpandable) return R.drawable.level_drawable_tree_indicator_expand_green;
        else return R.drawable.level_drawable_tree_indicator_fold_green;
    }

    @Override
    protected void init(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        layoutInflater.inflate(R.layout.view_tree_level_indicator, this);

        this.imageToggle = (ImageView) findViewById(R.id.image_toggle);
        this.lineTop = (ImageView) findViewById(R.id.image_line_top);
        this.lineBtm = (ImageView) findViewById(R.id.image_line_bottom);
    }

    public void render(int level, boolean bHasChildren, boolean bIsExpanded, boolean bIsTopLevel, boolean bIsBottom) {
        this.hasChildren = bHasChildren;
        this.isExpanded = bIsExpanded;
        // Top-level rows hide the upper line and bottom rows hide the lower one. For example,
        // render(1, true, false, false, true) shows only the upper line with the fold drawable.
        this.lineTop.setVisibility(bIsTopLevel ? View.GONE : View.VISIBLE);
        this.lineBtm.setVisibility(bIsBottom ? View.GONE : View.VISIBLE);

        this.imageToggle.setImageLevel(level);
        this.imageToggle.setBackgroundResource(getToggleRes(bHasChildren, bIsExpanded));
    }
}
