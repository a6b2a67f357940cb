package com.lorlanex.android.skin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A slider with tick marks: after the bar it asks drawTick to draw the marks, telling it how many of
 * them the progress covers.
 */
public class SKinSeekBar extends SkinSlider {

    public SKinSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void onDrawOverBar(Canvas canvas, int barStart, int barEnd, float centerY, Paint paint) {
        int half = getBarHeight() / 2;
        drawTick(canvas, getCurrentProgress(), getTickCount(), barStart - half, barEnd + half, centerY, paint,
                (int) centerY - half, (int) centerY + half);
    }

    /**
     * Draws the tick marks between tickStart and tickEnd (the bar's ends); none by default.
     */
    protected void drawTick(Canvas canvas, int currentTickCount, int totalTickCount, int tickStart, int tickEnd,
                            float centerY, Paint paint, int insideY1, int insideY2) {
    }
}
