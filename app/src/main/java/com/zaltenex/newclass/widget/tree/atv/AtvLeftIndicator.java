/*
 * Draws a tree node's left-side indicator: a toggle image between a top and a bottom connecting
 * line. `updateToggleView` sets the indicator's height to the row height, picks the toggle
 * drawable, and sizes each line to fill half of the remaining space. `hideLines` makes either line
 * invisible. The holders write `mHideFirst` and `mHideLast` so that later `updateToggleView` calls
 * reapply the same line visibility.
 */
package com.zaltenex.newclass.widget.tree.atv;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.zaltenex.newclass.widget.tree.container.BaseRelativeLayout;
import com.lorlanex.android.studycenter.R;

public class AtvLeftIndicator extends BaseRelativeLayout {

    private Context cxt;
    private ImageView imageToggle;

    private ImageView lineTop;
    private ImageView lineBtm;

    /**
     * Read by `updateToggleView`. Until a holder assigns them they are false, so both lines are
     * shown.
     */
    public boolean mHideFirst;
    public boolean mHideLast;

    private float mItemHeight;

    public AtvLeftIndicator(Context context) {
        super(context);
    }

    public AtvLeftIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtvLeftIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the "none" drawable for a node without children. Otherwise it returns the expand
     * drawable when the flag is true and the fold drawable when it is false.
     */
    private int getToggleRes(boolean bHasChildren, boolean bIsExpandable) {
        if (!bHasChildren) {
            return R.drawable.level_drawable_tree_indicator_none_green;
        } else {
            if (bIsExpandable) {
                return R.drawable.level_drawable_tree_indicator_expand_green;
            } else {
                return R.drawable.level_drawable_tree_indicator_fold_green;
            }
        }
    }

    @Override
    protected void init(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        // Kept for resource lookups in `updateToggleView`.
        cxt = context;
        layoutInflater.inflate(R.layout.widget_atv_indicator, this);
        imageToggle = (ImageView) findViewById(R.id.image_toggle);

        lineTop = (ImageView)findViewById(R.id.image_line_top);
        lineBtm = (ImageView)findViewById(R.id.image_line_bottom);
    }

    /**
     * Needs layout params already assigned, which holds once the view is in a laid-out hierarchy.
     */
    public void updateToggleView(float itemHeight, boolean bHasChildren, boolean bIsExpandable) {
        mItemHeight = itemHeight;

        getLayoutParams().height = Math.round(mItemHeight);
        requestLayout();

        Drawable toggleDrawable = cxt.getResources().getDrawable(getToggleRes(bHasChildren, bIsExpandable));
        if (toggleDrawable != null) {
            imageToggle.setImageDrawable(toggleDrawable);

            // Each line gets half the row height minus half the toggle's intrinsic height. For
            // example, a height of 100 and an intrinsic height of 25 give 50 - 12 = 38, because
            // the intrinsic half uses integer division.
            lineTop.getLayoutParams().height = Math.round(mItemHeight / 2 - toggleDrawable.getIntrinsicHeight()/ 2);
            lineBtm.getLayoutParams().height = Math.round(mItemHeight / 2 - toggleDrawable.getIntrinsicHeight()/ 2);

            lineTop.requestLayout();
            lineBtm.requestLayout();
        }

        // While `bIsExpandable` is true the bottom line is always shown, whatever `mHideLast`
        // holds.
        if (bIsExpandable) {
            hideLines(mHideFirst, false);
        } else {
            hideLines(mHideFirst, mHideLast);
        }
    }

    public void hideLines(boolean hideFirst, boolean hideLast) {
        lineTop.setVisibility(hideFirst ? INVISIBLE : VISIBLE);
        lineBtm.setVisibility(hideLast ? INVISIBLE : VISIBLE);
    }

}
