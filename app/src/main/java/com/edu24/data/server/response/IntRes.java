/*
 * Response type whose data is a primitive int, 0 unless set.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class IntRes extends BaseRes {
    public int data;
}
