/*
 * Server response carrying a list of SecondCategoryWindowBean entries in data.
 */
package com.edu24.data.server.liveinfo.response;

import com.edu24.data.server.entity.SecondCategoryWindowBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class LiveCategoryListRes extends BaseRes {
    public List<SecondCategoryWindowBean> data;
}
