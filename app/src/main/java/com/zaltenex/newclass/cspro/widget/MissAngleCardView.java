/*
 * Draws a CardView with two round notches cut into its left and right edges just below an anchor
 * view named by the anchor_id attribute. The anchor is looked up once after inflation. Each onDraw
 * then erases two circles with a CLEAR-mode paint. With no anchor, nothing is cut.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class MissAngleCardView extends CardView {

    private Paint mPaint;

    private int mCx;
    private int mCy;
    private int mRadius;

    private View mAnchorView;
    private final int mAnchorId;

    public MissAngleCardView(@NonNull Context context) {
        this(context, null);
    }

    public MissAngleCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissAngleCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MissAngleCardView);
        mAnchorId = ta.getResourceId(R.styleable.MissAngleCardView_anchor_id, -1);
        ta.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // CLEAR erases pixels, and the software layer gives the view its own bitmap, so the erased
        // area turns transparent. setWillNotDraw(false) makes this ViewGroup call onDraw.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaint.setXfermode(porterDuffXfermode);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        setWillNotDraw(false);

        // The circle centres sit 3 dp outside each edge and have a 10 dp radius, so each notch
        // bites 7 dp into the card.
        mCx = DisplayUtils.dip2px(3);

        mRadius = DisplayUtils.dip2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnchorView != null) {
            // The centre is one radius below the anchor's bottom, in the anchor's parent
            // coordinates, so the top of each notch lines up with that bottom edge. Children draw
            // after onDraw and are not cut.
            mCy = mAnchorView.getBottom() + mRadius;
            canvas.drawCircle(-mCx, mCy, mRadius, mPaint);
            canvas.drawCircle(mCx + getMeasuredWidth(), mCy, mRadius, mPaint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mAnchorId != -1) {
            if (mAnchorView == null) {
                mAnchorView = findViewById(mAnchorId);
            }
        }
    }
}
