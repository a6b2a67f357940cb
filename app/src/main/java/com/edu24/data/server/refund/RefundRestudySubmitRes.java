/*
 * Adds nothing to BaseRes, so only the response status is read.
 */
package com.edu24.data.server.refund;

import com.lorlanex.android.platform.server.BaseRes;

public class RefundRestudySubmitRes extends BaseRes {
}
