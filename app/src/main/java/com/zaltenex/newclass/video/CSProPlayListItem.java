/*
 * Describes one playable video entry in a course playlist. It carries the lesson, category,
 * knowledge point, resource, teacher, paragraph and homework identifiers on top of the base
 * playlist state. It marshals itself through an Android Parcel so the item can be passed between
 * components. The parcel constructor reads fields in the same order that writeToParcel writes
 * them, each time after the superclass has handled its own part, so the two sequences must always
 * be edited together. The homework checks combine a list of ordinary homework ids with a single
 * custom homework id.
 */
package com.zaltenex.newclass.video;

import android.os.Parcel;
import android.os.Parcelable;

import base.BasePlayListItem;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;

import java.util.List;

/**
 * Built either empty and then filled through setters, or rebuilt from a Parcel through CREATOR.
 */
public class CSProPlayListItem extends BasePlayListItem implements Parcelable {

    private int lessonId; // 课程 id
    private int secondCategory; // 二级分类 id
    private int categoryId; // 一级分类 id

    private long knowledgeId;
    private long resourceId;
    private int goodsId;
    private String knowledgeName;
    private int teacherId;
    private String teacherName;

    private int homeworkType;

    /**
     * resourceType：视频类型标识
     */
    private int resourceType = 1;

    // CSPro 视频参数
    private long productId; //所属课程 id
    private long pathId;

    /**
     * Paragraph markers for the video, parcelled as a typed list through
     * CSProParagraphInfo.CREATOR, so each element must be a Parcelable of that type.
     */
    private List<CSProParagraphInfo> mParagraphInfoList;

    /**
     * Ordinary homework ids; hasOrdinaryHomework treats both null and an empty list as no
     * homework.
     */
    private List<Long> homeworkIds;
    // 老师布置的作业id
    private long customHomeworkId;
    // 作业按钮的状态
    private int customHomeworkStatus;
    /**
     * Parcelled right after the paragraph list, before the custom homework fields.
     */
    private int studyMethod;

    public CSProPlayListItem() {
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public long getCustomHomeworkId() {
        return customHomeworkId;
    }

    public void setCustomHomeworkId(long customHomeworkId) {
        this.customHomeworkId = customHomeworkId;
    }

    public int getCustomHomeworkStatus() {
        return customHomeworkStatus;
    }

    public void setCustomHomeworkStatus(int customHomeworkStatus) {
        this.customHomeworkStatus = customHomeworkStatus;
    }

    /**
     * Mirrors writeToParcel field by field. super(in) must run first because the base class writes
     * its data before this class does. Reading a field out of order would shift every later value,
     * because a Parcel has no field names.
     */
    protected CSProPlayListItem(Parcel in) {
        super(in);
        this.lessonId = in.readInt();
        this.secondCategory = in.readInt();
        categoryId = in.readInt();
        this.knowledgeId = in.readLong();
        this.resourceId = in.readLong();
        this.goodsId = in.readInt();
        this.knowledgeName = in.readString();
        this.teacherId = in.readInt();
        this.teacherName = in.readString();
        this.resourceType = in.readInt();
        this.productId = in.readLong();
        this.pathId = in.readLong();
        // Parcel writes a null list as a marker and createTypedArrayList turns it back into null,
        // so null survives the round trip.
        this.mParagraphInfoList = in.createTypedArrayList(CSProParagraphInfo.CREATOR);
        this.studyMethod = in.readInt();
        this.customHomeworkId = in.readLong();
        this.customHomeworkStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first, matching super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.lessonId);
        dest.writeInt(this.secondCategory);
        dest.writeInt(this.categoryId);
        dest.writeLong(this.knowledgeId);
        dest.writeLong(this.resourceId);
        dest.writeInt(this.goodsId);
        dest.writeString(this.knowledgeName);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeInt(this.resourceType);
        dest.writeLong(this.productId);
        dest.writeLong(this.pathId);
        dest.writeTypedList(this.mParagraphInfoList);
        dest.writeInt(this.studyMethod);
        dest.writeLong(this.customHomeworkId);
        dest.writeInt(this.customHomeworkStatus);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this field by its name when it unparcels the item, so the field must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CSProPlayListItem> CREATOR = new Creator<CSProPlayListItem>() {
        @Override
        public CSProPlayListItem createFromParcel(Parcel source) {
            return new CSProPlayListItem(source);
        }

        @Override
        public CSProPlayListItem[] newArray(int size) {
            return new CSProPlayListItem[size];
        }
    };

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public List<Long> getHomeworkIds() {
        return homeworkIds;
    }

    public void setHomeworkIds(List<Long> homeworkIds) {
        this.homeworkIds = homeworkIds;
    }

    /**
     * True when either kind of homework exists. For example, an empty homeworkIds list with
     * customHomeworkId 12 still gives true.
     */
    public boolean hasHomework() {
        return hasOrdinaryHomework() || hasCustomHomework();
    }

    public boolean hasCustomHomework() {
        // Only a positive id counts, so the default of 0 or a negative value means there is no
        // teacher-assigned homework.
        return customHomeworkId > 0;
    }

    public boolean hasOrdinaryHomework() {
        // Checked for null first, because the list is never initialised in this class.
        return homeworkIds != null && homeworkIds.size() > 0;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<CSProParagraphInfo> getParagraphInfoList() {
        return mParagraphInfoList;
    }

    public void setParagraphInfoList(List<CSProParagraphInfo> paragraphInfoList) {
        this.mParagraphInfoList = paragraphInfoList;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public int getStudyMethod() {
        return studyMethod;
    }

    public void setStudyMethod(int studyMethod) {
        this.studyMethod = studyMethod;
    }
}
