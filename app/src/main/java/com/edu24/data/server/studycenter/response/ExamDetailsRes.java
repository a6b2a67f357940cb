package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class ExamDetailsRes extends BaseRes {

    public static class PaperInfoDTO implements Serializable {
    }

    public static class QuestionListDTO implements Serializable {

        public static class GroupListDTO implements Serializable {
        }
    }
}
