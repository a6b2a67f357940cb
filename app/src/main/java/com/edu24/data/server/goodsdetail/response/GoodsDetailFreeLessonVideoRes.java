/*
 * Extends BaseRes with a data list of NewLessonBean, a type nested two levels inside
 * NewLessonListRes and reused here; getData returns the field as is.
 */
package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.response.NewLessonListRes;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class GoodsDetailFreeLessonVideoRes extends BaseRes {
    public List<NewLessonListRes.CourseListBean.NewLessonBean> data;

    public List<NewLessonListRes.CourseListBean.NewLessonBean> getData() {
        return data;
    }
}
