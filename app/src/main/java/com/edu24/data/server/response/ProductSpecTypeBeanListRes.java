/*
 * Response type whose data is a list of the nested StageDataBean.StageTypeData type.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.StageDataBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class ProductSpecTypeBeanListRes extends BaseRes {
    public List<StageDataBean.StageTypeData> data;
}
