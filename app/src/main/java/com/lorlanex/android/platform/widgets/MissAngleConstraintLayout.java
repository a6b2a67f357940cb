/*
 * A ConstraintLayout that adds no behaviour: both constructors pass straight through to the
 * parent.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MissAngleConstraintLayout extends ConstraintLayout {
    public MissAngleConstraintLayout(Context context) {
        this(context, null);
    }

    public MissAngleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
