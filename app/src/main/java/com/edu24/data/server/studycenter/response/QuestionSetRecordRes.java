/*
 * Holds one answered question set as the server returns it: what was answered (object type and id,
 * product, goods, lesson, category), the answer's ids, its counts and accuracy, and its error
 * question ids. In EpaperBean it also holds a paper's mock window and status. Getters cover only
 * part of the fields; the rest are read directly.
 */
package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.ArrayList;

public class QuestionSetRecordRes extends BaseRes {
    public int objType;
    public long objId;
    public long productId;
    public long goodsId;
    /**
     * The answer id comes in two forms, this long and the String relAnswerId, and getRelAnswerId
     * returns only the String one.
     */
    public long relAnswerIdLong;
    public long studyPathId;
    /**
     * The getter returns this same list, so changes a caller makes to it change the bean.
     */
    public ArrayList<Long> errorQuestionIdList;
    public long categoryId;
    public int errorType;
    public String relAnswerId;
    public long secondCategoryId;
    public long deadline;
    public String lessonName;
    public String productName;
    public int doneMode;
    public int productType;
    public long lessonId;
    public QuestionSetRecordRes.EpaperBean epaper;
    public String qtypeName;
    public String typeName;
    public long createDate;
    public String showName;
    public String errorTypeTitle;
    /**
     * Counts and accuracy are stored as sent; nothing here derives accuracy from rightNum and
     * questionNum.
     */
    public int answerNum;
    public int questionNum;
    public int rightNum;
    public String accuracy;

    public int getObjType() {
        return objType;
    }

    public long getObjId() {
        return objId;
    }

    public long getProductId() {
        return productId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getDoneMode() {
        return doneMode;
    }

    public String getRelAnswerId() {
        return relAnswerId;
    }

    public int getProductType() {
        return productType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getErrorType() {
        return errorType;
    }

    public ArrayList<Long> getErrorQuestionIdList() {
        return errorQuestionIdList;
    }

    public String getProductName() {
        return productName;
    }

    public long getLessonId() {
        return lessonId;
    }

    public QuestionSetRecordRes.EpaperBean getEpaper() {
        return epaper;
    }

    public long getDeadline() {
        return deadline;
    }

    public static class EpaperBean implements Serializable {
        /**
         * The mock start and end are longs, held as sent.
         */
        public long mockStartTime;
        public long mockEndTime;
        public int status;

        public long getMockStartTime() {
            return mockStartTime;
        }

        public long getMockEndTime() {
            return mockEndTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
