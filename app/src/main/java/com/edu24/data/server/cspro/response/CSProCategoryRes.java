package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProCategoryRes extends BaseRes {
    public List<CSProCategoryRes.CSProCategory> data;

    public List<CSProCategoryRes.CSProCategory> getData() {
        return data;
    }

    public static class CSProCategory implements Serializable {
        public int categoryId;
        public String name;
        public String categoryAlias;
        public String secondCategoryName;
        public int secondCategoryId;
        public CharSequence categoryAliasOrName;
        public String categoryName;
        public long productId;
        public boolean hasSchedule;
        public int isExcludedCategory;
        public boolean selected;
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

        public long getProductId() {
            return productId;
        }

        public int getIsExcludedCategory() {
            return isExcludedCategory;
        }

        public boolean isSelected() {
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
    }
}
