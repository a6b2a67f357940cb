/*
 * Response type whose data is a list of GoodsGroupMultiSpecificationBean entries, exposed only as
 * a public field.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class GoodsGroupMultiSpecificationBeanRes extends BaseRes {
    public List<GoodsGroupMultiSpecificationBean> data;
}
