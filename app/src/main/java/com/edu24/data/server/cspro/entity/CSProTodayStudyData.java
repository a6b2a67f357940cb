/*
 * Holds today's study figures as strings: knowledge points and study length, both finished and
 * targeted, plus fightingNum. Nothing here parses the values or converts units.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProTodayStudyData implements Serializable {
    public String finishKnowledgeCount;
    public String finishStudyLength;
    public String fightingNum;
    public String targetKnowledgeCount;
    public String targetStudyLength;

    public String getFinishKnowledgeCount() {
        return finishKnowledgeCount;
    }

    public String getFinishStudyLength() {
        return finishStudyLength;
    }

    public String getFightingNum() {
        return fightingNum;
    }

    public String getTargetKnowledgeCount() {
        return targetKnowledgeCount;
    }

    public String getTargetStudyLength() {
        return targetStudyLength;
    }
}
