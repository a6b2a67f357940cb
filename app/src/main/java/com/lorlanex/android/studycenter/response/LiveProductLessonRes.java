package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

/** The live lessons of a product (getLiveProductLessonInfoById). */
public class LiveProductLessonRes extends BaseRes {
    public LiveProductLessonData data;
}
