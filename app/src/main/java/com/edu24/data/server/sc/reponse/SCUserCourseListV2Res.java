/*
 * Wraps the user's course list, `SCGoodsBean` entries under `data.dataList`. A caller goes through
 * two levels, and either `data` or `dataList` may be null.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCGoodsBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCUserCourseListV2Res extends BaseRes {
    public SCUserCourseListV2Res.DataBean data;

    public SCUserCourseListV2Res.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<SCGoodsBean> dataList;

        public List<SCGoodsBean> getDataList() {
            return dataList;
        }
    }
}
