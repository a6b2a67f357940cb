/*
 * Response type whose data holds one HomeworkAnswerDetail object.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.HomeworkAnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;

public class HomeworkAnswerDetailRes extends BaseRes {
    public HomeworkAnswerDetail data;
}
