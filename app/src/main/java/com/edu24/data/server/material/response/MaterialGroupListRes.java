/*
 * Response whose data is a list of MaterialGroup. getData returns that field as it is.
 */
package com.edu24.data.server.material.response;

import com.edu24.data.server.material.entity.MaterialGroup;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class MaterialGroupListRes extends BaseRes {
    public List<MaterialGroup> data;

    public List<MaterialGroup> getData() {
        return data;
    }
}
