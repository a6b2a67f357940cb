package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;

public class SelectListDialog<T> extends Dialog {
    public SelectListDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener<T> {
    }
}
