package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCGoodsStudyPlanRes extends BaseRes {
    public String data;
}
