package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;

public class CommonListDialog<T> extends Dialog {
    public CommonListDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener<T> {
    }
}
