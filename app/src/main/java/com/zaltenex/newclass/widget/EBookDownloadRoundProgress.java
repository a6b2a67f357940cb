package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The download progress ring of an e-book, as RoundProgressBar draws it.
 */
public class EBookDownloadRoundProgress extends RoundProgressBar {

    public EBookDownloadRoundProgress(Context context) {
        super(context);
    }

    public EBookDownloadRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
