/*
 * Extends BaseRes with a DataBean whose list holds HotProblemVo entries taken from
 * HotProblemListRes; reaching a title takes getData and then getHotProblemVoList, and either step
 * may return null.
 */
package com.edu24.data.server.helpcenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class OrderProblemListRes extends BaseRes {
    public OrderProblemListRes.DataBean data;

    public OrderProblemListRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<HotProblemListRes.DataBean.HotProblemVo> hotProblemVoList;

        public List<HotProblemListRes.DataBean.HotProblemVo> getHotProblemVoList() {
            return hotProblemVoList;
        }
    }
}
