package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperAnswerInfoRes extends BaseRes {
    public PaperAnswerInfoRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<Object> list;
    }
}
