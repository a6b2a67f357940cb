package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCExamGuideResourceVideoBean;
import com.lorlanex.android.platform.server.BaseRes;

/** The study plan file of a course. */
public class SCGoodsStudyPlanRes extends BaseRes {
    public SCExamGuideResourceVideoBean.ResourceInfo data;
}
