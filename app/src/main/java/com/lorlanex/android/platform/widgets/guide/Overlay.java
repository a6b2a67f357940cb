package com.lorlanex.android.platform.widgets.guide;

/** What a guide shows beside its highlighted view. */
public class Overlay {

    /** A tip: a layout shown beside the highlight (gravity 3 or more: below it, else above it), given an id. */
    public static class Tips {
        public static final int ABOVE = 1;
        public static final int BELOW = 3;

        public final int layoutRes;
        public final int gravity;
        public final int id;

        public Tips(int layoutRes, int gravity, int id) {
            this.layoutRes = layoutRes;
            this.gravity = gravity;
            this.id = id;
        }
    }
}
