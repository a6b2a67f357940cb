/*
 * Holds the study method text and self-task type for a self-task list's first node; the only
 * constructor takes both, so each new instance must supply them.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProSelfTaskFirstNodeBean implements Serializable {
    public String studyMethod;

    public String getStudyMethod() {
        return studyMethod;
    }

    public int selfTaskType;
    
    public CSProSelfTaskFirstNodeBean(String studyMethod, int selfTaskType) {
        this.studyMethod = studyMethod;
        this.selfTaskType = selfTaskType;
    }
}
