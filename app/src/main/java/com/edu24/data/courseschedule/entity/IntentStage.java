/*
 * Carries a stage's and its stage group's names and ids between Android components as a
 * Parcelable. It writes two strings, then two ints, and the Parcel constructor reads them back in
 * that same order.
 */
package com.edu24.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentStage implements Parcelable {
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

    /**
     * Lets callers fill the four fields with the setters before passing the object along.
     */
    public IntentStage() {
    }

    /**
     * The reads must match writeToParcel in order and type. Swapping the two ints here would
     * silently exchange the group id and the stage id.
     */
    protected IntentStage(Parcel in) {
        stageGroupName = in.readString();
        stageName = in.readString();
        stageGroupId = in.readInt();
        stageId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stageGroupName);
        dest.writeString(stageName);
        dest.writeInt(stageGroupId);
        dest.writeInt(stageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR; newArray returns an array of nulls.
     */
    public static final Creator<IntentStage> CREATOR = new Creator<IntentStage>() {
        @Override
        public IntentStage createFromParcel(Parcel in) {
            return new IntentStage(in);
        }

        @Override
        public IntentStage[] newArray(int size) {
            return new IntentStage[size];
        }
    };
}
