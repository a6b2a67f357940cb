/*
 * Turns a drawable resource into a CenterAlignImageSpan so that an icon can be placed inside text.
 */
package com.zaltenex.newclass.discover.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lorlanex.android.platform.widgets.CenterAlignImageSpan;

public class DiscoverViewUtil {

    /**
     * 从 drawable id 拿到自定义 span
     *
     * @param context
     * @param drawableId
     * @return
     */
    public static CenterAlignImageSpan getImageSpanByDrawableId(Context context, int drawableId) {
        Drawable imgCollect = context.getResources().getDrawable(drawableId);
        // A drawable with unset bounds draws at zero size, so the bounds are set to the drawable's
        // intrinsic width and height.
        imgCollect.setBounds(0, 0, imgCollect.getIntrinsicWidth(), imgCollect.getIntrinsicHeight());
        return new CenterAlignImageSpan(imgCollect);
    }
}
