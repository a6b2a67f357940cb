package com.lorlanex.android.platform.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * A figure such as "85%" for a label: the builder is emptied and given the text, its number part
 * (before a trailing %) in textSize dp when setSizeSpan, and the whole in color when setColorSpan.
 */
public class TextSpanUtils {

    public static void setupTextSpan(String text, SpannableStringBuilder builder, boolean setSizeSpan, int textSize,
                                     boolean setColorSpan, int color) {
        builder.clear();
        builder.clearSpans();
        if (text == null) {
            return;
        }
        builder.append(text);
        int numberEnd = text.endsWith("%") ? text.length() - 1 : text.length();
        if (setSizeSpan && numberEnd > 0) {
            builder.setSpan(new AbsoluteSizeSpan(textSize, true), 0, numberEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (setColorSpan && text.length() > 0) {
            builder.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** A percentage given as a number, shown as e.g. 85%. */
    public static void setupTextSpan(int percent, SpannableStringBuilder builder, boolean setSizeSpan, int textSize,
                                     boolean setColorSpan, int color) {
        setupTextSpan(percent + "%", builder, setSizeSpan, textSize, setColorSpan, color);
    }
}
