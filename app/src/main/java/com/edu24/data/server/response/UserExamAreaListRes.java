package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class UserExamAreaListRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }

    public static class ExamAreaData implements Serializable {
        public String value;
        public String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
