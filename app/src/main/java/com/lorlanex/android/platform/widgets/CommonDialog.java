package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;

public class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        super(context);
    }

    public interface OnButtonClickListener {
        void onClick(CommonDialog dialog, int which);
    }

    public static class Builder {
        public Builder(Context context) {
        }
    }
}
