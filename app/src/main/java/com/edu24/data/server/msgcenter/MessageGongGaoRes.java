package com.edu24.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class MessageGongGaoRes extends BaseRes {
    public MessageGongGaoRes.DataBean data;

    public static class DataBean implements Serializable {
        public int bodyType;
        public long id;
        public String haveBody;
    }
}
