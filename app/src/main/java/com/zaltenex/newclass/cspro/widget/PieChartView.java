/*
 * Keeps a list of slices, three paints and a progress value from 0 to 1. Every setter changes
 * state and calls invalidate, and onDraw recomputes the total, radius and angles on each pass.
 * startAnim drives mProgress from 0 to 1 over 800 ms, so the slices grow with it, and labels
 * appear only once progress reaches 1. setInnerRadius with showNow false sets progress to 0, so
 * only the white hole is drawn until startAnim runs.
 */
package com.zaltenex.newclass.cspro.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The ring chart of the CSPro study reports (today's knowledge, the knowledge distribution, the share pictures): one
 * slice per item in proportion to its value, an inner hole of a share of the radius, and, with titles on, each slice's
 * name and value on a leader line outside the ring. The ring sweeps in on startAnim(), telling its listener.
 */
public class PieChartView extends View {

    /** One slice: its name, value, colour; a count slice shows "N个", else "N%". */
    public static class ItemType {
        final String name;
        final float value;
        final int color;
        final boolean isCount;

        public ItemType(String name, float value, int color) {
            this(name, value, color, false);
        }

        public ItemType(String name, float value, int color, boolean isCount) {
            this.name = name;
            this.value = value;
            this.color = color;
            this.isCount = isCount;
        }

        String label() {
            // A whole value prints without decimals: 25f gives "A 25%", 12.5f gives "A 12.5%", and
            // a count item with value 3 gives "A 3个".
            String number = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
            return name + " " + number + (isCount ? "个" : "%");
        }
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private final List<ItemType> mItems = new ArrayList<>();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mInnerRadiusRatio = 0.5f;
    /**
     * Canvas angles run clockwise from three o'clock, so -90 starts the first slice at twelve
     * o'clock.
     */
    private float mStartAngle = -90f;
    private boolean mDrawTitle = true;
    private boolean mLineLabels;
    /**
     * Starts at 1, so a chart that is never animated is drawn whole with its labels.
     */
    private float mProgress = 1f;
    private AnimatorListener mAnimatorListener;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xff666666);
        // 12 scaled pixels converted to pixels, following the user's font scale.
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(0xffcccccc);
    }

    public void addItemType(ItemType itemType) {
        mItems.add(itemType);
        invalidate();
    }

    public void removeItemTypeList() {
        mItems.clear();
        invalidate();
    }

    public void setDrawTitle(boolean drawTitle) {
        mDrawTitle = drawTitle;
        invalidate();
    }

    public void setItemTextSize(int px) {
        mTextPaint.setTextSize(px);
        invalidate();
    }

    /** The slices' names and values go on leader lines outside the ring. */
    public void handleLineType() {
        mLineLabels = true;
        invalidate();
    }

    /** The hole as a share of the radius; showNow draws the whole ring at once, else it waits for startAnim(). */
    public void setInnerRadius(float ratio, boolean showNow) {
        mInnerRadiusRatio = ratio;
        mProgress = showNow ? 1f : 0f;
        invalidate();
    }

    /** The angle the first slice starts at (0: three o'clock). */
    public void setDefaultStartAngle(float angle) {
        mStartAngle = angle;
        invalidate();
    }

    public void setAnimatorListener(AnimatorListener listener) {
        mAnimatorListener = listener;
    }

    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mAnimatorListener != null) mAnimatorListener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Pins progress to exactly 1 so the label test in onDraw (progress >= 1) holds
                // after the animation.
                mProgress = 1f;
                if (mAnimatorListener != null) mAnimatorListener.onAnimationEnd();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        // Negative values count as 0, both here and in each slice's sweep.
        for (ItemType item : mItems) total += Math.max(0, item.value);
        // With no items, or only zero or negative values, nothing is drawn, not even the hole.
        // This also avoids dividing by a zero total.
        if (total <= 0) return;
        // Four text heights of label room on each side are reserved only when titles and leader
        // lines are both on. Otherwise labelSpace is 0 and labels sit on the ring's edge.
        float labelSpace = mDrawTitle && mLineLabels ? mTextPaint.getTextSize() * 4 : 0;
        // Example: width 600, height 400, text size 30, with line labels. labelSpace is 120,
        // min(600 - 240, 400 - 60) = 340, so the radius is 170. The result is clamped at 0 for
        // tiny views.
        float radius = Math.max(0, Math.min(getWidth() - 2 * labelSpace, getHeight() - mTextPaint.getTextSize() * 2) / 2f);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mStartAngle;
        // The sweeps scale with progress; at 0.5 the slices together cover 180 degrees.
        float sweepTotal = 360f * mProgress;
        for (ItemType item : mItems) {
            // Values 30 and 10 give a total of 40, so at full progress the sweeps are 270 and 90
            // degrees.
            float sweep = Math.max(0, item.value) / total * sweepTotal;
            mSlicePaint.setColor(item.color);
            // Each slice is drawn as a wedge to the centre; the hole drawn afterwards covers the
            // middle.
            canvas.drawArc(mRect, angle, sweep, true, mSlicePaint);
            if (mDrawTitle && mProgress >= 1f && item.name != null && !item.name.isEmpty() && sweep > 0) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float ex = cx + (float) Math.cos(mid) * radius, ey = cy + (float) Math.sin(mid) * radius;
                // The label anchor lies on the slice's middle angle, halfway into the label room
                // beyond the ring.
                float lx = cx + (float) Math.cos(mid) * (radius + labelSpace / 2f), ly = cy + (float) Math.sin(mid) * (radius + labelSpace / 2f);
                if (mLineLabels) canvas.drawLine(ex, ey, lx, ly, mLinePaint);
                // Labels on the right half are left-aligned and those on the left half
                // right-aligned, so text grows away from the ring.
                mTextPaint.setTextAlign(lx >= cx ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(item.label(), lx, ly, mTextPaint);
            }
            angle += sweep;
        }
        // The hole is a white disc drawn over the slices, not a transparent cut-out.
        mSlicePaint.setColor(Color.WHITE);
        // With a radius of 170 and a ratio of 0.5, the hole's radius is 85.
        canvas.drawCircle(cx, cy, radius * mInnerRadiusRatio, mSlicePaint);
    }
}
