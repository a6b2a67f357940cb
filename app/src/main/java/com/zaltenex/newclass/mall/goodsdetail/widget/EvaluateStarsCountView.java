package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The mall's star row of a goods review, as the app's EvaluateStarsCountView shows it.
 */
public class EvaluateStarsCountView extends com.zaltenex.newclass.widget.EvaluateStarsCountView {

    public EvaluateStarsCountView(Context context) {
        super(context);
    }

    public EvaluateStarsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
