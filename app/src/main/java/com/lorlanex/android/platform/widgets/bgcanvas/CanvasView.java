package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** A plain view drawn as a rounded shape (fill, border, corners), e.g. a dot or a bar. Setters chain; init() redraws. */
public class CanvasView extends View {
    private final CanvasBackground mBackground;

    public CanvasView(Context context) {
        this(context, null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new CanvasBackground(this);
        if (getBackground() == null) {
            mBackground.apply();
        }
    }

    public CanvasView setFillColor(int color) {
        mBackground.setFillColor(color);
        return this;
    }

    public CanvasView setBorderColor(int color) {
        mBackground.setBorderColor(color);
        return this;
    }

    public CanvasView setBorderWidth(int width) {
        mBackground.setBorderWidth(width);
        return this;
    }

    /** The corner radius, in pixels. */
    public CanvasView setCornerEdge(int radius) {
        mBackground.setCornerRadius(radius);
        return this;
    }

    public void init() {
        mBackground.apply();
    }
}
