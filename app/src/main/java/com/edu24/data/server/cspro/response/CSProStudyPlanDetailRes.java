/*
 * Models a study plan's task list. data holds StudyPlanDetail entries, and the outer reply adds
 * plan-wide remediation fields: the completion and show flags, the last completed path name, the
 * count of paths not yet done, the chapter names and the rectify words. StudyPlanDetail repeats
 * those plan-wide fields with setters, so a caller can store them on each task. Each task also
 * carries resource, homework, category, goods and file details, plus state such as stage, future,
 * past and keepStudy that only a caller sets. hasHomeWork, hasPunchCardTask and isComplete derive
 * answers from stored values, and copy makes an independent task through a Gson round trip.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.google.gson.Gson;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyPlanDetailRes extends BaseRes {
    public List<CSProStudyPlanDetailRes.StudyPlanDetail> data;
    /**
     * A plan-wide flag. StudyPlanDetail has a field of the same name written by its own setter,
     * and no code here keeps the two in step.
     */
    public boolean isRemediationAllPlanComplete;
    public boolean isShowRemediationPlan;
    public String lastCompleteStudyPathName;
    public int notCompleteStudyPathCount;
    /**
     * The elements are typed as Object, so each one must be cast by whoever reads the list.
     */
    public List<Object> chapterCompleteStudyPathNames;
    public String remediationPlanRectifyWords;
    public int lastRemediationId;

    public List<CSProStudyPlanDetailRes.StudyPlanDetail> getData() {
        return data;
    }

    public boolean getIsRemediationAllPlanComplete() {
        return isRemediationAllPlanComplete;
    }

    public boolean getIsShowRemediationPlan() {
        return isShowRemediationPlan;
    }

    public String getLastCompleteStudyPathName() {
        return lastCompleteStudyPathName;
    }

    public int getNotCompleteStudyPathCount() {
        return notCompleteStudyPathCount;
    }

    public List<Object> getChapterCompleteStudyPathNames() {
        return chapterCompleteStudyPathNames;
    }

    public String getRemediationPlanRectifyWords() {
        return remediationPlanRectifyWords;
    }

    public int getLastRemediationId() {
        return lastRemediationId;
    }

    /**
     * One task of the plan. chapterId and homeworkId are boxed Longs and may be null, while the
     * primitive fields default to zero or false when unset.
     */
    public static class StudyPlanDetail implements Serializable {
        public int resourceType;
        public long resourceId;
        public long objId;
        public long pathId;
        public String objName;
        public int secondCategoryId;
        public long userAnswerId;
        public Long chapterId;
        public long deadline;
        public int studyMethod;
        public int orderId;
        public long endSubmitDate;
        /**
         * Boxed so that "no homework" can be null. hasHomeWork treats null and any id of 0 or
         * below the same way.
         */
        public Long homeworkId;
        public int homeworkType;
        public String homeworkTitle;
        public int homeworkStatus;
        public CSProResourceLiveInfo resourceLive;
        public String fileResourceUrl;
        /**
         * future and past have setters but no getters. Their values come from whoever calls the
         * setters, not from any logic in this class.
         */
        public boolean future;
        public boolean past;
        public int stage;
        public String remediationPlanRectifyWords;
        /**
         * Stored as an int rather than a boolean; read it through isComplete, which decides which
         * value counts as done.
         */
        public int complete;
        public boolean keepStudy;
        /**
         * Has a setter, so a caller can replace the whole list. getQuestionList returns that same
         * reference, not a copy.
         */
        public List<Long> questionList;
        public int isStarted;
        public String taskTypeName;
        public String startTime;
        public int categoryId;
        public String categoryName;
        public String categoryAlias;
        public String secondCategoryName;
        public int productId;
        public int goodsId;
        public String goodsName;
        public String materialDownloadFilePath;
        public long size;
        public int fileResourceId;
        public String fileResourceName;
        public int fileResourceSize;
        public int remediationActivityId;
        public int videoStudyRate;
        public int sort;
        public String masteryRateStr;
        public int length;
        public boolean revise;
        /**
         * Read by hasPunchCardTask. It defaults to 0, which that method reports as false.
         */
        public int punchCardTab;
        /**
         * These six fields, together with remediationPlanRectifyWords above, mirror the outer
         * reply's plan-wide fields. Their setters let each task carry its own copy of those
         * values.
         */
        public boolean isRemediationAllPlanComplete;
        public boolean isShowRemediationPlan;
        public String lastCompleteStudyPathName;
        public int notCompleteStudyPathCount;
        public List<Object> chapterCompleteStudyPathNames;
        public int lastRemediationId;
        public String pakurl;
        public boolean isFirst;
        public boolean isEnd;
        public boolean isAutonomyThird;

        /** a video's length in seconds */
        public long estimateTime;
        /**
         * A stored flag, separate from hasHomeWork, which works its answer out from homeworkId
         * instead.
         */
        public boolean hasQuestions;
        /** when the task was last studied (epoch ms), 0 for never */
        public long lastStudyTime;

        public long getEstimateTime() {
            return estimateTime;
        }

        public boolean isHasQuestions() {
            return hasQuestions;
        }

        /**
         * Delegates to hasHomeWork, so both names always give the same answer from homeworkId.
         */
        public boolean isHasHomeWork() {
            return hasHomeWork();
        }

        public long getLastStudyTime() {
            return lastStudyTime;
        }

        public int getResourceType() {
            return resourceType;
        }

        public long getResourceId() {
            return resourceId;
        }

        public long getObjId() {
            return objId;
        }

        public long getPathId() {
            return pathId;
        }

        public String getObjName() {
            return objName;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public long getUserAnswerId() {
            return userAnswerId;
        }

        /** The task's chapter (0 when the server names none): callers keep it as a long. */
        public long getChapterId() {
            // The null check avoids unboxing a null Long, which would throw NullPointerException.
            // For example, null gives 0 and 12 gives 12.
            return chapterId == null ? 0 : chapterId;
        }

        public long getDeadline() {
            return deadline;
        }

        public int getStudyMethod() {
            return studyMethod;
        }

        public int getOrderId() {
            return orderId;
        }

        public long getEndSubmitDate() {
            return endSubmitDate;
        }

        /**
         * Returns the boxed value, which may be null. Call hasHomeWork before unboxing it.
         */
        public Long getHomeworkId() {
            return homeworkId;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public CSProResourceLiveInfo getResourceLive() {
            return resourceLive;
        }

        public String getFileResourceUrl() {
            return fileResourceUrl;
        }

        public String getRemediationPlanRectifyWords() {
            return remediationPlanRectifyWords;
        }

        public int getComplete() {
            return complete;
        }

        public int getIsStarted() {
            return isStarted;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<Long> getQuestionList() {
            return questionList;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getMaterialDownloadFilePath() {
            return materialDownloadFilePath;
        }

        public long getSize() {
            return size;
        }

        public int getFileResourceId() {
            return fileResourceId;
        }

        public String getFileResourceName() {
            return fileResourceName;
        }

        public int getFileResourceSize() {
            return fileResourceSize;
        }

        public int getProductId() {
            return productId;
        }

        public int getRemediationActivityId() {
            return remediationActivityId;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }

        public int getSort() {
            return sort;
        }

        public String getMasteryRateStr() {
            return masteryRateStr;
        }

        public int getLength() {
            return length;
        }

        public boolean isRevise() {
            return revise;
        }

        public boolean isKeepStudy() {
            return keepStudy;
        }

        public int getPunchCardTab() {
            return punchCardTab;
        }

        /**
         * Each setter from here down only assigns its argument. None of them validates the value
         * or updates any other field.
         */
        public void setFuture(boolean future) {
            this.future = future;
        }

        public void setPast(boolean past) {
            this.past = past;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setKeepStudy(boolean keepStudy) {
            this.keepStudy = keepStudy;
        }

        public void setQuestionList(List<Long> questionList) {
            this.questionList = questionList;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setSecondCategoryId(int secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
            this.materialDownloadFilePath = materialDownloadFilePath;
        }

        /**
         * Stores a plan-wide value on this task. Nothing here keeps it in step with the outer
         * reply's field of the same name.
         */
        public void setIsRemediationAllPlanComplete(boolean isRemediationAllPlanComplete) {
            this.isRemediationAllPlanComplete = isRemediationAllPlanComplete;
        }

        public void setIsShowRemediationPlan(boolean isShowRemediationPlan) {
            this.isShowRemediationPlan = isShowRemediationPlan;
        }

        public void setLastCompleteStudyPathName(String lastCompleteStudyPathName) {
            this.lastCompleteStudyPathName = lastCompleteStudyPathName;
        }

        public void setNotCompleteStudyPathCount(int notCompleteStudyPathCount) {
            this.notCompleteStudyPathCount = notCompleteStudyPathCount;
        }

        public void setChapterCompleteStudyPathNames(List<Object> chapterCompleteStudyPathNames) {
            this.chapterCompleteStudyPathNames = chapterCompleteStudyPathNames;
        }

        public void setRemediationPlanRectifyWords(String remediationPlanRectifyWords) {
            this.remediationPlanRectifyWords = remediationPlanRectifyWords;
        }

        public void setLastRemediationId(int lastRemediationId) {
            this.lastRemediationId = lastRemediationId;
        }

        /** A punch-card button shows on this task: 1 locked, 2 ready (3 is already punched). */
        public boolean hasPunchCardTask() {
            // Any other value gives false, including the default 0 and 3. For example,
            // punchCardTab 2 returns true and punchCardTab 3 returns false.
            return punchCardTab == 1 || punchCardTab == 2;
        }
        
        /**
         * True only for a non-null, positive homeworkId. The null test must come first, because
         * comparing a null Long with 0 would unbox it and throw. For example, null gives false, 0
         * gives false and 57 gives true.
         */
        public boolean hasHomeWork() {
            return homeworkId != null && homeworkId > 0;
        }
        
        /** A deep copy, made through the bean's own JSON form. */
        public StudyPlanDetail copy() {
            // A new Gson is built on each call. The round trip through a JSON string yields a new
            // object graph, so changing the copy's lists or resourceLive leaves this task
            // untouched. Elements of Object-typed lists such as chapterCompleteStudyPathNames come
            // back in Gson's generic forms, with numbers as Double, so they may differ in type
            // from the source.
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(this), StudyPlanDetail.class);
        }
        
        public boolean isComplete() {
            // Only the value 1 means done. For example, complete 0 or complete 2 both return
            // false.
            return complete == 1;
        }
    }
}
