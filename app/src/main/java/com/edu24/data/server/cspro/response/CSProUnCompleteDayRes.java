package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProUnCompleteDayRes extends BaseRes {
    public CSProUnCompleteDayRes.DataBean data;

    public CSProUnCompleteDayRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public CSProCutTaskMsg planCheckState;

        public CSProCutTaskMsg getPlanCheckState() {
            return planCheckState;
        }
    }
}
