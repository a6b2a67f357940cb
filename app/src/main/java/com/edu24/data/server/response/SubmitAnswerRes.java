/*
 * Response type whose data is a list of AnswerDetail entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.AnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SubmitAnswerRes extends BaseRes {
    public List<AnswerDetail> data;
}
