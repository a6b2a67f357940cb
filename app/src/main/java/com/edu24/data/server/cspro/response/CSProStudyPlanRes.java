/*
 * Models a plan calendar as a list of day entries. Each day has a date string, delay and lock
 * codes, rest-day and all-tasks-finished flags, and its stage number and name. Only date has a
 * setter, so a caller can rewrite a day's date after the reply arrives.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyPlanRes extends BaseRes {
    public List<CSProStudyPlanRes.StudyPlan> data;

    public List<CSProStudyPlanRes.StudyPlan> getData() {
        return data;
    }

    public static class StudyPlan implements Serializable {
        public String date;
        /**
         * delayStatus and lock are int codes whose values have no meaning named here.
         */
        public int delayStatus;
        public int lock;
        public boolean restDay;
        public boolean finishAllTask;
        public int stage;
        public String stageName;

        public String getDate() {
            return date;
        }

        public int getDelayStatus() {
            return delayStatus;
        }

        public int getLock() {
            return lock;
        }

        public boolean isRestDay() {
            return restDay;
        }

        public boolean isFinishAllTask() {
            return finishAllTask;
        }

        public int getStage() {
            return stage;
        }

        public String getStageName() {
            return stageName;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
