/*
 * Models a day's progress as a total count, a finished count, a percent and a finished flag, in a
 * Serializable bean read through getters. The data field itself has no getter.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProStudyStatusRes extends BaseRes {
    /** The progress of the day: tasks finished of all. */
    public StudyStatusBean data;

    public static class StudyStatusBean implements Serializable {
        public int totalCount;
        public int finishCount;
        /**
         * The percent is stored as given by the reply, not worked out from the two counts here.
         */
        public int percent;
        public boolean finished;

        public int getTotalCount() {
            return totalCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public int getPercent() {
            return percent;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
