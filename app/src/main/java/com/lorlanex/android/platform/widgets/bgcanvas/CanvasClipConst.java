/*
 * A ConstraintLayout painted by a CanvasBackground. The constructor puts on the default
 * transparent rounded background only when the XML set none, so a layout's own background stays
 * until a setter or init runs. Each chained setter passes its value on, and the background is
 * rebuilt at once, replacing whatever background the view had. init() rebuilds it from the current
 * values, e.g. after other code has set a different background.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout on a drawn rounded background (fill, border, corners). Setters chain; init() redraws. */
public class CanvasClipConst extends ConstraintLayout {
    private final CanvasBackground mBackground;

    public CanvasClipConst(Context context) {
        this(context, null);
    }

    public CanvasClipConst(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new CanvasBackground(this);
        if (getBackground() == null) {
            mBackground.apply();
        }
    }

    public CanvasClipConst setFillColor(int color) {
        mBackground.setFillColor(color);
        return this;
    }

    public CanvasClipConst setBorderColor(int color) {
        mBackground.setBorderColor(color);
        return this;
    }

    public CanvasClipConst setBorderWidth(int width) {
        mBackground.setBorderWidth(width);
        return this;
    }

    /** The corner radius, in pixels. */
    public CanvasClipConst setCornerEdge(int radius) {
        mBackground.setCornerRadius(radius);
        return this;
    }

    public void init() {
        mBackground.apply();
    }
}
