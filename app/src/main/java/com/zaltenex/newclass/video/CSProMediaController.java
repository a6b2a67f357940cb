package com.zaltenex.newclass.video;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.playercontroller.CourseDetailMediaController;

/** SKELETON */
public class CSProMediaController extends CourseDetailMediaController {

    public CSProMediaController(Context context) {
        this(context, null);
    }

    public CSProMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
