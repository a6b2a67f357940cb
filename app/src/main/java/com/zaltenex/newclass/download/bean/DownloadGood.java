/*
 * Describes one goods item with its category, expiry, lesson count, order fields and a running
 * total size, and can be passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle ten fields in one fixed order that both must share.
 */
package com.zaltenex.newclass.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单品
 * 
 */
public class DownloadGood implements Parcelable{
	public int mGoodId;
	public String mGoodName;
	public int mSecondCategoryId;
	public String mSecondCategoryName;
	public long mExpiredTime;
	public int mLessonCount;
	public long buyOrderId;
	public int buyType;

    public static final int TYPE_GENERAL = 1;
    public static final int TYPE_CSPRO = 2;
    public static final int TYPE_COURSE_SCHEDULE = 3;//学习计划

    private long mTotalSize;    //本单品文件总大小

	/**
	 * Defaults to TYPE_GENERAL. The TYPE_ constants give the defined values, but setType stores
	 * any int as given.
	 */
	private int type = TYPE_GENERAL;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(long mTotalSize) {
        this.mTotalSize = mTotalSize;
    }

    /**
     * Adds to the running total with no bounds check; starting from 0, addSize(100) then
     * addSize(250) leaves getTotalSize() at 350.
     */
    public void addSize(long size){
        this.mTotalSize += size;
    }


    public DownloadGood() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is mGoodId, mGoodName, mSecondCategoryId, mSecondCategoryName, mExpiredTime,
        // mLessonCount, mTotalSize, type, buyOrderId, buyType, and the Parcel constructor reads
        // the same sequence.
        dest.writeInt(this.mGoodId);
        dest.writeString(this.mGoodName);
        dest.writeInt(this.mSecondCategoryId);
        dest.writeString(this.mSecondCategoryName);
        dest.writeLong(this.mExpiredTime);
        dest.writeInt(this.mLessonCount);
        dest.writeLong(this.mTotalSize);
        dest.writeInt(this.type);
        dest.writeLong(this.buyOrderId);
        dest.writeInt(this.buyType);
    }

    /**
     * Reads back in writeToParcel's order; any mismatch would shift every later field.
     */
    protected DownloadGood(Parcel in) {
        this.mGoodId = in.readInt();
        this.mGoodName = in.readString();
        this.mSecondCategoryId = in.readInt();
        this.mSecondCategoryName = in.readString();
        this.mExpiredTime = in.readLong();
        this.mLessonCount = in.readInt();
        this.mTotalSize = in.readLong();
        this.type = in.readInt();
        this.buyOrderId = in.readLong();
        this.buyType = in.readInt();
    }

    public static final Parcelable.Creator<DownloadGood> CREATOR = new Parcelable.Creator<DownloadGood>() {
        @Override
        public DownloadGood createFromParcel(Parcel source) {
            return new DownloadGood(source);
        }

        @Override
        public DownloadGood[] newArray(int size) {
            return new DownloadGood[size];
        }
    };
}
