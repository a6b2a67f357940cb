package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The study center's star row of an evaluation, as EvaluateStarsCountView shows it.
 */
public class StudyCenterEvaluateStarsCountView extends EvaluateStarsCountView {

    public StudyCenterEvaluateStarsCountView(Context context) {
        super(context);
    }

    public StudyCenterEvaluateStarsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
