/*
 * Response of the three add-question calls, whose data is a single long.
 */
package com.edu24.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

public class FAQAddQuestionRes extends BaseRes {
    public long data;

    public long getData() {
        return data;
    }
}
