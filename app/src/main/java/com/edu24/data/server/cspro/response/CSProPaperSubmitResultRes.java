/*
 * Wraps the result of submitting a paper: a DataBean holding the user answer id as a string.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProPaperSubmitResultRes extends BaseRes {
    public CSProPaperSubmitResultRes.DataBean data;

    public static class DataBean implements Serializable {
        public String userAnswerId;
    }
}
