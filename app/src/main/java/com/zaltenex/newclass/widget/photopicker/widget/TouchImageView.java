/*
 * On the first pinch above 1x, switches from FIT_CENTER to a matrix, copying the fitted matrix so
 * the picture keeps its place. Each later step post-scales that matrix about the gesture's focus
 * point.
 */
package com.zaltenex.newclass.widget.photopicker.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The preview's image: fits the picture in the view and lets two fingers zoom it (1x to 4x,
 * about the fingers' focus). A single tap still reaches the view's click listener.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    /**
     * The zoom so far, relative to the fitted picture; onScale keeps it within 1 to MAX_SCALE.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The step factor is clamped, not the raw gesture. At 3.5x, a factor of 1.5 would
                // give 5.25, which is clamped to 4, and the applied factor becomes 4 / 3.5 ≈ 1.14,
                // so the matrix lands exactly on 4x.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                // Back at 1x, the view returns to FIT_CENTER and the matrix is reset, dropping any
                // offset left by earlier focus points.
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                    zoomMatrix.reset();
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Multi-finger events and events during a pinch are consumed so they cannot fire the click
        // listener; single-finger events go to the normal handling.
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
