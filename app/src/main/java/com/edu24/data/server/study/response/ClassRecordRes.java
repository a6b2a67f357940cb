package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class ClassRecordRes extends BaseRes {

    public static class UserStudyResultDTO implements Serializable {
    }
}
