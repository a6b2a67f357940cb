package com.lorlanex.android.platform.widgets.wheelview;

import android.app.Dialog;
import android.content.Context;

import java.util.List;

public class WheelViewSelectDataDialog extends Dialog {
    public WheelViewSelectDataDialog(Context context, List<String> data) {
        super(context);
    }

    public interface OnSelecteDataListener {
    }
}
