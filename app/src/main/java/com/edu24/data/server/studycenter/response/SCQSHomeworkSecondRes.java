package com.edu24.data.server.studycenter.response;

import androidx.annotation.Nullable;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** A product's after-class homework, lesson by lesson (getHomeworkLessonFinishState). */
public class SCQSHomeworkSecondRes extends BaseRes {
    public SCQSHomeworkSecondRes.SecondDTO data;

    public static class SecondDTO implements Serializable {
        public int productType;
        public int categoryId;
        public int goodsId;
        public String productName;
        public int secondCategory;
        public int buyOrderId;
        public List<LessonBeanListDTO> lessonBeanList;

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
            /** the product the lesson belongs to (set on the client, not sent) */
            public transient SecondDTO secondDTO;
            @Nullable public String accuracy;
            public String collectCount;
            public String errorCount;
            /** the local draft: answered questions, the question shown last, whether there is one */
            public int recordCount;
            public int recordQuestionPosition;
            public boolean hasHomeworkRecord;

            public List<Long> getQuestionIds() {
                return questionIds;
            }

            /** the accuracy without trailing zeros, e.g. "87.50" gives "87.5" */
            public String getAccuracyDecimal() {
                if (accuracy == null) return "";
                try {
                    return new BigDecimal(accuracy.trim()).stripTrailingZeros().toPlainString();
                } catch (NumberFormatException e) {
                    return accuracy;
                }
            }
        }
    }
}
