/*
 * An EditText that reports the length limit held by its input filters.
 */
package com.lorlanex.android.platform.widgets.text.editText;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText that tells its length limit (android:maxLength; none: Integer.MAX_VALUE). */
public class MaxCountLimitEditText extends AppCompatEditText {
    public MaxCountLimitEditText(Context context) {
        this(context, null);
    }

    public MaxCountLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxCountLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxLength() {
        // Returns the maximum of the first LengthFilter found; with no such filter it returns
        // Integer.MAX_VALUE.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return Integer.MAX_VALUE;
    }
}
