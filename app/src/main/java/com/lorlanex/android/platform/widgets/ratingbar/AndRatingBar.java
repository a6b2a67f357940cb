/*
 * A RatingBar that moves in whole stars (step size 1) and reports changes through its own listener
 * type, passing itself as the bar.
 */
package com.lorlanex.android.platform.widgets.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** A star rating bar (whole stars); setOnRatingChangeListener hears each change. */
public class AndRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStepSize(1f);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // A null listener removes the platform listener; otherwise each change is forwarded with
        // this AndRatingBar in place of the base type.
        setOnRatingBarChangeListener(listener == null ? null
                : (ratingBar, rating, fromUser) -> listener.onRatingChanged(AndRatingBar.this, rating, fromUser));
    }
}
