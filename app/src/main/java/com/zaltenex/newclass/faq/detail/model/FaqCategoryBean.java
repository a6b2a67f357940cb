/*
 * Carries a category name and id between Android components as a Parcelable. writeToParcel writes
 * the name and then the id, and the Parcel constructor reads them back in that same order. CREATOR
 * uses that constructor to rebuild instances, so changing one order without the other would mix up
 * the fields.
 */
package com.zaltenex.newclass.faq.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FaqCategoryBean implements Parcelable {
    private String categoryName;
    private int categoryId;

    public FaqCategoryBean(String categoryName, int categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    protected FaqCategoryBean(Parcel in) {
        categoryName = in.readString();
        categoryId = in.readInt();
    }

    public static final Creator<FaqCategoryBean> CREATOR = new Creator<FaqCategoryBean>() {
        @Override
        public FaqCategoryBean createFromParcel(Parcel in) {
            return new FaqCategoryBean(in);
        }

        @Override
        public FaqCategoryBean[] newArray(int size) {
            return new FaqCategoryBean[size];
        }
    };

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are stored, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeInt(categoryId);
    }
}
