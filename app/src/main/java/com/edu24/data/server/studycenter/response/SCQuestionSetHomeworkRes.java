package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** A subject's products with after-class homework (getHomeworkProdList; error and favourite lists too). */
public class SCQuestionSetHomeworkRes extends BaseRes {
    public List<HomeworkListDto> data;

    public static class HomeworkListDto implements Serializable {
        public int productId;
        public String productName;
        /** 0 recorded, 13 live, ... (the product's kind) */
        public int productType;
        public int finishCount;
        public int totalCount;
        public int errorCount;
        public int collectCount;
        public List<Integer> collectLessonIds;
        public List<Integer> errorLessonIds;
        public List<Integer> totalLessonIds;
    }
}
