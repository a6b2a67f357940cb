/*
 * Extends the server's product-category entity with goods, product, alias and schedule fields, so
 * a category can be listed and passed between Android components as a Parcelable. The copy
 * constructor takes the parent's fields from a fetched category. The Parcel constructor and
 * writeToParcel must keep the same field order, and each handles the parent's part first through
 * super. getCategoryAlias supplies a display name with fallbacks.
 */
package com.zaltenex.newclass.download.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;

/**
 * 课程分类
 * 
 */
public class DownloadCategoryBean extends SCGoodsProductCategory {
    public int mGoodId;
    public String mGoodName;
    public long productId;
    /**
     * Private and read only through getCategoryAlias, which skips it when it is null or empty.
     */
    private String categoryAlias;
    public int scheduleType = 1;
    public int scheduleCategoryId = 1;
    public String scheduleCategoryName;

    public DownloadCategoryBean() {}

    /**
     * Copies only the parent fields listed here, so the fields declared in this class keep their
     * defaults: ids stay 0 and scheduleType and scheduleCategoryId stay 1.
     */
    public DownloadCategoryBean(SCGoodsProductCategory productCategory) {
        this.category = productCategory.category;
        this.firstCategory = productCategory.firstCategory;
        this.secondCategory = productCategory.secondCategory;
        this.categoryName = productCategory.categoryName;
        this.hideElective = productCategory.hideElective;
        this.hasElective = productCategory.hasElective;
        this.sort = productCategory.sort;
        this.isDragEnable = productCategory.isDragEnable;
        this.isInStudyPlan = productCategory.isIsInStudyPlan();
        this.type = productCategory.getType();
    }

    /**
     * Reads in exactly the order writeToParcel writes: the parent's data, then goods id and name,
     * product id, alias and the three schedule fields. Changing one side alone would misalign
     * every later read.
     */
    protected DownloadCategoryBean(Parcel in) {
        super(in);
        mGoodId = in.readInt();
        mGoodName = in.readString();
        productId = in.readLong();
        categoryAlias = in.readString();
        scheduleType = in.readInt();
        scheduleCategoryId = in.readInt();
        scheduleCategoryName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mGoodId);
        dest.writeString(mGoodName);
        dest.writeLong(productId);
        dest.writeString(categoryAlias);
        dest.writeInt(scheduleType);
        dest.writeInt(scheduleCategoryId);
        dest.writeString(scheduleCategoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DownloadCategoryBean> CREATOR = new Parcelable.Creator<DownloadCategoryBean>() {
        @Override
        public DownloadCategoryBean createFromParcel(Parcel in) {
            return new DownloadCategoryBean(in);
        }

        @Override
        public DownloadCategoryBean[] newArray(int size) {
            return new DownloadCategoryBean[size];
        }
    };

    public int getCategoryId() {
        return (int) category;
    }

    public void setCategoryId(int mCategoryId) {
        this.category = mCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.categoryName = mCategoryName;
    }

    public int getGoodId() {
        return mGoodId;
    }

    public void setGoodId(int mGoodId) {
        this.mGoodId = mGoodId;
    }

    public String getGoodName() {
        return mGoodName;
    }

    public void setGoodName(String mGoodName) {
        this.mGoodName = mGoodName;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getCategoryAlias() {
        // Falls back from the alias to categoryName and then to a fixed placeholder label.
        // TextUtils.isEmpty treats null and empty strings alike, so an empty alias also falls
        // through.
        if (!TextUtils.isEmpty(categoryAlias)) {
            return categoryAlias;
        } else if (!TextUtils.isEmpty(categoryName)) {
            return categoryName;
        } else {
            return "未分类";
        }
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }
}
