package com.lorlanex.android.ebook.widgets.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view a slider thumb draws its label with. */
public class QMUIQQFaceView extends AppCompatTextView {

    public QMUIQQFaceView(Context context) {
        super(context);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
