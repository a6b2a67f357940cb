/*
 * Carries a download's descriptive fields between components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and plain getters
 * and setters expose each field. The class declares no CREATOR, which reading back needs. The
 * protected Parcel constructor is there for subclasses to call before they read their own fields.
 */
package com.zaltenex.newclass.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a CSPro resource to download has in common (a video or a handout of a study path): the category, goods and
 * product it belongs to, the resource and the knowledge point (obj) it serves, the study path it came from, its size.
 * Subclasses add their own fields after these in the parcel.
 */
public class CSProBaseDownloadInfo implements Parcelable {

    private int categoryId;
    private String categoryName;
    private int secondCategoryId;
    private String secondCategoryName;
    private int goodsId;
    private String goodsName;
    /**
     * This is a long, unlike the other ids, so it is written and read with the long calls.
     */
    private long productId;
    private int resourceId;
    private int resourceType;
    private String resourceName;
    private int objId;
    private String objName;
    private int pathSource;
    /**
     * This is a long as well, so it goes through writeLong and readLong like productId.
     */
    private long pathId;
    private String planDate;
    private int belongResourceId;
    private int belongResourceType;
    private String belongResourceName;
    /**
     * Size is the last base field in the parcel, and any subclass fields follow it.
     */
    private long size;

    public CSProBaseDownloadInfo() {
    }

    /**
     * Reads nineteen values in write order, with ints, longs and strings interleaved. Reading one
     * value with the wrong type, such as readInt where writeLong was used, shifts every value
     * after it.
     */
    protected CSProBaseDownloadInfo(Parcel in) {
        categoryId = in.readInt();
        // writeString and readString carry null as null, so an unset name comes back as null.
        categoryName = in.readString();
        secondCategoryId = in.readInt();
        secondCategoryName = in.readString();
        goodsId = in.readInt();
        goodsName = in.readString();
        productId = in.readLong();
        resourceId = in.readInt();
        resourceType = in.readInt();
        resourceName = in.readString();
        objId = in.readInt();
        objName = in.readString();
        pathSource = in.readInt();
        pathId = in.readLong();
        planDate = in.readString();
        belongResourceId = in.readInt();
        belongResourceType = in.readInt();
        belongResourceName = in.readString();
        // A subclass calls this constructor first and then reads its own fields, in the same order
        // its writeToParcel appends them after super's.
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(secondCategoryId);
        dest.writeString(secondCategoryName);
        dest.writeInt(goodsId);
        dest.writeString(goodsName);
        dest.writeLong(productId);
        dest.writeInt(resourceId);
        dest.writeInt(resourceType);
        dest.writeString(resourceName);
        dest.writeInt(objId);
        dest.writeString(objName);
        dest.writeInt(pathSource);
        dest.writeLong(pathId);
        dest.writeString(planDate);
        dest.writeInt(belongResourceId);
        dest.writeInt(belongResourceType);
        dest.writeString(belongResourceName);
        // A subclass that calls super first writes its own fields after size, which matches the
        // read order.
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public int getPathSource() {
        return pathSource;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public int getBelongResourceId() {
        return belongResourceId;
    }

    public void setBelongResourceId(int belongResourceId) {
        this.belongResourceId = belongResourceId;
    }

    public int getBelongResourceType() {
        return belongResourceType;
    }

    public void setBelongResourceType(int belongResourceType) {
        this.belongResourceType = belongResourceType;
    }

    public String getBelongResourceName() {
        return belongResourceName;
    }

    public void setBelongResourceName(String belongResourceName) {
        this.belongResourceName = belongResourceName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
