/*
 * Extends the base download record with material fields: package URL, subject, folder, category
 * alias, study method and chapter id. It implements Parcelable by letting the parent read or write
 * its part first and then handling these nine fields in one fixed order, so the object can travel
 * between Android components.
 */
package com.zaltenex.newclass.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProDownloadInfo extends CSProBaseDownloadInfo {


    // 资料下载需要
    private String pakurl; // 资料下载地址

    private int stage; // 科目
    private String stageName; // 科目
    private int foldId;  //目录
    private String foldName;
    private String categoryAlias; // 类别
    private int studyMethodId; //学习方法
    private String studyMethodName; // 学习方法
    private long chapterId; //章节id

    /**
     * Leaves every added field at its Java default, with null strings and zero numbers.
     */
    public CSProDownloadInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, after the parent's part; adding or
     * moving a field on one side only shifts every later value.
     */
    protected CSProDownloadInfo(Parcel in) {
        super(in);
        pakurl = in.readString();
        stage = in.readInt();
        stageName = in.readString();
        foldId = in.readInt();
        foldName = in.readString();
        categoryAlias = in.readString();
        studyMethodId = in.readInt();
        studyMethodName = in.readString();
        chapterId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data is written first because the reading constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(pakurl);
        dest.writeInt(stage);
        dest.writeString(stageName);
        dest.writeInt(foldId);
        dest.writeString(foldName);
        dest.writeString(categoryAlias);
        dest.writeInt(studyMethodId);
        dest.writeString(studyMethodName);
        dest.writeLong(chapterId);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CSProDownloadInfo> CREATOR = new Parcelable.Creator<CSProDownloadInfo>() {
        @Override
        public CSProDownloadInfo createFromParcel(Parcel in) {
            return new CSProDownloadInfo(in);
        }

        @Override
        public CSProDownloadInfo[] newArray(int size) {
            return new CSProDownloadInfo[size];
        }
    };

    public String getPakurl() {
        return pakurl;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getFoldId() {
        return foldId;
    }

    public void setFoldId(int foldId) {
        this.foldId = foldId;
    }

    public String getFoldName() {
        return foldName;
    }

    public void setFoldName(String foldName) {
        this.foldName = foldName;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public int getStudyMethodId() {
        return studyMethodId;
    }

    public void setStudyMethodId(int studyMethodId) {
        this.studyMethodId = studyMethodId;
    }

    public String getStudyMethodName() {
        return studyMethodName;
    }

    public void setStudyMethodName(String studyMethodName) {
        this.studyMethodName = studyMethodName;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }
}
