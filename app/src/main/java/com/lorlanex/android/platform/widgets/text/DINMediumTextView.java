package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for figures (prices, counts) in a medium-weight face; the DIN font itself is not shipped. */
public class DINMediumTextView extends AppCompatTextView {
    public DINMediumTextView(Context context) {
        this(context, null);
    }

    public DINMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }
}
