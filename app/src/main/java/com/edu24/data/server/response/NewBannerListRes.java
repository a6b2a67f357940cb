/*
 * Response type whose data is a list of NewBannerBean entries from the study entity package, read
 * through getData.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class NewBannerListRes extends BaseRes {
    public List<NewBannerBean> data;

    public List<NewBannerBean> getData() {
        return data;
    }
}
