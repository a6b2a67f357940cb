/*
 * Holds the data for one evaluation submission (object, goods, product, teacher and video ids and
 * names, plus two star ratings) and carries it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the same thirteen fields in the same order, and
 * CREATOR rebuilds instances by passing a Parcel to that constructor. The other members are plain
 * accessors over those fields.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提交评价数据实体类
 */
public class SubmitEvaluteInfo implements Parcelable {

    private int objId;
    private int objType;
    private String objName;
    private int goodsGroupId;
    private String teacherIdStr;
    private String teacherNameStr;
    private int goodsId;
    private int productId;
    private int teacherId;
    private String teacherName;
    private int resourceVideoId;

    public float getSelectedCourseStar() {
        return selectedCourseStar;
    }

    public void setSelectedCourseStar(float selectedCourseStar) {
        this.selectedCourseStar = selectedCourseStar;
    }

    public float getSelectedLecturerStar() {
        return selectedLecturerStar;
    }

    public void setSelectedLecturerStar(float selectedLecturerStar) {
        this.selectedLecturerStar = selectedLecturerStar;
    }

    /**
     * The two star ratings are declared after their accessors but are still part of the parcel
     * layout; they are the last two values written and read.
     */
    private float selectedCourseStar;
    private float selectedLecturerStar;

    /**
     * Builds an empty instance to be filled through setters; until then ints are 0, Strings are
     * null and both stars are 0f.
     */
    public SubmitEvaluteInfo(){

    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side, or
     * adding a field to only one side, shifts every later read, so an int could be read where a
     * String was written.
     */
    protected SubmitEvaluteInfo(Parcel in) {
        objId = in.readInt();
        objType = in.readInt();
        objName = in.readString();
        goodsGroupId = in.readInt();
        teacherIdStr = in.readString();
        teacherNameStr = in.readString();
        goodsId = in.readInt();
        productId = in.readInt();
        teacherId = in.readInt();
        teacherName = in.readString();
        resourceVideoId = in.readInt();
        selectedCourseStar = in.readFloat();
        selectedLecturerStar = in.readFloat();
    }

    /**
     * Android looks up this static field by its exact name to unparcel the type; createFromParcel
     * delegates to the protected constructor and newArray returns an array of nulls.
     */
    public static final Creator<SubmitEvaluteInfo> CREATOR = new Creator<SubmitEvaluteInfo>() {
        @Override
        public SubmitEvaluteInfo createFromParcel(Parcel in) {
            return new SubmitEvaluteInfo(in);
        }

        @Override
        public SubmitEvaluteInfo[] newArray(int size) {
            return new SubmitEvaluteInfo[size];
        }
    };

    public int getObjId() {
        return objId;
    }

    public void setObjId(int mObjId) {
        this.objId = mObjId;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int mObjType) {
        this.objType = mObjType;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String mObjName) {
        this.objName = mObjName;
    }

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(int mGoodsGroupId) {
        this.goodsGroupId = mGoodsGroupId;
    }

    public String getTeacherIdStr() {
        return teacherIdStr;
    }

    public void setTeacherIdStr(String mTeacherIdStr) {
        this.teacherIdStr = mTeacherIdStr;
    }

    public String getTeacherNameStr() {
        return teacherNameStr;
    }

    public void setTeacherNameStr(String mTeacherNameStr) {
        this.teacherNameStr = mTeacherNameStr;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int mGoodsId) {
        this.goodsId = mGoodsId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int mProductId) {
        this.productId = mProductId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int mTeacherId) {
        this.teacherId = mTeacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        this.teacherName = mTeacherName;
    }

    public int getResourceVideoId() {
        return resourceVideoId;
    }

    public void setResourceVideoId(int resourceVideoId) {
        this.resourceVideoId = resourceVideoId;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of ints, Strings and floats must match the Parcel constructor one for one; a
        // null String written with writeString comes back as null from readString.
        dest.writeInt(objId);
        dest.writeInt(objType);
        dest.writeString(objName);
        dest.writeInt(goodsGroupId);
        dest.writeString(teacherIdStr);
        dest.writeString(teacherNameStr);
        dest.writeInt(goodsId);
        dest.writeInt(productId);
        dest.writeInt(teacherId);
        dest.writeString(teacherName);
        dest.writeInt(resourceVideoId);
        dest.writeFloat(selectedCourseStar);
        dest.writeFloat(selectedLecturerStar);
    }
}
