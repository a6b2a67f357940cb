/*
 * Carries a list of `ExamServiceBean` as its `data`. The setter lets callers replace the list
 * after it is received.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class ExamServiceRes extends BaseRes {
    public List<ExamServiceBean> data;

    public List<ExamServiceBean> getData() {
        return data;
    }

    public void setData(List<ExamServiceBean> data) {
        this.data = data;
    }
}
