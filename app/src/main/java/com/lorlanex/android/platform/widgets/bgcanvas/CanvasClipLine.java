/*
 * A LinearLayout painted by a CanvasBackground; the constructor applies the default rounded
 * background only when the XML gave none. Every chained setter stores its value and rebuilds the
 * background straight away, replacing any background set elsewhere, so the order of calls only
 * matters for which values are current. init() rebuilds from the stored values without changing
 * any of them.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** A LinearLayout on a drawn rounded background (fill, border, corners). Setters chain; init() redraws. */
public class CanvasClipLine extends LinearLayout {
    private final CanvasBackground mBackground;

    public CanvasClipLine(Context context) {
        this(context, null);
    }

    public CanvasClipLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new CanvasBackground(this);
        if (getBackground() == null) {
            mBackground.apply();
        }
    }

    public CanvasClipLine setFillColor(int color) {
        mBackground.setFillColor(color);
        return this;
    }

    public CanvasClipLine setBorderColor(int color) {
        mBackground.setBorderColor(color);
        return this;
    }

    public CanvasClipLine setBorderWidth(int width) {
        mBackground.setBorderWidth(width);
        return this;
    }

    /** The corner radius, in pixels. */
    public CanvasClipLine setCornerEdge(int radius) {
        mBackground.setCornerRadius(radius);
        return this;
    }

    public void init() {
        mBackground.apply();
    }
}
