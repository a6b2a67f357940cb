package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.android.platform.R;

/** A dialog that spans the screen's width and shows along its bottom (showAtBottom) or top (showAtTop). */
public class BaseBottomDialog extends Dialog {
    protected Context mContext;

    public BaseBottomDialog(Context context) {
        super(context, R.style.common_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
    }

    /** Whether what lies behind the dialog is dimmed. */
    protected void setDim(boolean dim) {
        Window window = getWindow();
        if (window != null) {
            if (dim) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    /** Whether the dialog takes every touch (modal) or lets touches outside it through. */
    protected void setModal(boolean modal) {
        Window window = getWindow();
        if (window != null) {
            if (modal) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
        }
    }

    private void showAt(int gravity) {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showAtBottom() {
        showAt(Gravity.BOTTOM);
    }

    public void showAtTop() {
        showAt(Gravity.TOP);
    }
}
