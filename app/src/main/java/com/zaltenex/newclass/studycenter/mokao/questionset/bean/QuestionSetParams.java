/*
 * Bundles the order, goods, category and product selection into an Android Parcelable so it can be
 * put in an Intent or Bundle. writeToParcel emits the fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. The two must
 * be changed together, or every field after the change is misread. categoryIds is not written, so
 * a copy rebuilt from a Parcel holds null there.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;

import java.util.List;

public class QuestionSetParams implements Parcelable {
    private int orderId;
    private int goodsId;
    private int categoryId;
    private int buyType;
    private List<Integer> categoryIds;
    /**
     * This list is parcelled as a typed list, so SCGoodsProductCategory has to stay Parcelable and
     * keep its CREATOR.
     */
    private List<SCGoodsProductCategory> scGoodsProductCategoryList;
    private String scGoodsProductCategoryListStr;
    private int secondCategoryId;
    private String goodsName;
    private String secondCategoryName;
    private int defaultIndex;
    private int showStudyPlanCategory;
    private long productId;

    public QuestionSetParams() {
    }

    /**
     * Reads five ints, two strings, two ints, the typed list and then a long, matching the write
     * order one to one; reading a type out of turn shifts every later value.
     */
    protected QuestionSetParams(Parcel in) {
        orderId = in.readInt();
        goodsId = in.readInt();
        categoryId = in.readInt();
        buyType = in.readInt();
        secondCategoryId = in.readInt();
        goodsName = in.readString();
        secondCategoryName = in.readString();
        defaultIndex = in.readInt();
        showStudyPlanCategory = in.readInt();
        // createTypedArrayList returns null when a null list was written, so this list can come
        // back null rather than empty.
        scGoodsProductCategoryList = in.createTypedArrayList(SCGoodsProductCategory.CREATOR);
        productId = in.readLong();
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling; newArray only allocates
     * an array of nulls for the framework to fill.
     */
    public static final Creator<QuestionSetParams> CREATOR = new Creator<QuestionSetParams>() {
        @Override
        public QuestionSetParams createFromParcel(Parcel in) {
            return new QuestionSetParams(in);
        }

        @Override
        public QuestionSetParams[] newArray(int size) {
            return new QuestionSetParams[size];
        }
    };

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    public List<SCGoodsProductCategory> getScGoodsProductCategoryList() {
        return scGoodsProductCategoryList;
    }

    public void setScGoodsProductCategoryList(List<SCGoodsProductCategory> scGoodsProductCategoryList) {
        this.scGoodsProductCategoryList = scGoodsProductCategoryList;
    }

    public int getShowStudyPlanCategory() {
        return showStudyPlanCategory;
    }

    public void setShowStudyPlanCategory(int showStudyPlanCategory) {
        this.showStudyPlanCategory = showStudyPlanCategory;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * productId is a long here but an int in QuestionInternalParams, so copying it across needs a
     * narrowing cast.
     */
    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read in QuestionSetParams(Parcel)
        dest.writeInt(orderId);
        dest.writeInt(goodsId);
        dest.writeInt(categoryId);
        dest.writeInt(buyType);
        dest.writeInt(secondCategoryId);
        dest.writeString(goodsName);
        dest.writeString(secondCategoryName);
        dest.writeInt(defaultIndex);
        dest.writeInt(showStudyPlanCategory);
        // writeTypedList accepts a null list and writes a marker that the reader turns back into
        // null.
        dest.writeTypedList(scGoodsProductCategoryList);
        // Written with writeLong to match readLong in the constructor; writing an int here would
        // misalign the read.
        dest.writeLong(productId);
    }
}
