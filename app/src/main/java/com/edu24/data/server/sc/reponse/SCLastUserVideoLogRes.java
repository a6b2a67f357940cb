/*
 * Carries an `SCLastUserVideoLogBean` as its `data`, also readable through `getData`.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCLastUserVideoLogRes extends BaseRes {
    public SCLastUserVideoLogBean data;

    public SCLastUserVideoLogBean getData() {
        return data;
    }
}
