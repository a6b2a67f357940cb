/*
 * An image view whose background is a CanvasBackground shape drawn behind the image. The default
 * shape is applied in the constructor only when the XML gave no background. Each chained setter
 * updates one value and rebuilds the background at once, replacing any background set by other
 * code; init() reapplies the current fill, border and corners without changing them.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view on a drawn rounded background (fill, border, corners). Setters chain; init() redraws. */
public class CanvasImageView extends AppCompatImageView {
    private final CanvasBackground mBackground;

    public CanvasImageView(Context context) {
        this(context, null);
    }

    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new CanvasBackground(this);
        if (getBackground() == null) {
            mBackground.apply();
        }
    }

    public CanvasImageView setFillColor(int color) {
        mBackground.setFillColor(color);
        return this;
    }

    public CanvasImageView setBorderColor(int color) {
        mBackground.setBorderColor(color);
        return this;
    }

    public CanvasImageView setBorderWidth(int width) {
        mBackground.setBorderWidth(width);
        return this;
    }

    /** The corner radius, in pixels. */
    public CanvasImageView setCornerEdge(int radius) {
        mBackground.setCornerRadius(radius);
        return this;
    }

    public void init() {
        mBackground.apply();
    }
}
