/*
 * Response type whose data is a list of ProductGroupBean entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.ProductGroupBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class ProductGroupBeanListRes extends BaseRes {
    public List<ProductGroupBean> data;
}
