/*
 * Draws an inline image vertically centred within the line's top-to-bottom box instead of on the
 * text baseline.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/** An image in text, centred on the line's height rather than sitting on the baseline. */
public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // Saving and restoring the canvas keeps the translation from shifting whatever is drawn
        // after the span.
        canvas.save();
        // Example: with top 0, bottom 40 and a drawable 20 high, transY = 20 − 10 = 10, so the
        // image spans 10 to 30.
        float transY = (top + bottom) / 2f - drawable.getBounds().height() / 2f;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
