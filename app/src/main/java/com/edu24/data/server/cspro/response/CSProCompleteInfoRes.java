/*
 * Wraps homework completion data in the base response. It holds the ids of all questions, of
 * finished ones and of unfinished ones, each as an ArrayList of Long.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.ArrayList;

public class CSProCompleteInfoRes extends BaseRes {
    public CSProCompleteInfoRes.HomeworkCompleteInfo data;

    public CSProCompleteInfoRes.HomeworkCompleteInfo getData() {
        return data;
    }

    public static class HomeworkCompleteInfo implements Serializable {
        /**
         * The three lists are kept apart, and nothing here checks that finished and unfinished
         * together make up all.
         */
        public ArrayList<Long> allQuestionIds;
        public ArrayList<Long> finishedQuestionIds;
        public ArrayList<Long> noFinishQuestionIds;

        public ArrayList<Long> getAllQuestionIds() {
            return allQuestionIds;
        }

        public ArrayList<Long> getFinishedQuestionIds() {
            return finishedQuestionIds;
        }

        public ArrayList<Long> getNoFinishQuestionIds() {
            return noFinishQuestionIds;
        }
    }
}
