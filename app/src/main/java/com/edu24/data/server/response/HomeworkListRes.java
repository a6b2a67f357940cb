package com.edu24.data.server.response;

import com.edu24.data.server.entity.Homework;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class HomeworkListRes extends BaseRes {
    public List<Homework> data;
    public String questionCollectResult;
    public int answerTime;
    public int paperType;
    public String paperVideo;
    public List<Object> ids;
}
