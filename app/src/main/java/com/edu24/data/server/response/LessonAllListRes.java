package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class LessonAllListRes extends BaseRes {
    public List<Object> data;
}
