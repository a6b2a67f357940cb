package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ClassRecordRes extends BaseRes {
    public String userStudyResult;
    public boolean isGoodsIsEffect;
    public long studyDate;
    public int studySource;
    public String alStudyPathInfoVO;

    public static class UserStudyResultDTO implements Serializable {
        public List<Object> playbackResIds;
        public String userStudyRecordDTO;
        public int safeSecondCategoryId;
        public int productId;
        public long buyOrderId;
        public int goodsId;
        public String productName;
        public String courseScheduleLessonInfo;
        public long categoryId;
        public int safeBuyType;
        public int lessonId;
        public long liveLessonId;
        public long resourceId;
    }
}
