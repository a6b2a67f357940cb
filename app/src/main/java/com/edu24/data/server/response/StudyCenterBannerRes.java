/*
 * Response type whose data is a single NewBannerBean, rather than the list that NewBannerListRes
 * holds.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StudyCenterBannerRes extends BaseRes {
    public NewBannerBean data;

    public NewBannerBean getData() {
        return data;
    }
}
