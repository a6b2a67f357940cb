/*
 * Carries the shared context of a course session (goods, first and second level category, product,
 * entry source and order) between Android components as a Parcelable. The name setters and the
 * full constructor store null or empty names as "", and the getSafe getters return "" on read as
 * well. writeToParcel and the Parcel constructor move nine fields in one fixed order, and both
 * must keep that order. The study log flag lives only in memory.
 */
package com.zaltenex.newclass.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 公用参数
 *
 */
public class CSProParams implements Parcelable {
    private int mGoodsId;
    private String mGoodsName; //商品名称
    private int mCategoryId;
    private String mCategoryName; //商品的分类名
    private int mSecondCategoryId;
    private String mSecondCategoryName; //商品的二级分类名
    private long mProductId;
    /**
     * Plain int with no range check. CSProPathSource defines 1 to 5, and the value is 0 when
     * nothing is set.
     */
    private int mPathSource; // 来自哪个地方  使用CSProPathSource类
    private long mOrderId;
    /**
     * Starts true on every new instance, including those rebuilt from a Parcel, because it is
     * neither written to nor read from the Parcel.
     */
    private boolean isStudyLog = true;

    public boolean isStudyLog() {
        return isStudyLog;
    }

    public void setStudyLog(boolean popLog) {
        isStudyLog = popLog;
    }

    public int getGoodsId() {
        return mGoodsId;
    }

    public void setGoodsId(int goodsId) {
        mGoodsId = goodsId;
    }

    public String getGoodsName() {
        // May return null when the object came from the no-argument constructor and setGoodsName
        // was never called. getSafeGoodsName returns "" in that case.
        return mGoodsName;
    }

    public String getSafeGoodsName() {
        return TextUtils.isEmpty(mGoodsName) ? "" : mGoodsName;
    }

    public void setGoodsName(String goodsName) {
        // Null and "" are both stored as "", so after this call getGoodsName does not return null.
        mGoodsName = TextUtils.isEmpty(goodsName) ? "" : goodsName;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getSafeCategoryName() {
        return TextUtils.isEmpty(mCategoryName) ? "" : mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = TextUtils.isEmpty(categoryName) ? "" : categoryName;
    }

    public int getSecondCategoryId() {
        return mSecondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        mSecondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return mSecondCategoryName;
    }

    public String getSafeSecondCategoryName() {
        return TextUtils.isEmpty(mSecondCategoryName) ? "" : mSecondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        mSecondCategoryName = TextUtils.isEmpty(secondCategoryName) ? "" : secondCategoryName;
    }

    public long getProductId() {
        return mProductId;
    }

    public void setProductId(long productId) {
        mProductId = productId;
    }

    public int getPathSource() {
        return mPathSource;
    }

    public void setPathSource(int pathSource) {
        mPathSource = pathSource;
    }

    public long getOrderId() {
        return mOrderId;
    }

    /**
     * The parameter shadows the field, which is why the this qualifier is needed.
     */
    public void setOrderId(long mOrderId) {
        this.mOrderId = mOrderId;
    }

    /**
     * Leaves ids at 0 and names null until they are set.
     */
    public CSProParams() {

    }

    public CSProParams(int goodsId, String goodsName, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, long productId) {
        mGoodsId = goodsId;
        mGoodsName = TextUtils.isEmpty(goodsName) ? "" : goodsName;
        mCategoryId = categoryId;
        mCategoryName = TextUtils.isEmpty(categoryName) ? "" : categoryName;
        mSecondCategoryId = secondCategoryId;
        mSecondCategoryName = TextUtils.isEmpty(secondCategoryName) ? "" : secondCategoryName;
        mProductId = productId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CSProParams(Parcel): int, String, int,
        // String, int, String, long, int, long. A new field must go at the same position in both.
        dest.writeInt(this.mGoodsId);
        dest.writeString(this.mGoodsName);
        dest.writeInt(this.mCategoryId);
        dest.writeString(this.mCategoryName);
        dest.writeInt(this.mSecondCategoryId);
        dest.writeString(this.mSecondCategoryName);
        dest.writeLong(this.mProductId);
        dest.writeInt(this.mPathSource);
        dest.writeLong(this.mOrderId);
    }

    protected CSProParams(Parcel in) {
        this.mGoodsId = in.readInt();
        // readString returns what was written, so a name that was null when written stays null
        // here and is not turned into "".
        this.mGoodsName = in.readString();
        this.mCategoryId = in.readInt();
        this.mCategoryName = in.readString();
        this.mSecondCategoryId = in.readInt();
        this.mSecondCategoryName = in.readString();
        this.mProductId = in.readLong();
        this.mPathSource = in.readInt();
        this.mOrderId = in.readLong();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate arrays
     * of them.
     */
    public static final Parcelable.Creator<CSProParams> CREATOR = new Parcelable.Creator<CSProParams>() {
        @Override
        public CSProParams createFromParcel(Parcel source) {
            return new CSProParams(source);
        }

        @Override
        public CSProParams[] newArray(int size) {
            return new CSProParams[size];
        }
    };
}
