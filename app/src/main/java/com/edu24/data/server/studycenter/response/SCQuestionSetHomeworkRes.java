package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCQuestionSetHomeworkRes extends BaseRes {

    public static class HomeworkListDto implements Serializable {
    }
}
