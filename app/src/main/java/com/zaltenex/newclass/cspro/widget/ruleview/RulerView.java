package com.zaltenex.newclass.cspro.widget.ruleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of whole values from min to max, one tick per value, dragged under a fixed
 * centre line. Every interval-th tick is long and labelled with value / interval, the label
 * textOffset pixels below the ticks. The value under the centre line is selectValue; each change
 * of it, by dragging or by updateNumber, is reported to the rule listener.
 */
public class RulerView extends View {

    /** Told of each new selected value, with the distance in pixels the ruler moved for it. */
    public interface RuleListener {
        void onRuleSelected(int length, int value);
    }

    public int selectValue;
    private int min;
    private int max = 10;
    private int interval = 1;
    private int textOffset;
    private RuleListener ruleListener;

    private final float tickSpacing;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dragOffset;
    private float lastX;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 12 * density;
        tickPaint.setColor(Color.parseColor("#C8CDD8"));
        tickPaint.setStrokeWidth(density);
        centerPaint.setColor(Color.parseColor("#5A82FF"));
        centerPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMin(int min) {
        this.min = min;
        selectValue = clamp(selectValue);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        selectValue = clamp(selectValue);
        invalidate();
    }

    /** Puts the ruler on a value without telling the listener. */
    public void setNumber(int number) {
        selectValue = clamp(number);
        dragOffset = 0;
        invalidate();
    }

    /** Moves the ruler to a value and tells the listener when the value changes. */
    public void updateNumber(int number) {
        int value = clamp(number);
        int length = Math.round(Math.abs(value - selectValue) * tickSpacing);
        boolean changed = value != selectValue;
        selectValue = value;
        dragOffset = 0;
        invalidate();
        if (changed && ruleListener != null) {
            ruleListener.onRuleSelected(length, value);
        }
    }

    public void setInterval(int interval) {
        this.interval = Math.max(1, interval);
        invalidate();
    }

    public void setTextOffset(int textOffset) {
        this.textOffset = textOffset;
        invalidate();
    }

    public void setRuleListener(RuleListener ruleListener) {
        this.ruleListener = ruleListener;
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left brings larger values under the centre line.
                dragOffset += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragOffset / tickSpacing);
                if (steps != 0) {
                    int before = selectValue;
                    float offset = dragOffset;
                    updateNumber(selectValue + steps);
                    dragOffset = selectValue == before + steps ? offset - steps * tickSpacing : 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float shortTick = getHeight() / 4f;
        float longTick = getHeight() / 2f;
        for (int value = min; value <= max; value++) {
            float x = centerX + (value - selectValue) * tickSpacing - dragOffset;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            boolean major = (value - min) % interval == 0;
            canvas.drawLine(x, 0, x, major ? longTick : shortTick, tickPaint);
            if (major) {
                String label = value % interval == 0 ? String.valueOf(value / interval)
                        : String.valueOf(value / (float) interval);
                canvas.drawText(label, x, longTick + textOffset, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, longTick, centerPaint);
    }
}
