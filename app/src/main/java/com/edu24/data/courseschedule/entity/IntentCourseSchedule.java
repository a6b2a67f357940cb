/*
 * Carries a course schedule's ids, names, flags and last played lesson between Android components
 * as a Parcelable. A Parcel stores no field names, so writeToParcel and the Parcel constructor
 * must handle all eleven fields in the same order and with the same types. Android rebuilds
 * instances through CREATOR.
 */
package com.edu24.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentCourseSchedule implements Parcelable {
    public String categoryName;
    /**
     * An unset int stays 0, and that 0 is what goes into the parcel.
     */
    public int lastPlayLessonId;
    public int categoryId;
    public int scheduleId;
    public int goodsId;
    /**
     * Has a getter but no setter, so it can only be set through the field. goodsId is the reverse.
     */
    public int productId;
    public String name;
    public String alias;
    public int displayState;
    public int sortNum;
    /**
     * Has a setter but no getter; it is read only through the field.
     */
    public int freeStudyFlag;

    public int getLastPlayLessonId() {
        return lastPlayLessonId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public int getDisplayState() {
        return displayState;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLastPlayLessonId(int lastPlayLessonId) {
        this.lastPlayLessonId = lastPlayLessonId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    /**
     * Lets callers build an instance field by field with the setters before putting it in an
     * Intent.
     */
    public IntentCourseSchedule() {
    }

    /**
     * Reads mirror writeToParcel exactly. If a field is added between name and alias in only one
     * of the two places, alias and every later field would read the wrong values.
     */
    protected IntentCourseSchedule(Parcel in) {
        // readString gives back null when null was written, so the string fields survive being
        // unset.
        categoryName = in.readString();
        lastPlayLessonId = in.readInt();
        categoryId = in.readInt();
        scheduleId = in.readInt();
        goodsId = in.readInt();
        productId = in.readInt();
        name = in.readString();
        alias = in.readString();
        displayState = in.readInt();
        sortNum = in.readInt();
        freeStudyFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeInt(lastPlayLessonId);
        dest.writeInt(categoryId);
        dest.writeInt(scheduleId);
        dest.writeInt(goodsId);
        dest.writeInt(productId);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeInt(displayState);
        dest.writeInt(sortNum);
        dest.writeInt(freeStudyFlag);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by the exact name CREATOR; renaming it or making it non-static
     * stops the class from being unparcelled.
     */
    public static final Creator<IntentCourseSchedule> CREATOR = new Creator<IntentCourseSchedule>() {
        @Override
        public IntentCourseSchedule createFromParcel(Parcel in) {
            return new IntentCourseSchedule(in);
        }

        @Override
        public IntentCourseSchedule[] newArray(int size) {
            // The array comes back filled with nulls; Android fills in the elements afterwards.
            return new IntentCourseSchedule[size];
        }
    };
}
