/*
 * A text view that keeps its compound drawables and gets its background from a CanvasBackground,
 * since only the background is replaced. An XML background is kept until a setter or init runs;
 * otherwise the default shape is applied at construction. Each chained setter stores its value and
 * rebuilds the background straight away, and init() rebuilds it from the stored values.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view (with its compound drawables) on a drawn rounded background. Setters chain; init() redraws. */
public class DrawableTextView extends AppCompatTextView {
    private final CanvasBackground mBackground;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new CanvasBackground(this);
        if (getBackground() == null) {
            mBackground.apply();
        }
    }

    public DrawableTextView setFillColor(int color) {
        mBackground.setFillColor(color);
        return this;
    }

    public DrawableTextView setBorderColor(int color) {
        mBackground.setBorderColor(color);
        return this;
    }

    public DrawableTextView setBorderWidth(int width) {
        mBackground.setBorderWidth(width);
        return this;
    }

    /** The corner radius, in pixels. */
    public DrawableTextView setCornerEdge(int radius) {
        mBackground.setCornerRadius(radius);
        return this;
    }

    public void init() {
        mBackground.apply();
    }
}
