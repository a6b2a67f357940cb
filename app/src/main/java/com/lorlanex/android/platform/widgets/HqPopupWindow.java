package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup that wraps its content (configWindow), takes focus and closes on a tap outside it; a
 * subclass may name its animation (onSetupAnimationStyle) and dim the screen behind it
 * (setBackgroundAlpha).
 */
public class HqPopupWindow extends PopupWindow {
    protected Context mContext;

    public HqPopupWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int animationStyle = onSetupAnimationStyle();
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
    }

    /** The popup's animation style (0: the default). */
    protected int onSetupAnimationStyle() {
        return 0;
    }

    /** Makes the view the popup's content. */
    protected void configWindow(View contentView) {
        setContentView(contentView);
    }

    /** Dims the activity behind the popup: 1 is not dimmed, lower is darker. */
    protected void setBackgroundAlpha(float alpha) {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
