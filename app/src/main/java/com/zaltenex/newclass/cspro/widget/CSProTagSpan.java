/*
 * Draws a text tag whose background is a rectangle with its own radius at each corner, replacing
 * the inherited background drawing. getSize reports the background width plus horizontal padding
 * on both sides. Corner radii start at 2dp, converted to pixels, and the setters change them
 * before drawing.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;

public class CSProTagSpan extends IconTextSpan {

    public CSProTagSpan(Context context, int bgColorResId, String text, float bgHeigh) {
        super(context, bgColorResId, text, bgHeigh);
    }

    public CSProTagSpan(Context context, int bgColorResId, String text, float bgHeight, int texColorResId, int borderColorResId) {
        super(context, bgColorResId, text, bgHeight, texColorResId, borderColorResId);
    }
    /**
     * The defaults are converted from dp to pixels here; each setter stores its value unchanged,
     * and drawRect uses that value as pixels.
     */
    int dpTopLeftRadius = DisplayUtils.dip2px(2);
    int dpTopRightRadius = DisplayUtils.dip2px(2);
    int dpBottomRightRadius = DisplayUtils.dip2px(2);
    int dpBottomLeftRadius = DisplayUtils.dip2px(2);

    int paddingVer = 0;


    public void setPaddingVer(int paddingVer){
        this.paddingVer = paddingVer;
    }

    public void setDpTopLeftRadius(int dpTopLeftRadius){
        this.dpTopLeftRadius = dpTopLeftRadius;
    }

    public void setDpTopRightRadius(int dpTopRightRadius){
        this.dpTopRightRadius = dpTopRightRadius;
    }

    public void setDpBottomRightRadius(int dpBottomRightRadius){
        this.dpBottomRightRadius = dpBottomRightRadius;
    }

    public void setDpBottomLeftRadius(int dpBottomLeftRadius){
        this.dpBottomLeftRadius = dpBottomLeftRadius;
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // For example, mBgWidth 40 and mPaddingHorizontal 4 give 48. fm is left untouched, so this
        // span does not change the line height.
        return (int) (mBgWidth + 2 * mPaddingHorizontal);
    }

    @Override
    protected void drawRect(@NonNull Canvas canvas,float x,float bgStartY) {
        RectF bgRect = new RectF(x, bgStartY, x + mBgWidth,
                bgStartY + mBgHeight);
        Path path = new Path();
        // Path.addRoundRect expects x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; equal x and y give round corners.
        float[] radii = {dpTopLeftRadius, dpTopLeftRadius, dpTopRightRadius, dpTopRightRadius,
                dpBottomRightRadius, dpBottomRightRadius, dpBottomLeftRadius, dpBottomLeftRadius};
        // The direction only sets the winding of the path and does not change the filled shape.
        path.addRoundRect(bgRect, radii, Path.Direction.CCW);
        canvas.drawPath(path, mBgPaint);
    }
}
