/*
 * Response type whose data wraps a single int id in a DataBean, read as data.id.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SubmitSubscribeExamRes extends BaseRes {
    public SubmitSubscribeExamRes.DataBean data;

    public static class DataBean implements Serializable {
        public int id;
    }
}
