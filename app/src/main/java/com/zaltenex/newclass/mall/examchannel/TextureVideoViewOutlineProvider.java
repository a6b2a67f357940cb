package com.zaltenex.newclass.mall.examchannel;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a video view to a rounded rectangle of the given corner radius (pixels).
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

    private final float mRadius;

    public TextureVideoViewOutlineProvider(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
}
