/*
 * Wraps a type code and a list of ErrorLesson items as a Parcelable. Each ErrorLesson in the list
 * is written and rebuilt through its own CREATOR, and on both sides the int must come before the
 * list.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : <b/>
 * 章节测试对应的错题
 */
public class ErrorLessonList implements Parcelable {

    public int mType;
    public List<ErrorLesson> mLessons;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeList(this.mLessons);
    }

    public ErrorLessonList() {
    }

    /**
     * mLessons always gets a new list before reading, so it is non-null after unparceling, even
     * when the list is empty.
     */
    protected ErrorLessonList(Parcel in) {
        this.mType = in.readInt();
        this.mLessons = new ArrayList<ErrorLesson>();
        in.readList(this.mLessons, ErrorLesson.class.getClassLoader());
    }

    public static final Parcelable.Creator<ErrorLessonList> CREATOR = new Parcelable.Creator<ErrorLessonList>() {
        @Override
        public ErrorLessonList createFromParcel(Parcel source) {
            return new ErrorLessonList(source);
        }

        @Override
        public ErrorLessonList[] newArray(int size) {
            return new ErrorLessonList[size];
        }
    };
}
