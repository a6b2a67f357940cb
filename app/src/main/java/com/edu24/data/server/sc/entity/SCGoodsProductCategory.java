/*
 * Describes one subject category of a bought product, adding its own fields to those inherited
 * from `SCGoodsProductCategorySort`. It implements `Parcelable` so it can be sent between Android
 * components. The `Parcel` constructor must read fields in exactly the order `writeToParcel`
 * writes them, including the inherited `category`, `isInStudyPlan`, `sort`, `isDragEnable` and
 * `name`.
 */
package com.edu24.data.server.sc.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class SCGoodsProductCategory extends SCGoodsProductCategorySort implements Serializable, Parcelable {
    public String categoryName;
    public boolean hideElective;
    public String firstCategory;
    public String secondCategory;
    public boolean hasElective;
    public int type;

    /**
     * Reads and writes the same inherited `isInStudyPlan` field as the parent's `isInStudyPlan()`
     * and `setInStudyPlan()`, so either pair can be used.
     */
    public boolean isIsInStudyPlan() {
        return isInStudyPlan;
    }

    public int getType() {
        return type;
    }

    public void setIsInStudyPlan(boolean isInStudyPlan) {
        this.isInStudyPlan = isInStudyPlan;
    }

    public SCGoodsProductCategory() {
    }

    /**
     * Mirrors `writeToParcel` step for step. A field added to one method but not the other, or
     * moved, shifts every later read and corrupts the object.
     */
    protected SCGoodsProductCategory(Parcel in) {
        categoryName = in.readString();
        category = in.readLong();
        // A boolean travels as one byte, and any non-zero byte reads back as `true`.
        isInStudyPlan = in.readByte() != 0;
        hideElective = in.readByte() != 0;
        firstCategory = in.readString();
        secondCategory = in.readString();
        hasElective = in.readByte() != 0;
        sort = in.readInt();
        isDragEnable = in.readByte() != 0;
        type = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeLong(category);
        dest.writeByte((byte) (isInStudyPlan ? 1 : 0));
        dest.writeByte((byte) (hideElective ? 1 : 0));
        dest.writeString(firstCategory);
        dest.writeString(secondCategory);
        dest.writeByte((byte) (hasElective ? 1 : 0));
        dest.writeInt(sort);
        dest.writeByte((byte) (isDragEnable ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android `Parcelable` machinery finds this `CREATOR` field to rebuild instances and
     * arrays.
     */
    public static final Creator<SCGoodsProductCategory> CREATOR = new Creator<SCGoodsProductCategory>() {
        @Override
        public SCGoodsProductCategory createFromParcel(Parcel in) {
            return new SCGoodsProductCategory(in);
        }

        @Override
        public SCGoodsProductCategory[] newArray(int size) {
            return new SCGoodsProductCategory[size];
        }
    };
}
