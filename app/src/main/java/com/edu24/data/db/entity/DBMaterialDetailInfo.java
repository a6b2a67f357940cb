/*
 * Holds one row of the material-detail table in boxed fields, so any column can be null.
 * DBMaterialDetailInfoDao reads and writes the row through these getters and setters. Several
 * setters take a primitive long, so those fields become non-null once set, and the getSafe methods
 * turn a null into 0. getMaterialStringSize builds a display size from the byte count, and
 * isScheduleNameAndAliasEmpty checks both schedule names together.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBMATERIAL_DETAIL_INFO (greenDAO entity). */
public class DBMaterialDetailInfo {

    /**
     * Primary key; null until the row is inserted and the DAO writes back the row id.
     */
    private Long iD;
    private Integer dbLessonID;
    private Long downloadID;
    private Integer goodsId;
    private String goodsName;
    private Integer materialCategoryID;
    private String materialDownloadUrl;
    private String materialFileFormat;
    private Integer materialFirstCategoryID;
    private Long materialGroupID;
    private Long materialID;
    private String materialName;
    private Integer materialSecondCategoryID;
    /**
     * Byte count that getMaterialStringSize turns into display text.
     */
    private Long materialSizeByte;
    private Integer materialUploadStatus;
    private Integer productId;
    private String productName;
    private Integer scheduleId;
    private String scheduleName;
    private String scheduleAlia;
    private Integer stageGroupId;
    private String stageGroupName;
    private Integer stageId;
    private String stageName;
    private Long userID;
    private Integer userType;

    public DBMaterialDetailInfo() {
    }

    public Long getID() {
        return iD;
    }

    public void setID(Long iD) {
        this.iD = iD;
    }

    public long getSafeID() {
        // A null ID reads as 0L, which cannot be told apart from a stored 0.
        return iD == null ? 0L : iD;
    }

    public Integer getDbLessonID() {
        return dbLessonID;
    }

    public void setDbLessonID(Integer dbLessonID) {
        this.dbLessonID = dbLessonID;
    }

    public Long getDownloadID() {
        return downloadID;
    }

    public void setDownloadID(long downloadID) {
        // The primitive parameter means downloadID is never null once set. A null Long argument
        // throws NullPointerException on unboxing; the group, material, size and user setters
        // below behave the same way.
        this.downloadID = downloadID;
    }

    public long getSafeDownloadID() {
        return downloadID == null ? 0L : downloadID;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public int getSafeGoodsId() {
        return goodsId == null ? 0 : goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getMaterialCategoryID() {
        return materialCategoryID;
    }

    public void setMaterialCategoryID(Integer materialCategoryID) {
        this.materialCategoryID = materialCategoryID;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public void setMaterialDownloadUrl(String materialDownloadUrl) {
        this.materialDownloadUrl = materialDownloadUrl;
    }

    public String getMaterialFileFormat() {
        return materialFileFormat;
    }

    public void setMaterialFileFormat(String materialFileFormat) {
        this.materialFileFormat = materialFileFormat;
    }

    public Integer getMaterialFirstCategoryID() {
        return materialFirstCategoryID;
    }

    public void setMaterialFirstCategoryID(Integer materialFirstCategoryID) {
        this.materialFirstCategoryID = materialFirstCategoryID;
    }

    public Long getMaterialGroupID() {
        return materialGroupID;
    }

    public void setMaterialGroupID(long materialGroupID) {
        this.materialGroupID = materialGroupID;
    }

    public Long getMaterialID() {
        return materialID;
    }

    public void setMaterialID(long materialID) {
        this.materialID = materialID;
    }

    public long getSafeMaterialID() {
        return materialID == null ? 0L : materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Integer getMaterialSecondCategoryID() {
        return materialSecondCategoryID;
    }

    public void setMaterialSecondCategoryID(Integer materialSecondCategoryID) {
        this.materialSecondCategoryID = materialSecondCategoryID;
    }

    public Long getMaterialSizeByte() {
        return materialSizeByte;
    }

    public void setMaterialSizeByte(long materialSizeByte) {
        this.materialSizeByte = materialSizeByte;
    }

    public long getSafeMaterialSizeByte() {
        return materialSizeByte == null ? 0L : materialSizeByte;
    }

    public Integer getMaterialUploadStatus() {
        return materialUploadStatus;
    }

    public void setMaterialUploadStatus(Integer materialUploadStatus) {
        this.materialUploadStatus = materialUploadStatus;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getSafeScheduleId() {
        return scheduleId == null ? 0 : scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getScheduleAlia() {
        return scheduleAlia;
    }

    public void setScheduleAlia(String scheduleAlia) {
        this.scheduleAlia = scheduleAlia;
    }

    public Integer getStageGroupId() {
        return stageGroupId;
    }

    public void setStageGroupId(Integer stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public String getStageGroupName() {
        return stageGroupName;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public int getSafeStageId() {
        // A null stageId reads as 0.
        return stageId == null ? 0 : stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /** The stage id, 0 when unknown (the name callers use). */
    public int geSafetStageId() {
        // Returns exactly what getSafeStageId returns, so both names give 0 for a null stageId.
        return getSafeStageId();
    }

    /** The size for display: B, KB, MB or GB with one decimal. */
    public String getMaterialStringSize() {
        // Uses the safe getter, so a null size becomes 0 and prints as 0B.
        double size = getSafeMaterialSizeByte();
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. The check i <
        // units.length - 1 stops at GB, so 5 TB prints as 5120.0GB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Bytes print as a whole number, for example 512 gives 512B. Larger units print with one
        // decimal: 1536 gives 1.5KB and 1048576 gives 1.0MB, while 1048575 stays in KB at 1023.999
        // and rounds to 1024.0KB. Locale.CHINA fixes '.' as the decimal mark whatever the device
        // locale.
        return i == 0 ? ((long) size) + units[0] : String.format(java.util.Locale.CHINA, "%.1f%s", size, units[i]);
    }

    public boolean isScheduleNameAndAliasEmpty() {
        // True only when both names are null or empty; a name made only of spaces counts as not
        // empty.
        return (scheduleName == null || scheduleName.isEmpty()) && (scheduleAlia == null || scheduleAlia.isEmpty());
    }

}
