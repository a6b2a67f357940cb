/*
 * Carries the list of `SCCategoryGroupInfoBean` groups as its `data` payload.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SCCategoryGroupInfoRes extends BaseRes {
    public List<SCCategoryGroupInfoBean> data;

    public List<SCCategoryGroupInfoBean> getData() {
        return data;
    }
}
