/*
 * Holds the entry values for the course live detail screen (course, goods, categories, lessons to
 * enter, paper, order, progress counts, product name and updated lesson ids) and carries them
 * between components as a Parcelable. Callers build it with the no-arg constructor and fill it
 * through setters, none of which check their values. writeToParcel flattens every field into a
 * Parcel, and CREATOR rebuilds an instance through the protected Parcel constructor, which reads
 * the values back in the same sequence.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Entry parameters for the course live detail screen, passed between components as a Parcelable.
 */
public class CourseLiveDetailParams implements Parcelable {

    private int courseId;

    private int goodsId;

    private int categoryId;
    private int secondCategory;

    private long enterPlayLessonId;
    private long enterLiveLessonId;

    //当前课节对应的paperId
    private int paperId;
    /**
     * The field is a primitive long while its getter and setter use Long, so setOrderId needs a
     * non-null argument; passing null throws NullPointerException when the value is unboxed on
     * assignment.
     */
    private long orderId;
    //更新的课节id列表
    private ArrayList<Integer> updateLessonIds;
    //以下两个参数在显示进度时使用
    private int haveUpdateCount;
    private int haveFinishCount;

    /*商品title*/
    private String productName;

    //最后观看的直播
    private long lastLiveLessonId;

    /**
     * Written and read last in the Parcel, after productName, so adding a field after it must keep
     * the same position on both sides.
     */
    private long enterPlayResourceId;

    public long getEnterPlayResourceId() {
        return enterPlayResourceId;
    }

    public void setEnterPlayResourceId(long enterPlayResourceId) {
        this.enterPlayResourceId = enterPlayResourceId;
    }

    public long getLastLiveLessonId() {
        return lastLiveLessonId;
    }

    public void setLastLiveLessonId(long lastLiveLessonId) {
        this.lastLiveLessonId = lastLiveLessonId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public long getEnterPlayLessonId() {
        return enterPlayLessonId;
    }

    public void setEnterPlayLessonId(long enterPlayLessonId) {
        this.enterPlayLessonId = enterPlayLessonId;
    }

    public long getEnterLiveLessonId() {
        return enterLiveLessonId;
    }

    public void setEnterLiveLessonId(long enterLiveLessonId) {
        this.enterLiveLessonId = enterLiveLessonId;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    /**
     * Boxes the primitive field on each call, so the result is never null and is 0 when nothing
     * was set.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the stored list itself, and the setter stores the caller's list, so changes through
     * either reference show up here and in the next writeToParcel.
     */
    public ArrayList<Integer> getUpdateLessonIds() {
        return updateLessonIds;
    }

    public void setUpdateLessonIds(ArrayList<Integer> updateLessonIds) {
        this.updateLessonIds = updateLessonIds;
    }

    public int getHaveUpdateCount() {
        return haveUpdateCount;
    }

    public void setHaveUpdateCount(int haveUpdateCount) {
        this.haveUpdateCount = haveUpdateCount;
    }

    public int getHaveFinishCount() {
        return haveFinishCount;
    }

    public void setHaveFinishCount(int haveFinishCount) {
        this.haveFinishCount = haveFinishCount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors; the fields are numbers, a string
        // and a list of integers.
        return 0;
    }

    /**
     * The read order in the Parcel constructor must match this write order exactly, field by
     * field; categoryId goes before goodsId here, unlike the field declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseId);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.secondCategory);
        dest.writeLong(this.enterPlayLessonId);
        dest.writeLong(this.enterLiveLessonId);
        dest.writeLong(this.lastLiveLessonId);
        dest.writeInt(this.paperId);
        // Written as a primitive long, so the boxed orderId is unboxed here.
        dest.writeLong(this.orderId);
        // A null list is written as a negative length marker and read back as null, so
        // updateLessonIds can still be null after a round trip.
        dest.writeList(this.updateLessonIds);
        dest.writeInt(this.haveUpdateCount);
        dest.writeInt(this.haveFinishCount);
        // writeString accepts null, and readString returns it as null.
        dest.writeString(this.productName);
        dest.writeLong(this.enterPlayResourceId);
    }

    /**
     * Leaves every field at 0 or null until the setters are called.
     */
    public CourseLiveDetailParams() {
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them; inserting a field in only one of
     * the two shifts every later value.
     */
    protected CourseLiveDetailParams(Parcel in) {
        this.courseId = in.readInt();
        this.categoryId = in.readInt();
        this.goodsId = in.readInt();
        this.secondCategory = in.readInt();
        this.enterPlayLessonId = in.readLong();
        this.enterLiveLessonId = in.readLong();
        this.lastLiveLessonId = in.readLong();
        this.paperId = in.readInt();
        this.orderId = in.readLong();
        // writeList stored each element as a tagged value; the class loader of Integer is enough
        // to rebuild boxed integers.
        this.updateLessonIds = in.readArrayList(Integer.class.getClassLoader());
        this.haveUpdateCount = in.readInt();
        this.haveFinishCount = in.readInt();
        this.productName = in.readString();
        this.enterPlayResourceId = in.readLong();
    }

    /**
     * Android looks this field up by its exact name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<CourseLiveDetailParams> CREATOR = new Parcelable.Creator<CourseLiveDetailParams>() {
        @Override
        public CourseLiveDetailParams createFromParcel(Parcel source) {
            return new CourseLiveDetailParams(source);
        }

        @Override
        public CourseLiveDetailParams[] newArray(int size) {
            // Used when an array of these objects is read from a Parcel; every slot starts as
            // null.
            return new CourseLiveDetailParams[size];
        }
    };
}
