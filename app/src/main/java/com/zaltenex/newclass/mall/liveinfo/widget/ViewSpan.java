package com.zaltenex.newclass.mall.liveinfo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * Draws a view (measured once at its wrapped size) in place of the characters it spans, centred on
 * the text line.
 */
public class ViewSpan extends ReplacementSpan {

    private final View mView;

    public ViewSpan(View view) {
        mView = view;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(unspecified, unspecified);
        mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return mView.getMeasuredWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        canvas.translate(x, top + (bottom - top - mView.getMeasuredHeight()) / 2f);
        mView.draw(canvas);
        canvas.restore();
    }
}
