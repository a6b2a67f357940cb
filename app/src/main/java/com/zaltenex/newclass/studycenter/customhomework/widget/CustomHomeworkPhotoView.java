/*
 * Sets up the grid photo view for homework answers, whose adapter is built from the column count,
 * spacing and picture limit this class returns. Each value comes from an overridable method, so
 * getPhotoAdapter picks up any further override of them.
 */
package com.zaltenex.newclass.studycenter.customhomework.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.newclass.widget.photopicker.GridPhotoView;
import com.zaltenex.newclass.widget.photopicker.GridSelectPhotoAdapter;
import com.zaltenex.newclass.widget.photopicker.adapter.DynamicPhotoAdapter;

/** The photos of a photo homework answer: three columns, 8dp gaps, at most nine, picked through the photo picker. */
public class CustomHomeworkPhotoView extends GridPhotoView {

    public CustomHomeworkPhotoView(Context context) {
        super(context);
    }

    public CustomHomeworkPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHomeworkPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected GridSelectPhotoAdapter getPhotoAdapter() {
        return new DynamicPhotoAdapter(getContext(), getDefaultColNum(), getGridSpacing(), getMaxPictureCount());
    }

    @Override
    public int getGridSpacing() {
        // Converted from dp on every call, so the pixel gap follows the density of the current
        // context.
        return DisplayUtils.dip2px(getContext(), 8f);
    }

    @Override
    protected int getDefaultColNum() {
        return 3;
    }

    @Override
    public int getMaxPictureCount() {
        return 9;
    }
}
