package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.widget.PopupWindow;

public class HqPopupWindow extends PopupWindow {
    public HqPopupWindow(Context context) {
        super(context);
    }
}
