package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SCBaseResponseRes<T> extends BaseRes {
    public List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO> data;

    public List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO> getData() {
        return data;
    }
}
