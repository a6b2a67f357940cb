package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;

public class BaseBottomDialog extends Dialog {
    public BaseBottomDialog(Context context) {
        super(context);
    }
}
