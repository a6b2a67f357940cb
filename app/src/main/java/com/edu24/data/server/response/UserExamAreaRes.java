/*
 * Response type whose data holds one UserExamArea with an area name, an area id kept as a string,
 * and an int count of days to the exam.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class UserExamAreaRes extends BaseRes {
    public UserExamAreaRes.UserExamArea data;

    public UserExamAreaRes.UserExamArea getData() {
        return data;
    }

    public static class UserExamArea implements Serializable {
        public String areaName;
        public String areaId;
        /**
         * Unlike areaName and areaId, this field has no setter, so only a direct write to the
         * public field changes it.
         */
        public int examDistanceDays;

        public String getAreaName() {
            return areaName;
        }

        public String getAreaId() {
            return areaId;
        }

        public int getExamDistanceDays() {
            return examDistanceDays;
        }

        /**
         * These two setters let callers rewrite the area name and id in place after the bean is
         * built.
         */
        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
