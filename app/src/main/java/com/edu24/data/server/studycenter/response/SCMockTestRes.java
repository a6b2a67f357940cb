/*
 * Holds a list of mock test entries. Each MockTestDto mixes paper fields (paper id, mock window,
 * status), homework fields (question ids, finished and total counts, accuracy) and local draft
 * fields. Getters exist for the paper and count fields only; the rest are read as public fields.
 */
package com.edu24.data.server.studycenter.response;

import androidx.annotation.Nullable;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCMockTestRes extends BaseRes {
    public List<SCMockTestRes.MockTestDto> data;

    public List<SCMockTestRes.MockTestDto> getData() {
        return data;
    }

    public static class MockTestDto implements Serializable {
        public String title;
        public long onLineTime;
        public int type;
        public long mockStartTime;
        public long mockEndTime;
        public int status;
        public int paperId;
        public long id;
        public String name;
        public int lessonId;
        /**
         * Nullable, and kept apart from accuracyDecimal; nothing in this class derives one from
         * the other.
         */
        @Nullable public String accuracy;
        public long answerTime;
        public int finishCount;
        public int count;
        public int qtype;
        /**
         * Question ids come in two lists, questionIdList and questionIds, and nothing here keeps
         * them equal.
         */
        public List<Long> questionIdList;
        public String accuracyDecimal;
        /**
         * isHasHomeworkRecord and hasHomeworkRecord are two separate fields, each set on its own.
         */
        public boolean isHasHomeworkRecord;
        public long totalCount;
        public int onLineStatus;
        public int resourceProductType;
        public int videoId;
        public int clsId;
        /**
         * isReserve and reserve are also two separate fields, kept beside reserveKey.
         */
        public boolean isReserve;
        /**
         * The error and favourite counts are Strings here, while finishCount, count and totalCount
         * are numbers.
         */
        public String errorCount;
        public String qtypeName;
        public String collectCount;
        public List<Long> questionIds;
        public String productName;
        public int secondCategory;
        public int recordCount;
        public int recordQuestionPosition;
        public String reserveKey;
        public boolean reserve;
        /** the local draft of this paper: whether there is one, and its answering mode */
        public boolean hasHomeworkRecord;
        public int doMode;

        public String getTitle() {
            return title;
        }

        public long getOnLineTime() {
            return onLineTime;
        }

        public int getType() {
            return type;
        }

        public long getMockStartTime() {
            return mockStartTime;
        }

        public long getMockEndTime() {
            return mockEndTime;
        }

        public int getStatus() {
            return status;
        }

        public int getPaperId() {
            return paperId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLessonId() {
            return lessonId;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public long getAnswerTime() {
            return answerTime;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public int getCount() {
            return count;
        }
    }
}
