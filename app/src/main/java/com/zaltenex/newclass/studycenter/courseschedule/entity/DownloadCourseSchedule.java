/*
 * Holds one course schedule's identity and display fields, plus the lesson ids, hq lesson ids and
 * download task ids collected for it, a lesson count and a total file size. It implements
 * Parcelable, so it can be written to a Parcel: the Parcel constructor reads exactly the fields
 * that writeToParcel writes, in the same order, and CREATOR rebuilds instances from that stream.
 * The rest of the class is plain getters and setters over mutable state.
 */
package com.zaltenex.newclass.studycenter.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DownloadCourseSchedule implements Parcelable {
    private int displayState;
    private int scheduleId;
    private String name;
    private String alias;
    private int sortNum;
    private int categoryId;
    private String categoryName;
    private int goodsId;
    private ArrayList<Integer> mLessonList = new ArrayList<>();//所有课节中下载的课节id列表
    private ArrayList<Integer> mHqLessonIdList = new ArrayList<>();//所有课节中下载的hq课节id列表
    private ArrayList<Long> mDownloadIdList = new ArrayList<>(); //所有的下载任务
    private int count;//总课节数
    private long mFileTotalSize;

    public DownloadCourseSchedule() {
    }

    /**
     * Reads must follow the exact order of writeToParcel: int, int, String, String, int, int,
     * String. Any mismatch shifts every later value. Fields not written there (goodsId, count, the
     * total size and the three lists) keep their initializer values on the rebuilt copy, which are
     * zero and empty lists.
     */
    protected DownloadCourseSchedule(Parcel in) {
        displayState = in.readInt();
        scheduleId = in.readInt();
        name = in.readString();
        alias = in.readString();
        sortNum = in.readInt();
        categoryId = in.readInt();
        categoryName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in the Parcel
        // constructor.
        dest.writeInt(displayState);
        dest.writeInt(scheduleId);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeInt(sortNum);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable machinery finds this static field by the name CREATOR and uses it to
     * rebuild instances and arrays.
     */
    public static final Creator<DownloadCourseSchedule> CREATOR = new Creator<DownloadCourseSchedule>() {
        @Override
        public DownloadCourseSchedule createFromParcel(Parcel in) {
            return new DownloadCourseSchedule(in);
        }

        @Override
        public DownloadCourseSchedule[] newArray(int size) {
            return new DownloadCourseSchedule[size];
        }
    };

    public int getDisplayState() {
        return displayState;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add ids change this object's
     * state.
     */
    public ArrayList<Integer> getLessonList() {
        return mLessonList;
    }

    /**
     * Replaces the reference. Passing null discards the default empty list, and later
     * getLessonList calls then return null.
     */
    public void setLessonList(ArrayList<Integer> lessonList) {
        mLessonList = lessonList;
    }

    public ArrayList<Long> getDownloadIdList() {
        return mDownloadIdList;
    }

    public void setDownloadIdList(ArrayList<Long> downloadIdList) {
        mDownloadIdList = downloadIdList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFileTotalSize() {
        return mFileTotalSize;
    }

    public void setFileTotalSize(long fileTotalSize) {
        mFileTotalSize = fileTotalSize;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public ArrayList<Integer> getHqLessonIdList() {
        return mHqLessonIdList;
    }

    public void setHqLessonIdList(ArrayList<Integer> hqLessonIdList) {
        mHqLessonIdList = hqLessonIdList;
    }
}
