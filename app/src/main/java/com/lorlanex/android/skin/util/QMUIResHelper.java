package com.lorlanex.android.skin.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Reads theme attributes. */
public final class QMUIResHelper {

    private QMUIResHelper() {
    }

    /** The colour a theme gives the attribute (a colour or a colour resource), 0 when it gives none. */
    public static int getAttrColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? theme.getResources().getColor(value.resourceId, theme) : value.data;
    }
}
