package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyMethodRes extends BaseRes {
    public long studyMethodId;
    public String studyMethodName;
}
