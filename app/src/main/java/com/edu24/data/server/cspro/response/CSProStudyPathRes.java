/*
 * Models a study path as a list of sections. Each section names its stage, chapter and section and
 * holds an ordered list of path items. StudyPathBean carries one item's object, resource, package
 * URL, size, length and progress flags, read through getters. StudyPathSection exposes its fields
 * directly and has no getters.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyPathRes extends BaseRes {
    /** Today's path, one entry per stage/chapter/section with its tasks in order. */
    public List<StudyPathSection> data;

    public static class StudyPathSection implements Serializable {
        public String stageName;
        public String chapterName;
        public String sectionName;
        public List<StudyPathBean> pathList;
    }

    public static class StudyPathBean implements Serializable {
        public int objType;
        public int resourceType;
        public int objId;
        public String objName;
        public String pakurl;
        public int resourceId;
        public int size;
        public int pathId;
        /**
         * chapterId is a boxed Long, so getChapterId can return null. Unboxing it into a long
         * without a null check throws NullPointerException.
         */
        public Long chapterId;
        public boolean revise;
        public int length;
        public int videoStudyRate;
        public boolean hasHomeWork;
        public boolean homeworkFinished;
        public boolean complete;
        public boolean chapterReview;
        /**
         * An int here, while the plan detail and the study log keep userAnswerId as a long.
         */
        public int userAnswerId;

        public int getObjType() {
            return objType;
        }

        public int getResourceType() {
            return resourceType;
        }

        public int getObjId() {
            return objId;
        }

        public String getObjName() {
            return objName;
        }

        public String getPakurl() {
            return pakurl;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getSize() {
            return size;
        }

        public int getPathId() {
            return pathId;
        }

        public Long getChapterId() {
            return chapterId;
        }

        public boolean isRevise() {
            return revise;
        }

        public int getLength() {
            return length;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }

        public boolean isHasHomeWork() {
            return hasHomeWork;
        }

        public boolean isHomeworkFinished() {
            return homeworkFinished;
        }

        public boolean isComplete() {
            return complete;
        }

        public boolean isChapterReview() {
            return chapterReview;
        }

        public int getUserAnswerId() {
            return userAnswerId;
        }
    }
}
