/*
 * Clips the image to the largest circle that fits the view. onDraw rebuilds the clip path from the
 * current size and then lets the normal image drawing run inside it.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows its image cut to a circle (avatars). */
public class CircleImageView extends AppCompatImageView {
    /**
     * The path is reused and reset on every draw, so drawing allocates no new Path.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole box, so the circle shows no empty corners of the image.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        mClipPath.reset();
        // Example: a 100×80 view gets a circle centred at (50, 40) with radius 40, so 10 pixels on
        // each side are cut off.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
