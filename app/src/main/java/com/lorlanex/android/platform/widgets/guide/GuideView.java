/*
 * Paints a translucent dark fill over its whole area and then clears a rounded rectangle, so the
 * highlighted view shows through the hole. Tip views are ordinary children, placed by margins
 * relative to the hole, so the hole must be set before addTips reads it. Every touch is consumed,
 * so nothing beneath receives input while the guide shows. A tap removes the guide unless touch
 * dismiss is off or a click listener is set.
 */
package com.lorlanex.android.platform.widgets.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A guide over the whole window: the screen dimmed except a rounded hole over the highlighted
 * view, and a tip beside it. remove() takes it away.
 */
public class GuideView extends FrameLayout {
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mHole = new RectF();
    private float mRadius;
    private boolean mTouchDismiss = true;

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // The software layer gives the view an offscreen buffer of its own, so the CLEAR paint
        // erases only the fill drawn here.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setHighLight(RectF hole, float radius) {
        mHole.set(hole);
        mRadius = radius;
        invalidate();
    }

    void setTouchDismiss(boolean touchDismiss) {
        mTouchDismiss = touchDismiss;
    }

    void addTips(Overlay.Tips tips, int offset) {
        View tip = LayoutInflater.from(getContext()).inflate(tips.layoutRes, this, false);
        tip.setId(tips.id);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) mHole.left;
        // Gravity values at or above BELOW place the tip under the hole; any smaller value places
        // it above.
        if (tips.gravity >= Overlay.Tips.BELOW) {
            // Below: the tip starts offset pixels under the hole's bottom, aligned with the hole's
            // left edge.
            lp.topMargin = (int) mHole.bottom + offset;
            addView(tip, lp);
        } else {
            // Above: the tip is measured unconstrained to learn its height, and its top is set to
            // hole top minus offset minus height, floored at 0. With top 400, offset 20 and height
            // 100 it is placed at 280.
            addView(tip, lp);
            tip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            lp.topMargin = Math.max(0, (int) mHole.top - offset - tip.getMeasuredHeight());
            tip.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The fill must come first; the CLEAR hole is then cut from it.
        canvas.drawColor(0xB3000000);
        canvas.drawRoundRect(mHole, mRadius, mRadius, mHolePaint);
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a click listener exists, super.onTouchEvent delivers the tap to it and no automatic
        // removal happens.
        if (event.getAction() == MotionEvent.ACTION_UP && mTouchDismiss && !hasOnClickListeners()) {
            remove();
        }
        super.onTouchEvent(event);
        // Returning true consumes all touches.
        return true;
    }

    public void remove() {
        // Does nothing if the guide is already detached.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
