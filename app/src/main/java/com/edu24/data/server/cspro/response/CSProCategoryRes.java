/*
 * Wraps a list of categories in the base response. Each CSProCategory can travel as Serializable
 * and also through an Android Parcel. The setters for categoryAlias and categoryName keep
 * categoryAliasOrName in step, showing the alias when it is set and the name otherwise. The Parcel
 * constructor and writeToParcel handle the same fields in the same order, and CREATOR rebuilds
 * items and arrays from a Parcel.
 */
package com.edu24.data.server.cspro.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProCategoryRes extends BaseRes {
    public List<CSProCategoryRes.CSProCategory> data;

    public List<CSProCategoryRes.CSProCategory> getData() {
        return data;
    }

    public static class CSProCategory extends com.lorlanex.android.platform.model.ListItemBean implements Serializable, Parcelable {
        public int categoryId;
        public String categoryAlias;
        public String secondCategoryName;
        public int secondCategoryId;
        public String categoryAliasOrName;
        public String categoryName;
        public long productId;
        public boolean hasSchedule;
        public int isExcludedCategory;
        /**
         * An Integer rather than an int, so it can stay null; the Parcel code uses writeValue and
         * readValue to carry that null across.
         */
        public Integer selected;
        public int isRemediationRequest;
        public boolean isInStudyPlan;

        public int getCategoryId() {
            return categoryId;
        }

        /**
         * name is inherited from ListItemBean and is not declared here.
         */
        public String getName() {
            return name;
        }

        public String getCategoryAlias() {
            return categoryAlias;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getCategoryAliasOrName() {
            return categoryAliasOrName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public long getProductId() {
            return productId;
        }

        public int getIsExcludedCategory() {
            return isExcludedCategory;
        }

        public Integer isSelected() {
            return selected;
        }

        public int getIsRemediationRequest() {
            return isRemediationRequest;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHasSchedule(boolean hasSchedule) {
            this.hasSchedule = hasSchedule;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
            // Recomputed on each change. With categoryAlias "" and categoryName "Math",
            // categoryAliasOrName becomes "Math"; once the alias is "M1" it becomes "M1".
            categoryAliasOrName = TextUtils.isEmpty(categoryAlias) ? categoryName : categoryAlias;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            // Uses the same rule as setCategoryAlias, so the two setters can be called in either
            // order and the later call leaves the right value.
            categoryAliasOrName = TextUtils.isEmpty(categoryAlias) ? categoryName : categoryAlias;
        }

        public void setIsInStudyPlan(boolean isInStudyPlan) {
            this.isInStudyPlan = isInStudyPlan;
        }

        public CSProCategory() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Moving or adding a field
         * on one side only would shift every later read.
         */
        protected CSProCategory(Parcel in) {
            categoryId = in.readInt();
            name = in.readString();
            categoryAlias = in.readString();
            secondCategoryName = in.readString();
            secondCategoryId = in.readInt();
            categoryAliasOrName = in.readString();
            categoryName = in.readString();
            productId = in.readLong();
            // Booleans travel as one byte, and any non-zero byte reads back as true.
            hasSchedule = in.readByte() != 0;
            isExcludedCategory = in.readInt();
            // readValue returns the boxed Integer, or null, as writeValue wrote it, using this
            // class's class loader.
            selected = (Integer) in.readValue(getClass().getClassLoader());
            isRemediationRequest = in.readInt();
            isInStudyPlan = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(categoryId);
            dest.writeString(name);
            dest.writeString(categoryAlias);
            dest.writeString(secondCategoryName);
            dest.writeInt(secondCategoryId);
            dest.writeString(categoryAliasOrName);
            dest.writeString(categoryName);
            dest.writeLong(productId);
            // Written as 1 or 0 to match the byte the Parcel constructor reads.
            dest.writeByte((byte) (hasSchedule ? 1 : 0));
            dest.writeInt(isExcludedCategory);
            dest.writeValue(selected);
            dest.writeInt(isRemediationRequest);
            dest.writeByte((byte) (isInStudyPlan ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the contents flags are 0.
            return 0;
        }

        public static final Creator<CSProCategory> CREATOR = new Creator<CSProCategory>() {
            @Override
            public CSProCategory createFromParcel(Parcel in) {
                return new CSProCategory(in);
            }

            @Override
            public CSProCategory[] newArray(int size) {
                return new CSProCategory[size];
            }
        };
    }
}
