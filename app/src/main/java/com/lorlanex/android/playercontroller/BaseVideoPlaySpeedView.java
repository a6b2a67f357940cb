package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The play-speed choices of the players: rates and their labels at the same index (index 1 is
 * normal speed, the default of PrefUtils.getMediaPlaySpeed).
 */
public class BaseVideoPlaySpeedView extends LinearLayout {

    public static final float[] rateSelect = {0.7f, 1.0f, 1.25f, 1.5f, 2.0f};
    public static final String[] rateSelectText = {"0.7X", "1.0X", "1.25X", "1.5X", "2.0X"};

    public BaseVideoPlaySpeedView(Context context) {
        super(context);
    }

    public BaseVideoPlaySpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
