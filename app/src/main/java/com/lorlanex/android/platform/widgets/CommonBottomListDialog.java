package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;

public class CommonBottomListDialog<T> extends Dialog {
    public CommonBottomListDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener<T> {
    }
}
