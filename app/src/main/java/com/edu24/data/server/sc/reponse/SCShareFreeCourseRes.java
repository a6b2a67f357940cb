/*
 * Wraps a single `can_gift` flag in a nested `DataBean`.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCShareFreeCourseRes extends BaseRes {
    public SCShareFreeCourseRes.DataBean data;

    public SCShareFreeCourseRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive, so it is `false` whenever it is missing. The `data` wrapper itself may still
         * be null.
         */
        public boolean can_gift;

        public boolean isCan_gift() {
            return can_gift;
        }
    }
}
