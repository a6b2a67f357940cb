/*
 * Response type whose data holds one ReceiptDetailBean object.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.ReceiptDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class ReceiptDetailBeanRes extends BaseRes {
    public ReceiptDetailBean data;
}
