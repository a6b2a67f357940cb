package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;

public class CommonDialogV1 extends Dialog {
    public CommonDialogV1(Context context) {
        super(context);
    }

    public interface OnButtonClickListener {
        void onClick(CommonDialogV1 dialog, int which);
    }

    public static class Builder {
        public Builder(Context context) {
        }
    }
}
