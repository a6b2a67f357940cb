package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/**
 * The CSPro home's red dots: whether a subject of the goods has new material files (the download entry) and newly
 * answered questions (the question-set / FAQ entry) since the user last looked.
 */
public class CSProHomeRedTipsRes extends BaseRes {
    public CSProHomeRedTipsData data;

    public CSProHomeRedTipsData getData() {
        return data;
    }

    public static class CSProHomeRedTipsData implements Serializable {
        public boolean isNewRecordUpdateForMaterialFile;
        public boolean isNewRecordUpdateForAnswerQuestion;

        public boolean isNewRecordUpdateForMaterialFile() {
            return isNewRecordUpdateForMaterialFile;
        }

        public boolean isNewRecordUpdateForAnswerQuestion() {
            return isNewRecordUpdateForAnswerQuestion;
        }
    }
}
