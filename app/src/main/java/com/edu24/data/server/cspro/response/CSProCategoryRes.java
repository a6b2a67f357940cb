package com.edu24.data.server.cspro.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProCategoryRes extends BaseRes {
    public List<CSProCategoryRes.CSProCategory> data;

    public List<CSProCategoryRes.CSProCategory> getData() {
        return data;
    }

    public static class CSProCategory implements Serializable, Parcelable {
        public int categoryId;
        public String name;
        public String categoryAlias;
        public String secondCategoryName;
        public int secondCategoryId;
        public CharSequence categoryAliasOrName;
        public String categoryName;
        public Integer productId;
        public boolean hasSchedule;
        public Boolean isExcludedCategory;
        public Integer selected;
        public boolean isRemediationRequest;
        public boolean isInStudyPlan;

        public int getCategoryId() {
            return categoryId;
        }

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

        public CharSequence getCategoryAliasOrName() {
            return categoryAliasOrName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public Integer getProductId() {
            return productId;
        }

        public Boolean getIsExcludedCategory() {
            return isExcludedCategory;
        }

        public Integer isSelected() {
            return selected;
        }

        public boolean getIsRemediationRequest() {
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
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setIsInStudyPlan(boolean isInStudyPlan) {
            this.isInStudyPlan = isInStudyPlan;
        }

        public CSProCategory() {
        }

        protected CSProCategory(Parcel in) {
            categoryId = in.readInt();
            name = in.readString();
            categoryAlias = in.readString();
            secondCategoryName = in.readString();
            secondCategoryId = in.readInt();
            categoryAliasOrName = (CharSequence) in.readValue(getClass().getClassLoader());
            categoryName = in.readString();
            productId = (Integer) in.readValue(getClass().getClassLoader());
            hasSchedule = in.readByte() != 0;
            isExcludedCategory = (Boolean) in.readValue(getClass().getClassLoader());
            selected = (Integer) in.readValue(getClass().getClassLoader());
            isRemediationRequest = in.readByte() != 0;
            isInStudyPlan = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(categoryId);
            dest.writeString(name);
            dest.writeString(categoryAlias);
            dest.writeString(secondCategoryName);
            dest.writeInt(secondCategoryId);
            dest.writeValue(categoryAliasOrName);
            dest.writeString(categoryName);
            dest.writeValue(productId);
            dest.writeByte((byte) (hasSchedule ? 1 : 0));
            dest.writeValue(isExcludedCategory);
            dest.writeValue(selected);
            dest.writeByte((byte) (isRemediationRequest ? 1 : 0));
            dest.writeByte((byte) (isInStudyPlan ? 1 : 0));
        }

        @Override
        public int describeContents() {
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
