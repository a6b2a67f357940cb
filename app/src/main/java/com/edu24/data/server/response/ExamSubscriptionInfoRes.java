/*
 * Response type whose data field holds a single ExamSubscriptionInfo object.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.ExamSubscriptionInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class ExamSubscriptionInfoRes extends BaseRes {
    public ExamSubscriptionInfo data;
}
