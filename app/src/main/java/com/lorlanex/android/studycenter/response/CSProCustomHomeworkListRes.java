package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.model.CSProCustomHomeworkData;

import java.util.List;

/** A CSPro subject's custom (photo) homework list. */
public class CSProCustomHomeworkListRes extends BaseRes {
    public List<CSProCustomHomeworkData> data;
}
