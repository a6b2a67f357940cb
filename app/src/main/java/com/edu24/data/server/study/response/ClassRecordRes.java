/*
 * Describes the user's latest study record: the study result, a goods flag, the study date and
 * source, and a path summary. `UserStudyResultDTO` can turn itself into a study-plan live task
 * through `geStudyPlanDetail`, so a record can reuse the study-plan detail type with its playback
 * ids. The nested lesson and record beans carry extra ids that conversion does not copy.
 */
package com.edu24.data.server.study.response;

import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class ClassRecordRes extends BaseRes {
    public ClassRecordRes.UserStudyResultDTO userStudyResult;
    public boolean isGoodsIsEffect;
    public long studyDate;
    public int studySource;
    public ClassRecordRes.AlStudyPathInfoVOBean alStudyPathInfoVO;

    public static class AlStudyPathInfoVOBean implements Serializable {
        public String categoryName;
        public int resourceType;
    }

    public static class UserStudyResultDTO implements Serializable {
        public String playbackResIds;
        public ClassRecordRes.UserStudyResultDTO.UserStudyRecordDTOBean userStudyRecordDTO;
        public int safeSecondCategoryId;
        public int productId;
        public long buyOrderId;
        public int goodsId;
        public String productName;
        public ClassRecordRes.UserStudyResultDTO.CourseScheduleLessonInfoBean courseScheduleLessonInfo;
        public long categoryId;
        public int safeBuyType;
        public int lessonId;
        public long liveLessonId;
        public long resourceId;
        public int complete;
        public String finishProgress;
        public String goodsName;
        public int type;
        public int productType;
        public String lessonName;

        /** This live record as a study-plan live task (resource type 8), with its comma-separated playback ids. */
        public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
            // Builds a new detail on each call, so changes made to the returned object never reach
            // this record.
            CSProStudyPlanDetailRes.StudyPlanDetail detail = new CSProStudyPlanDetailRes.StudyPlanDetail();
            detail.objName = productName;
            // Fixed at 8, so the result is always treated as the live resource type, whatever this
            // record's own `type` or `productType` holds.
            detail.resourceType = 8;
            // Narrowing a `long` keeps only the low 32 bits. For example, 2147483648L becomes
            // -2147483648, and the same happens to `categoryId` and `liveLessonId`.
            detail.resourceId = (int) resourceId;
            detail.productId = productId;
            detail.goodsId = goodsId;
            detail.categoryId = (int) categoryId;
            CSProResourceLiveInfo live = new CSProResourceLiveInfo();
            live.liveLessonId = (int) liveLessonId;
            // Both `title` and `objName` take `productName`, so the live entry shows the product
            // name, not `lessonName`.
            live.title = productName;
            // Passes the comma-separated id string through unchanged, with no parsing or check.
            live.playbackResIds = playbackResIds;
            detail.resourceLive = live;
            return detail;
        }

        public static class CourseScheduleLessonInfoBean implements Serializable {
            public int scheduleId;
            public int stageId;
            public String name;
            public int stageGroupId;
            public int relationId;
        }

        public static class UserStudyRecordDTOBean implements Serializable {
            public int type;
            public String pathName;
            public int categoryId;
            public long lessonId;
            public int goodsId;
            public long productId;
            public int pathSource;
            public long pathId;
            public long resourceId;
        }
    }
}
