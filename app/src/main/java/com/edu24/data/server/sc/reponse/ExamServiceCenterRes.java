package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.MyExamServiceItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/** A page of the user's goods with their services (the all-services list reads getData). */
public class ExamServiceCenterRes extends BaseRes {
    public List<MyExamServiceItemBean> data;

    public List<MyExamServiceItemBean> getData() {
        return data;
    }
}
