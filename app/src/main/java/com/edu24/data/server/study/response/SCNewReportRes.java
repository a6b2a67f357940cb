package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SCNewReportRes extends BaseRes {
    public String minDate;
    public String beforeDate;
    public String boundaryDate;
    public String afterDate;
    public List<Object> usetimeCountVoList;
}
