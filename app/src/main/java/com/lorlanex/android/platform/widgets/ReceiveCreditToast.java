/*
 * Builds its own toast view in code: one padded text line on a translucent dark background,
 * centred on screen, shown for the short duration.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** A toast telling what earned credits and how many: "报名成功 积分+12". */
public class ReceiveCreditToast extends Toast {
    @SuppressWarnings("deprecation")
    public ReceiveCreditToast(Context context, String reason, int credit) {
        super(context);
        TextView view = new TextView(context);
        // The padding is 12dp, which is 24px at density 2.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(0xCC000000);
        view.setTextColor(0xFFFFFFFF);
        // With reason "报名成功" and credit 12, the text reads "报名成功 积分+12".
        view.setText(reason + " 积分+" + credit);
        setView(view);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
    }
}
