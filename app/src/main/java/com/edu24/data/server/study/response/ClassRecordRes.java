package com.edu24.data.server.study.response;

import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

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
        public List<Object> playbackResIds;
        public ClassRecordRes.UserStudyResultDTO.UserStudyRecordDTOBean userStudyRecordDTO;
        public int safeSecondCategoryId;
        public long productId;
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

        /** This live record as a study-plan entry, its playback ids joined by commas. */
        public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
            CSProStudyPlanDetailRes.StudyPlanDetail detail = new CSProStudyPlanDetailRes.StudyPlanDetail();
            detail.objName = productName;
            detail.resourceId = (int) resourceId;
            detail.productId = (int) productId;
            detail.goodsId = goodsId;
            detail.categoryId = (int) categoryId;
            CSProResourceLiveInfo live = new CSProResourceLiveInfo();
            live.liveLessonId = (int) liveLessonId;
            live.title = productName;
            if (playbackResIds != null) {
                StringBuilder ids = new StringBuilder();
                for (Object id : playbackResIds) {
                    if (ids.length() > 0) {
                        ids.append(',');
                    }
                    ids.append(id);
                }
                live.playbackResIds = ids.toString();
            }
            detail.resourceLive = live;
            return detail;
        }

        public static class CourseScheduleLessonInfoBean implements Serializable {
            public int scheduleId;
            public int stageId;
            public String name;
            public int stageGroupId;
        }

        public static class UserStudyRecordDTOBean implements Serializable {
            public int type;
        }
    }
}
