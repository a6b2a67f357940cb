/*
 * Tints a SwitchCompat's or platform Switch's thumb by checked state; other buttons are left
 * unchanged.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Colours a switch's thumb: one colour off, another on.
 */
public class SwitchUtil {

    public static void setThumbDrawable(Context context, CompoundButton switchView, String offColor, String onColor) {
        // The first matching state set wins, so the checked entry must precede the empty
        // catch-all, which gives the off colour.
        ColorStateList tint = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{android.graphics.Color.parseColor(onColor), android.graphics.Color.parseColor(offColor)});
        if (switchView instanceof SwitchCompat) {
            ((SwitchCompat) switchView).setThumbTintList(tint);
        } else if (switchView instanceof Switch) {
            ((Switch) switchView).setThumbTintList(tint);
        }
    }
}
