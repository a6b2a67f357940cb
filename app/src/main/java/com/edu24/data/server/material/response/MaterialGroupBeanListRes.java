/*
 * Server response whose data is declared as an ArrayList of MaterialGroupBean, not a List.
 */
package com.edu24.data.server.material.response;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.ArrayList;

public class MaterialGroupBeanListRes extends BaseRes {
    public ArrayList<MaterialGroupBean> data;
}
