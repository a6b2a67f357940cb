/*
 * Response whose data is a list of MaterialCategory. getData returns that field as it is.
 */
package com.edu24.data.server.material.response;

import com.edu24.data.server.material.entity.MaterialCategory;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class MaterialCategoryListRes extends BaseRes {
    public List<MaterialCategory> data;

    public List<MaterialCategory> getData() {
        return data;
    }
}
