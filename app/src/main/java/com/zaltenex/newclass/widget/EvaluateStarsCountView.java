/*
 * Shows a score as five small image views rebuilt on every call. The first count of them are lit,
 * either with the given drawable or as an amber dot, and the rest are grey dots. The constructor
 * already draws an empty row of five grey dots.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars, the first count of them lit (an evaluation's score).
 */
public class EvaluateStarsCountView extends LinearLayout {

    private static final int STARS = 5;

    public EvaluateStarsCountView(Context context) {
        this(context, null);
    }

    public EvaluateStarsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setStarsCount(0);
    }

    public void setStarsCount(int count) {
        setStarsCountWithDrawable(0, count);
    }

    /** drawableRes: the picture of a lit star (0: a plain dot). */
    public void setStarsCountWithDrawable(int drawableRes, int count) {
        // Rebuilding from nothing means repeated calls never pile up more than five stars.
        removeAllViews();
        // Each star is 12dp with a quarter of that as the gap after it: at density 3 that is 36px
        // stars 9px apart.
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            // A count of 0 or less lights none; a count of 5 or more lights all.
            boolean lit = i < count;
            if (lit && drawableRes != 0) {
                star.setImageResource(drawableRes);
            } else {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(lit ? 0xFFFFB300 : Color.LTGRAY);
                star.setImageDrawable(dot);
            }
            addView(star, lp);
        }
    }
}
