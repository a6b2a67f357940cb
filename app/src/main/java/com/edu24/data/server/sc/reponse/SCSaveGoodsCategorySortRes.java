/*
 * Reports the result of saving a category sort as a plain boolean.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCSaveGoodsCategorySortRes extends BaseRes {
    /**
     * A primitive, so it reads `false` when the payload omits it.
     */
    public boolean data;

    public boolean getData() {
        return data;
    }
}
