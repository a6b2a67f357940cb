package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SCNewReportRes extends BaseRes {
    public String minDate;
    public long beforeDate;
    public long boundaryDate;
    public long afterDate;
    public List<Object> usetimeCountVoList;
}
