/*
 * Response whose data is a plain String.
 */
package com.edu24.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;

public class UnReadMsgRes extends BaseRes {
    public String data;
}
