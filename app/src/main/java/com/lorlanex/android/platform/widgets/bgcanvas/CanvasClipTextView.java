/*
 * A text view painted by a CanvasBackground. When the XML sets a background it is kept until a
 * setter or init runs; otherwise the default transparent shape with 4 dp corners goes on at
 * construction. Each chained setter stores its value and rebuilds the background straight away.
 * init() rebuilds it from the stored values, e.g. after setBackground was called from elsewhere.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view on a drawn rounded background (fill, border, corners). Setters chain; init() redraws. */
public class CanvasClipTextView extends AppCompatTextView {
    private final CanvasBackground mBackground;

    public CanvasClipTextView(Context context) {
        this(context, null);
    }

    public CanvasClipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new CanvasBackground(this);
        if (getBackground() == null) {
            mBackground.apply();
        }
    }

    public CanvasClipTextView setFillColor(int color) {
        mBackground.setFillColor(color);
        return this;
    }

    public CanvasClipTextView setBorderColor(int color) {
        mBackground.setBorderColor(color);
        return this;
    }

    public CanvasClipTextView setBorderWidth(int width) {
        mBackground.setBorderWidth(width);
        return this;
    }

    /** The corner radius, in pixels. */
    public CanvasClipTextView setCornerEdge(int radius) {
        mBackground.setCornerRadius(radius);
        return this;
    }

    public void init() {
        mBackground.apply();
    }
}
