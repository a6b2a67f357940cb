package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/** Question ids the server picked (e.g. the chapter exercise's questions that pass the filter). */
public class CSProQuestionIdListRes extends BaseRes {
    public List<Long> data;
}
