/*
 * Moves a study category entry between Android components as a Parcelable: the nested bean writes
 * its fields to a Parcel, and CREATOR rebuilds them in the same order.
 */
package com.edu24.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class StudyGoodsCategoryDataBean implements Serializable {

    public static class StudyGoodsCategoryBean implements Parcelable {
        public int categoryId;
        public Integer firstCategory;
        public Integer secondCategory;
        public long learningTime;
        public List<Integer> productIds;

        public StudyGoodsCategoryBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: int, value, value, long, list. Changing
         * one side without the other shifts every later field.
         */
        protected StudyGoodsCategoryBean(Parcel in) {
            categoryId = in.readInt();
            // readValue gives back a null that was written as null, which readInt could not do for
            // these boxed ids.
            firstCategory = (Integer) in.readValue(getClass().getClassLoader());
            secondCategory = (Integer) in.readValue(getClass().getClassLoader());
            learningTime = in.readLong();
            // A null productIds written by writeList reads back as null; otherwise a new ArrayList
            // is built.
            productIds = in.readArrayList(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(categoryId);
            dest.writeValue(firstCategory);
            dest.writeValue(secondCategory);
            dest.writeLong(learningTime);
            dest.writeList(productIds);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        public static final Creator<StudyGoodsCategoryBean> CREATOR = new Creator<StudyGoodsCategoryBean>() {
            @Override
            public StudyGoodsCategoryBean createFromParcel(Parcel in) {
                return new StudyGoodsCategoryBean(in);
            }

            @Override
            public StudyGoodsCategoryBean[] newArray(int size) {
                return new StudyGoodsCategoryBean[size];
            }
        };
    }
}
