/*
 * Server reply whose data field carries the details of one custom homework.
 */
package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.model.*;

public class CustomHomeworkDetailsRes extends BaseRes {
    public CustomHomeworkDetailsData data;
}
