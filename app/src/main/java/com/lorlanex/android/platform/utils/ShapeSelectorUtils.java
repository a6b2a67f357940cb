package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Background shapes made in code.
 */
public class ShapeSelectorUtils {

    /** A rounded rectangle filled with fillColor, with a strokeWidth-px border of strokeColor. */
    public static Drawable createRectangleShape(Context context, String fillColor, String strokeColor, int strokeWidth, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(fillColor));
        shape.setStroke(strokeWidth, Color.parseColor(strokeColor));
        shape.setCornerRadius(radius);
        return shape;
    }
}
