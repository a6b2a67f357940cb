package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.HashMap;

public class PaperAnswerInfoRes extends BaseRes {
    public PaperAnswerInfoRes.DataBean data;

    public static class DataBean implements Serializable {
        /** the user's last answer per paper, keyed by the paper id as a string */
        public HashMap<String, AnswerInfo> list;
    }

    public static class AnswerInfo implements Serializable {
        public String id_str;
    }
}
