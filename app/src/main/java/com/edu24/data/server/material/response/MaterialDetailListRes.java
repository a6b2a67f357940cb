/*
 * Server response whose data is a list of MaterialDetailBean.
 */
package com.edu24.data.server.material.response;

import com.edu24.data.server.material.entity.MaterialDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class MaterialDetailListRes extends BaseRes {
    public List<MaterialDetailBean> data;
}
