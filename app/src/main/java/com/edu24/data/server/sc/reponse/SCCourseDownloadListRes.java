/*
 * Describes one product's downloadable resources: lesson videos and teaching files.
 * `CourseDownloadDetail` holds no fields and only namespaces the two resource types, which other
 * responses (`SCFileResourceRes`, `SCCourseDownloadGoodsListRes`) reuse. Changing either type
 * therefore changes those responses too.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadListRes extends BaseRes {
    public SCCourseDownloadListRes.DataBean data;

    public static class CourseDownloadDetail implements Serializable {

        /**
         * Category fields here are boxed, while `VideoResourcesDTO` uses primitives. A missing
         * category is null here but 0 in a video entry.
         */
        public static class TeachingFileResourcesDTO implements Serializable {
            public String resourceName;
            public long id;
            public long size;
            public String downloadUrl;
            public Integer firstCategory;
            public Integer secondCategory;
            public Integer categoryId;
            public long groupId;
            public int useType;

            public String getResourceName() {
                return resourceName;
            }

            public long getId() {
                return id;
            }

            public long getSize() {
                return size;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            /**
             * Returns the boxed value unchanged, so assigning it to an `int` throws
             * `NullPointerException` when the payload omitted it.
             */
            public Integer getFirstCategory() {
                return firstCategory;
            }

            public Integer getSecondCategory() {
                return secondCategory;
            }

            public Integer getCategoryId() {
                return categoryId;
            }

            public long getGroupId() {
                return groupId;
            }

            public int getUseType() {
                return useType;
            }
        }

        /**
         * Has no getters; callers read the public fields directly.
         */
        public static class VideoResourcesDTO implements Serializable {
            public int categoryId;
            public int groupId;
            public int useType;
            public int lessonId;
            public long id;
            public String resourceName;
            public String downloadUrl;
            public long size;
        }
    }

    /**
     * Holds both resource lists for a single product. Either list may be null if the payload omits
     * it.
     */
    public static class DataBean implements Serializable {
        public List<CourseDownloadDetail.VideoResourcesDTO> videoResources;
        public List<CourseDownloadDetail.TeachingFileResourcesDTO> teachingFileResources;
        public int productId;
        public String productName;
    }
}
