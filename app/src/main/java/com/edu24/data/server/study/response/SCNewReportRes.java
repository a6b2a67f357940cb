package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SCNewReportRes extends BaseRes {
}
