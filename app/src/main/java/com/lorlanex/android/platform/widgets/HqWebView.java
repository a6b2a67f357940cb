package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class HqWebView extends WebView {
    public HqWebView(Context context) {
        this(context, null);
    }

    public HqWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
