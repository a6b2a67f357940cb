package com.edu24.data.courseschedule.entity;

import java.io.Serializable;

public class IntentStage implements Serializable {
    public String stageGroupName;
    public String stageName;
    public int stageGroupId;
    public int stageId;

    public int getStageGroupId() {
        return stageGroupId;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageGroupName() {
        return stageGroupName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStageGroupId(int stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
