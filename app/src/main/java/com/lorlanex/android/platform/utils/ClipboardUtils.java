/*
 * Replaces the primary clip with plain text labelled "text". A null text becomes an empty clip,
 * and a missing clipboard service makes the call do nothing.
 */
package com.lorlanex.android.platform.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the clipboard.
 */
public class ClipboardUtils {

    public static void setData(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
