/*
 * Carries a type number and its list of DBLesson rows between screens, either by Java
 * serialization or as a Parcelable. The parcel form writes the type first and then the whole list
 * as one serialized ArrayList, and the parcel constructor reads them back in that same order.
 */
package com.edu24.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.edu24.data.db.entity.DBLesson;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A group of a course's lessons (type: the kind of lesson), handed between screens. */
public class LessonListModel implements Serializable, Parcelable {
    public int type;
    public List<DBLesson> lessons;

    public LessonListModel() {
    }

    public LessonListModel(int type, List<DBLesson> lessons) {
        this.type = type;
        this.lessons = lessons;
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel, so the reads must stay in the
     * write order: the int, then the serializable. A null list written there comes back as null.
     */
    @SuppressWarnings("unchecked")
    protected LessonListModel(Parcel in) {
        type = in.readInt();
        lessons = (List<DBLesson>) in.readSerializable();
    }

    /**
     * Android recreates instances from a parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<LessonListModel> CREATOR = new Creator<LessonListModel>() {
        @Override
        public LessonListModel createFromParcel(Parcel in) {
            return new LessonListModel(in);
        }

        @Override
        public LessonListModel[] newArray(int size) {
            return new LessonListModel[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // The list is copied into an ArrayList because writeSerializable needs a Serializable
        // object, and the List interface does not promise one. Every DBLesson in the list must
        // itself be serializable, or the write fails.
        dest.writeSerializable(lessons == null ? null : new ArrayList<>(lessons));
    }

    public int getType() {
        return type;
    }

    public List<DBLesson> getLessons() {
        return lessons;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLessons(List<DBLesson> lessons) {
        this.lessons = lessons;
    }
}
