// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// a marker that is one drawable, drawn at the highlighted point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerImage implements IMarker {
    private final Drawable mDrawable;
    private final MPPointF mOffset = new MPPointF();

    public MarkerImage(Context context, int drawableResourceId) {
        mDrawable = context.getResources().getDrawable(drawableResourceId, null);
    }

    @Override
    public MPPointF getOffset() { return mOffset; }

    /**
     * Returns the stored offset unchanged, unlike MPAndroidChart, which moves it so the image
     * stays inside the chart's bounds.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) { return getOffset(); }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        if (mDrawable == null) return;
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int w = Math.max(mDrawable.getIntrinsicWidth(), 1);
        int h = Math.max(mDrawable.getIntrinsicHeight(), 1);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        mDrawable.setBounds(0, 0, w, h);
        mDrawable.draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
