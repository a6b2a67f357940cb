/*
 * Holds one lesson row of the DBLESSON table together with state kept only in memory, and is
 * written and read by DBLessonDao. Most values are nullable wrappers with plain accessors; the
 * getSafe* and is* helpers turn null into 0, 0L or false so callers can work with primitives.
 * getRelationDBLesson looks up the matching DBLessonRelation row through DaoFactory and keeps it
 * in mDBLessonRelation, and getNewDownloadId prefers that relation's download id. It therefore
 * matters whether the lookup ran before that value is read or the lesson is saved. The transient
 * fields are skipped by Java serialization and have no column in DBLessonDao.
 */
package com.edu24.data.db.entity;

import java.io.Serializable;
import java.util.List;

/** A row of the local table DBLESSON (greenDAO entity). */
public class DBLesson implements Serializable {

    private String draft;
    private String drafts;
    private String url;
    private Boolean isAddedToDownload;
    private Integer state;
    private Long fileLength;
    private Boolean autoRename;
    private Boolean autoResume;
    private Integer progress;
    private Long timeStamp;
    private String validCode;
    private Long createTime;
    private Long updateTime;
    private Integer is_questions;
    private Integer is_unlock;
    private String paragraphs;
    private transient boolean updateLesson;
    /**
     * Public and not persisted; no method in this class reads or writes it.
     */
    public transient boolean select;
    /** the lesson's homework question ids (stored as "1,2,3") */
    public List<Long> questionIds;
    /**
     * Null both before getRelationDBLesson runs and after it finds no matching row, so this field
     * alone cannot tell those two cases apart.
     */
    private transient DBLessonRelation mDBLessonRelation;
    private Integer can_download;
    private String categoryName;
    private String className;
    private Integer course_id;
    private String currentDraft;
    private Long deadline;
    private String download_url;
    private Long downloadId;
    private String downloadPath;
    private Integer downloadState;
    private Long duration;
    private Long expectPublishTime;
    private String fileName;
    private String fileSavePath;
    private Integer finish_rate;
    private Boolean hasDoHomework;
    /**
     * May be null; isHasHomeworkRecord reads null as false, while getHasHomeworkRecord returns the
     * null itself.
     */
    private transient Boolean hasHomeworkRecord;
    private String hd_url;
    private Integer homeworkProgress;
    /**
     * Database key held in DBLessonDao's _id column; null until the row is inserted, when
     * updateKeyAfterInsert sets it.
     */
    private Long id;
    private Integer is_prestudy;
    private Integer lesson_id;
    private Integer lessonType;
    private String md_url;
    /**
     * The lesson's own download id, which getNewDownloadId consults only when no relation download
     * id is available.
     */
    private Long newDownloadId;
    private Integer order;
    private String pak_url;
    private Long publish_date;
    private Integer resource_id;
    private String sd_url;
    private Integer status;
    private Integer study_progress;
    private String title;
    private Long userId;
    private Long videoSize;

    public DBLesson() {
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getDrafts() {
        return drafts;
    }

    public void setDrafts(String drafts) {
        this.drafts = drafts;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getIsAddedToDownload() {
        return isAddedToDownload;
    }

    public void setIsAddedToDownload(Boolean isAddedToDownload) {
        this.isAddedToDownload = isAddedToDownload;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getFileLength() {
        return fileLength;
    }

    public void setFileLength(Long fileLength) {
        this.fileLength = fileLength;
    }

    public Boolean getAutoRename() {
        return autoRename;
    }

    public void setAutoRename(Boolean autoRename) {
        this.autoRename = autoRename;
    }

    public Boolean getAutoResume() {
        return autoResume;
    }

    public void setAutoResume(Boolean autoResume) {
        this.autoResume = autoResume;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    /**
     * Returns 0 when progress was never set, so the result can go straight into an int without
     * unboxing a null.
     */
    public int getSafeProgress() {
        return progress == null ? 0 : progress;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Takes a primitive long, so passing a null Long unboxes and throws NullPointerException;
     * DBLessonDao.readEntity passes 0L for a NULL column, which avoids that.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getSafeTimeStamp() {
        return timeStamp == null ? 0L : timeStamp;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Primitive parameter, like setTimeStamp: a null Long cannot be passed here.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSafeCreateTime() {
        return createTime == null ? 0L : createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * Primitive parameter as well; only a non-null value can be set.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getSafeUpdateTime() {
        return updateTime == null ? 0L : updateTime;
    }

    public Integer getIs_questions() {
        return is_questions;
    }

    public void setIs_questions(Integer is_questions) {
        this.is_questions = is_questions;
    }

    /**
     * Null is read as 0.
     */
    public int getSafeIsQuestions() {
        return is_questions == null ? 0 : is_questions;
    }

    public Integer getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(Integer is_unlock) {
        this.is_unlock = is_unlock;
    }

    public String getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(String paragraphs) {
        this.paragraphs = paragraphs;
    }

    public void setUpdateLesson(boolean updateLesson) {
        this.updateLesson = updateLesson;
    }

    /**
     * Returns the stored list itself rather than a copy; DBLessonDao turns it into comma-joined
     * text on save and builds a new ArrayList on load.
     */
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public DBLessonRelation getmDBLessonRelation() {
        return mDBLessonRelation;
    }

    public void setmDBLessonRelation(DBLessonRelation mDBLessonRelation) {
        this.mDBLessonRelation = mDBLessonRelation;
    }

    public Integer getCan_download() {
        return can_download;
    }

    public void setCan_download(Integer can_download) {
        this.can_download = can_download;
    }

    public int getSafeCanDownload() {
        return can_download == null ? 0 : can_download;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getCourse_id() {
        return course_id;
    }

    public void setCourse_id(Integer course_id) {
        this.course_id = course_id;
    }

    public int getSafeCourse_id() {
        return course_id == null ? 0 : course_id;
    }

    public String getCurrentDraft() {
        return currentDraft;
    }

    public void setCurrentDraft(String currentDraft) {
        this.currentDraft = currentDraft;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public Long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public long getSafeDownloadId() {
        return downloadId == null ? 0L : downloadId;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public int getSafeDownloadState() {
        return downloadState == null ? 0 : downloadState;
    }

    public Long getDuration() {
        return duration;
    }

    /**
     * Primitive parameter, so duration can be cleared to null only through readEntity defaults,
     * never through this setter.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSafeDuration() {
        return duration == null ? 0L : duration;
    }

    public Long getExpectPublishTime() {
        return expectPublishTime;
    }

    public void setExpectPublishTime(Long expectPublishTime) {
        this.expectPublishTime = expectPublishTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public Integer getFinish_rate() {
        return finish_rate;
    }

    public void setFinish_rate(Integer finish_rate) {
        this.finish_rate = finish_rate;
    }

    public Boolean getHasDoHomework() {
        return hasDoHomework;
    }

    public void setHasDoHomework(Boolean hasDoHomework) {
        this.hasDoHomework = hasDoHomework;
    }

    /**
     * A null value counts as not done.
     */
    public boolean getSafeHasDoHomework() {
        return hasDoHomework == null ? false : hasDoHomework;
    }

    public Boolean getHasHomeworkRecord() {
        return hasHomeworkRecord;
    }

    public void setHasHomeworkRecord(Boolean hasHomeworkRecord) {
        this.hasHomeworkRecord = hasHomeworkRecord;
    }

    public String getHd_url() {
        return hd_url;
    }

    public void setHd_url(String hd_url) {
        this.hd_url = hd_url;
    }

    public Integer getHomeworkProgress() {
        return homeworkProgress;
    }

    public void setHomeworkProgress(Integer homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public int getSafeHomeworkProgress() {
        return homeworkProgress == null ? 0 : homeworkProgress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIs_prestudy() {
        return is_prestudy;
    }

    public void setIs_prestudy(Integer is_prestudy) {
        this.is_prestudy = is_prestudy;
    }

    public int getSafeIsPreStudy() {
        return is_prestudy == null ? 0 : is_prestudy;
    }

    public Integer getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Integer lesson_id) {
        this.lesson_id = lesson_id;
    }

    /**
     * A null lesson id gives 0; getRelationDBLesson uses this, so a lesson without an id is
     * matched against relation rows whose lesson id is 0.
     */
    public int getSafeLesson_id() {
        return lesson_id == null ? 0 : lesson_id;
    }

    public Integer getLessonType() {
        return lessonType;
    }

    public void setLessonType(Integer lessonType) {
        this.lessonType = lessonType;
    }

    public int getSafeLessonType() {
        return lessonType == null ? 0 : lessonType;
    }

    public String getMd_url() {
        return md_url;
    }

    public void setMd_url(String md_url) {
        this.md_url = md_url;
    }

    /** The lesson's download: its relation's (getRelationDBLesson) where it has one, else its own (0 when none). */
    public Long getNewDownloadId() {
        // A relation whose download id is null falls through to the lesson's own id. For example,
        // relation id 7 and own id 3 give 7.
        if (mDBLessonRelation != null && mDBLessonRelation.getLessonDownloadId() != null) {
            return mDBLessonRelation.getLessonDownloadId();
        }
        // Never returns null: with no relation id and a null own id the result is 0L, so
        // DBLessonDao always binds this column.
        return newDownloadId == null ? 0L : newDownloadId;
    }

    /**
     * Primitive parameter; readEntity supplies 0L when the column is NULL.
     */
    public void setNewDownloadId(long newDownloadId) {
        this.newDownloadId = newDownloadId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public int getSafeOrder() {
        return order == null ? 0 : order;
    }

    public String getPak_url() {
        return pak_url;
    }

    public void setPak_url(String pak_url) {
        this.pak_url = pak_url;
    }

    public Long getPublish_date() {
        return publish_date;
    }

    /**
     * Primitive parameter, so a null publish date cannot be set.
     */
    public void setPublish_date(long publish_date) {
        this.publish_date = publish_date;
    }

    public long getSafePublish_date() {
        return publish_date == null ? 0L : publish_date;
    }

    public Integer getResource_id() {
        return resource_id;
    }

    public void setResource_id(Integer resource_id) {
        this.resource_id = resource_id;
    }

    public String getSd_url() {
        return sd_url;
    }

    public void setSd_url(String sd_url) {
        this.sd_url = sd_url;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getSafeStatus() {
        return status == null ? 0 : status;
    }

    public Integer getStudy_progress() {
        return study_progress;
    }

    public void setStudy_progress(Integer study_progress) {
        this.study_progress = study_progress;
    }

    public int getSafeStudyProgress() {
        return study_progress == null ? 0 : study_progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Primitive parameter; readEntity passes 0L for a NULL user id.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getSafeUserId() {
        return userId == null ? 0L : userId;
    }

    public Long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(Long videoSize) {
        this.videoSize = videoSize;
    }

    public long getSafeVideoSize() {
        return videoSize == null ? 0L : videoSize;
    }

    /** The lesson was updated (a flag the lesson lists carry, not kept in the table). */
    public boolean isUpdateLesson() {
        return updateLesson;
    }

    public boolean isHasHomeworkRecord() {
        // Null counts as false, and the null check comes first so no null is unboxed.
        return hasHomeworkRecord != null && hasHomeworkRecord;
    }

    /**
     * This lesson with its relation row for the course, category and goods (read from the local database and kept in
     * mDBLessonRelation), so the download and learn state of that relation go with it.
     */
    public DBLesson getRelationDBLesson(int courseId, int categoryId, int goodsId) {
        // Runs the query synchronously on the calling thread against the relation table, matching
        // all four values; a null lesson_id is queried as 0 through getSafeLesson_id.
        java.util.List<DBLessonRelation> relations = com.edu24.data.db.DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder()
                .where(DBLessonRelationDao.Properties.LessonId.eq(getSafeLesson_id()),
                        DBLessonRelationDao.Properties.CourseId.eq(courseId),
                        DBLessonRelationDao.Properties.CategoryId.eq(categoryId),
                        DBLessonRelationDao.Properties.GoodsId.eq(goodsId))
                .list();
        // Only the first match is kept when several rows share the four values; with no match, any
        // relation cached by an earlier call is cleared. Saving the lesson after this writes the
        // relation's download id into NEW_DOWNLOAD_ID through getNewDownloadId.
        mDBLessonRelation = relations.isEmpty() ? null : relations.get(0);
        // Returns this same object, so the call mutates the instance it is invoked on.
        return this;
    }

    /** The same for a live lesson's playback: the relation under the live product's id. */
    public DBLesson getLivePlaybackRelationDBLesson(int productId, int categoryId, int goodsId) {
        // The product id takes the course id slot of the same lookup, so both methods share the
        // one cached relation field.
        return getRelationDBLesson(productId, categoryId, goodsId);
    }

}
