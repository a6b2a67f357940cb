package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQSHomeworkSecondRes extends BaseRes {
    public SCQSHomeworkSecondRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<Object> lessonBeanList;
    }

    public static class SecondDTO implements Serializable {

        public static class LessonBeanListDTO implements Serializable {
            public List<Long> questionIds;
            public boolean isHasHomeworkRecord;
            public int status;
            public String finishCount;
            public String totalCount;
            public long deadline;
            public long lessonId;
            public long productId;
            public String lessonName;
            public SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO.SecondDTOBean secondDTO;
            public String accuracy;
            public String collectCount;
            public String errorCount;

            public List<Long> getQuestionIds() {
                return questionIds;
            }

            public static class SecondDTOBean implements Serializable {
                public int productType;
                public long categoryId;
                public long goodsId;
                public String productName;
                public int secondCategory;
                public long buyOrderId;
            }
        }
    }
}
