/*
 * Response type whose data is a list of ExamAreaData value and label string pairs, each read
 * through read-only getters.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserExamAreaListRes extends BaseRes {
    public List<UserExamAreaListRes.ExamAreaData> data;

    public List<UserExamAreaListRes.ExamAreaData> getData() {
        return data;
    }

    /**
     * Both value and label are strings, so a numeric-looking value stays as text until a caller
     * parses it.
     */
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
