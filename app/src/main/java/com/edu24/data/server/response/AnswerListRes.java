package com.edu24.data.server.response;

import com.edu24.data.server.entity.UserAnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AnswerListRes extends BaseRes {
    public AnswerListRes.DataBean data;

    public static class DataBean implements Serializable {
        public List<UserAnswerDetail> homeworkAnswerDetail;
    }
}
