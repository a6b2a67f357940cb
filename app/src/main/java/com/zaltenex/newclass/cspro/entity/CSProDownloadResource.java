/*
 * Holds one locally recorded download: the base class's resource details plus local file,
 * database, subject, folder and study-method fields. It can be sent between Android components as
 * a Parcelable. The parcel constructor and writeToParcel read and write the same fields in the
 * same order, with the base class's fields first. The two static transform methods fill an
 * existing instance from a video or material database row, setting only the fields that row
 * supplies.
 */
package com.zaltenex.newclass.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProVideo;

/**
 * A locally recorded download, filled from database rows by the transform methods below.
 */
public class CSProDownloadResource extends CSProBaseDownloadInfo {

    // 本地下载信息
    private long size;          // 文件大小
    private String filePath;    // 文件路径
    private long downloadId;    // 下载id
    /**
     * Set from the database row's id by both transform methods, so it links this object back to
     * the row it came from.
     */
    private long dbId;    // 数据库id

    /**
     * Only the video transform sets stage and stageName; the material transform leaves them as
     * they were.
     */
    private int stage; // 科目
    private String stageName; // 科目
    private int foldId;  //目录
    private String foldName;
    private String categoryAlias; // 类别
    private int studyMethodId; //学习方法
    private String studyMethodName; // 学习方法

    public CSProDownloadResource() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after super has consumed the
     * base fields; adding, removing or reordering a field on only one side shifts every later
     * value.
     */
    protected CSProDownloadResource(Parcel in) {
        super(in);
        size = in.readLong();
        filePath = in.readString();
        downloadId = in.readLong();
        dbId = in.readLong();
        stage = in.readInt();
        stageName = in.readString();
        foldId = in.readInt();
        foldName = in.readString();
        categoryAlias = in.readString();
        studyMethodId = in.readInt();
        studyMethodName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so the parcel constructor, which calls super(in) first,
        // finds the base fields at the start.
        super.writeToParcel(dest, flags);
        dest.writeLong(size);
        dest.writeString(filePath);
        dest.writeLong(downloadId);
        dest.writeLong(dbId);
        dest.writeInt(stage);
        dest.writeString(stageName);
        dest.writeInt(foldId);
        dest.writeString(foldName);
        dest.writeString(categoryAlias);
        dest.writeInt(studyMethodId);
        dest.writeString(studyMethodName);
    }

    /**
     * Android uses this creator to rebuild instances from a parcel; createFromParcel goes through
     * the protected parcel constructor.
     */
    public static final Parcelable.Creator<CSProDownloadResource> CREATOR =
            new Parcelable.Creator<CSProDownloadResource>() {
                @Override
                public CSProDownloadResource createFromParcel(Parcel source) {
                    return new CSProDownloadResource(source);
                }

                @Override
                public CSProDownloadResource[] newArray(int size) {
                    return new CSProDownloadResource[size];
                }
            };

    /**
     * Returns the locally stored size rather than the base class value.
     */
    @Override
    public long getSize() {
        // Because getSize and setSize are both overridden, calls on this type read and write only
        // this class's size field, which is also the value written to the parcel.
        return size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getFoldId() {
        return foldId;
    }

    public void setFoldId(int foldId) {
        this.foldId = foldId;
    }

    public String getFoldName() {
        return foldName;
    }

    public void setFoldName(String foldName) {
        this.foldName = foldName;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public int getStudyMethodId() {
        return studyMethodId;
    }

    public void setStudyMethodId(int studyMethodId) {
        this.studyMethodId = studyMethodId;
    }

    public String getStudyMethodName() {
        return studyMethodName;
    }

    public void setStudyMethodName(String studyMethodName) {
        this.studyMethodName = studyMethodName;
    }

    ///////////////////////////////////////////////////////////////////////////
    // static transform methods
    ///////////////////////////////////////////////////////////////////////////

    public static void transform(CSProDownloadResource video, DBCSProVideo dbVideo) {
        // Video rows always get resourceType 1, the value the task dispatcher treats as video.
        // Fold and study method fields are not copied and keep their defaults.
        video.setDbId(dbVideo.getId());
        // The int casts truncate ids that do not fit in an int.
        video.setObjId((int) dbVideo.getObjId());
        // Neither transform sets size, filePath or downloadId, and each only overwrites the fields
        // it copies. A reused instance therefore keeps its earlier values in the rest.
        video.setObjName(dbVideo.getObjName());
        video.setResourceId((int) dbVideo.getResourceId());
        video.setSecondCategoryId(dbVideo.getSecondCategoryId());
        video.setSecondCategoryName(dbVideo.getSecondCategoryName());
        video.setCategoryId(dbVideo.getCategoryId());
        video.setCategoryName(dbVideo.getCategoryName());
        video.setProductId(dbVideo.getProductId());
        video.setGoodsId(dbVideo.getGoodsId());
        video.setGoodsName(dbVideo.getGoodsName());
        video.setPathSource(dbVideo.getPathSource());
        // The row's date is stored as the plan date.
        video.setPlanDate(dbVideo.getDate());
        video.setPathId(dbVideo.getPathId());
        // The video transform also leaves resourceName and the belong-resource fields unset,
        // unlike the material transform below.
        video.setResourceType(1);
        video.setStage(dbVideo.getStage());
        video.setStageName(dbVideo.getStageName());
        video.setCategoryAlias(dbVideo.getCategoryAlias());
    }

    /**
     * Material rows always get resourceType 2, the value the task dispatcher treats as teacher
     * notes.
     */
    public static void transform(CSProDownloadResource material, DBCSProMaterial dbMaterial) {
        // Besides the fields both transforms share, this copies resourceName, the belong-resource
        // fields, fold and study-method fields, but not stage or stageName.
        material.setDbId(dbMaterial.getId());
        // The int casts truncate ids that do not fit in an int.
        material.setObjId((int) dbMaterial.getObjId());
        material.setObjName(dbMaterial.getObjName());
        material.setResourceId((int) dbMaterial.getResourceId());
        material.setResourceName(dbMaterial.getResourceName());
        material.setSecondCategoryId(dbMaterial.getSecondCategoryId());
        material.setSecondCategoryName(dbMaterial.getSecondCategoryName());
        material.setCategoryId(dbMaterial.getCategoryId());
        material.setCategoryName(dbMaterial.getCategoryName());
        material.setProductId(dbMaterial.getProductId());
        material.setGoodsId(dbMaterial.getGoodsId());
        material.setGoodsName(dbMaterial.getGoodsName());
        material.setPathSource(dbMaterial.getPathSource());

        // As with videos, the row's date becomes the plan date.
        material.setPlanDate(dbMaterial.getDate());
        material.setResourceType(2);
        // These three belong-resource fields come from the material row and are copied unchanged.
        material.setBelongResourceId(dbMaterial.getBelongResourceId());
        material.setBelongResourceName(dbMaterial.getBelongResourceName());
        material.setBelongResourceType(dbMaterial.getBelongResourceType());
        material.setPathId(dbMaterial.getPathId());
        // foldId and foldName are set only here; a resource filled by the video transform keeps
        // whatever folder values it already held, 0 and null on a new instance.
        material.setFoldId(dbMaterial.getFoldId());
        material.setFoldName(dbMaterial.getFoldName());
        material.setCategoryAlias(dbMaterial.getCategoryAlias());
        material.setStudyMethodId(dbMaterial.getStudyMethodId());
        // The study method is set only here, so after a video transform these fields keep their
        // previous values.
        material.setStudyMethodName(dbMaterial.getStudyMethodName());
    }
}
