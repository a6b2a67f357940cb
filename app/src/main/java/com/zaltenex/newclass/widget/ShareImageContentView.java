/*
 * Container that always lays out at the full screen width and at whatever height its content
 * needs, and can render itself into a Bitmap for sharing. getShareBitmap takes a bitmap from the
 * drawing cache when one exists. When none exists, it measures, lays out and draws the view itself
 * into a new bitmap. Subclasses hook into that path through setLayoutBackground and can use the
 * protected image-load listener.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.image.OnLoadImageListener;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.yy.android.educommon.log.YLog;

public class ShareImageContentView extends ConstraintLayout {

    public ShareImageContentView(Context context) {
        super(context);
    }

    public ShareImageContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareImageContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints: width is forced to the screen width and height is left
        // unconstrained, so the content decides the height.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(getContext()),
                MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Empty hook that getShareBitmap calls between measure and layout, and only when no drawing
     * cache exists.
     */
    protected void setLayoutBackground(){

    }

    public Bitmap getShareBitmap() {
        Bitmap returnBitmap = null;
        try {
            setDrawingCacheEnabled(true);
            Bitmap cacheBitmap = getDrawingCache();
            if (cacheBitmap == null) {
                int widthSpec = MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(getContext()),
                        MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                this.measure(widthSpec, heightSpec);
                setLayoutBackground();
                this.layout(0, 0, DisplayUtils.getScreenWidth(getContext()), this.getMeasuredHeight());
                returnBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(getContext()),
                        this.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnBitmap);
                this.draw(canvas);
            } else {
                // Builds the result from the cache contents before the cache is disabled below.
                returnBitmap = Bitmap.createBitmap(cacheBitmap);
            }
            setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the method logs it and returns whatever returnBitmap held, which is
            // null if no bitmap was created yet.
            YLog.error(this, "ShareImageContentView getShareBitmap 异常 ", e);
        }
        return returnBitmap;
    }

    protected OnLoadImageListener mOnLoadImageListener;

    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.mOnLoadImageListener = onLoadImageListener;
    }
}
