package com.zaltenex.newclass.video;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.playercontroller.CommonVideoController;

/** SKELETON */
public class VideoMediaController extends CommonVideoController {

    public VideoMediaController(Context context) {
        this(context, null);
    }

    public VideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
