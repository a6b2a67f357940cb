package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;

public class PhotoBottomListDialog extends Dialog {
    public PhotoBottomListDialog(Context context) {
        super(context);
    }

    public interface EventListener {
    }
}
