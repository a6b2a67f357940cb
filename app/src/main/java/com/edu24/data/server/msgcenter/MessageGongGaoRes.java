/*
 * Response carrying a single HQMessage bulletin in data.
 */
package com.edu24.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;

public class MessageGongGaoRes extends BaseRes {
    public HQMessage data;
}
