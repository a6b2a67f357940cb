/*
 * Response wrapper built on the platform BaseRes whose data field carries a list of CourseGoods.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.CourseGoods;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CourseGoodsListRes extends BaseRes {
    public List<CourseGoods> data;

    public List<CourseGoods> getData() {
        return data;
    }
}
