/*
 * Models a study target summary in a Serializable bean read through getters. Task counts and pass
 * rate are strings, study lengths and knowledge counts are ints, and there is an excluded-category
 * flag.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProTargetRes extends BaseRes {
    public CSProTargetRes.TargetBean data;

    public CSProTargetRes.TargetBean getData() {
        return data;
    }

    public static class TargetBean implements Serializable {
        /**
         * Both task counts are strings, so they must be parsed before any arithmetic.
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        public String finishTaskCount;
        public String totalTaskCount;
        public int totalStudyLength;
        public int totalTargetStudyLength;
        public int totalFinishKnowledgeCount;
        public int totalKnowledgeCount;
        public String passRate;
        /**
         * An int flag rather than a boolean, and no meaning for its values is set here.
         */
        public int isExcludedCategory;
        /** Knowledge points mastered (of totalKnowledgeCount), shown on the CSPro home's study data. */
        public int masteryKnowledgeCount;
        /** 1: a make-up (补学) report is offered, so the home shows its entry. */
        public int isShowRemediationReport;

        public String getFinishTaskCount() {
            return finishTaskCount;
        }

        public String getTotalTaskCount() {
            return totalTaskCount;
        }

        public int getTotalStudyLength() {
            return totalStudyLength;
        }

        public int getTotalTargetStudyLength() {
            return totalTargetStudyLength;
        }

        public int getTotalFinishKnowledgeCount() {
            return totalFinishKnowledgeCount;
        }

        public int getTotalKnowledgeCount() {
            return totalKnowledgeCount;
        }

        public String getPassRate() {
            return passRate;
        }

        public int getIsExcludedCategory() {
            return isExcludedCategory;
        }
    }
}
