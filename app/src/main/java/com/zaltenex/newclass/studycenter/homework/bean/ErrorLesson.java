/*
 * Holds one lesson's wrong homework answers together with the lesson record and makes the pair
 * Parcelable, so it can travel in an Intent or Bundle; writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.server.entity.HomeworkError;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : <b/>
 * 我的班级/错题 的课
 *
 * 课内，课后, 模考，随堂做的某小节里有错题，展示成一课的格式
 */
public class ErrorLesson implements Parcelable {

    public List<HomeworkError> errorHomeworkList;
    public DBLesson lessonInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.errorHomeworkList);
        dest.writeSerializable(this.lessonInfo);
    }

    public ErrorLesson() {
    }

    /**
     * Reads fields back in the order writeToParcel wrote them: first the list, through
     * HomeworkError's class loader, then the serialized lesson. The list is always created here
     * first, so errorHomeworkList is non-null after reading.
     */
    protected ErrorLesson(Parcel in) {
        this.errorHomeworkList = new ArrayList<HomeworkError>();
        in.readList(this.errorHomeworkList, HomeworkError.class.getClassLoader());
        this.lessonInfo = (DBLesson) in.readSerializable();
    }

    public static final Parcelable.Creator<ErrorLesson> CREATOR = new Parcelable.Creator<ErrorLesson>() {
        @Override
        public ErrorLesson createFromParcel(Parcel source) {
            return new ErrorLesson(source);
        }

        @Override
        public ErrorLesson[] newArray(int size) {
            return new ErrorLesson[size];
        }
    };
}
