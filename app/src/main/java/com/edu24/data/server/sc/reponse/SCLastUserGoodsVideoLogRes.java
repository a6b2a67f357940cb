/*
 * Carries an `SCLastUserGoodsVideoLog` as its `data`, with no getter.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCLastUserGoodsVideoLog;
import com.lorlanex.android.platform.server.BaseRes;

public class SCLastUserGoodsVideoLogRes extends BaseRes {
    public SCLastUserGoodsVideoLog data;
}
