/*
 * Server response whose data is a list of CSCategoryTotalBean.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.CSCategoryTotalBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSCategoryTotalBeanListRes extends BaseRes {
    public List<CSCategoryTotalBean> data;
}
