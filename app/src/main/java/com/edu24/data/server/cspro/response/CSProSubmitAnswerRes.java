package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProSubmitAnswerRes extends BaseRes {
    public CSProSubmitAnswerRes.CSProHomeworkResult data;

    public static class CSProHomeworkResult implements Serializable {
    }
}
